package com.soldavex.android.model.checkout;

/**
 * The response of the update shipping details call.
 */
public class UpdateShippingDetailsResponse {
}
