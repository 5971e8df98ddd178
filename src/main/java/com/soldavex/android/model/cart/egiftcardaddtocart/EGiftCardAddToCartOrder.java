/*
 * Plain bean that carries an order id and item count for an e-gift card add-to-cart result.
 */
package com.soldavex.android.model.cart.egiftcardaddtocart;

public class EGiftCardAddToCartOrder {

    private String orderId;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int totalItemCount;

    public EGiftCardAddToCartOrder() {
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }
}
