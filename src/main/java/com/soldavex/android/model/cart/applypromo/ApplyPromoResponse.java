/*
 * Wraps the outcome of a promotion request: a GetCartError, an ApplyPromoResult and an int status,
 * each set and read independently with no rule tying one to another.
 */
package com.soldavex.android.model.cart.applypromo;

import com.soldavex.android.model.cart.getcart.GetCartError;

public class ApplyPromoResponse {

    private GetCartError error;
    private ApplyPromoResult result;
    /**
     * Stays 0 until setStatus is called.
     */
    private int status;

    public void setError(GetCartError error) {
        this.error = error;
    }

    public void setResult(ApplyPromoResult result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GetCartError getError() {
        return error;
    }

    public ApplyPromoResult getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

}
