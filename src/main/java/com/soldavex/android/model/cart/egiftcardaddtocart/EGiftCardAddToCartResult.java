/*
 * Middle layer of the response that holds only the order; getOrder returns null until setOrder is
 * called.
 */
package com.soldavex.android.model.cart.egiftcardaddtocart;

public class EGiftCardAddToCartResult {

    private EGiftCardAddToCartOrder order;

    public EGiftCardAddToCartResult() {
    }

    public void setOrder(EGiftCardAddToCartOrder order) {
        this.order = order;
    }

    public EGiftCardAddToCartOrder getOrder() {
        return order;
    }
}
