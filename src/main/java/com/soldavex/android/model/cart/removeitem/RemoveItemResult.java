/*
 * Wraps the updated order; getOrder returns null until setOrder runs.
 */
package com.soldavex.android.model.cart.removeitem;

public class RemoveItemResult {

	private RemoveItemOrder order;

	public void setOrder(RemoveItemOrder order) {
		this.order = order;
	}
	
	public RemoveItemOrder getOrder() {
		return order;
	}
}
