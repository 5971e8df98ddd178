package com.soldavex.android.model.cart.updatecart;

/**
 * An error of an update-cart response.
 */
public class UpdateCartError {
}
