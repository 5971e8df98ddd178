/*
 * Describes one store pickup group: the store, a pickup time kept as an unparsed string, the
 * shipping group id and the items collected there. Setters store references as given, so the
 * commerceItems list is shared with the caller.
 */
package com.soldavex.android.model.cart.getcart;

import java.util.List;

public class Pickup {

	private String pickupTime;
	private String shippingGroupId;
	private Store store;
	private List<CommerceItem> commerceItems;

	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}
	
	public void setShippingGroupId(String shippingGroupId) {
		this.shippingGroupId = shippingGroupId;
	}
	
	public void setStore(Store store) {
		this.store = store;
	}
	
	public void setCommerceItems(List<CommerceItem> commerceItems) {
		this.commerceItems = commerceItems;
	}
	
	public String getPickupTime() {
		return pickupTime;
	}
	
	public String getShippingGroupId() {
		return shippingGroupId;
	}
	
	public Store getStore() {
		return store;
	}
	
	public List<CommerceItem> getCommerceItems() {
		return commerceItems;
	}
}
