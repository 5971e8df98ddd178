package com.soldavex.android.model.checkout;

/**
 * The response of the add billing address call.
 */
public class AddBillingAddressResponse {
}
