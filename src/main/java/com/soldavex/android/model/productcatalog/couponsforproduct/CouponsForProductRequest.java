/*
 * Holds the customer id and the UPC list to look up, set through setters; the list is stored as
 * given, not copied.
 */
package com.soldavex.android.model.productcatalog.couponsforproduct;

import java.util.List;

/**
 * Body of the coupons-for-product call.
 */
public class CouponsForProductRequest {

    private String customerId;

    private List<String> upcs;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setUpcs(List<String> upcs) {
        this.upcs = upcs;
    }
}
