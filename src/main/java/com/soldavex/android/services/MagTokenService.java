package com.soldavex.android.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.startscreen.ForgotPassword;
import com.soldavex.android.listeners.Layer7ErrorListener;
import com.soldavex.android.model.SpeedError;
import com.soldavex.android.util.UrlServices;
import com.soldavex.android.util.network.FormObjectRequest;
import com.soldavex.android.util.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is the service implementation for the token calls to the Mag services. You can log-in via the
 * call to callLogin, and you can refresh your token via the call to callRefreshToken.
 */
public class MagTokenService {
    private static String tokenUrl = UrlServices.OAUTH_TOKEN_URL;
    /**
     * Set only by callLogin. TokenServiceResponse.onError uses it to open ForgotPassword, so after
     * a refresh it still holds the context from the last login, or null if there was none.
     */
    private static Context activity;

    /**
     * The method is creating the JSONObject that will be passed to the request body. After
     * being created, FormObjectRequest is created, added to the ServiceQueue, and returned.
     *
     * @param username the MAG api user name
     * @param password the MAG api password
     * @param tag      the tag for the call
     * @return returns a FormObjectRequest that can be used for cancellation
     */
    public static FormObjectRequest callLogin(final Context context, String username, String password,
                                              final String tag, final TokenServiceResponse serviceResponse) {
        // Stored before the request goes out, so the default onError can navigate when the reply
        // is ERR_040.
        activity = context;
        FormObjectRequest postRequest = new FormObjectRequest(Request.Method.POST, tokenUrl,
                getMagLoginPayload(username, password, tag), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The access token is saved before the refresh token is read. A reply missing
                    // "refresh_token" therefore keeps the new access token and still ends in
                    // onError(null).
                    HebApplication.getSessionManager().saveAccessTokenSecurely(context,
                            response.getString("access_token"));
                    HebApplication.getSessionManager().saveRefreshTokenSecurely(context,
                            response.getString("refresh_token"));

                    serviceResponse.onSuccess();
                } catch (JSONException e) {
                    Log.e(tag, e.getMessage(), e);
                    // A null error makes the default handler show nothing.
                    serviceResponse.onError(null);
                }
            }
        }, new Layer7ErrorListener(UrlServices.OAUTH_TOKEN_URL, tag, null) {
            @Override
            public void onError(VolleyError error) {
                serviceResponse.onError(error);
            }
        });

        // adding request to request queue
        HebApplication.addToQueue(postRequest);
        // Returned so the caller can cancel the request.
        return postRequest;
    }

    public static FormObjectRequest callRefreshToken(final Context context, final String tag,
                                                     final TokenServiceResponse serviceResponse) {
        // The refresh payload is built at call time from the refresh token currently held by
        // SessionManager.
        FormObjectRequest postRequest = new FormObjectRequest(Request.Method.POST, tokenUrl,
                getMagRefreshTokenPayload(context, tag), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    HebApplication.getSessionManager().saveAccessTokenSecurely(context,
                            response.getString("access_token"));
                    HebApplication.getSessionManager().saveRefreshTokenSecurely(context,
                            response.getString("refresh_token"));
                    serviceResponse.onSuccess();
                } catch (JSONException e) {
                    Log.e(tag, e.getMessage(), e);
                    serviceResponse.onError(null);
                }
            }
        }, new Layer7ErrorListener(UrlServices.OAUTH_TOKEN_URL, tag, null) {
            @Override
            public void onError(VolleyError error) {
                serviceResponse.onError(error);
            }
        });

        // adding request to request queue
        HebApplication.addToQueue(postRequest);
        return postRequest;
    }


    /**
     * this method will generate the JSONObject  so that we can pass it to the
     * Json Request object that is required to get the Mag login
     * response returning a user token which will be used for subsequent calls.
     *
     * @param username the MAG api user name
     * @param password the MAG api password
     * @return returns a JSONObject to be passed to the service request object
     */
    private static JSONObject getMagLoginPayload(String username, String password, String tag) {
        JSONObject json = new JSONObject();
        try {
            json.put("username", username);
            json.put("password", password);
            json.put("client_id", "YOUR_CLIENT_ID");
            json.put("client_secret", "YOUR_CLIENT_SECRET");
            json.put("grant_type", "password");
        } catch (JSONException e) {
            // If this exception occurs, the partly filled payload is still returned and sent.
            Log.e(tag, e.getMessage(), e);
        }
        return json;
    }

    private static JSONObject getMagRefreshTokenPayload(Context context, String tag) {
        JSONObject json = new JSONObject();
        try {
            json.put("client_id", "YOUR_CLIENT_ID");
            json.put("client_secret", "YOUR_CLIENT_SECRET");
            json.put("grant_type", "refresh_token");
            // The stored refresh token is added to this payload.
            HebApplication.getSessionManager().addRefreshToken(context, json);
        } catch (JSONException e) {
            Log.e(tag, e.getMessage(), e);
        }
        return json;
    }

    /**
     * Subclasses must implement onSuccess. The default onError does nothing for null; for ERR_040
     * it opens ForgotPassword; otherwise it shows the friendly message, or a generic toast if
     * there is none.
     */
    public static abstract class TokenServiceResponse {
        public abstract void onSuccess();

        public void onError(VolleyError error) {
            if (error != null) {
                SpeedError speedError = Utils.parseSpeedError(error);
                if (speedError != null && speedError.getErrorCode() != null && speedError.getErrorCode().equals("ERR_040")) {
                    Context ctx = activity != null ? activity : HebApplication.getContext();
                    Intent i = new Intent(ctx, ForgotPassword.class);
                    if (activity == null) {
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    ctx.startActivity(i);
                } else if (speedError != null && !speedError.getFriendlyErrorMessage().isEmpty()) {
                    // Uses the application context, so the toast does not depend on the stored
                    // activity.
                    Toast.makeText(HebApplication.getContext(), speedError.getFriendlyErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(HebApplication.getContext(), "Error processing, please try again", Toast
                            .LENGTH_SHORT).show();
                }
            }
        }
    }

}
