/*
 * Holds an order as a plain mutable data object: flags, ids and dates as primitives and strings,
 * one nested price object, and fourteen lists split by fulfilment kind. Each getter and setter
 * hands back or stores the same reference without copying, and no method checks or derives any
 * value, so consistency between flags, counts and lists is whatever the caller set. The class
 * implements Android's Parcelable: writeToParcel flattens every field in a fixed sequence, the
 * protected Parcel constructor reads them back in exactly that sequence, and CREATOR is the entry
 * point used to rebuild an order from a parcel.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Order implements Parcelable {
    /**
     * Boolean fields default to false, so an order built with the no-argument constructor reports
     * none of these conditions until a setter is called.
     */
    private boolean containsZeroPriceItem;
    private boolean containsInsufficientStockWineItem;
    private boolean containsOutOfStockWineItem;
    private String date;
    private boolean containsMaxGiftCards;
    private String id;
    private boolean isOrderCancelled;
    private boolean isOrderCancellable;
    private String status;
    private boolean ageVerified;
    private boolean containsUnavailableItem;
    private String earliestPickupDate;
    private boolean containsOutOfStockShipToHomeItem;
    private boolean quantityDecreased;
    /**
     * Null until set; a null value is still written and read back as null by the parcel methods
     * below.
     */
    private PriceInfo priceInfo;
    private boolean cartPriceChanged;
    /**
     * Stored exactly as set and never recomputed from the item lists, so it can disagree with
     * their sizes if the caller does not keep them in step.
     */
    private int totalCommerceItemCount;
    /**
     * Every list starts as null; the parcel round trip keeps null and empty apart, so callers that
     * iterate must still check for null.
     */
    private List<ShippingGroup> inStoreShippingGroups;
    private List<GlobalPromos> globalPromos;
    private List<ShippingGroup> physicalGiftCardShippingGroups;
    private List<ShippingGroup> electronicShippingGroups;
    private List<CommerceItems> electronicCommerceItems;
    private List<ShippingGroup> deliveryShippingGroups;
    private List<CouponDetails> couponDetails;
    private List<CommerceItems> deliveryCommerceItems;
    private List<CommerceItems> physicalGiftCardCommerceItems;
    private List<CommerceItems> shipToHomeCommerceItems;
    private List<ShipToHomeCommerceItemGroups> shipToHomeCommerceItemGroups;
    private List<PaymentGroups> paymentGroups;
    private List<ShippingGroup> shipToHomeShippingGroups;
    private List<CommerceItems> inStorePickupCommerceItems;

    public boolean isContainsZeroPriceItem() {
        return containsZeroPriceItem;
    }

    public void setContainsZeroPriceItem(boolean containsZeroPriceItem) {
        this.containsZeroPriceItem = containsZeroPriceItem;
    }

    public boolean isContainsInsufficientStockWineItem() {
        return containsInsufficientStockWineItem;
    }

    public void setContainsInsufficientStockWineItem(boolean containsInsufficientStockWineItem) {
        this.containsInsufficientStockWineItem = containsInsufficientStockWineItem;
    }

    public boolean isContainsOutOfStockWineItem() {
        return containsOutOfStockWineItem;
    }

    public void setContainsOutOfStockWineItem(boolean containsOutOfStockWineItem) {
        this.containsOutOfStockWineItem = containsOutOfStockWineItem;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isContainsMaxGiftCards() {
        return containsMaxGiftCards;
    }

    public void setContainsMaxGiftCards(boolean containsMaxGiftCards) {
        this.containsMaxGiftCards = containsMaxGiftCards;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOrderCancelled() {
        return isOrderCancelled;
    }

    /**
     * The setter name drops the "is" prefix while the field keeps it; it writes the same flag that
     * isOrderCancelled() returns.
     */
    public void setOrderCancelled(boolean orderCancelled) {
        isOrderCancelled = orderCancelled;
    }

    public boolean isOrderCancellable() {
        return isOrderCancellable;
    }

    public void setOrderCancellable(boolean orderCancellable) {
        isOrderCancellable = orderCancellable;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isAgeVerified() {
        return ageVerified;
    }

    public void setAgeVerified(boolean ageVerified) {
        this.ageVerified = ageVerified;
    }

    public boolean isContainsUnavailableItem() {
        return containsUnavailableItem;
    }

    public void setContainsUnavailableItem(boolean containsUnavailableItem) {
        this.containsUnavailableItem = containsUnavailableItem;
    }

    public String getEarliestPickupDate() {
        return earliestPickupDate;
    }

    public void setEarliestPickupDate(String earliestPickupDate) {
        this.earliestPickupDate = earliestPickupDate;
    }

    public boolean isContainsOutOfStockShipToHomeItem() {
        return containsOutOfStockShipToHomeItem;
    }

    public void setContainsOutOfStockShipToHomeItem(boolean containsOutOfStockShipToHomeItem) {
        this.containsOutOfStockShipToHomeItem = containsOutOfStockShipToHomeItem;
    }

    public boolean isQuantityDecreased() {
        return quantityDecreased;
    }

    public void setQuantityDecreased(boolean quantityDecreased) {
        this.quantityDecreased = quantityDecreased;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public boolean isCartPriceChanged() {
        return cartPriceChanged;
    }

    public void setCartPriceChanged(boolean cartPriceChanged) {
        this.cartPriceChanged = cartPriceChanged;
    }

    public int getTotalCommerceItemCount() {
        return totalCommerceItemCount;
    }

    public void setTotalCommerceItemCount(int totalCommerceItemCount) {
        this.totalCommerceItemCount = totalCommerceItemCount;
    }

    /**
     * Returns the live list, so changes a caller makes to it also change this order.
     */
    public List<ShippingGroup> getInStoreShippingGroups() {
        return inStoreShippingGroups;
    }

    public void setInStoreShippingGroups(List<ShippingGroup> inStoreShippingGroups) {
        this.inStoreShippingGroups = inStoreShippingGroups;
    }

    public List<GlobalPromos> getGlobalPromos() {
        return globalPromos;
    }

    public void setGlobalPromos(List<GlobalPromos> globalPromos) {
        this.globalPromos = globalPromos;
    }

    public List<ShippingGroup> getPhysicalGiftCardShippingGroups() {
        return physicalGiftCardShippingGroups;
    }

    public void setPhysicalGiftCardShippingGroups(List<ShippingGroup> physicalGiftCardShippingGroups) {
        this.physicalGiftCardShippingGroups = physicalGiftCardShippingGroups;
    }

    public List<ShippingGroup> getElectronicShippingGroups() {
        return electronicShippingGroups;
    }

    public void setElectronicShippingGroups(List<ShippingGroup> electronicShippingGroups) {
        this.electronicShippingGroups = electronicShippingGroups;
    }

    public List<CommerceItems> getElectronicCommerceItems() {
        return electronicCommerceItems;
    }

    public void setElectronicCommerceItems(List<CommerceItems> electronicCommerceItems) {
        this.electronicCommerceItems = electronicCommerceItems;
    }

    public List<ShippingGroup> getDeliveryShippingGroups() {
        return deliveryShippingGroups;
    }

    public void setDeliveryShippingGroups(List<ShippingGroup> deliveryShippingGroups) {
        this.deliveryShippingGroups = deliveryShippingGroups;
    }

    public List<CouponDetails> getCouponDetails() {
        return couponDetails;
    }

    public void setCouponDetails(List<CouponDetails> couponDetails) {
        this.couponDetails = couponDetails;
    }

    public List<CommerceItems> getDeliveryCommerceItems() {
        return deliveryCommerceItems;
    }

    public void setDeliveryCommerceItems(List<CommerceItems> deliveryCommerceItems) {
        this.deliveryCommerceItems = deliveryCommerceItems;
    }

    public List<CommerceItems> getPhysicalGiftCardCommerceItems() {
        return physicalGiftCardCommerceItems;
    }

    public void setPhysicalGiftCardCommerceItems(List<CommerceItems> physicalGiftCardCommerceItems) {
        this.physicalGiftCardCommerceItems = physicalGiftCardCommerceItems;
    }

    public List<CommerceItems> getShipToHomeCommerceItems() {
        return shipToHomeCommerceItems;
    }

    public void setShipToHomeCommerceItems(List<CommerceItems> shipToHomeCommerceItems) {
        this.shipToHomeCommerceItems = shipToHomeCommerceItems;
    }

    public List<ShipToHomeCommerceItemGroups> getShipToHomeCommerceItemGroups() {
        return shipToHomeCommerceItemGroups;
    }

    public void setShipToHomeCommerceItemGroups(List<ShipToHomeCommerceItemGroups> shipToHomeCommerceItemGroups) {
        this.shipToHomeCommerceItemGroups = shipToHomeCommerceItemGroups;
    }

    public List<PaymentGroups> getPaymentGroups() {
        return paymentGroups;
    }

    public void setPaymentGroups(List<PaymentGroups> paymentGroups) {
        this.paymentGroups = paymentGroups;
    }

    public List<ShippingGroup> getShipToHomeShippingGroups() {
        return shipToHomeShippingGroups;
    }

    public void setShipToHomeShippingGroups(List<ShippingGroup> shipToHomeShippingGroups) {
        this.shipToHomeShippingGroups = shipToHomeShippingGroups;
    }

    public List<CommerceItems> getInStorePickupCommerceItems() {
        return inStorePickupCommerceItems;
    }

    public void setInStorePickupCommerceItems(List<CommerceItems> inStorePickupCommerceItems) {
        this.inStorePickupCommerceItems = inStorePickupCommerceItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.containsZeroPriceItem ? (byte) 1 : (byte) 0);
        dest.writeByte(this.containsInsufficientStockWineItem ? (byte) 1 : (byte) 0);
        dest.writeByte(this.containsOutOfStockWineItem ? (byte) 1 : (byte) 0);
        // Strings may be null and still round-trip; what matters is that each write lands in the
        // same position the constructor reads it from.
        dest.writeString(this.date);
        dest.writeByte(this.containsMaxGiftCards ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeByte(this.isOrderCancelled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOrderCancellable ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeByte(this.ageVerified ? (byte) 1 : (byte) 0);
        dest.writeByte(this.containsUnavailableItem ? (byte) 1 : (byte) 0);
        dest.writeString(this.earliestPickupDate);
        dest.writeByte(this.containsOutOfStockShipToHomeItem ? (byte) 1 : (byte) 0);
        dest.writeByte(this.quantityDecreased ? (byte) 1 : (byte) 0);
        // writeParcelable records the nested object's class before its content, which lets the
        // reader pick the right class and lets null pass through.
        dest.writeParcelable(this.priceInfo, flags);
        dest.writeByte(this.cartPriceChanged ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalCommerceItemCount);
        // writeTypedList writes the length and then each element through that element's own
        // writeToParcel; a null list is written with a length of -1. The element type here must
        // match the CREATOR the constructor uses for the same position, ShippingGroup in this
        // case.
        dest.writeTypedList(this.inStoreShippingGroups);
        dest.writeTypedList(this.globalPromos);
        dest.writeTypedList(this.physicalGiftCardShippingGroups);
        dest.writeTypedList(this.electronicShippingGroups);
        dest.writeTypedList(this.electronicCommerceItems);
        dest.writeTypedList(this.deliveryShippingGroups);
        dest.writeTypedList(this.couponDetails);
        dest.writeTypedList(this.deliveryCommerceItems);
        dest.writeTypedList(this.physicalGiftCardCommerceItems);
        dest.writeTypedList(this.shipToHomeCommerceItems);
        dest.writeTypedList(this.shipToHomeCommerceItemGroups);
        dest.writeTypedList(this.paymentGroups);
        dest.writeTypedList(this.shipToHomeShippingGroups);
        dest.writeTypedList(this.inStorePickupCommerceItems);
    }

    /**
     * Leaves every flag false, the count at 0 and every string, object and list null.
     */
    public Order() {
    }

    /**
     * Reads must mirror writeToParcel one for one. For example, if a field were written after date
     * but not read here, id would be filled from that field's bytes and every later value would be
     * shifted, giving wrong data or a read failure.
     */
    protected Order(Parcel in) {
        this.containsZeroPriceItem = in.readByte() != 0;
        this.containsInsufficientStockWineItem = in.readByte() != 0;
        this.containsOutOfStockWineItem = in.readByte() != 0;
        this.date = in.readString();
        this.containsMaxGiftCards = in.readByte() != 0;
        this.id = in.readString();
        this.isOrderCancelled = in.readByte() != 0;
        this.isOrderCancellable = in.readByte() != 0;
        this.status = in.readString();
        this.ageVerified = in.readByte() != 0;
        this.containsUnavailableItem = in.readByte() != 0;
        this.earliestPickupDate = in.readString();
        this.containsOutOfStockShipToHomeItem = in.readByte() != 0;
        this.quantityDecreased = in.readByte() != 0;
        // The class loader is what readParcelable uses to find the class recorded by
        // writeParcelable; a null written there comes back as null.
        this.priceInfo = in.readParcelable(PriceInfo.class.getClassLoader());
        this.cartPriceChanged = in.readByte() != 0;
        this.totalCommerceItemCount = in.readInt();
        // createTypedArrayList builds an ArrayList using the given CREATOR for each element, and
        // returns null when the stored length is -1, so a null list written out is read back as
        // null rather than empty.
        this.inStoreShippingGroups = in.createTypedArrayList(ShippingGroup.CREATOR);
        this.globalPromos = in.createTypedArrayList(GlobalPromos.CREATOR);
        this.physicalGiftCardShippingGroups = in.createTypedArrayList(ShippingGroup.CREATOR);
        this.electronicShippingGroups = in.createTypedArrayList(ShippingGroup.CREATOR);
        this.electronicCommerceItems = in.createTypedArrayList(CommerceItems.CREATOR);
        this.deliveryShippingGroups = in.createTypedArrayList(ShippingGroup.CREATOR);
        this.couponDetails = in.createTypedArrayList(CouponDetails.CREATOR);
        this.deliveryCommerceItems = in.createTypedArrayList(CommerceItems.CREATOR);
        this.physicalGiftCardCommerceItems = in.createTypedArrayList(CommerceItems.CREATOR);
        this.shipToHomeCommerceItems = in.createTypedArrayList(CommerceItems.CREATOR);
        this.shipToHomeCommerceItemGroups = in.createTypedArrayList(ShipToHomeCommerceItemGroups.CREATOR);
        this.paymentGroups = in.createTypedArrayList(PaymentGroups.CREATOR);
        this.shipToHomeShippingGroups = in.createTypedArrayList(ShippingGroup.CREATOR);
        this.inStorePickupCommerceItems = in.createTypedArrayList(CommerceItems.CREATOR);
    }

    /**
     * Android requires a public static final field with exactly this name and looks it up when
     * rebuilding an Order from a parcel.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields in write order.
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new Order[size];
        }
    };
}
