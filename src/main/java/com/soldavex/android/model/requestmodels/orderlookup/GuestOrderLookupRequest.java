package com.soldavex.android.model.requestmodels.orderlookup;

/**
 * Represents an object containing information that is needed in order to determine an order's status
 */

public class GuestOrderLookupRequest {
    private String guestOrderId;
    private String guestOrderEmail;

    /**
     * This is the only constructor, so a lookup is always built with both values, even if one of
     * them is null.
     */
    public GuestOrderLookupRequest(String guestOrderId, String guestOrderEmail) {
        this.guestOrderId = guestOrderId;
        this.guestOrderEmail = guestOrderEmail;
    }

    /**
     * @return The order ID of the guest user
     */
    public String getGuestOrderId() {
        return guestOrderId;
    }

    /**
     * Sets the guest user's order ID
     * @param guestOrderId The guest user's order ID
     */
    public void setGuestOrderId(String guestOrderId) {
        this.guestOrderId = guestOrderId;
    }

    /**
     * @return The guest user's order email address
     */
    public String getGuestOrderEmail() {
        return guestOrderEmail;
    }

    /**
     * Sets the guest user's order email address
     * @param guestOrderEmail The guest user's order email address
     */
    public void setGuestOrderEmail(String guestOrderEmail) {
        this.guestOrderEmail = guestOrderEmail;
    }
}
