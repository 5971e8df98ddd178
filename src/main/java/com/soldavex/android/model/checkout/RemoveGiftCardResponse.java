package com.soldavex.android.model.checkout;

/**
 * The response of the remove gift card call.
 */
public class RemoveGiftCardResponse {
}
