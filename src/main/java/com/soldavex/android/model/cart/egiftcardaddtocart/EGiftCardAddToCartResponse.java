/*
 * Top-level envelope that pairs an error, a result and an int status. The result holds the order,
 * which holds the id and item count.
 */
package com.soldavex.android.model.cart.egiftcardaddtocart;

import com.soldavex.android.model.ResponseError;

public class EGiftCardAddToCartResponse {

    private ResponseError error;
    private EGiftCardAddToCartResult result;
    /**
     * Defaults to 0 when never set, so a missing status looks the same as a status of 0.
     */
    private int status;

    public EGiftCardAddToCartResponse() {
    }

    public void setError(ResponseError error) {
        this.error = error;
    }

    public void setResult(EGiftCardAddToCartResult result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResponseError getError() {
        return error;
    }

    public EGiftCardAddToCartResult getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

}
