package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * The payment mechanism of a payment request consumer.
 */
public class PaymentMech implements Serializable {
}
