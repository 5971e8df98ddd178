/*
 * Represents a cart line item with ids, description, image, prices, quantity, status and shipping
 * text, plus nested tracking entries, applied promotions and an error. String fields start as
 * empty strings, while numeric fields use boxed types and start as null, so an unset price or
 * quantity can be told apart from zero. Serializing an instance also serializes the nested lists
 * and error, which succeeds only if their classes are serializable.
 */
package com.soldavex.android.model.cart.getcart;

import com.soldavex.android.model.ResponseError;

import java.io.Serializable;
import java.util.List;

public class CommerceItem implements Serializable {

    /**
     * Starts as a non-null empty string, but any setter can still store null because none of them
     * check their argument.
     */
    private String commerceItemId = "";
    private String customerFriendlySize = "";
    private String description = "";
    private String imageURL = "";
    /**
     * Boxed Double that stays null until set; unboxing a null into a double throws
     * NullPointerException.
     */
    private Double listPrice;
    /**
     * Separate from productId below; each has its own getter and setter, and neither copies its
     * value into the other.
     */
    private String productid = "";
    private Double salePrice;
    private String skuId = "";
    private String itemStatus = "";
    /**
     * Kept apart from commerceItemId; nothing in this class links the two.
     */
    private String commerceId = "";
    private String productId = "";
    private String unitOfMeasure = "";
    private String barcode = "";
    /**
     * Null until set, unlike the string fields, which start empty.
     */
    private List<TrackingInfo> trackingInfo;
    /**
     * Distinct from itemStatus; the two are stored and set independently.
     */
    private String status = "";
    private String shipsWithin = "";
    private ResponseError error;
    private Double specialHandlingFee;
    /**
     * Boxed so a missing quantity stays null instead of reading 0.
     */
    private Integer quantity;
    private List<AppliedPromotion> appliedPromotions;
    /**
     * Null when no minimum was given, so a caller comparing quantity to it must check both values
     * for null first.
     */
    private Integer minimumOrderQuantity;
    /**
     * Boxed and null until set.
     */
    private Double discount;

    public void setCommerceItemId(String commerceItemId) {
        this.commerceItemId = commerceItemId;
    }

    public void setCustomerFriendlySize(String customerFriendlySize) {
        this.customerFriendlySize = customerFriendlySize;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setError(ResponseError error) {
        this.error = error;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setListPrice(Double listPrice) {
        this.listPrice = listPrice;
    }

    /**
     * Writes only productid; setProductId writes the other field.
     */
    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSpecialHandlingFee(Double specialHandlingFee) {
        this.specialHandlingFee = specialHandlingFee;
    }

    /**
     * Keeps the list reference, so later changes to that list show through getAppliedPromotions.
     */
    public void setAppliedPromotions(List<AppliedPromotion> appliedPromotions) {
        this.appliedPromotions = appliedPromotions;
    }

    public String getCommerceItemId() {
        return commerceItemId;
    }

    public String getCustomerFriendlySize() {
        return customerFriendlySize;
    }

    public String getDescription() {
        return description;
    }

    public ResponseError getError() {
        return error;
    }

    public String getImageURL() {
        return imageURL;
    }

    public Double getListPrice() {
        return listPrice;
    }

    public String getProductid() {
        return productid;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public Double getSpecialHandlingFee() {
        return specialHandlingFee;
    }

    public List<AppliedPromotion> getAppliedPromotions() {
        return appliedPromotions;
    }

    public Integer getMinimumOrderQuantity() {
        return minimumOrderQuantity;
    }

    public void setMinimumOrderQuantity(Integer minimumOrderQuantity) {
        this.minimumOrderQuantity = minimumOrderQuantity;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public List<TrackingInfo> getTrackingInfo() {
        return trackingInfo;
    }

    public void setTrackingInfo(List<TrackingInfo> trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShipsWithin() {
        return shipsWithin;
    }

    public void setShipsWithin(String shipsWithin) {
        this.shipsWithin = shipsWithin;
    }


    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

}
