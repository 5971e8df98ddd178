/*
 * Holds the order ID and email that a guest cancellation needs.
 */
package com.soldavex.android.model.requestmodels.orderlookup;

/**
 * Used to cancel an order for guest users
 */
public class GuestCancelOrderRequest {

    private String orderIdToCancel;
    private String guestOrderEmail;

    /**
     * The no-argument form leaves both fields null; fill them with the setters before use.
     */
    public GuestCancelOrderRequest() {

    }

    /**
     * Sets both fields at once; neither value is checked, so null or empty strings are stored as
     * given.
     */
    public GuestCancelOrderRequest(String orderIdToCancel, String guestOrderEmail) {
        this.orderIdToCancel = orderIdToCancel;
        this.guestOrderEmail = guestOrderEmail;
    }

    public String getOrderIdToCancel() {
        return orderIdToCancel;
    }

    public void setOrderIdToCancel(String orderIdToCancel) {
        this.orderIdToCancel = orderIdToCancel;
    }

    public String getGuestOrderEmail() {
        return guestOrderEmail;
    }

    public void setGuestOrderEmail(String guestOrderEmail) {
        this.guestOrderEmail = guestOrderEmail;
    }
}
