/*
 * Holds a request string and its id; the two-argument constructor takes the request first and the
 * id second.
 */
package com.soldavex.android.model.cart.fetchpaymentinfo;

public class GiftCardRequest {
    private String gcRequest;
    private String gcRequestId;

    public GiftCardRequest() {
    }

    /**
     * The argument order is reversed from CreditCardRequest, whose constructor takes the id first.
     * Swapping them compiles but stores each value in the other field.
     */
    public GiftCardRequest(String gcRequest, String gcRequestId) {
        this.gcRequest = gcRequest;
        this.gcRequestId = gcRequestId;
    }

    public String getGcRequest() {
        return gcRequest;
    }

    public void setGcRequest(String gcRequest) {
        this.gcRequest = gcRequest;
    }

    public String getGcRequestId() {
        return gcRequestId;
    }

    public void setGcRequestId(String gcRequestId) {
        this.gcRequestId = gcRequestId;
    }
}
