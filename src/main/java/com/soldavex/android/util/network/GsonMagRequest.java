package com.soldavex.android.util.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soldavex.android.HebApplication;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for retrieving a T type response body at a given URL that also
 * optionally sends a JSONObject as the request body.
 */
public class GsonMagRequest<T> extends Request<T> {
    /**
     * Charset for request.
     */
    private static final String PROTOCOL_CHARSET = "utf-8";
    private static final String TIMEOUT_ERROR_DISPLAY_MSG = "Connection timed out. Please check your network settings and try again.";
    /**
     * Content type for request.
     */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    /**
     * Shared by every GsonMagRequest instance. A non-null value is used for one getHeaders call
     * only.
     */
    private static String tempToken;
    private static final String TAG = GsonMagRequest.class.getSimpleName();
    private final MagResponse.Listener mListener;
    private final Class<T> clazz;
    private final Type typeOfT;
    private Context context;
    /**
     * Caches the request body.
     */
    private final String mRequestBody;
    private GsonRequest.OnGsonParseNetworkResponse onGsonParseNetworkResponse;
    private Gson gson;

    private SessionManager sm = HebApplication.getSessionManager();

    /**
     * Creates a new request with the given method.
     *
     * @param context       app context
     * @param method        the request {@link Method} to use
     * @param url           URL to fetch the JSON at
     * @param jsonRequest   A {@link JSONObject} to post with the request. Null is allowed and
     *                      indicates no parameters will be posted along with request.
     * @param clazz         Relevant class object, for Gson's reflection
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonMagRequest(Context context, int method, String url, JSONObject jsonRequest,
                          Class<T> clazz, MagResponse.Listener listener, Response.ErrorListener errorListener) {
        // Volley is handed a MagTokenErrorListener built from this request's own arguments, not
        // errorListener directly.
        super(method, url,
                new MagTokenErrorListener(context, method, url, jsonRequest, listener, errorListener));
        this.gson = new GsonBuilder().serializeNulls().create();
        this.context = context;
        // A null jsonRequest leaves the body null, so getBody sends nothing.
        mRequestBody = (jsonRequest == null) ? null : jsonRequest.toString();
        mListener = listener;
        this.clazz = clazz;
        // Exactly one of clazz and typeOfT is set. parseNetworkResponse uses clazz when it is
        // non-null and typeOfT otherwise.
        this.typeOfT = null;
    }

    /**
     * Creates a new request with the given method.
     *
     * @param context       app context
     * @param method        the request {@link Method} to use
     * @param url           URL to fetch the JSON at
     * @param jsonRequest   A {@link JSONObject} to post with the request. Null is allowed and
     *                      indicates no parameters will be posted along with request.
     * @param typeOfT       Relevant type, for Gson's reflection
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonMagRequest(Context context, int method, String url, JSONObject jsonRequest,
                          Type typeOfT, MagResponse.Listener listener, Response.ErrorListener errorListener) {
        super(method, url,
                new MagTokenErrorListener(context, method, url, jsonRequest, listener, errorListener));
        this.gson = new GsonBuilder().serializeNulls().create();
        this.context = context;
        mRequestBody = (jsonRequest == null) ? null : jsonRequest.toString();
        mListener = listener;
        this.clazz = null;
        this.typeOfT = typeOfT;
    }

    /**
     * Creates the headers.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headerMap = super.getHeaders();

        // Volley's default header map is the immutable empty map. It is swapped for a HashMap so
        // the puts below don't throw UnsupportedOperationException.
        if (headerMap == null || headerMap.equals(Collections.emptyMap())) {
            headerMap = new HashMap<>();
        }

        // A pending tempToken takes priority over the session manager's token, and only one of the
        // two is added.
        if (tempToken != null) {
            headerMap.put("Authorization", tempToken);
        } else if (HebApplication.getSessionManager() != null) {
            HebApplication.getSessionManager().addToken(context, headerMap);
        }

        // Cleared on every call, so the token applies to a single request and later requests fall
        // back to the session manager.
        tempToken = null;

        // apikey is put last, so it replaces any apikey entry already in the map.
        if (!Utils.isEmptyStr("YOUR_API_KEY")) {
            headerMap.put("apikey", "YOUR_API_KEY");
        }
        return headerMap;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response result;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            Log.d(TAG, jsonString);
            // A parse hook, when set, takes precedence over both Gson paths.
            if (onGsonParseNetworkResponse != null) {
                //decide what to do on success, based on the JSON response which should be
                //in the object jsonString
                result = Response.success(onGsonParseNetworkResponse.onSuccess
                                (jsonString),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else if (clazz != null) {
                result = Response.success(gson.fromJson(jsonString, clazz),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else {
                result = Response.success(gson.fromJson(jsonString, typeOfT),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            // JSONException is what the parse hook's onSuccess declares. It becomes a ParseError,
            // just like an encoding failure.
            Log.e(TAG, e.getMessage());
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    /**
     * Must be set before the response is parsed to have any effect.
     */
    public void setOnGsonParseNetworkResponse(GsonRequest.OnGsonParseNetworkResponse onGsonParseNetworkResponse) {
        this.onGsonParseNetworkResponse = onGsonParseNetworkResponse;
    }

    /**
     * The older Volley post-body hooks return the same content type and body as the current ones.
     */
    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    /**
     * Returns the raw POST body to be sent.
     */
    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // On an encoding failure the request goes out with no body instead of failing.
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.d("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }


}
