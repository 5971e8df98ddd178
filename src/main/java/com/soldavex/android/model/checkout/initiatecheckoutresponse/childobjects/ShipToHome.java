/*
 * Describes the ship-to-home shipping group: its id, method, destination address, estimated
 * shipping and shipping fee, plus the commerce items shipped there. It only stores and returns
 * these values.
 */
package com.soldavex.android.model.checkout.initiatecheckoutresponse.childobjects;

import com.soldavex.android.model.checkout.Address;

import java.util.List;

public class ShipToHome {

    /**
     * Kept separate from shippingFee; nothing here relates or sums the two doubles.
     */
    private double estimatedShipping;
    /**
     * Uses the same Address type that AddBillingAddressRequest serialises through
     * address.toJson().
     */
    private Address shippingAddress;
    private double shippingFee;
    private String shippingGroupId;
    private String shippingMethod;
    /**
     * Null until setCommerceItems is called; the getter returns the stored list, so changes made
     * through it are seen by this object.
     */
    private List<CommerceItems> commerceItems;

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

    public void setCommerceItems(List<CommerceItems> commerceItems) {
        this.commerceItems = commerceItems;
    }

    public double getEstimatedShipping() {
        return this.estimatedShipping;
    }

    public Address getShippingAddress() {
        return this.shippingAddress;
    }

    public double getShippingFee() {
        return this.shippingFee;
    }

    public String getShippingGroupId() {
        return this.shippingGroupId;
    }

    public String getShippingMethod() {
        return this.shippingMethod;
    }

    public List<CommerceItems> getCommerceItems() {
        return this.commerceItems;
    }
}
