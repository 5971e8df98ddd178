/*
 * Holds the order ID and commerce item ID for cancelling an order as a logged-in user, built
 * either empty and then filled by setters, or all at once.
 */
package com.soldavex.android.model.requestmodels.orderlookup;

public class LoggedInCancelOrderRequest {

    private String orderIdToCancel;
    private String commerceItemId;

    public LoggedInCancelOrderRequest() {
        
    }

    /**
     * Stores both values unchecked; null is kept as is.
     */
    public LoggedInCancelOrderRequest(String orderIdToCancel, String commerceItemId) {
        this.orderIdToCancel = orderIdToCancel;
        this.commerceItemId = commerceItemId;
    }

    public String getOrderIdToCancel() {
        return orderIdToCancel;
    }

    public void setOrderIdToCancel(String orderIdToCancel) {
        this.orderIdToCancel = orderIdToCancel;
    }

    public String getCommerceItemId() {
        return commerceItemId;
    }

    public void setCommerceItemId(String commerceItemId) {
        this.commerceItemId = commerceItemId;
    }
}
