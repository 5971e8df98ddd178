package com.soldavex.android.model.cart.getcart;

/**
 * An error of a get-cart response.
 */
public class GetCartError {
}
