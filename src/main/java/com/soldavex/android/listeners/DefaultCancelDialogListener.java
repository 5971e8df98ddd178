/*
 * Dismisses the wrapped DialogFragment first, then looks up its activity to hide the keyboard; the
 * same instance can serve any button, since which is ignored.
 */
package com.soldavex.android.listeners;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;

import com.soldavex.android.util.utils.Utils;

/**
 * Default Dialog Button Listener which dismisses the dialog and hides the keyboard
 */
public class DefaultCancelDialogListener implements DialogInterface.OnClickListener{

    DialogFragment dialogFragment;

    public DefaultCancelDialogListener(DialogFragment dialogFragment){
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialogFragment.dismiss();
        // getActivity returns null once the fragment is detached, and keyboard hiding is then
        // skipped.
        Activity act = dialogFragment.getActivity();
        if (act != null) {
            Utils.hideKeyboard(act);
        }
    }
}
