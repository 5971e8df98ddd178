package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * The bill-to part of a payment request consumer.
 */
public class BillTo implements Serializable {
}
