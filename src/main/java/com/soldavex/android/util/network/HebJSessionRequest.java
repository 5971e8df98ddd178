/*
 * Sends a JSON-object request through Volley, adds an apikey header to whatever headers the base
 * request supplies, and parses the reply into a JSONObject. Volley calls getHeaders when it builds
 * the request and parseNetworkResponse once the bytes arrive. An empty body becomes an empty
 * object rather than an error.
 */
package com.soldavex.android.util.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.soldavex.android.util.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass for JsonObjectRequest, adding api keys on volley request headers
 */

public class HebJSessionRequest extends JsonObjectRequest{

    public HebJSessionRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        super(url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Starts from the base headers so that any headers Volley sets are kept.
        Map<String, String> headers = super.getHeaders();
        // Volley's default header map is the immutable Collections.emptyMap(), so a put on it
        // would throw. A fresh HashMap replaces it, and replaces null, before any key is added.
        if (headers == null
                || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<>();
        }
        String apiKey = "YOUR_API_KEY";

        // The apikey header is set only when the key string is non-empty; otherwise the request
        // goes out without it.
        if(!Utils.isEmptyStr(apiKey)){
            headers.put("apikey", apiKey);
        }
        return headers;
    }


    /**
     * When response.data is null or zero-length, callers get an empty JSONObject instead of a
     * ParseError. Text that does not parse as a JSON object becomes a ParseError.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response parsedResponse;
        try {
            if(response.data == null || response.data.length == 0) {
                // Cache metadata is still taken from the response headers, so an empty reply
                // carries the same cache entry as a full one.
                parsedResponse = Response.success(new JSONObject("{}"), HttpHeaderParser.parseCacheHeaders(response));
            }
            else {
                // Decodes the bytes with the charset named in the Content-Type header, or Volley's
                // default when none is given, so a UTF-8 body keeps its multi-byte characters.
                String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                parsedResponse = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            parsedResponse = Response.error(new ParseError(e));
        } catch (JSONException je) {
            parsedResponse = Response.error(new ParseError(je));

        }
        return parsedResponse;
    }
}
