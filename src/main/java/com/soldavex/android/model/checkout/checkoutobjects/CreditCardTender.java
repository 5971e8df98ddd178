package com.soldavex.android.model.checkout.checkoutobjects;

/**
 * A credit card tender of a checkout.
 */
public class CreditCardTender {
}
