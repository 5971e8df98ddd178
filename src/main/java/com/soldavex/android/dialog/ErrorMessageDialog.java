/*
 * Shows a one-button alert with a title and message. Its Ok either runs a caller's listener, or
 * dismisses and, when an Activity was supplied, finishes that Activity. The text, the Activity and
 * the listener live in static fields shared by every instance. Each getNewInstance call writes
 * them and onCreateDialog reads whatever is there when the dialog is built, so the most recent
 * factory or setter call decides what any instance shows. The dialog is dismissed when its host
 * pauses.
 */
package com.soldavex.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavex.android.R;

/**
 * ErrorMessageDialog (extends DialogFragment)
 *
 */
public class ErrorMessageDialog extends DialogFragment {

    private static String title;
    private static String message;
    private static Activity activity;
    private static DialogInterface.OnClickListener onClickListener;

    /**
     * onCreateDialog
     * <p/>
     * Creates ErrorMessageDialog with ok button that dismisses dialog.
     *
     * @param savedInstanceState
     * @return dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HebDialogStyle);

        setCancelable(true);

        builder.setTitle(title);
        builder.setMessage(message);

        // With a caller's listener, Ok runs only that listener. The dismiss-and-finish handler
        // below is used only when no listener is set.
        if (onClickListener == null) {
            builder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismiss();
                    if (null != activity) {
                        activity.finish();
                    }
                }
            });
        } else {
            builder.setNeutralButton("Ok", onClickListener);
        }

        // A null label adds no negative button, which leaves Ok as the only button.
        builder.setNegativeButton(null, null);

        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, and the guard skips the
        // flags in that case.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * getNewInstance
     * <p/>
     * Static instance getter for ErrorMessageDialog
     *
     * @return ErrorMessageDialog
     */
    public static final ErrorMessageDialog getNewInstance(String dialogTitle, String dialogMessage) {
        // Clears activity and onClickListener so Ok only dismisses.
        ErrorMessageDialog dialog = new ErrorMessageDialog();
        message = dialogMessage;
        title = dialogTitle;
        activity = null;
        onClickListener = null;
        return dialog;
    }

    /**
     * Leaves the static activity as an earlier call set it. That field is read only by the default
     * Ok handler, which this listener replaces, and by onDestroy.
     */
    public static final ErrorMessageDialog getNewInstance(String title, String message, DialogInterface.OnClickListener onClickListener) {
        ErrorMessageDialog dialog = new ErrorMessageDialog();
        ErrorMessageDialog.message = message;
        ErrorMessageDialog.title = title;
        ErrorMessageDialog.onClickListener = onClickListener;
        return dialog;
    }

    public static final ErrorMessageDialog getNewInstance(String dialogTitle, String dialogMessage, Activity acty) {
        ErrorMessageDialog dialog = new ErrorMessageDialog();
        message = dialogMessage;
        title = dialogTitle;
        activity = acty;
        onClickListener = null;
        return dialog;
    }

    /**
     * Although this is an instance method, it writes the same static listener that every other
     * instance reads.
     */
    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        ErrorMessageDialog.onClickListener = onClickListener;
    }

    public static void setTitle(String newTitle) {
        title = newTitle;
    }

    public static void setMessage(String newMessage) {
        message = newMessage;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause dismisses a dialog that is showing, so it is gone when the host resumes.
        if (isVisible()) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static Activity only when it is this fragment's own host. A reference set for
        // another dialog's host is left in place.
        if (activity == getActivity()) {
            activity = null;
        }
    }
}
