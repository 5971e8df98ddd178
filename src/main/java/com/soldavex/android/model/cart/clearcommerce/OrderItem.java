/*
 * Serializable line of a payment request in which every value, including quantity, price, tax and
 * total, is a string.
 */
package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * A line of a payment request.
 */
public class OrderItem implements Serializable {

    private String itemNumber;

    private String commerceItemId;

    private String productCode;

    private String qty;

    private String desc;

    private String price;

    private String taxAmount;

    private String total;

    private String unitOfMeasure;

    public OrderItem() {
    }

    /**
     * Assigns the arguments as given, with no check that total agrees with qty, price and
     * taxAmount.
     */
    public OrderItem(String itemNumber, String commerceItemId, String productCode, String qty, String desc, String price, String taxAmount, String total, String unitOfMeasure) {
        this.itemNumber = itemNumber;
        this.commerceItemId = commerceItemId;
        this.productCode = productCode;
        this.qty = qty;
        this.desc = desc;
        this.price = price;
        this.taxAmount = taxAmount;
        this.total = total;
        this.unitOfMeasure = unitOfMeasure;
    }
}
