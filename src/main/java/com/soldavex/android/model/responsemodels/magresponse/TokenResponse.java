/*
 * Holds the access and refresh tokens with the LoginResponse of the sign-in; the getters keep the
 * snake_case field names, and each returns null if its value was never filled.
 */
package com.soldavex.android.model.responsemodels.magresponse;

import com.soldavex.android.model.responsemodels.profile.LoginResponse;

/**
 * The token response of the sign-in call.
 */
public class TokenResponse {

    private String access_token;

    private String refresh_token;

    private LoginResponse loginResponse;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }
}
