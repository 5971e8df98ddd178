/*
 * Holds the result of an add-to-cart call: an error, a result and an int status, each set and read
 * on its own with no check tying them together.
 */
package com.soldavex.android.model.cart.addtocart;

import com.soldavex.android.model.ResponseError;

public class AddToCartResponse {

    private ResponseError error;
    private AddToCartResult result;
    /**
     * Zero until set.
     */
    private int status;

    public void setError(ResponseError error) {
        this.error = error;
    }

    public void setResult(AddToCartResult result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResponseError getError() {
        return error;
    }

    public AddToCartResult getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

}
