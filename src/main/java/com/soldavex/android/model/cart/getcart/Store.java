/*
 * Pickup store details in which only city and postal code have getters. The other fields cannot be
 * read through this class.
 */
package com.soldavex.android.model.cart.getcart;


/**
 * The pickup store of a cart.
 */
public class Store {

    private String storeId;

    private String storeName;

    private String address;

    private String city;

    private String state;

    private String postalCode;

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
