package com.soldavex.android.model.requestmodels.cart;

/**
 * Body of the apply promo code call.
 */
public class AddPromoCode {
}
