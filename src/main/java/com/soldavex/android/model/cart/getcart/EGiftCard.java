/*
 * Read-only, serializable view of one electronic gift card line in a cart. It holds identifiers,
 * recipient and sender details, prices, status and an item-level error, and has getters only.
 */
package com.soldavex.android.model.cart.getcart;

import com.soldavex.android.model.ResponseError;
import java.io.Serializable;

/**
 * An electronic gift card in the cart.
 */
public class EGiftCard implements Serializable {

    private String commerceItemId;

    private String skuId;

    private String productId;

    private String brand;

    /**
     * Primitive int, so an absent quantity reads as 0.
     */
    private int quantity;

    /**
     * Both prices are boxed Double and may be null. Unboxing either one without a null check
     * throws NullPointerException.
     */
    private Double listPrice;

    private Double salePrice;

    private String unitOfMeasure;

    private String to;

    private String from;

    private String emailAddress;

    private String message;

    private String imageURL;

    private String itemStatus;

    /**
     * Item-level error, in the same ResponseError type used by the cart and gift card services.
     */
    private ResponseError error;

    public String getCommerceItemId() {
        return commerceItemId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getProductId() {
        return productId;
    }

    public String getBrand() {
        return brand;
    }

    public int getQuantity() {
        return quantity;
    }

    public Double getListPrice() {
        return listPrice;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMessage() {
        return message;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public ResponseError getError() {
        return error;
    }
}
