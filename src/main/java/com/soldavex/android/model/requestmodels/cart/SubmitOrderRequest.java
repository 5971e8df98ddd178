package com.soldavex.android.model.requestmodels.cart;

/**
 * Body of the submit order call.
 */
public class SubmitOrderRequest {
}
