/*
 * Groups the cart's commerce items with a delivery address and a shipping group id; all three
 * start null.
 */
package com.soldavex.android.model.cart.getcart;

import com.soldavex.android.model.checkout.Address;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class Delivery {

    /**
     * Held by reference, and getCommerceItems returns the same list object, so changes made
     * through it alter this delivery.
     */
    private List<CommerceItem> commerceItems;
    private Address deliveryAddress;
    private String shippingGroupId;

    public void setCommerceItems(List<CommerceItem> commerceItems) {
        this.commerceItems = commerceItems;
    }

    public void setDeliveryAddress(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setShippingGroupId(String shippingGroupId) {
        this.shippingGroupId = shippingGroupId;
    }

    public List<CommerceItem> getCommerceItems() {
        return commerceItems;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getShippingGroupId() {
        return shippingGroupId;
    }
}
