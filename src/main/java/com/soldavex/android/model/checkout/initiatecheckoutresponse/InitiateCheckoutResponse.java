/*
 * Holds the response that starts checkout: a status code, an error of type GetCartError, and a
 * Result whose single field is the Order. Nothing here validates the values or links status to
 * error.
 */
package com.soldavex.android.model.checkout.initiatecheckoutresponse;

import com.soldavex.android.model.cart.getcart.GetCartError;
import com.soldavex.android.model.checkout.initiatecheckoutresponse.childobjects.Order;

public class InitiateCheckoutResponse {

    private GetCartError error;
    private Result result;
    private int status;

    public void setError(GetCartError error) {
        this.error = error;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GetCartError getError() {
        return this.error;
    }

    public Result getResult() {
        return this.result;
    }

    public int getStatus() {
        return this.status;
    }

    public static class Result {

        private Order order;

        public void setOrder(Order order) {
            this.order = order;
        }

        /**
         * Null until setOrder is called, so callers reading the order must check for it.
         */
        public Order getOrder() {
            return this.order;
        }

    }
}
