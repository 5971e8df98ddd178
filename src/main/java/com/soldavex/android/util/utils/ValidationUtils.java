/*
 * Checks TextInputLayout fields. Each check reads the field's trimmed text, picks an error message
 * or null, and passes it to one helper that sets or clears the error and returns validity. Empty
 * input gets the empty message before any format rule is tried. The checks are reached through a
 * lazily created singleton.
 */
package com.soldavex.android.util.utils;

import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Form field checks: each sets the layout's error (or clears it) and returns whether the field is valid.
 */
public class ValidationUtils {

    private static final int MIN_PASSWORD_LENGTH = 8;
    private static final int PIN_LENGTH = 4;

    private static ValidationUtils instance;

    public static synchronized ValidationUtils getInstance() {
        if (instance == null) {
            instance = new ValidationUtils();
        }
        return instance;
    }

    private static String text(TextInputLayout layout) {
        // A layout without an EditText reads as "", so it fails every check that needs text.
        return layout.getEditText() == null ? "" : layout.getEditText().getText().toString().trim();
    }

    private static boolean result(TextInputLayout layout, String error) {
        layout.setError(error);
        // The error area is enabled only while a message is set, so a valid field shows no error
        // space.
        layout.setErrorEnabled(error != null);
        return error == null;
    }

    public boolean validateNonEmptyEditText(TextInputLayout layout, String emptyMessage) {
        return result(layout, TextUtils.isEmpty(text(layout)) ? emptyMessage : null);
    }

    public boolean validateEmailEditText(TextInputLayout layout, String emptyMessage, String invalidMessage) {
        String email = text(layout);
        return result(layout, TextUtils.isEmpty(email) ? emptyMessage : !Utils.isEmailValid(email) ? invalidMessage : null);
    }

    public boolean validatePasswordEditText(TextInputLayout layout, String emptyMessage, String invalidMessage) {
        String password = text(layout);
        // A password needs at least 8 characters with a letter and a digit. "abcdefg1" passes;
        // "abcdefgh" fails because it has no digit.
        boolean valid = password.length() >= MIN_PASSWORD_LENGTH && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
        return result(layout, TextUtils.isEmpty(password) ? emptyMessage : !valid ? invalidMessage : null);
    }

    public boolean validateLengthEditText(TextInputLayout layout, int length, String message) {
        // The length is compared after trimming, so " 123 " counts as 3 characters.
        return result(layout, text(layout).length() != length ? message : null);
    }

    public boolean validateFieldsMatch(TextInputLayout first, TextInputLayout second, String message) {
        // The error goes on the second field. Both texts are trimmed before the comparison.
        return result(second, !text(first).equals(text(second)) ? message : null);
    }

    public boolean validatePhoneNumberEditText(TextInputLayout layout, String emptyMessage, String invalidMessage) {
        // The string returned by Utils.removeNonDigits must be exactly 10 characters long.
        String phone = Utils.removeNonDigits(text(layout));
        return result(layout, TextUtils.isEmpty(phone) ? emptyMessage : phone.length() != 10 ? invalidMessage : null);
    }

    public boolean validPinEditText(TextInputLayout layout, String emptyMessage, String invalidMessage) {
        String pin = text(layout);
        // matches needs the whole text to be four digits. "0123" passes; "123" and "12a4" fail.
        return result(layout, TextUtils.isEmpty(pin) ? emptyMessage : !pin.matches("\\d{" + PIN_LENGTH + "}") ? invalidMessage : null);
    }
}
