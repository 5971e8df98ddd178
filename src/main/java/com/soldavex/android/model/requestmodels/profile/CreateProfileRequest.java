/*
 * Builds the registration body from a nested ProfileDetails and an optional list of
 * PersonalizationDetails answers. The short constructor passes the email as both email and
 * confirmEmail and the password as both password and confirmPassword. It leaves the zip code, the
 * phone number and the personalization list null. getEmail and getPassword read their values back
 * from the nested details.
 */
package com.soldavex.android.model.requestmodels.profile;

import java.util.List;

/**
 * Body of the create profile (registration) call.
 */
public class CreateProfileRequest {

    private ProfileDetails profileDetails;
    private List<PersonalizationDetails> personalizationDetails;

    public CreateProfileRequest(ProfileDetails profileDetails, List<PersonalizationDetails> personalizationDetails) {
        this.profileDetails = profileDetails;
        this.personalizationDetails = personalizationDetails;
    }

    public CreateProfileRequest(String firstName, String lastName, String email, String password, String preferredStore) {
        // The arguments must follow the ProfileDetails constructor's order: firstName and
        // lastName, a null zip code, the email twice, the password twice, preferredStore, then a
        // null phone number.
        this(new ProfileDetails(firstName, lastName, null, email, email, password, password, preferredStore, null), null);
    }

    /**
     * Throws NullPointerException if the request was built with a null ProfileDetails.
     */
    public String getEmail() {
        return profileDetails.email;
    }

    public String getPassword() {
        return profileDetails.password;
    }

    /**
     * The new user's details, with the email and password each entered twice.
     */
    public static class ProfileDetails {

        private String firstName;
        private String lastName;
        private String zipCode;
        private String email;
        private String confirmEmail;
        private String password;
        private String confirmPassword;
        private String preferredStore;
        private String phoneNumber;

        public ProfileDetails(String firstName, String lastName, String zipCode, String email, String confirmEmail,
                              String password, String confirmPassword, String preferredStore, String phoneNumber) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.zipCode = zipCode;
            this.email = email;
            this.confirmEmail = confirmEmail;
            this.password = password;
            this.confirmPassword = confirmPassword;
            this.preferredStore = preferredStore;
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * The answer to one personalization (email subscription) question.
     */
    public static class PersonalizationDetails {

        private Integer questionId;
        private Integer answerId;

        /**
         * Pairs one question id with one answer id, so a question with several chosen answers
         * needs one entry per answer.
         */
        public PersonalizationDetails(Integer questionId, Integer answerId) {
            this.questionId = questionId;
            this.answerId = answerId;
        }
    }
}
