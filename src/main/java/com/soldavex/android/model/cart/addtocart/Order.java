/*
 * Carries an order id and its total item count as a mutable pair; the id stays null and the count
 * 0 until set.
 */
package com.soldavex.android.model.cart.addtocart;

public class Order {

    private String orderId;
    private int totalItemCount;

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
