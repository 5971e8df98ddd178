/*
 * Envelope for a get-cart call that holds a GetCartError, a GetCartResult and an int status, which
 * reads 0 when unset.
 */
package com.soldavex.android.model.cart.getcart;

public class GetCartResponse {

    /**
     * Uses GetCartError instead of the ResponseError used by the other response classes in this
     * package tree.
     */
    private GetCartError error;
    private GetCartResult result;
    private int status;

    public void setError(GetCartError error) {
        this.error = error;
    }

    public void setResult(GetCartResult result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GetCartError getError() {
        return error;
    }

    public GetCartResult getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }
}
