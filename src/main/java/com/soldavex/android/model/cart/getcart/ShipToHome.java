/*
 * Describes the ship-to-home group of an order: address, method, fee, shipping estimate and the
 * items sent. Every value is stored as given, and nothing is derived from the item list.
 */
package com.soldavex.android.model.cart.getcart;

import com.soldavex.android.model.checkout.Address;

import java.util.List;

public class ShipToHome {

	/**
	 * estimatedShipping and shippingFee are primitives, so an unset value reads as 0 or 0.0. That
	 * default cannot be told apart from a real zero, unlike the null wrapper fields in GiftCard.
	 */
	private int estimatedShipping;
	private Address shippingAddress;
	private double shippingFee;
	private String shippingGroupId;
	private String shippingMethod;
	private List<CommerceItem> commerceItems;
	
	
	public void setEstimatedShipping(int estimatedShipping) {
		this.estimatedShipping = estimatedShipping;
	}
	
	public void setShippingAddress(Address shippingAddress) {
		this.shippingAddress = shippingAddress;
	}
	
	public void setShippingFee(double shippingFee) {
		this.shippingFee = shippingFee;
	}
	
	public void setShippingGroupId(String shippingGroupId) {
		this.shippingGroupId = shippingGroupId;
	}
	
	public void setShippingMethod(String shippingMethod) {
		this.shippingMethod = shippingMethod;
	}
	
	public void setCommerceItems(List<CommerceItem> commerceItems) {
		this.commerceItems = commerceItems;
	}
	
	public int getEstimatedShipping() {
		return estimatedShipping;
	}
	
	public Address getShippingAddress() {
		return shippingAddress;
	}
	
	public double getShippingFee() {
		return shippingFee;
	}
	
	public String getShippingGroupId() {
		return shippingGroupId;
	}
	
	public String getShippingMethod() {
		return shippingMethod;
	}
	
	public List<CommerceItem> getCommerceItems() {
		return commerceItems;
	}
}
