/*
 * Decides what happens when a MAG request fails. It holds the original request's context, method,
 * URL, JSON body and listeners so it can rebuild that request. A 401 whose MagError reports an
 * expired token starts a refresh through MagTokenService; on success the request is queued again.
 * If the refresh itself fails with a token error, MagLoginDialog is shown when the context is an
 * Activity. A timeout finishes the activity and shows a toast, and a 400 token-retrieval error
 * also opens the dialog. Other errors, and dialog cases without an Activity, go to the caller's
 * error listener.
 */
package com.soldavex.android.util.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.dialog.MagLoginDialog;
import com.soldavex.android.model.MagError;
import com.soldavex.android.services.MagTokenService;
import com.soldavex.android.util.utils.Utils;

import java.net.HttpURLConnection;

import org.json.JSONObject;

//Error listener to handle MAG errors.
public class MagTokenErrorListener implements Response.ErrorListener {
    private static final String TIMEOUT_ERROR_DISPLAY_MSG = "Connection timed out. Please check your network settings and try again.";

    /**
     * Copies of the original request's arguments, kept so the request can be rebuilt after a
     * refresh or handed to the login dialog.
     */
    private Context context;
    private int method;
    private String url;
    private JSONObject jsonRequest;
    private MagResponse.Listener listener;
    private Response.ErrorListener errorListener;


    public MagTokenErrorListener(Context context, int method, String url, JSONObject jsonRequest,
                                 MagResponse.Listener listener, Response.ErrorListener errorListener){
        this.context = context;
        this.method = method;
        this.url = url;
        this.jsonRequest = jsonRequest;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // The checks run in order, so a 401 expired-token error never reaches the timeout or 400
        // branches.
        if (isTokenExpiredError(error)) {
            Log.e(MagRequest.class.getSimpleName(), "Access Token Expired. Using one-time refresh token...");
            MagTokenService.callRefreshToken(context, MagRequest.class.getSimpleName(),
                    new MagTokenService.TokenServiceResponse() {
                        // A new MagRequest is built rather than re-queuing the failed one, so
                        // getHeaders runs again with the session's current token. The new request
                        // gets its own MagTokenErrorListener, so a later expiry comes back through
                        // this path.
                        @Override
                        public void onSuccess() {
                            //Need to make this request again.
                            HebApplication.addToQueue(new MagRequest(context, method, url, jsonRequest, listener, errorListener));
                        }

                        @Override
                        public void onError(VolleyError secondError) {
                            // Only a second token failure leads to re-login. Any other refresh
                            // failure, including a null secondError, is forwarded as it stands.
                            if (secondError != null && (isTokenExpiredError(secondError) || isTokenRetrievalError(secondError))) {
                                if(context instanceof Activity) {
                                    MagLoginDialog loginDialog = MagLoginDialog
                                            .getNewInstance(context, method, url, jsonRequest, listener, errorListener,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Dialog button handler: logs the session out, then
                                                            // starts StartScreen with FLAG_ACTIVITY_NEW_TASK.
                                                            Intent myIntent = new Intent(context, StartScreen.class);
                                                            HebApplication.getSessionManager().logoutUser();
                                                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            context.startActivity(myIntent);
                                                        }
                                                    });
                                    loginDialog.show((((Activity) context).getFragmentManager()), "ACCESS TOKEN");
                                } else{
                                    // Without an Activity there is no fragment manager for the
                                    // dialog, so the caller gets the first error, not the refresh
                                    // error.
                                    errorListener.onErrorResponse(error);
                                }
                            } else {
                                errorListener.onErrorResponse(secondError);
                            }
                        }
                    }
            );
        } else if(error.getClass().equals(TimeoutError.class)){
            Utils.finishActivity(context);
            Utils.displayLongToast(TIMEOUT_ERROR_DISPLAY_MSG);
        } else if (isTokenRetrievalError(error))  {
            if(context instanceof Activity) {
                MagLoginDialog loginDialog;
                loginDialog = MagLoginDialog.getNewInstance(context, method, url, jsonRequest, listener, errorListener);
                loginDialog.show(((Activity)context).getFragmentManager(), "ACCESS TOKEN");
            }else{
                errorListener.onErrorResponse(error);
            }
        } else {
            errorListener.onErrorResponse(error);
        }

    }
    /**
     * True only for a 401 that Utils.parseMagError turns into a MagError marked as expired. The
     * null check comes first, so networkResponse is read only after a MagError was parsed.
     * Example: a 400 with the same body returns false.
     */
    private static boolean isTokenExpiredError(VolleyError e) {
        MagError magError = Utils.parseMagError(e);
        return magError != null
                && e.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
                && magError.isExpiredTokenError();
    }


    /**
     * Same pattern, for a 400 marked as a token retrieval error.
     */
    private static boolean isTokenRetrievalError(VolleyError e) {
        MagError magError = Utils.parseMagError(e);
        return magError != null
                && e.networkResponse.statusCode == HttpURLConnection.HTTP_BAD_REQUEST
                && magError.isTokenRetrievalError();
    }

}
