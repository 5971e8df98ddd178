/*
 * Sends JSON to MAG endpoints through Volley and hands back the reply as a JSONObject or JSONArray
 * typed as Object. Each constructor stores the body as a string and picks the error path. Three of
 * them wrap the caller's listeners in a MagTokenErrorListener, which can refresh an expired token
 * and re-send; the logging constructor uses a Layer7ErrorListener and a listener that only writes
 * a log line. Volley calls getHeaders for the Authorization token and apikey, getBody for the
 * UTF-8 bytes, then parseNetworkResponse and finally deliverResponse. logout builds one such
 * request with a token captured at call time.
 */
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
import com.soldavex.android.HebApplication;
import com.soldavex.android.listeners.Layer7ErrorListener;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Class for handling MAG requests. Takes in a JSONObject and turns it into a String when making
//  the request. Parses the response into a JSONObject or JSONArray.
@SuppressWarnings("unused")
public class MagRequest extends Request<Object> {
    private static final String TIMEOUT_ERROR_DISPLAY_MSG = "Connection timed out. Please check your network settings and try again.";

    /** Default charset for JSON request. */
    private static final String PROTOCOL_CHARSET = "utf-8";
    private static final String TAG = MagRequest.class.getSimpleName();
    public static final String NOT_A_JSON_OBJECT_OR_JSON_ARRAY = "Not a json object or json array";
    /** Content type for request. */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    /** Listener interface for MagResponses */
    private final MagResponse.Listener mListener;
    /**
     * Body as a string, encoded to UTF-8 only when getBody is called; null means the request has
     * no body.
     */
    private final String mRequestBody;
    private Context context;
    private SessionManager sm = HebApplication.getSessionManager();
    private Boolean isFirstMagRequest = true;
    /**
     * Per instance, so a value saved by logout is sent only by the logout request. getHeaders
     * clears it after each header build.
     */
    private String tempToken;


    /**
     * String-body constructor: mRequestBody is sent as given, and the wrapping token listener is
     * handed null as its JSON body.
     */
    public MagRequest(Context context, int method, String url, String requestBody,
                      MagResponse.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, new MagTokenErrorListener(context, method, url, null, listener, errorListener));
        this.context = context;
        this.mListener = listener;
        this.mRequestBody = requestBody;
    }

    /**
     * GET with no body, so getBody returns null; the error listener still gets the method and URL
     * it needs to re-send.
     */
    public MagRequest(Context context, String url, MagResponse.Listener listener,
                      Response.ErrorListener errorListener) {
        super(Method.GET, url, new MagTokenErrorListener(context, Method.GET, url, null, listener, errorListener));
        this.context = context;
        this.mRequestBody = null;
        this.mListener = listener;
    }

    /**
     * Serializes jsonRequest once to a string. The same object also goes to MagTokenErrorListener,
     * so a token refresh can rebuild this request with the same body.
     */
    public MagRequest(Context context, int method, String url, JSONObject jsonRequest,
                      MagResponse.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, new MagTokenErrorListener(context, method, url, jsonRequest, listener, errorListener));
        this.context = context;
        this.mRequestBody = (jsonRequest == null) ? null : jsonRequest.toString();
        this.mListener = listener;
    }

    /**
     * Fire-and-log variant: errors go to Layer7ErrorListener with the caller's tag, and a success
     * only logs successLogMessage under that tag, so no caller code sees the result.
     */
    public MagRequest(Context context, int method, String url, JSONObject jsonRequest,
                      String tag, final String successLogMessage) {
        super(method, url, new Layer7ErrorListener(url, tag, null));
        this.mListener = new MagResponse.Listener() {

            @Override
            public void onResponse(Object response) {
                Log.i(tag, successLogMessage);
            }
        };
        this.mRequestBody = (jsonRequest != null) ? jsonRequest.toString() : null;
        this.context = context;
    }

    /**
     * Make logout request with the current access token
     * @param context
     */
    public static void logout(Context context){
        // addToken writes the current session's token into this map; the Authorization entry is
        // read back just below.
        Map<String,String> map = new HashMap<>();
        HebApplication.getSessionManager().addToken(context, map);
        JSONObject js = new JSONObject();
        try {
            js.put("profileId","");
        } catch (JSONException e) {
            Log.e(context.getClass().getSimpleName(), e.getMessage(), e);
        }
        MagRequest jsonRequest = new MagRequest(context, Request.Method.POST, "https://openapi.store.example:443/REST/v2/profile/logout", js, context.getClass().getSimpleName(), "User logged out successfully");
        // Captures the token now. Because getHeaders prefers tempToken, the logout request sends
        // the token that was current at this call, even if the session changes before Volley
        // builds the headers.
        jsonRequest.tempToken = map.get("Authorization");
        HebApplication.addToQueue(jsonRequest);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The default map is immutable here as well, so it is swapped for a HashMap before tokens
        // are added.
        Map<String, String> headers = super.getHeaders();
        if (headers == null
                || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<>();
        }

        // A saved token takes priority over the session manager. With neither, no Authorization
        // header is added.
        if(tempToken != null){
            headers.put("Authorization", tempToken);
        }else if(HebApplication.getSessionManager()!=  null){
            HebApplication.getSessionManager().addToken(context, headers);
        }
        // After this, any later getHeaders call on this instance falls back to the session
        // manager's token.
        tempToken = null;

        String apiKey = "YOUR_API_KEY";

        if(!Utils.isEmptyStr(apiKey)){
            headers.put("apikey", apiKey);
        }
        return headers;
    }

    @Override
    protected void deliverResponse(Object response) {
        // Passes the parsed JSONObject or JSONArray straight to the listener, so receivers must
        // check the type.
        mListener.onResponse(response);
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        Response parsedResponse;
        try{
            // The charset comes from the Content-Type header, falling back to Volley's default.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Object responseObject = getJsonObjectOrArray(jsonString);
            if(responseObject == null && response.statusCode != HttpURLConnection.HTTP_OK){
                parsedResponse = Response.error(new ParseError(new JSONException(NOT_A_JSON_OBJECT_OR_JSON_ARRAY)));
            } else{
                parsedResponse = Response.success(responseObject, HttpHeaderParser.parseCacheHeaders(response));
            }
        }catch(UnsupportedEncodingException e){
            parsedResponse = Response.error(new ParseError(e));
        }

        return parsedResponse;
    }

    /**
     * Tries an object first, then an array. Example: "[1,2]" fails as an object and comes back as
     * a JSONArray; "abc" fails both, is logged, and comes back as the empty JSONObject made on the
     * first line, never null.
     */
    private Object getJsonObjectOrArray(String jsonString){
        JSONObject object = new JSONObject();
        try {
            object = new JSONObject(jsonString);
        } catch (JSONException e) {
            JSONArray array;
            try {
                array = new JSONArray(jsonString);
                return array;
            } catch (JSONException e1) {
                Log.e(TAG, NOT_A_JSON_OBJECT_OR_JSON_ARRAY);
                return object;
            }
        }
        return object;
    }

    /**
     * The older Volley body accessors delegate to the current ones, so both paths send the same
     * bytes and content type.
     */
    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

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
            // Returns null for a request without a body, and Volley then writes no body.
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.d("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }

}
