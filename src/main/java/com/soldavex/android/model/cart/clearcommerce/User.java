package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * The user of a payment engine document.
 */
public class User implements Serializable {
}
