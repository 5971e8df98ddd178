/*
 * Describes one line item in a checkout order. It holds identifiers for the item, product and SKU,
 * along with display text and an image URL. It also holds list and sale prices, quantity, a
 * handling fee, an item-level error and the promotions applied to the item. Setters and getters
 * only store and return fields, and no totals or discounted prices are computed here.
 */
package com.soldavex.android.model.checkout.initiatecheckoutresponse.childobjects;

import com.soldavex.android.model.cart.getcart.GetCartError;

import java.util.List;

public class CommerceItems {
    private String commerceItemId;
    private String customerFriendlySize;
    private String description;
    /**
     * An error attached to this item alone, of the same GetCartError type used on
     * InitiateCheckoutResponse.
     */
    private GetCartError error;
    private String imageURL;
    /**
     * Prices are doubles, so sums of them can show binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double listPrice;
    private String productid;
    private int quantity;
    private double salePrice;
    private String skuId;
    /**
     * Declared int, unlike the double prices, so it holds whole values only.
     */
    private int specialHandlingFee;
    /**
     * Null until setAppliedPromotions is called, so callers iterating it need a null check.
     */
    private List<AppliedPromotions> appliedPromotions;

    public void setCommerceItemId(String commerceItemId) {
        this.commerceItemId = commerceItemId;
    }

    public void setCustomerFriendlySize(String customerFriendlySize) {
        this.customerFriendlySize = customerFriendlySize;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setError(GetCartError error) {
        this.error = error;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSpecialHandlingFee(int specialHandlingFee) {
        this.specialHandlingFee = specialHandlingFee;
    }

    public void setAppliedPromotions(List<AppliedPromotions> appliedPromotions) {
        this.appliedPromotions = appliedPromotions;
    }

    public String getCommerceItemId() {
        return this.commerceItemId;
    }

    public String getCustomerFriendlySize() {
        return this.customerFriendlySize;
    }

    public String getDescription() {
        return this.description;
    }

    public GetCartError getError() {
        return this.error;
    }

    public String getImageURL() {
        return this.imageURL;
    }

    public double getListPrice() {
        return this.listPrice;
    }

    public String getProductid() {
        return this.productid;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public double getSalePrice() {
        return this.salePrice;
    }

    public String getSkuId() {
        return this.skuId;
    }

    public int getSpecialHandlingFee() {
        return this.specialHandlingFee;
    }

    public List<AppliedPromotions> getAppliedPromotions() {
        return this.appliedPromotions;
    }

}
