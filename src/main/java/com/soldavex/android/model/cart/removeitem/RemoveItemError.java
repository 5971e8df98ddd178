package com.soldavex.android.model.cart.removeitem;

/**
 * An error of a remove-item response.
 */
public class RemoveItemError {
}
