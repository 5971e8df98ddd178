/*
 * Holds a response carrying a list of addresses, a status code and an error object; it only stores
 * and returns these values.
 */
package com.soldavex.android.model.checkout.checkoutobjects;

import com.soldavex.android.model.ResponseError;
import com.soldavex.android.model.checkout.Address;

import java.util.List;

public class ShippingAddress1 {

    private ResponseError error;
    private List<Address> result;
    private int status;

    public void setError(ResponseError error) {
        this.error = error;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResult(List<Address> result) {
        this.result = result;
    }

    public ResponseError getError() {
        return this.error;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Returns the stored list itself, not a copy, or null if setResult was never called.
     */
    public List<Address> getResult() {
        return this.result;
    }
}
