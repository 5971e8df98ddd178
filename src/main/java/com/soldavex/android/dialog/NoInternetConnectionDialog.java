package com.soldavex.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;

import com.soldavex.android.R;

/**
 * Shows a notice with a single Ok button. Ok dismisses it and, when requested, finishes the
 * activity passed to getNewInstance.
 */
public class NoInternetConnectionDialog extends DialogFragment
{
    private static final String TITLE = "No Network Connection";
    private static final String ERROR_NETWORK_MSG =
            "Mobile data is disabled. Connect to Wi-Fi network instead, or enable mobile data and try again.";

    /**
     * This is static, so every instance shares it, and each show call overwrites the value set by
     * the previous one.
     */
    private static boolean closeCallingActivity;
    private static final String ARG_CLOSE_CALLING_ACTIVITY = "closeCallingActivity";
    private Activity activity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HebDialogStyle);
        builder.setTitle(TITLE);
        builder.setMessage(ERROR_NETWORK_MSG);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                Bundle args = getArguments();
                boolean close = args != null ? args.getBoolean(ARG_CLOSE_CALLING_ACTIVITY) : closeCallingActivity;
                Activity host = getActivity();
                dismiss();
                if (close && host != null) host.finish();
            }
        });
        builder.setNegativeButton(null, null); // set to null to only display a single button
        // Create the AlertDialog object and return it
        return builder.create();
    }

    public static final NoInternetConnectionDialog getNewInstance(Activity activity)
    {
        NoInternetConnectionDialog dialog = new NoInternetConnectionDialog();
        dialog.activity = activity;
        Bundle args = new Bundle();
        args.putBoolean(ARG_CLOSE_CALLING_ACTIVITY, closeCallingActivity);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Displays the dialog if there is no Internet connection
     *
     * @param activity  the calling activity
     */
    public static void show(Activity activity)
    {
        // This overload always finishes the calling activity on Ok.
        closeCallingActivity = true;
        // TITLE doubles as the fragment tag.
        getNewInstance(activity)
                .show(activity.getFragmentManager(), TITLE);
    }

    /**
     * Displays the dialog if there is no Internet connection
     *
     * @param activity  the calling activity
     * @param finish    set to true to finish the calling activity
     */
    public static void show(Activity activity, boolean finish)
    {
        // Pass false to keep the calling activity open after Ok.
        closeCallingActivity = finish;
        getNewInstance(activity)
                .show(activity.getFragmentManager(), TITLE);
    }
}
