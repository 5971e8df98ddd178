/*
 * Holds a reset token and the new password; the no-argument constructor leaves both null.
 */
package com.soldavex.android.model.requestmodels.profile;


/**
 * Body of the reset password call.
 */
public class ResetPasswordRequest {

    private String token;

    private String password;

    public ResetPasswordRequest() {
    }

    public ResetPasswordRequest(String token, String password) {
        this.token = token;
        this.password = password;
    }
}
