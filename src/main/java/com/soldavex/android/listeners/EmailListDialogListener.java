package com.soldavex.android.listeners;

import com.soldavex.android.dialog.EmailListDialog;

/**
 * Interface which can be used by instances of  {@link com.soldavex.android.dialog.EmailListDialog}
 */
public interface EmailListDialogListener {
    /**
     * Implementers must override
     * @param emailListDialog - EmailListDialog passed in
     */
    public void onEmailConfirmClick(EmailListDialog emailListDialog);
}
