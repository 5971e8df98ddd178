package com.soldavex.android.util.network;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.soldavex.android.HebApplication;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for retrieving a JSONObject response body at a given URL that also
 * optionally accepts a JSONObject body to be used as form parameters.
 */
public class FormObjectRequest extends JsonRequest<JSONObject> {

    private static final String PROTOCOL_CHARSET = "utf-8";

    private SessionManager sm = HebApplication.getSessionManager();


    public FormObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        // A null jsonRequest sends no body. Otherwise the object is sent form-encoded, not as JSON
        // text.
        super(method, url, jsonRequest == null ? null : JSONObjectToEncoded(jsonRequest), listener, errorListener);
        if (jsonRequest != null) {
            Log.d("", jsonRequest.toString());
        }
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response result;
        try {
            // Runs before the body is decoded, so it happens even when parsing then fails.
            sm.logSessionCookie(response.headers);
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            result = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    public String getBodyContentType() {
        // Matches the body built by JSONObjectToEncoded. Its values are encoded as utf-8, which
        // agrees with Volley's default params encoding.
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }


    /**
     * Converts a JSONObject to an encoded string which can be transmitted in a post call.
     * @param jsonObject JSONObject to be converted into an encoded string.
     * @return encoded string
     */
    public static String JSONObjectToEncoded(JSONObject jsonObject) {
        // Pairs follow the JSONObject's key iteration order.
        Iterator<String> iter = jsonObject.keys();
        StringBuilder encodedUrl = new StringBuilder();

        while(iter.hasNext()) {
            String key = iter.next();

            try {
                // Keys are appended unencoded, and each value is sent as its string form, so numbers
                // and booleans are accepted too. Example: {a:"x y",
                // b:"1"} gives "a=x+y&b=1".
                encodedUrl.append(key).append("=")
                        .append(URLEncoder.encode(jsonObject.getString(key), "utf-8"));
                // The separator goes only between pairs, so the result never ends with "&".
                if (iter.hasNext()) {
                    encodedUrl.append("&");
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                Log.e("ERROR", e.getMessage());
            }
        }
        return encodedUrl.toString();
    }
}
