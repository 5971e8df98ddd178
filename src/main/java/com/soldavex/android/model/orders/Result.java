/*
 * Wraps the OrderResult that OrderResponse carries under its result key.
 */
package com.soldavex.android.model.orders;

public class Result {
    OrderResult order;

    public OrderResult getOrder() {
        return order;
    }

    public void setOrder(OrderResult order) {
        this.order = order;
    }
}
