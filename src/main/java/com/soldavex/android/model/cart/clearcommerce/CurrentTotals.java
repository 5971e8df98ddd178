package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * The current totals of a payment transaction.
 */
public class CurrentTotals implements Serializable {
}
