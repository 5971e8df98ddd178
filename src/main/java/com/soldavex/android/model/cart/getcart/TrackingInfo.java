package com.soldavex.android.model.cart.getcart;

import java.io.Serializable;

/**
 * The shipment tracking details of a cart item.
 */
public class TrackingInfo implements Serializable {
}
