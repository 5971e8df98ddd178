package com.soldavex.android.model.cart;

import java.io.Serializable;
import java.util.List;

/**
 * The gift cards of a cart.
 */
public class GiftCards implements Serializable {

    private List<String> giftCards;
}
