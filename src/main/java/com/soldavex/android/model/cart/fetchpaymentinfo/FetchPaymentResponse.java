/*
 * Carries one credit-card request, an error, an int status and a list of gift card requests for a
 * payment fetch. Callers replace the whole list through setGiftCardRequests, because
 * addGiftCardRequest is private and only this class can append single entries.
 */
package com.soldavex.android.model.cart.fetchpaymentinfo;

import com.soldavex.android.model.ResponseError;

import java.util.ArrayList;
import java.util.List;

public class FetchPaymentResponse {

    private CreditCardRequest creditCardRequest;
    private ResponseError error;
    private int status;

    /**
     * Null until it is set or until the first add, so callers of getGiftCardRequests must handle
     * null.
     */
    private List<GiftCardRequest> giftCardRequests;

    public FetchPaymentResponse() {
    }

    public void setCreditCardRequest(CreditCardRequest creditCardRequest) {
        this.creditCardRequest = creditCardRequest;
    }

    public void setError(ResponseError error) {
        this.error = error;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CreditCardRequest getCreditCardRequest() {
        return creditCardRequest;
    }

    public ResponseError getError() {
        return error;
    }

    public int getStatus() {
        return status;
    }

    public List<GiftCardRequest> getGiftCardRequests() {
        return giftCardRequests;
    }

    /**
     * Stores the given list reference itself, so any later add goes into the caller's own list.
     */
    public void setGiftCardRequests(List<GiftCardRequest> giftCardRequests) {
        this.giftCardRequests = giftCardRequests;
    }

    /**
     * Creates the list lazily on the first add, so one call on a fresh object yields a one-element
     * ArrayList.
     */
    private void addGiftCardRequest(GiftCardRequest giftCardRequest){
        if(giftCardRequests == null){
            giftCardRequests = new ArrayList<>();
        }
        giftCardRequests.add(giftCardRequest);
    }
}
