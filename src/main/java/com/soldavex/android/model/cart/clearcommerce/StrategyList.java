package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * The fraud strategies of a payment request.
 */
public class StrategyList implements Serializable {
}
