package com.soldavex.android.model.checkout.checkoutobjects;

/**
 * The shipping method chosen at checkout.
 */
public class ShippingMethod {
}
