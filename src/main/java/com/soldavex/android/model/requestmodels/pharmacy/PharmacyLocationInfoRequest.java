/*
 * Holds a single corporate number string, which can be passed to the constructor or set later.
 */
package com.soldavex.android.model.requestmodels.pharmacy;

/**
 * An object that pharmacy location information can be attached to
 */

public class PharmacyLocationInfoRequest {
    String corporateNumber;

    /**
     * Leaves corporateNumber null; setCorporateNumber must run before the value is needed.
     */
    public PharmacyLocationInfoRequest() {

    }

    public PharmacyLocationInfoRequest(String corporateNumber) {
        this.corporateNumber = corporateNumber;
    }

    public String getCorporateNumber() {
        return corporateNumber;
    }

    public void setCorporateNumber(String corporateNumber) {
        this.corporateNumber = corporateNumber;
    }
}
