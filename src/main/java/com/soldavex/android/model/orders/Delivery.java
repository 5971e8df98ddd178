/*
 * Groups the commerce items sent to one delivery address under a shipping group id, forming the
 * delivery part of an OrderResult. It is Serializable so OrderResult can carry it through Java
 * serialization.
 */
package com.soldavex.android.model.orders;

import com.soldavex.android.model.cart.getcart.CommerceItem;
import com.soldavex.android.model.checkout.Address;

import java.io.Serializable;
import java.util.List;

public class Delivery implements Serializable {

    private List<CommerceItem> commerceItems;
    private Address deliveryAddress;
    /**
     * Defaults to an empty string, while the other fields stay null until they are set.
     */
    private String shippingGroupId = "";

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
