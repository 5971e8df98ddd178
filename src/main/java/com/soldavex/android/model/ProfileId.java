/*
 * Holds one profile id string behind a getter; the class itself never sets it.
 */
package com.soldavex.android.model;

public class ProfileId {
    private String profileId;

    public String getProfileId() {
        return profileId;
    }
}
