/*
 * Sends a Volley JSON request with the given HTTP method and body, and adds an "apikey" header on
 * top of whatever headers the parent request supplies. getHeaders swaps a null or empty parent map
 * for a fresh HashMap before adding the key.
 */
package com.soldavex.android.util.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.soldavex.android.util.utils.Utils;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * JsonObjectRequest with the given method that adds the api key header, like HebJSessionRequest.
 */
public class HebJsonObjectRequest extends JsonObjectRequest {

    public HebJsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // Volley's default headers are Collections.emptyMap(), which is immutable, so put would
        // throw UnsupportedOperationException; any empty map equals it and is replaced too.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<>();
        }
        String apiKey = "YOUR_API_KEY";
        // The header is added only when Utils.isEmptyStr does not report the key as empty.
        if (!Utils.isEmptyStr(apiKey)) {
            headers.put("apikey", apiKey);
        }
        return headers;
    }
}
