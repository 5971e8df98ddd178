/*
 * Describes one electronic gift card line: sender, recipient, message, email, image, product and
 * SKU ids, list and sale prices, an error string, and the promotions applied to it. It is a plain
 * holder with one getter and one setter per field and no checks or logic. GiftCards in this
 * package holds its electronic cards as EGiftCard rather than as this type.
 */
package com.soldavex.android.model.orders;

import java.io.Serializable;
import java.util.List;

public class ElectronicGiftCards implements Serializable {

    /**
     * Holds AppliedPromotions from this package, which must itself stay Serializable for this
     * object to serialize.
     */
    private List<AppliedPromotions> appliedPromotions;
    private String emailAddress;
    private String error;
    private String from;
    private String imageURL;
    /**
     * Both prices are ints, so neither can hold a fractional part; salePrice below is the same.
     */
    private int listPrice;
    private String message;
    private String productId;
    private int salePrice;
    private String skuId;
    private String to;

    public void setAppliedPromotions(List<AppliedPromotions> appliedPromotions) {
        this.appliedPromotions = appliedPromotions;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setListPrice(int listPrice) {
        this.listPrice = listPrice;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public List<AppliedPromotions> getAppliedPromotions() {
        return appliedPromotions;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getError() {
        return error;
    }

    public String getFrom() {
        return from;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getListPrice() {
        return listPrice;
    }

    public String getMessage() {
        return message;
    }

    public String getProductId() {
        return productId;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getTo() {
        return to;
    }
}
