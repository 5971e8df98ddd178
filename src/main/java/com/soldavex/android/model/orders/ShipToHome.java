/*
 * Describes the ship-to-home part of an order: the commerce items, the address they ship to, the
 * shipping method and group id, and the estimated and charged shipping amounts. It is a plain
 * Serializable holder with one getter and one setter per field and no checks.
 */
package com.soldavex.android.model.orders;

import com.soldavex.android.model.cart.getcart.CommerceItem;
import com.soldavex.android.model.checkout.Address;

import java.io.Serializable;
import java.util.List;

public class ShipToHome implements Serializable {

    /**
     * estimatedShipping and shippingFee are separate doubles, and neither is computed from the
     * other here.
     */
    private double estimatedShipping;
    private Address shippingAddress;
    private double shippingFee;
    private String shippingGroupId;
    private String shippingMethod;
    /**
     * Serializing this object requires the CommerceItem and Address objects it holds to be
     * Serializable as well.
     */
    private List<CommerceItem> commerceItems;

    public void setEstimatedShipping(double estimatedShipping) {
        this.estimatedShipping = estimatedShipping;
    }

    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setShippingGroupId(String shippingGroupId) {
        this.shippingGroupId = shippingGroupId;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setCommerceItems(List<CommerceItem> commerceItems) {
        this.commerceItems = commerceItems;
    }

    public double getEstimatedShipping() {
        return estimatedShipping;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public String getShippingGroupId() {
        return shippingGroupId;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public List<CommerceItem> getCommerceItems() {
        return commerceItems;
    }
}
