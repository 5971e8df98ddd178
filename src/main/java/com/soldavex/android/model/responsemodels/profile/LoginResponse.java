/*
 * Holds the ProfileDetail of a login response; the field is package-private and is exposed through
 * its getter and setter.
 */
package com.soldavex.android.model.responsemodels.profile;

import com.soldavex.android.model.profile.ProfileDetail;

public class LoginResponse {
    ProfileDetail profile;

    public ProfileDetail getProfile() {
        return profile;
    }

    public void setProfile(ProfileDetail profile) {
        this.profile = profile;
    }
}
