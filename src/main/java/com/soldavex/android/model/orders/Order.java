/*
 * Summarizes one order for a listing: its id, date, status and total, all kept as strings. Gson's
 * SerializedName maps the JSON keys creationDate, state and amount onto orderDate, orderStatus and
 * orderTotal.
 */
package com.soldavex.android.model.orders;

import com.google.gson.annotations.SerializedName;

public class Order {

    @SerializedName("orderId")
    private String orderId = "";

    @SerializedName("creationDate")
    private String orderDate = "";

    @SerializedName("state")
    private String orderStatus = "";

    @SerializedName("amount")
    private String orderTotal = "";

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        // A null argument is ignored, so a field changed only through these setters keeps its last
        // non-null value, starting from the empty-string default.
        if (orderStatus != null) {
            this.orderStatus = orderStatus;
        }
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        if (orderDate != null) {
            this.orderDate = orderDate;
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        if (orderId != null) {
            this.orderId = orderId;
        }
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        if (orderTotal != null) {
            this.orderTotal = orderTotal;
        }
    }

}
