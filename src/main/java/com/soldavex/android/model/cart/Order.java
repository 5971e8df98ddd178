/*
 * Serializable, read-only summary of one order. The date, total and status are plain strings, so
 * no parsing or arithmetic happens here.
 */
package com.soldavex.android.model.cart;

import java.io.Serializable;

/**
 * An order of the order history.
 */
public class Order implements Serializable {

    private String orderId;

    private String submittedDate;

    private String orderTotal;

    private String status;

    public String getOrderId() {
        return orderId;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getStatus() {
        return status;
    }
}
