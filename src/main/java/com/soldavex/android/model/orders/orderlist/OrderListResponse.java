package com.soldavex.android.model.orders.orderlist;

/**
 * The response of the order list and reorder calls.
 */
public class OrderListResponse {
}
