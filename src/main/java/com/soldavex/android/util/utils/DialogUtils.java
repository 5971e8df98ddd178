/*
 * Builds and shows an AppCompat alert dialog with a title, a message and an OK button, plus Cancel
 * when asked for, and sends each button tap to an optional listener. The dialog returned by
 * builder.show() is already on screen.
 */
package com.soldavex.android.util.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.soldavex.android.R;

/**
 * Plain alert dialogs: an OK button, and a Cancel button when asked for.
 */
public class DialogUtils {

    /**
     * Both callbacks receive the dialog, so the caller can act on it.
     */
    public interface OnDialogButtonClick {
        void onPositiveButtonClick(DialogInterface dialog);

        void onNegativeButtonClick(DialogInterface dialog);
    }

    public static AlertDialog showAlertDialog(Context context, String title, String message, boolean showNegativeButton, final OnDialogButtonClick listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // With no listener, a tap only closes the dialog.
                    if (listener != null) {
                        listener.onPositiveButtonClick(dialog);
                    }
                });
        // Without this flag the dialog has no Cancel button, so onNegativeButtonClick cannot fire
        // from it.
        if (showNegativeButton) {
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                if (listener != null) {
                    listener.onNegativeButtonClick(dialog);
                }
            });
        }
        return builder.show();
    }
}
