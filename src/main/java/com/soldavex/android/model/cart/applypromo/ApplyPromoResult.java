/*
 * Wraps one ApplyPromoOrder; getOrder returns null until setOrder has been called.
 */
package com.soldavex.android.model.cart.applypromo;

public class ApplyPromoResult {

    private ApplyPromoOrder order;

    public void setOrder(ApplyPromoOrder order) {
        this.order = order;
    }

    public ApplyPromoOrder getOrder() {
        return order;
    }

}
