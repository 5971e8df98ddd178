/*
 * Classifies a failed Volley request, logs a description of it, then passes the error to the
 * overridable onError hook. No-connection and timeout errors are logged directly. HTTP failures
 * have their response body parsed for a message; statuses 500, 400 and 401 are first tried as
 * SpeedError or MagError payloads through Utils. A timeout is the only case that can skip onError:
 * when Utils.finishActivity(context) returns true, a long toast is shown instead. Subclasses
 * receive errors through onError, since onErrorResponse is final.
 */
package com.soldavex.android.listeners;

import android.content.Context;
import android.util.Log;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.soldavex.android.model.MagError;
import com.soldavex.android.model.SpeedError;
import com.soldavex.android.util.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Layer7ErrorListener implements Response.ErrorListener
{
    private static final String GENERAL_ERROR_FORMAT = "An error occurred during the web request to %s";
    private static final String TIMEOUT_ERROR = "A timeout error has occurred: ";
    private static final String NO_CONNECTION = "No connection to host available. Please try again later.";
    private static final String TIMEOUT_ERROR_DISPLAY_MSG = "Connection timed out. Please check your network settings and try again.";
    private static final String SPEED_ERROR_MESSAGE_FORMAT = "%1$s - (%2$s) %3$s";
    private static final String ERROR_MESSAGE_FORMAT = "%1$s - %2$s";
    private static final String MESSAGE = "Message";
    private static final String ERROR = "error";

    public static final String USER_NOT_LOGGED_IN = "User not loggedin. Please login.";
    public static final String ERROR_MSG = "errorMsg";

    /**
     * url appears only in log text, tag is the log tag, and context is used only by
     * Utils.finishActivity on timeouts.
     */
    protected String url;
    protected String tag;
    protected Context context;

    public Layer7ErrorListener(String url, String tag, Context context)
    {
        this.url = url;
        this.tag = tag;
        this.context = context;
    }

    public final void onErrorResponse(VolleyError error)
    {
        boolean displayTimeoutMessage = false;
        // Checked first, so a connection failure is logged with the url and never reaches the
        // status-code parsing.
        if (error instanceof com.android.volley.NoConnectionError)
        {
            Log.e(tag, url + " - " + NO_CONNECTION);
        }
        else if (error.getClass().equals(com.android.volley.TimeoutError.class))
        {
            // The exact-class comparison above means only TimeoutError itself, not a subclass,
            // takes this branch and sets the timeout flag.
            Log.e(tag, TIMEOUT_ERROR + error.getMessage());
            displayTimeoutMessage = true;
        }
        else if (error.networkResponse != null)
        {
            switch (error.networkResponse.statusCode)
            {
                case 500:
                case 400:
                case 401:
                    // Both parsers run on the same error, so a body that matches both formats
                    // produces two log lines.
                    SpeedError speedError = Utils.parseSpeedError(error);
                    MagError magError = Utils.parseMagError(error);
                    if (null != speedError)
                    {
                        Log.e(tag, String.format(SPEED_ERROR_MESSAGE_FORMAT, error.networkResponse.statusCode,
                                speedError.getErrorCode(), speedError.getErrorMsg()));
                    }
                    if (null != magError)
                    {
                        Log.e(tag, String.format(SPEED_ERROR_MESSAGE_FORMAT, error.networkResponse.statusCode,
                                magError.getErrorCode(), magError.getErrorMessage()));
                    }

                    // Only when neither typed parse succeeds is the body read as generic JSON.
                    if (null == speedError && null == magError)
                    {
                        try
                        {
                            // new String(data) uses the platform default charset. A body that is
                            // not a JSON object throws JSONException, and the catch then logs the
                            // Volley message, or the url if there is none.
                            JSONObject object = new JSONObject(new String(error.networkResponse.data));
                            JSONObject response = object.optJSONObject("Response");
                            // The message is looked up in this order: top-level Message, replaced
                            // by Response.Message whenever a Response object exists, then
                            // top-level errorMsg, then error.errorMsg. Each fallback is used only
                            // while the text is still empty. For example,
                            // {"Response":{"Message":""},"errorMsg":"Bad card"} gives "" from
                            // Response and then "Bad card".
                            String errorMsg = object.optString(MESSAGE);
                            if (response != null)
                            {
                                errorMsg = response.optString(MESSAGE);
                            }
                            if (errorMsg.isEmpty())
                            {
                                errorMsg = object.optString(ERROR_MSG);
                            }
                            if (errorMsg.isEmpty() && object.optJSONObject(ERROR) != null)
                            {
                                errorMsg = object.optJSONObject(ERROR).optString(ERROR_MSG);
                            }
                            Log.e(tag, errorMsg);
                        }
                        catch (JSONException e)
                        {
                            if (error.getMessage() != null)
                            {
                                Log.e(tag, error.getMessage());
                            }
                            else
                            {
                                Log.e(tag, String.format(GENERAL_ERROR_FORMAT, url));
                            }
                        }

                        // The status and raw body are logged as well, even when a message was
                        // extracted above.
                        Log.e(tag, String.format(ERROR_MESSAGE_FORMAT, error.networkResponse.statusCode,
                                new String(error.networkResponse.data)));
                    }
                    break;
                default:
                    // Other statuses use the same message lookup but skip the typed error parsers
                    // and the raw-body log.
                    try
                    {
                        JSONObject object = new JSONObject(new String(error.networkResponse.data));
                        JSONObject response = object.optJSONObject("Response");
                        String errorMsg = object.optString(MESSAGE);
                        if (response != null)
                        {
                            errorMsg = response.optString(MESSAGE);
                        }
                        if (errorMsg.isEmpty())
                        {
                            errorMsg = object.optString(ERROR_MSG);
                        }
                        if (errorMsg.isEmpty() && object.optJSONObject(ERROR) != null)
                        {
                            errorMsg = object.optJSONObject(ERROR).optString(ERROR_MSG);
                        }
                        Log.e(tag, errorMsg);
                    }
                    catch (JSONException e)
                    {
                        if (error.getMessage() != null)
                        {
                            Log.e(tag, error.getMessage());
                        }
                        else
                        {
                            Log.e(tag, String.format(GENERAL_ERROR_FORMAT, url));
                        }
                    }
                    break;
            }
        }
        else
        {
            // Reached when the error has no network response and is neither a no-connection nor a
            // timeout error.
            Log.e(tag, String.format(GENERAL_ERROR_FORMAT, url));
        }

        if (displayTimeoutMessage)
        {
            // When this returns true, the toast replaces onError entirely, so subclasses never see
            // that timeout.
            if (Utils.finishActivity(context))
            {
                Utils.displayLongToast(TIMEOUT_ERROR_DISPLAY_MSG);
            }
            else onError(error);
        }
        else onError(error);
    }

    /**
     * Empty by default; subclasses override it to react after the logging above.
     */
    public void onError(VolleyError error)
    {
    }
}
