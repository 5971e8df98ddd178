package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * The order form document of a payment engine document.
 */
public class OrderFormDoc implements Serializable {
}
