/*
 * Builds a two-button alert with a location-services title and no message. Ok closes it and opens
 * the system location source settings screen; Cancel only closes it. Instances come from the
 * static factory, which also records the supplied activity on the new fragment.
 */
package com.soldavex.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;

import com.soldavex.android.R;

public class NoGpsDialog extends DialogFragment
{
    private static final String TITLE = "Turn On Location Services";
    private Activity activity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HebDialogStyle);
        builder.setTitle(TITLE);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // The dialog is dismissed before the settings intent is launched, so it does not
                // stay on screen behind the settings screen.
                dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // Cancel only dismisses and starts no other screen.
                dismiss();
            }
        });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * The activity is assigned as a field of the new fragment rather than put into its arguments
     * Bundle.
     */
    public static final NoGpsDialog getNewInstance(Activity activity)
    {
        NoGpsDialog dialog = new NoGpsDialog();
        dialog.activity = activity;
        return dialog;
    }
}
