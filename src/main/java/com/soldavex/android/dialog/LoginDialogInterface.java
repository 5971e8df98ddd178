package com.soldavex.android.dialog;

/**
 * Implemented by the host of a login dialog.
 */
public interface LoginDialogInterface {
    /**
     * Event that occurs when the user elects to cancel the login process.
     */
    void onCancelLoginDialog();
}
