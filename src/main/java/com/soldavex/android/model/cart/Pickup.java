package com.soldavex.android.model.cart;

import java.io.Serializable;

/**
 * The pickup details of a cart.
 */
public class Pickup implements Serializable {

    private String storeId;

    private String pickupDate;
}
