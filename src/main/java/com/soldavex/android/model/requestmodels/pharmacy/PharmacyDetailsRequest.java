/*
 * Holds a patient ID and rxId pair. The fields are package-private, so code in the same package
 * can also read and write them without the accessors.
 */
package com.soldavex.android.model.requestmodels.pharmacy;

/**
 * An object that contains the information needed to retrieve the pharmacy details
 */

public class PharmacyDetailsRequest {
    String patientId;

    String rxId;

    public PharmacyDetailsRequest(String patientId, String rxId) {
        this.patientId = patientId;
        this.rxId = rxId;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public PharmacyDetailsRequest() {

    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getRxId() {
        return rxId;
    }

    public void setRxId(String rxId) {
        this.rxId = rxId;
    }
}
