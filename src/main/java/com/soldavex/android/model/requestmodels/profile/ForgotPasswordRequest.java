package com.soldavex.android.model.requestmodels.profile;


/**
 * Body of the forgot password call; the pharmacy form also sends date of birth and phone.
 */
public class ForgotPasswordRequest {

    private String email;

    private String dateOfBirth;

    private String phone;

    public ForgotPasswordRequest() {
    }

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }

    public ForgotPasswordRequest(String email, String dateOfBirth, String phone) {
        this.email = email;
        this.dateOfBirth = dateOfBirth;
        this.phone = phone;
    }
}
