package com.soldavex.android.model.cart;

import java.io.Serializable;

/**
 * The payment details of a cart.
 */
public class PaymentInfo implements Serializable {

    private String paymentType;
}
