package com.soldavex.android.model.requestmodels.pharmacy;

/**
 * Represents a request for information that pertains to the pharmacy global fill ID
 */

public class PharmacyGlobalFillIdRequest {
    String globalFillId;

    /**
     * This is the only constructor, so the fill ID is supplied when the request is built.
     */
    public PharmacyGlobalFillIdRequest(String globalFillId) {
        this.globalFillId = globalFillId;
    }

    public String getGlobalFillId() {
        return globalFillId;
    }

    public void setGlobalFillId(String globalFillId) {
        this.globalFillId = globalFillId;
    }
}
