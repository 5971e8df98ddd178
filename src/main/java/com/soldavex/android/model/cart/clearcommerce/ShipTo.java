package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * The ship-to part of a payment request consumer.
 */
public class ShipTo implements Serializable {
}
