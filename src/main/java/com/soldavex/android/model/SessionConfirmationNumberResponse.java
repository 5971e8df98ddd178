/*
 * Holds one session confirmation number string with a plain getter and setter; it is null until
 * set.
 */
package com.soldavex.android.model;

public class SessionConfirmationNumberResponse {

    private String sessionConfirmationNumber;

    public String getSessionConfirmationNumber() {
        return sessionConfirmationNumber;
    }

    public void setSessionConfirmationNumber(String sessionConfirmationNumber) {
        this.sessionConfirmationNumber = sessionConfirmationNumber;
    }

}
