/*
 * Holds one gift card line of a cart response as plain data. Its two constructors fill different
 * subsets of the fields, and every other member reads or replaces a single field with no checks
 * and no derived values. Some fields describe a cart item (prices, quantity, status, ids), and
 * others describe delivery and payment (address, shipping method, payment id). Nothing links the
 * two groups, so any field not set by the chosen constructor or a setter stays null.
 */
package com.soldavex.android.model.cart.getcart;

import com.soldavex.android.model.ResponseError;
import com.soldavex.android.model.checkout.Address;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization also writes the non-null Address,
 * ResponseError and AppliedPromotion objects it references. Serialization fails with
 * NotSerializableException if any of those types does not support it.
 */
public class GiftCard implements Serializable{
	
	private String itemStatus;
	/**
	 * Prices, amount and quantity are wrapper types, so null means the value was not provided.
	 * Unboxing a null throws NullPointerException; for example, double p = new
	 * GiftCard().getSalePrice() fails.
	 */
	private Double salePrice;
	private Double listPrice;
	/**
	 * number is separate from giftCardNumber: setNumber leaves getGiftCardNumber unchanged, and
	 * the first constructor fills only number.
	 */
	private String number;
	private String unitOfMeasure;
	private String commerceItemId;
	private Integer quantity;
	
	
	private String giftCardNumber;
	private Double amount;
	private Address shippingAddress;
	private String shippingMethod;
	private String shippingGroupId;
	private String brand;
	private String paymentId;
	private ResponseError error;
	private String imageUrl;
	private String productId;
	private List<AppliedPromotion> appliedPromotions;
	private String skuId;
	private String image; 
	
	/**
	 * Leaves every field null, for callers that fill the object through setters.
	 */
	public GiftCard() {
	}
	
	/**
	 * Fills the item fields plus amount and brand. imageUrl, appliedPromotions, giftCardNumber and
	 * the shipping, payment and error fields stay null.
	 */
	public GiftCard(String itemStatus, Double salePrice, Double listPrice, String number, String unitOfMeasure, String commerceItemId, Integer quantity, Double amount, String brand){
		this.itemStatus = itemStatus;
		this.salePrice = salePrice;
		this.listPrice = listPrice;
		this.number = number;
		this.unitOfMeasure = unitOfMeasure;
		this.commerceItemId = commerceItemId;
		this.quantity = quantity;
		this.amount = amount;
		this.brand = brand;
	}
	/**
	 * Fills the pricing, image and promotion fields. itemStatus, number, unitOfMeasure and amount
	 * stay null.
	 */
	public GiftCard(Double salePrice, Double listPrice, String imageUrl, String commerceItemId, Integer quantity, String brand, List<AppliedPromotion> appliedPromotions){
		this.salePrice = salePrice;
		this.listPrice = listPrice;
		this.imageUrl = imageUrl;
		this.commerceItemId = commerceItemId;
		this.quantity = quantity;
		this.brand = brand;
		this.appliedPromotions = appliedPromotions;
	}
	
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getAppliedPromotions.
	 */
	public void setAppliedPromotions(List<AppliedPromotion> appliedPromotions) {
		this.appliedPromotions = appliedPromotions;
	}
	
	public String getPaymentId() {
		return paymentId;
	}
	
	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}
	
	public void setBrand(String brand) {
		this.brand = brand;
	}
	
	public void setError(ResponseError error) {
		this.error = error;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setListPrice(Double listPrice) {
		this.listPrice = listPrice;
	}
	
	public void setProductId(String productId) {
		this.productId = productId;
	}
	
	public void setSalePrice(Double salePrice) {
		this.salePrice = salePrice;
	}
	
	public void setShippingAddress(Address shippingAddress) {
		this.shippingAddress = shippingAddress;
	}
	
	public void setShippingGroupId(String shippingGroupId) {
		this.shippingGroupId = shippingGroupId;
	}
	
	public void setShippingMethod(String shippingMethod) {
		this.shippingMethod = shippingMethod;
	}
	
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
	
	
	public List<AppliedPromotion> getAppliedPromotions() {
		return appliedPromotions;
	}
	
	public String getBrand() {
		return brand;
	}
	
	public ResponseError getError() {
		return error;
	}
	    
	public String getImageUrl() {
		return imageUrl;
	}
	
	public Double getListPrice() {
		return listPrice;
	}
	
	public String getProductId() {
		return productId;
	}
	
	public Double getSalePrice() {
		return salePrice;
	}
	    
	public Address getShippingAddress() {
		return shippingAddress;
	}
	
	public String getShippingGroupId() {
		return shippingGroupId;
	}
	
	public String getShippingMethod() {
		return shippingMethod;
	}
	
	public String getSkuId() {
		return skuId;
	}
	
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	
	public void setGiftCardNumber(String giftCardNumber) {
		this.giftCardNumber = giftCardNumber;
	}
	    
	public Double getAmount() {
		return amount;
	}
	    
	public String getGiftCardNumber() {
		return giftCardNumber;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public String getItemStatus() {
		return itemStatus;
	}

	public void setItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCommerceItemId() {
		return commerceItemId;
	}

	public void setCommerceItemId(String commerceItemId) {
		this.commerceItemId = commerceItemId;
	}	
}
