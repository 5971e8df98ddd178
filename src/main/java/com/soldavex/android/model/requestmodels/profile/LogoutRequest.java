/*
 * Holds only the profile id; the no-argument constructor leaves it null.
 */
package com.soldavex.android.model.requestmodels.profile;


/**
 * Body of the logout call.
 */
public class LogoutRequest {

    private String profileId;

    public LogoutRequest() {
    }

    public LogoutRequest(String profileId) {
        this.profileId = profileId;
    }
}
