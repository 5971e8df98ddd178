/*
 * Fingerprint prompt whose title comes from the isForFingerprintLogin argument and whose body is a
 * single TextView. Callers rewrite that TextView through the update methods as authentication
 * moves on. Delayed work goes through one main-looper Handler, and onDismiss clears every pending
 * callback on it, so a queued failure reset or delayed dismiss cannot run once the dialog is gone.
 * AlertDialog buttons close the dialog themselves, so Cancel first fires the intentional listener
 * and the dismiss that follows then fires the regular one. Listeners should be set through
 * setDismissListeners before showing, because calls with null listeners are skipped.
 */
package com.soldavex.android.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soldavex.android.R;

/**
 * The fingerprint prompt of FingerprintAuthStateManager, for signing in ("isForFingerprintLogin" true) or for
 * confirming the fingerprint that will protect the stored credentials (false). It shows the state the manager
 * reports. Cancel is an intentional dismiss; every dismiss is also reported as a regular one.
 */
public class FingerprintLoginDialog extends DialogFragment {

    /**
     * Time in milliseconds that "not recognized" stays visible before the caller's reset runnable
     * runs.
     */
    private static final long FAILED_ATTEMPT_DELAY_MS = 1500;
    /**
     * Time in milliseconds the last status stays on screen between postDelayedDismiss and the
     * actual dismiss.
     */
    private static final long DISMISS_DELAY_MS = 1000;

    public interface IntentionalDismissListener {
        void onIntentionalFingerprintDialogDismiss();
    }

    public interface RegularDismissListener {
        void onRegularFingerprintDialogDismiss();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IntentionalDismissListener intentionalDismissListener;
    private RegularDismissListener regularDismissListener;
    private TextView status;

    public void setDismissListeners(IntentionalDismissListener intentional, RegularDismissListener regular) {
        this.intentionalDismissListener = intentional;
        this.regularDismissListener = regular;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments and a missing key both count as the login variant; only an explicit
        // false gives the confirm title.
        boolean forLogin = getArguments() == null || getArguments().getBoolean("isForFingerprintLogin", true);
        status = new TextView(getActivity());
        // 24dp converted to pixels. At density 2.0 this is 48, giving 48px sides, a 24px top and
        // no bottom padding.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        status.setPadding(padding, padding / 2, padding, 0);
        status.setText(R.string.fingerprint_dialog_touch_sensor);
        return new AlertDialog.Builder(getActivity())
                .setTitle(forLogin ? R.string.fingerprint_dialog_login_title : R.string.fingerprint_dialog_confirm_title)
                .setView(status)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (intentionalDismissListener != null) {
                        intentionalDismissListener.onIntentionalFingerprintDialogDismiss();
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null token matches every callback and message, so both a pending failure reset and a
        // pending delayed dismiss are dropped here.
        handler.removeCallbacksAndMessages(null);
        super.onDismiss(dialog);
        if (regularDismissListener != null) {
            regularDismissListener.onRegularFingerprintDialogDismiss();
        }
    }

    private void showStatus(int textRes) {
        // status is null until onCreateDialog runs, so updates sent before that are silently
        // ignored.
        if (status != null) {
            status.setText(textRes);
        }
    }

    public void updateImageAreaToAwaitFingerprint() {
        showStatus(R.string.fingerprint_dialog_touch_sensor);
    }

    public void updateImageAreaToFingerprintRecognized() {
        showStatus(R.string.fingerprint_dialog_recognized);
    }

    /** Shows the failure, then runs afterFailure (which resets the prompt) a moment later. */
    public void showFailedFingerprintAttempt(Runnable afterFailure) {
        showStatus(R.string.fingerprint_dialog_not_recognized);
        // The runnable is posted on the shared handler, so a dismiss within the 1500 ms cancels
        // it.
        handler.postDelayed(afterFailure, FAILED_ATTEMPT_DELAY_MS);
    }

    public void updateUILockedOut() {
        showStatus(R.string.fingerprint_dialog_locked_out);
    }

    public void updateUiToErrorInFingerprint() {
        showStatus(R.string.fingerprint_dialog_error);
    }

    public void postDelayedDismiss() {
        handler.postDelayed(() -> {
            // The fragment may have been removed during the wait. dismissAllowingStateLoss also
            // permits dismissing after the activity state has been saved.
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }, DISMISS_DELAY_MS);
    }
}
