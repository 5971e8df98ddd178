package com.soldavex.android.model.checkout;

/**
 * The response of the add shipping address call.
 */
public class AddShippingAddressResponse {
}
