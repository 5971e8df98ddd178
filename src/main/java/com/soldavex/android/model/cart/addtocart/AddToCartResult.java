package com.soldavex.android.model.cart.addtocart;

/**
 * The result part of an add-to-cart response.
 */
public class AddToCartResult {
}
