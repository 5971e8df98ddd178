package com.soldavex.android.model.requestmodels.cart;

/**
 * Represents an object that contains the parameters that are passed when attempting the API call to update the cart.
 */
public class UpdateCartRequest {

    private String commerceItemId;

    /**
     * This is a primitive int, so it is never null and defaults to 0. No range check is done, so
     * zero or negative values are stored as given.
     */
    private int quantity;

    public UpdateCartRequest(String commerceItemId, int quantity) {
        this.commerceItemId = commerceItemId;
        this.quantity = quantity;
    }

    public String getCommerceItemId() {
        return commerceItemId;
    }

    public void setCommerceItemId(String commerceItemId) {
        this.commerceItemId = commerceItemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
