/*
 * Reacts to a failed Volley request by hiding an optional progress bar, showing an optional short
 * toast, and always logging the error. The constructor chosen decides which of the first two
 * reactions are active.
 */
package com.soldavex.android.listeners;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.soldavex.android.util.utils.Utils;

public class GenericResponseErrorListener implements Response.ErrorListener
{
    private String TAG = GenericResponseErrorListener.class.getSimpleName();

    private ProgressBar progressBar;
    private Context context;
    private String errorMessage;

    public GenericResponseErrorListener(){}

    public GenericResponseErrorListener(Context context, String errorMessage)
    {
        this.context = context;
        this.errorMessage = errorMessage;
    }

    public GenericResponseErrorListener(ProgressBar progressBar)
    {
        this.progressBar = progressBar;
    }

    public GenericResponseErrorListener(ProgressBar progressBar, Context context, String errorMessage)
    {
        // Chains to the context and message constructor, then adds the progress bar, so all three
        // reactions are enabled.
        this(context, errorMessage);
        this.progressBar = progressBar;
    }

    public void onErrorResponse(VolleyError error)
    {
        if (progressBar != null)
        {
            progressBar.setVisibility(android.view.View.GONE);
        }
        // The toast needs both a context and a non-empty message; if either is missing, the
        // failure is only logged.
        if(context != null && !Utils.isEmptyStr(errorMessage))
        {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }
        // Falls back to toString when the error carries no message, so the log line always has
        // text.
        Log.e(TAG, (error.getMessage() == null) ? error.toString() : error.getMessage());
    }
}
