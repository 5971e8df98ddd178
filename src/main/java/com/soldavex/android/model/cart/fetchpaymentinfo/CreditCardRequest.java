/*
 * Holds a request id and request string, set either through the two-argument constructor or
 * through the setters.
 */
package com.soldavex.android.model.cart.fetchpaymentinfo;

public class CreditCardRequest {

    private String ccRequestId;
    private String ccRequest;

    public CreditCardRequest() {
    }

    /**
     * Takes the id first, then the request, which is the reverse of GiftCardRequest's constructor.
     */
    public CreditCardRequest(String ccRequestId, String ccRequest) {
        this.ccRequestId = ccRequestId;
        this.ccRequest = ccRequest;
    }

    public void setCcRequest(String ccRequest) {
        this.ccRequest = ccRequest;
    }

    public String getCcRequest() {
        return ccRequest;
    }

    public String getCcRequestId() {
        return ccRequestId;
    }

    public void setCcRequestId(String ccRequestId) {
        this.ccRequestId = ccRequestId;
    }
}
