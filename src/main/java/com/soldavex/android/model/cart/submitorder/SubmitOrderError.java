package com.soldavex.android.model.cart.submitorder;

/**
 * An error of a submit-order response.
 */
public class SubmitOrderError {
}
