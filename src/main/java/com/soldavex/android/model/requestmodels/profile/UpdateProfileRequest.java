package com.soldavex.android.model.requestmodels.profile;

import java.util.List;

/**
 * Class that holds the values for updating a profile.
 */
public class UpdateProfileRequest {

    private String profileId;
    private ProfileDetails profileDetails;
    /**
     * Reuses the nested type from CreateProfileRequest rather than a separate update type.
     */
    private List<CreateProfileRequest.PersonalizationDetails> personalizationDetails;
    private String type;

    /**
     * Both constructors fix type to "email". Here personalizationDetails stays null until its
     * setter is called.
     */
    public UpdateProfileRequest(String profileId, ProfileDetails profileDetails) {
        this.profileId = profileId;
        this.profileDetails = profileDetails;
        this.type = "email";
    }

    /**
     * The list reference is stored as given, so later changes to that list show up in this
     * request.
     */
    public UpdateProfileRequest(String profileId, ProfileDetails profileDetails,
            List<CreateProfileRequest.PersonalizationDetails> personalizationDetails) {
        this.profileId = profileId;
        this.profileDetails = profileDetails;
        this.personalizationDetails = personalizationDetails;
        this.type = "email";
    }

    /**
     * Getter for the type of request this is.
     *
     * @return String value
     */
    public String getType() {
        return type;
    }

    /**
     * Setter for the type of request this is.
     *
     * @param type String value
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Getter for the list of personalization details.
     *
     * @return List of PersonalizationDetails.
     */
    public List<CreateProfileRequest.PersonalizationDetails> getPersonalizationDetails() {

        return personalizationDetails;
    }

    /**
     * Setter for the list of personalization details.
     *
     * @param personalizationDetails The list of PersonalizationDetails.
     */
    public void setPersonalizationDetails(List<CreateProfileRequest.PersonalizationDetails> personalizationDetails) {

        this.personalizationDetails = personalizationDetails;
    }

    /**
     * Getter for the profile id.
     *
     * @return Profile id.
     */
    public String getProfileId() {

        return profileId;
    }

    /**
     * Setter for the profile id.
     *
     * @param profileId The profile id.
     */
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Getter for the profile details.
     *
     * @return Profile details.
     */
    public ProfileDetails getProfileDetails() {

        return profileDetails;
    }

    /**
     * Setter for the profile details.
     *
     * @param profileDetails The profile details.
     */
    public void setProfileDetails(ProfileDetails profileDetails) {

        this.profileDetails = profileDetails;
    }

    /**
     * Profile details class.
     */
    public static class ProfileDetails {
        /**
         * Static nested class, so it can be built without an enclosing UpdateProfileRequest. Each
         * constructor leaves the fields it does not take as null. The single-argument form carries
         * only preferredStore, and the three-argument form leaves preferredStore null.
         */
        private String firstName;
        private String lastName;
        private String email;
        private String preferredStore;

        public ProfileDetails(String firstName, String lastName, String email,
                              String preferredStore) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.preferredStore = preferredStore;
        }

        public ProfileDetails(String firstName, String lastName, String email) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
        }

        public ProfileDetails(String preferredStore) {
            this.preferredStore = preferredStore;
        }

        /**
         * Getter for the first name.
         *
         * @return The first name.
         */
        public String getFirstName() {

            return firstName;
        }

        /**
         * Setter for the first name.
         *
         * @param firstName The first name.
         */
        public void setFirstName(String firstName) {

            this.firstName = firstName;
        }

        /**
         * Getter for the last name.
         *
         * @return The last name.
         */
        public String getLastName() {

            return lastName;
        }

        /**
         * Setter for the last name.
         *
         * @param lastName The last name.
         */
        public void setLastName(String lastName) {

            this.lastName = lastName;
        }

        /**
         * Getter for the email.
         *
         * @return The email.
         */
        public String getEmail() {

            return email;
        }

        /**
         * Setter for the email.
         *
         * @param email The email address.
         */
        public void setEmail(String email) {

            this.email = email;
        }

        /**
         * Getter for the prefered store.
         *
         * @return The preferred store.
         */
        public String getPreferredStore() {

            return preferredStore;
        }

        /**
         * Setter for the prefered store.
         *
         * @param preferredStore The preferred store.
         */
        public void setPreferredStore(String preferredStore) {

            this.preferredStore = preferredStore;
        }
    }
}
