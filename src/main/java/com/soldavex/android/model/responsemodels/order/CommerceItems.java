/*
 * Models one line item of an order: the product, quantity, delivery and shipping details, stock
 * and minimum-quantity flags, prices kept both as strings and as Total objects, picker choices and
 * tracking URLs. Besides plain accessors, it flattens itself into a Parcel field by field in
 * writeToParcel and rebuilds itself in the protected Parcel constructor, which must read the same
 * fields in the same order with matching encodings; CREATOR hands that constructor to Android.
 * Booleans travel as bytes, the map as a count followed by key and value pairs, nested models
 * through writeParcelable, and the picker lists as typed lists.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommerceItems implements Parcelable {
	private DeliveryDate deliveryDate;
	private String barcodeImageUrl;
	private String customerMessage;
	private boolean isInsufficientStock;
	private boolean onSale;
	private String randomWeightSalePrice;
	private String nonRandomWeightRegularPrice;
	private String randomWeightRegularPrice;
	private Total totalItemDiscount;
	private String nonRandomWeightSalePrice;
	private Product product;
	private String estimatedShippingDate;
	private String id;
	private Total itemSubtotal;
	private Total totalDiscounts;
	private CommercePriceInfo priceInfo;
	private Object tierItemDiscount;
	private int quantity;
	private boolean isMinimumOrderQuantityUnmet;
	private Total totalPromotionAdjustment;
	private List<PickerChoices> skuDerivingPickerChoices;
	private List<PickerChoices> selectedPickerChoices;
	private boolean shipToHomeItemOutOfStock;
	/**
	 * Null until set; an instance rebuilt from a Parcel always has a non-null map, because the
	 * Parcel constructor creates one even when the count is 0.
	 */
	private Map<String, String> trackingNumberUrls;

	public DeliveryDate getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(DeliveryDate deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getBarcodeImageUrl() {
		return barcodeImageUrl;
	}

	public void setBarcodeImageUrl(String barcodeImageUrl) {
		this.barcodeImageUrl = barcodeImageUrl;
	}

	public String getEstimatedShippingDate() {
		return estimatedShippingDate;
	}

	public void setEstimatedShippingDate(String estimatedShippingDate) {
		this.estimatedShippingDate = estimatedShippingDate;
	}

	public boolean isShipToHomeItemOutOfStock() {
		return shipToHomeItemOutOfStock;
	}

	public void setShipToHomeItemOutOfStock(boolean shipToHomeItemOutOfStock) {
		this.shipToHomeItemOutOfStock = shipToHomeItemOutOfStock;
	}

	public Map<String, String> getTrackingNumberUrls() {
		return trackingNumberUrls;
	}

	public void setTrackingNumberUrls(Map<String, String> trackingNumberUrls) {
		this.trackingNumberUrls = trackingNumberUrls;
	}

	public String getCustomerMessage() {
		return customerMessage;
	}

	public void setCustomerMessage(String customerMessage) {
		this.customerMessage = customerMessage;
	}

	/**
	 * This pair and isInsufficientStock/setInsufficientStock further down read and write the same
	 * field, so a value set through either setter is seen by both getters.
	 */
	public boolean isIsInsufficientStock() {
		return isInsufficientStock;
	}

	public void setIsInsufficientStock(boolean isInsufficientStock) {
		this.isInsufficientStock = isInsufficientStock;
	}

	public boolean isOnSale() {
		return onSale;
	}

	public void setOnSale(boolean onSale) {
		this.onSale = onSale;
	}

	public String getRandomWeightSalePrice() {
		return randomWeightSalePrice;
	}

	public void setRandomWeightSalePrice(String randomWeightSalePrice) {
		this.randomWeightSalePrice = randomWeightSalePrice;
	}

	public String getNonRandomWeightRegularPrice() {
		return nonRandomWeightRegularPrice;
	}

	public void setNonRandomWeightRegularPrice(String nonRandomWeightRegularPrice) {
		this.nonRandomWeightRegularPrice = nonRandomWeightRegularPrice;
	}

	public String getRandomWeightRegularPrice() {
		return randomWeightRegularPrice;
	}

	public void setRandomWeightRegularPrice(String randomWeightRegularPrice) {
		this.randomWeightRegularPrice = randomWeightRegularPrice;
	}

	public String getNonRandomWeightSalePrice() {
		return nonRandomWeightSalePrice;
	}

	public void setNonRandomWeightSalePrice(String nonRandomWeightSalePrice) {
		this.nonRandomWeightSalePrice = nonRandomWeightSalePrice;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Total getItemSubtotal() {
		return itemSubtotal;
	}

	public void setItemSubtotal(Total itemSubtotal) {
		this.itemSubtotal = itemSubtotal;
	}

	public Total getTotalItemDiscount() {
		return totalItemDiscount;
	}

	public void setTotalItemDiscount(Total totalItemDiscount) {
		this.totalItemDiscount = totalItemDiscount;
	}

	public Total getTotalDiscounts() {
		return totalDiscounts;
	}

	public void setTotalDiscounts(Total totalDiscounts) {
		this.totalDiscounts = totalDiscounts;
	}

	public CommercePriceInfo getPriceInfo() {
		return priceInfo;
	}

	public void setPriceInfo(CommercePriceInfo priceInfo) {
		this.priceInfo = priceInfo;
	}

	public Object getTierItemDiscount() {
		return tierItemDiscount;
	}

	public void setTierItemDiscount(Object tierItemDiscount) {
		this.tierItemDiscount = tierItemDiscount;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	/**
	 * Shares its field with isMinimumOrderQuantityUnmet/setMinimumOrderQuantityUnmet below; both
	 * pairs read and write the same boolean.
	 */
	public boolean isIsMinimumOrderQuantityUnmet() {
		return isMinimumOrderQuantityUnmet;
	}

	public void setIsMinimumOrderQuantityUnmet(boolean isMinimumOrderQuantityUnmet) {
		this.isMinimumOrderQuantityUnmet = isMinimumOrderQuantityUnmet;
	}

	public Total getTotalPromotionAdjustment() {
		return totalPromotionAdjustment;
	}

	public void setTotalPromotionAdjustment(Total totalPromotionAdjustment) {
		this.totalPromotionAdjustment = totalPromotionAdjustment;
	}

	public boolean isMinimumOrderQuantityUnmet() {
		return isMinimumOrderQuantityUnmet;
	}

	public void setMinimumOrderQuantityUnmet(boolean minimumOrderQuantityUnmet) {
		isMinimumOrderQuantityUnmet = minimumOrderQuantityUnmet;
	}

	public boolean isInsufficientStock() {
		return isInsufficientStock;
	}

	public void setInsufficientStock(boolean insufficientStock) {
		isInsufficientStock = insufficientStock;
	}

	public List<PickerChoices> getSkuDerivingPickerChoices() {
		return skuDerivingPickerChoices;
	}

	public void setSkuDerivingPickerChoices(List<PickerChoices> skuDerivingPickerChoices) {
		this.skuDerivingPickerChoices = skuDerivingPickerChoices;
	}

	public List<PickerChoices> getSelectedPickerChoices() {
		return selectedPickerChoices;
	}

	public void setSelectedPickerChoices(List<PickerChoices> selectedPickerChoices) {
		this.selectedPickerChoices = selectedPickerChoices;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes is the wire format; the Parcel constructor below mirrors it
		// line for line, so any insert, removal or swap must be made on both sides.
		dest.writeParcelable(this.deliveryDate, flags);
		dest.writeString(this.barcodeImageUrl);
		dest.writeString(this.customerMessage);
		// Each boolean takes one byte, 1 for true and 0 for false; the reader treats any nonzero
		// byte as true.
		dest.writeByte(this.isInsufficientStock ? (byte) 1 : (byte) 0);
		dest.writeByte(this.onSale ? (byte) 1 : (byte) 0);
		dest.writeString(this.randomWeightSalePrice);
		dest.writeString(this.nonRandomWeightRegularPrice);
		dest.writeString(this.randomWeightRegularPrice);
		dest.writeParcelable(this.totalItemDiscount, flags);
		dest.writeString(this.nonRandomWeightSalePrice);
		dest.writeParcelable(this.product, flags);
		dest.writeString(this.estimatedShippingDate);
		dest.writeString(this.id);
		dest.writeParcelable(this.itemSubtotal, flags);
		dest.writeParcelable(this.totalDiscounts, flags);
		dest.writeParcelable(this.priceInfo, flags);
		// quantity is written as a raw int with no range check, so zero or negative values pass
		// through unchanged.
		dest.writeInt(this.quantity);
		dest.writeByte(this.isMinimumOrderQuantityUnmet ? (byte) 1 : (byte) 0);
		dest.writeByte(this.shipToHomeItemOutOfStock ? (byte) 1 : (byte) 0);
		// A null map is replaced with an empty one on this object itself, so after the first write
		// getTrackingNumberUrls returns an empty map rather than null.
		if(this.trackingNumberUrls == null) {
			this.trackingNumberUrls = new HashMap<>();
		}
		// Written as a count followed by alternating key and value strings; for example, two
		// entries write 2, key1, value1, key2, value2, and the reader turns these back into a
		// two-entry map.
		dest.writeInt(this.trackingNumberUrls.size());
		for(Map.Entry<String, String> entry : this.trackingNumberUrls.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeString(entry.getValue());
		}
		dest.writeParcelable(this.totalPromotionAdjustment, flags);
		// writeTypedList writes a -1 length for a null list, which createTypedArrayList turns back
		// into null, so a null picker list comes back as null rather than empty.
		dest.writeTypedList(this.skuDerivingPickerChoices);
		dest.writeTypedList(this.selectedPickerChoices);
	}

	public CommerceItems() {
	}

	/**
	 * Reads each field in the order writeToParcel wrote it; each nested readParcelable passes the
	 * class loader of the expected type so the Parcel can load that class, and returns null where
	 * null was written.
	 */
	protected CommerceItems(Parcel in) {
		this.deliveryDate = in.readParcelable(DeliveryDate.class.getClassLoader());
		this.barcodeImageUrl = in.readString();
		this.customerMessage = in.readString();
		this.isInsufficientStock = in.readByte() != 0;
		this.onSale = in.readByte() != 0;
		this.randomWeightSalePrice = in.readString();
		this.nonRandomWeightRegularPrice = in.readString();
		this.randomWeightRegularPrice = in.readString();
		this.totalItemDiscount = in.readParcelable(Total.class.getClassLoader());
		this.nonRandomWeightSalePrice = in.readString();
		this.product = in.readParcelable(Product.class.getClassLoader());
		this.estimatedShippingDate = in.readString();
		this.id = in.readString();
		this.itemSubtotal = in.readParcelable(Total.class.getClassLoader());
		this.totalDiscounts = in.readParcelable(Total.class.getClassLoader());
		this.priceInfo = in.readParcelable(CommercePriceInfo.class.getClassLoader());
		this.quantity = in.readInt();
		this.isMinimumOrderQuantityUnmet = in.readByte() != 0;
		this.shipToHomeItemOutOfStock = in.readByte() != 0;
		int trackingNumberUrlsSize = in.readInt();
		// Sized from the written count; a count of 0 gives an empty map and skips the loop.
		this.trackingNumberUrls = new HashMap<String, String>(trackingNumberUrlsSize);
		for(int i = 0; i < trackingNumberUrlsSize; i++) {
			String key = in.readString();
			String value = in.readString();
			// The keys came from a Map's entry set and are distinct, so each put adds a new entry
			// and the final size equals the count.
			this.trackingNumberUrls.put(key, value);
		}
		this.totalPromotionAdjustment = in.readParcelable(Total.class.getClassLoader());
		// PickerChoices.CREATOR builds each element; the same creator serves both lists because
		// both hold PickerChoices.
		this.skuDerivingPickerChoices = in.createTypedArrayList(PickerChoices.CREATOR);
		this.selectedPickerChoices = in.createTypedArrayList(PickerChoices.CREATOR);
	}

	/**
	 * Android reads this static field to rebuild CommerceItems instances from a Parcel and to
	 * allocate typed arrays through newArray.
	 */
	public static final Parcelable.Creator<CommerceItems> CREATOR = new Parcelable.Creator<CommerceItems>() {
		@Override
		public CommerceItems createFromParcel(Parcel source) {
			return new CommerceItems(source);
		}

		@Override
		public CommerceItems[] newArray(int size) {
			return new CommerceItems[size];
		}
	};
}
