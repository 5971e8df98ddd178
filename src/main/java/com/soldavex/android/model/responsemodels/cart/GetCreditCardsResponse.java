package com.soldavex.android.model.responsemodels.cart;

/**
 * The user's saved credit cards.
 */
public class GetCreditCardsResponse {
}
