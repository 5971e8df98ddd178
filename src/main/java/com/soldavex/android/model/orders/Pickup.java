/*
 * Describes the pickup part of an order: the commerce items collected at one store, the pickup
 * time, and the shipping group id. All fields start null and are filled only through the setters.
 */
package com.soldavex.android.model.orders;

import com.soldavex.android.model.cart.getcart.CommerceItem;
import com.soldavex.android.model.cart.getcart.Store;

import java.io.Serializable;
import java.util.List;

public class Pickup implements Serializable {

    private List<CommerceItem> commerceItems;
    /**
     * The time is kept as a raw string, with no parsing or format check here.
     */
    private String pickupTime;
    private String shippingGroupId;
    private Store store;

    public void setCommerceItems(List<CommerceItem> commerceItems) {
        this.commerceItems = commerceItems;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setShippingGroupId(String shippingGroupId) {
        this.shippingGroupId = shippingGroupId;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public List<CommerceItem> getCommerceItems() {
        return commerceItems;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getShippingGroupId() {
        return shippingGroupId;
    }

    public Store getStore() {
        return store;
    }
}
