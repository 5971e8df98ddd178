package com.soldavex.android.util.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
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
public class GsonRequest<T> extends JsonRequest<T> {
    private static final String TAG = GsonRequest.class.getSimpleName();
    private static Boolean isFirstAddToCartCall = true;
    private static final String COOKIE_KEY = "Cookie";
    /**
     * Either the listener passed in directly or the one given to the delegating constructors.
     * deliverResponse calls it on every success.
     */
    private final Response.Listener<T> listener;
    private final Class<T> clazz;
    private final Type typeOfT;
    private final Map<String, String> headers;
    private OnGsonParseNetworkResponse onGsonParseNetworkResponse;
    private Gson gson;


    private SessionManager sm = HebApplication.getSessionManager();

    /**
     * Make a GET request and return a parsed object from JSON.
     *
     * @param url           URL of the request to make
     * @param clazz         Relevant class object, for Gson's reflection
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // GET with no body and no extra headers.
        this(Method.GET, url, null, clazz, null, listener, errorListener);
    }

    /**
     * Make a request with the given method and return a parsed object from JSON.
     *
     * @param url           URL of the request to make
     * @param jsonRequest   A {@link JSONObject} to post with the request. Null is allowed and
     *                      indicates no parameters will be posted along with request.
     * @param clazz         Relevant class object, for Gson's reflection
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(int method, String url, JSONObject jsonRequest,
                       Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Delegates with null headers. The body is logged only after the request has been built.
        this(method, url, jsonRequest, clazz, null, listener, errorListener);
        if (jsonRequest != null) {
            Log.d(TAG, jsonRequest.toString());
        }
    }

    /**
     * Make a GET request and return a parsed object from JSON.
     *
     * @param url           URL of the request to make
     * @param typeOfT       Relevant type, for Gson's reflection
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(String url, Type typeOfT, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        this(Method.GET, url, null, typeOfT, null, listener, errorListener);
    }

    /**
     * Make a request with the given method and return a parsed object from JSON.
     *
     * @param url           URL of the request to make
     * @param jsonRequest   A {@link JSONObject} to post with the request. Null is allowed and
     *                      indicates no parameters will be posted along with request.
     * @param typeOfT       Relevant type, for Gson's reflection
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(int method, String url, JSONObject jsonRequest,
                       Type typeOfT, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, typeOfT, null, listener, errorListener);
        if (jsonRequest != null) {
            Log.d(TAG, jsonRequest.toString());
        }
    }

    /**
     * Make a request with the given method and headers and return a parsed object from JSON.
     *
     * @param url           URL of the request to make
     * @param clazz         Relevant class object, for Gson's reflection
     * @param headers       Map of request headers
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(int method, String url, JSONObject jsonRequest, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // A null jsonRequest means no body. Otherwise the JSON text is sent as it stands.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                errorListener);
        this.gson = new GsonBuilder().serializeNulls().create();
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        // Only one of clazz and typeOfT is non-null, and parseNetworkResponse tries clazz first.
        this.typeOfT = null;
    }

    /**
     * Make a request with the given method and headers and return a parsed object from JSON.
     *
     * @param url           URL of the request to make
     * @param typeOfT       Relevant type, for Gson's reflection
     * @param headers       Map of request headers
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(int method, String url, JSONObject jsonRequest, Type typeOfT, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                errorListener);
        this.gson = new GsonBuilder().serializeNulls().create();
        this.typeOfT = typeOfT;
        this.headers = headers;
        this.listener = listener;
        this.clazz = null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copying Volley's default headers into a HashMap makes them writable. super.getHeaders()
        // must not return null, or the copy throws NullPointerException.
        Map<String, String> headerMap = new HashMap<String, String>(super.getHeaders());
        // Caller headers overwrite base entries with the same key. An empty or null map adds
        // nothing.
        if (headers != null && !headers.isEmpty()) {
            headerMap.putAll(headers);
        } else if (headerMap == null || headerMap.equals(Collections.emptyMap())) {
            headerMap = new HashMap<String, String>();
        }

        // apikey is set after the caller's headers, so it replaces any apikey a caller passed.
        if (!Utils.isEmptyStr("YOUR_API_KEY")) {
            headerMap.put("apikey", "YOUR_API_KEY");
        }

        // Only header names are logged, not their values.
        Log.d(TAG, "request headers: " + headerMap.keySet().toString());
        return headerMap;
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response result;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));


            // Order of precedence: the parse hook, then clazz, then typeOfT.
            if (onGsonParseNetworkResponse != null) {
                 //decide what to do on success, based on the JSON response which should be
                //in the object jsonString
                result = Response.success(onGsonParseNetworkResponse.onSuccess
                                (jsonString),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else if (clazz != null) {
                Log.d(TAG, jsonString);
                result = Response.success(gson.fromJson(jsonString, clazz),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else {
                result = Response.success(gson.fromJson(jsonString, typeOfT),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
            result = Response.error(new ParseError(e));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.getMessage());
            result = Response.error(new ParseError(e));
        } catch (JsonParseException e) {
            // JsonParseException also covers JsonSyntaxException from Gson or the hook. All three
            // failures reach the error listener as a ParseError.
            Log.e(TAG, e.getMessage());
            Log.d(TAG, e.toString());
            Log.d(TAG, e.getLocalizedMessage());
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    /**
     * Replaces the Gson built in the constructor. It must be set before the response is parsed to
     * take effect.
     */
    public void setGson(Gson gson) {
        this.gson = gson;
    }

    /**
     * Once set, this hook replaces both Gson paths for this request.
     */
    public void setOnGsonParseNetworkResponse(OnGsonParseNetworkResponse onGsonParseNetworkResponse) {
        this.onGsonParseNetworkResponse = onGsonParseNetworkResponse;
    }

    public OnGsonParseNetworkResponse getOnGsonParseNetworkResponse() {
        return onGsonParseNetworkResponse;
    }

    public Class<T> getClazz() {
        return clazz;
    }

    public Gson getGson() {
        return gson;
    }

    public Type getTypeOfT() {
        return typeOfT;
    }

    public Response.Listener<T> getListener() {
        return listener;
    }

    /**
     * Interface to implement in case you need to parse JSON string yourself after a successful HTTP call and before
     * invoking Response Listener.onResponse(T response)
     *
     * @param <T> class type
     */
    public static abstract class OnGsonParseNetworkResponse<T> {
        /**
         * The result goes to the listener unchecked, so it must be a T or the listener fails with
         * ClassCastException. Throwing either declared exception turns the response into a
         * ParseError.
         */
        public abstract T onSuccess(String jsonString) throws JSONException, JsonSyntaxException;
    }

}
