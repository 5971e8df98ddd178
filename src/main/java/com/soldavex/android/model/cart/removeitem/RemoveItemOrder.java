/*
 * Carries the order state returned after an item is removed from the cart: totals, fees, savings,
 * tax, the delivery, pickup and ship-to-home groups, gift cards, store info and messages. It is
 * reached through RemoveItemResponse, then RemoveItemResult, then this class. Every accessor only
 * stores or returns a field, so no total is recomputed when one of its parts changes.
 */
package com.soldavex.android.model.cart.removeitem;

import com.soldavex.android.model.cart.getcart.AppliedPromotion;
import com.soldavex.android.model.cart.getcart.Delivery;
import com.soldavex.android.model.cart.getcart.GiftCards;
import com.soldavex.android.model.cart.getcart.Pickup;
import com.soldavex.android.model.cart.getcart.ShipToHome;
import com.soldavex.android.model.cart.getcart.StoreInfoVO;

import java.util.List;

public class RemoveItemOrder {

	/**
	 * date is kept as an unparsed string; no format is checked here.
	 */
	private String date;
	private Delivery delivery;
	/**
	 * Money fields are double primitives that default to 0.0 when unset. Sums of these values can
	 * carry binary rounding error; for example, 0.1 + 0.2 gives 0.30000000000000004, so round
	 * before comparing or showing them.
	 */
	private double deliveryFee;
	private double estimatedSavings;
	private double estimatedSubTotal;
	/**
	 * Gift cards, delivery, pickup and shipToHome are null until set, so a caller must null-check
	 * each one before reading into it.
	 */
	private GiftCards giftCards;
	private String orderId;
	private double orderSubTotal;
	private double orderTotal;
	/**
	 * ordernumber is separate from orderId; each has its own setter, and neither is filled from
	 * the other.
	 */
	private String ordernumber;
	private Pickup pickup;
	private double promotionalSavings;
	private ShipToHome shipToHome;
	private double shippingFee;
	private double specialHandlingFee;
	private String status;
	private double tax;
	/**
	 * The getter for this boolean is isTaxExempt rather than getTaxExempt, following the JavaBeans
	 * naming for primitive booleans.
	 */
	private boolean taxExempt;
	/**
	 * Stored as given and not counted from the item lists of the fulfilment groups.
	 */
	private int totalItemCount;
	private double totalSavings;
	private StoreInfoVO storeInfoVO;
	private List<AppliedPromotion> appliedPromotions;
	/**
	 * Both lists are kept by reference and are null, not empty, until their setters run.
	 */
	private List<String> cartInfoMessages;
	
	public void setDate(String date) {
		this.date = date;
	}
	
	public void setDelivery(Delivery delivery) {
		this.delivery = delivery;
	}
	
	public void setDeliveryFee(double deliveryFee) {
		this.deliveryFee = deliveryFee;
	}
	
	public void setEstimatedSavings(double estimatedSavings) {
		this.estimatedSavings = estimatedSavings;
	}
	
	public void setEstimatedSubTotal(double estimatedSubTotal) {
		this.estimatedSubTotal = estimatedSubTotal;
	}
	
	public void setGiftCards(GiftCards giftCards) {
		this.giftCards = giftCards;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public void setOrderSubTotal(double orderSubTotal) {
		this.orderSubTotal = orderSubTotal;
	}
	
	public void setOrderTotal(double orderTotal) {
		// Only replaces the stored value and does not check it against the subtotal, fees, tax or
		// savings.
		this.orderTotal = orderTotal;
	}
	
	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}
	    
	public void setPickup(Pickup pickup) {
		this.pickup = pickup;
	}
	
	public void setPromotionalSavings(double promotionalSavings) {
		this.promotionalSavings = promotionalSavings;
	}
	
	public void setShipToHome(ShipToHome shipToHome) {
		this.shipToHome = shipToHome;
	}
	
	public void setShippingFee(double shippingFee) {
		this.shippingFee = shippingFee;
	}
	
	public void setSpecialHandlingFee(double specialHandlingFee) {
		this.specialHandlingFee = specialHandlingFee;
	}
	    
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setStoreInfoVO(StoreInfoVO storeInfoVO) {
		this.storeInfoVO = storeInfoVO;
	}
	
	public void setTax(double tax) {
		this.tax = tax;
	}
	    
	public void setTaxExempt(boolean taxExempt) {
		this.taxExempt = taxExempt;
	}
	    
	public void setTotalItemCount(int totalItemCount) {
		this.totalItemCount = totalItemCount;
	}
	    
	public void setTotalSavings(double totalSavings) {
		this.totalSavings = totalSavings;
	}
	
	public void setAppliedPromotions(List<AppliedPromotion> appliedPromotions) {
		this.appliedPromotions = appliedPromotions;
	}
	
	public void setCartInfoMessages(List<String> cartInfoMessages) {
		this.cartInfoMessages = cartInfoMessages;
	}
	
	public String getDate() {
		return date;
	}
	
	public Delivery getDelivery() {
		return delivery;
	}
	
	public double getDeliveryFee() {
		return deliveryFee;
	}
	
	public double getEstimatedSavings() {
		return estimatedSavings;
	}
	

	public double getEstimatedSubTotal() {
		return estimatedSubTotal;
	}

	public GiftCards getGiftCards() {
		return giftCards;
	}
	
	public String getOrderId() {
		return orderId;
	}
	
	public double getOrderSubTotal() {
		return orderSubTotal;
	}
	
	
	public double getOrderTotal() {
		return orderTotal;
	}
	
	public String getOrdernumber() {
		return ordernumber;
	}
	
	public Pickup getPickup() {
		return pickup;
	}
	
	public double getPromotionalSavings() {
		return promotionalSavings;
	}
	
	public ShipToHome getShipToHome() {
		return shipToHome;
	}
	
	public double getShippingFee() {
		return shippingFee;
	}
	
	public double getSpecialHandlingFee() {
		return specialHandlingFee;
	}
	
	public String getStatus() {
		return status;
	}
	
	public StoreInfoVO getStoreInfoVO() {
		return storeInfoVO;
	}
	
	public double getTax() {
		return tax;
	}
	    
	public boolean isTaxExempt() {
		return taxExempt;
	}
	    
	public int getTotalItemCount() {
		return totalItemCount;
	}
	    
	public double getTotalSavings() {
		return totalSavings;
	}
	
	public List<AppliedPromotion> getAppliedPromotions() {
		return appliedPromotions;
	}
	
	public List<String> getCartInfoMessages() {
		return cartInfoMessages;
	}
}
