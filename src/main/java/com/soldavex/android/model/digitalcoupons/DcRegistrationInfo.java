/*
 * Values are fixed at construction and only getters exist. The empty constructor leaves phone and
 * PIN null and specialOffers false.
 */
package com.soldavex.android.model.digitalcoupons;


/**
 * Digital coupons registration details from the registration form.
 */
public class DcRegistrationInfo {

    private String phoneNumber;

    private String pin;

    private boolean specialOffers;

    public DcRegistrationInfo() {
    }

    /**
     * The PIN is kept as a String, so leading zeros are preserved.
     */
    public DcRegistrationInfo(String phoneNumber, String pin, boolean specialOffers) {
        this.phoneNumber = phoneNumber;
        this.pin = pin;
        this.specialOffers = specialOffers;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPin() {
        return pin;
    }

    public boolean isSpecialOffers() {
        return specialOffers;
    }
}
