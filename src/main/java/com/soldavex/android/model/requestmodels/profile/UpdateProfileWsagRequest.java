package com.soldavex.android.model.requestmodels.profile;

/**
 * Class to hold the value provided by the customer when updating profile parts using WSAG.
 */
public class UpdateProfileWsagRequest {
    /**
     * There are no setters, so every value is fixed once the object is built.
     */
    private String email;
    private String firstName;
    private String lastName;
    private String profileId;
    private String preferredStore;

    public UpdateProfileWsagRequest(String email, String firstName, String lastName, String profileId) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profileId = profileId;
    }

    public UpdateProfileWsagRequest(String email, String firstName, String lastName, String profileId, String preferredStore) {
        // Delegates so the four shared fields are assigned in one place. With the four-argument
        // constructor, preferredStore stays null.
        this(email, firstName, lastName, profileId);
        this.preferredStore = preferredStore;
    }

    /**
     * Getter for the email that will be sent to WSAG.
     *
     * @return Email to be sent to WSAG.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Getter for the first name that will be sent to WSAG.
     *
     * @return First name to be sent to WSAG.
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Getter for the last name that will be sent to WSAG.
     *
     * @return Last name to be sent to WSAG.
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Getter for the profile Id that will be sent to WSAG.
     *
     * @return Profile Id to be sent to WSAG.
     */
    public String getProfileId() {
        return profileId;
    }

    /**
     * Getter for the store Id that will be sent to WSAG.
     *
     * @return Store id to be sent to WSAG.
     */
    public String getPreferredStore() {
        return preferredStore;
    }
}
