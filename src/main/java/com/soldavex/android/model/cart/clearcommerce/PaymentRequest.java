package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * A payment request sent to the payment service.
 */
public class PaymentRequest implements Serializable {
}
