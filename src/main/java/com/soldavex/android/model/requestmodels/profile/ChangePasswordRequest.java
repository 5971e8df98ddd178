/*
 * Builds a change password body in one of two shapes. The four-argument constructor sets the
 * profile id, the old and new passwords and the session confirmation number at the top level. The
 * two-argument constructor sets the profile id with a nested ProfileDetails and leaves the other
 * top-level fields null.
 */
package com.soldavex.android.model.requestmodels.profile;

/**
 * Body of the change password call.
 */
public class ChangePasswordRequest {

    private String profileId;
    private String oldPassword;
    private String newPassword;
    private String sessionConfirmationNumber;
    private ProfileDetails profileDetails;

    public ChangePasswordRequest(String profileId, String oldPassword, String newPassword, String sessionConfirmationNumber) {
        this.profileId = profileId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.sessionConfirmationNumber = sessionConfirmationNumber;
    }

    public ChangePasswordRequest(String profileId, ProfileDetails profileDetails) {
        this.profileId = profileId;
        this.profileDetails = profileDetails;
    }

    /**
     * The temporary password and the new one, entered twice.
     */
    public static class ProfileDetails {

        private String oldPassword;
        private String newPassword;
        private String confirmPassword;

        /**
         * Stores the three passwords as given; nothing here checks that newPassword equals
         * confirmPassword.
         */
        public ProfileDetails(String oldPassword, String newPassword, String confirmPassword) {
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
            this.confirmPassword = confirmPassword;
        }
    }
}
