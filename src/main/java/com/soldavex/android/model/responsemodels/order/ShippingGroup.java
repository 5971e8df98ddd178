/*
 * Describes one shipping group of an order as Parcelable data. It carries its id, the texts for
 * dates, pickup times and messages, its recipient details, a list of delivery dates, its commerce
 * items, a shipping charge, a set of boolean kind and cancel flags, and an address. Dates and
 * times are kept as Strings, and nothing here parses or checks them. writeToParcel writes fields
 * in a fixed order: fourteen strings, two lists, the charge, seven flag bytes, then the address.
 * ShippingGroup(Parcel) reads them back in that order through CREATOR.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShippingGroup implements Parcelable {

    /**
     * The String fields are free text as set, and any of them may be null. Parcel keeps a null
     * String as null.
     */
    private String id;
    private String selectedDeliveryDate;
    private String deliveryDate;
    private String commerceIdToCancel;
    private String electronicReceiverEmail;
    private String electronicReceiverName;
    private String electronicCustomerMessage;
    private String electronicSenderName;
    private String pickupTime;
    private String pickupDate;
    private String shippingMessage;
    private String shipDate;
    private String shippingMethod;
    private String addressNickName;
    /**
     * Parceled as a string list, so a null list returns as null and an empty list as empty.
     */
    private List<String> deliveryDatesList;
    private List<CommerceItems> commerceItems;
    private Total shippingCharge;
    /**
     * The kind flags are independent setters. Nothing here stops more than one of delivery,
     * electronic, hardgood and in-store from being true at once.
     */
    private boolean canCancel;
    private boolean isDeliveryShippingGroup;
    private boolean isElectronicShippingGroup;
    private boolean isHardgoodShippingGroup;
    private boolean cancelRequested;
    private boolean containsGiftCard;
    private boolean isInStoreShippingGroup;
    /**
     * Parceled last, after all flags.
     */
    private Address shippingAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSelectedDeliveryDate() {
        return selectedDeliveryDate;
    }

    public void setSelectedDeliveryDate(String selectedDeliveryDate) {
        this.selectedDeliveryDate = selectedDeliveryDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getCommerceIdToCancel() {
        return commerceIdToCancel;
    }

    public void setCommerceIdToCancel(String commerceIdToCancel) {
        this.commerceIdToCancel = commerceIdToCancel;
    }

    public String getElectronicReceiverEmail() {
        return electronicReceiverEmail;
    }

    public void setElectronicReceiverEmail(String electronicReceiverEmail) {
        this.electronicReceiverEmail = electronicReceiverEmail;
    }

    public String getElectronicReceiverName() {
        return electronicReceiverName;
    }

    public void setElectronicReceiverName(String electronicReceiverName) {
        this.electronicReceiverName = electronicReceiverName;
    }

    public String getElectronicCustomerMessage() {
        return electronicCustomerMessage;
    }

    public void setElectronicCustomerMessage(String electronicCustomerMessage) {
        this.electronicCustomerMessage = electronicCustomerMessage;
    }

    public String getElectronicSenderName() {
        return electronicSenderName;
    }

    public void setElectronicSenderName(String electronicSenderName) {
        this.electronicSenderName = electronicSenderName;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getShippingMessage() {
        return shippingMessage;
    }

    public void setShippingMessage(String shippingMessage) {
        this.shippingMessage = shippingMessage;
    }

    public String getShipDate() {
        return shipDate;
    }

    public void setShipDate(String shipDate) {
        this.shipDate = shipDate;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getAddressNickName() {
        return addressNickName;
    }

    public void setAddressNickName(String addressNickName) {
        this.addressNickName = addressNickName;
    }

    public List<String> getDeliveryDatesList() {
        return deliveryDatesList;
    }

    public void setDeliveryDatesList(List<String> deliveryDatesList) {
        this.deliveryDatesList = deliveryDatesList;
    }

    public List<CommerceItems> getCommerceItems() {
        return commerceItems;
    }

    public void setCommerceItems(List<CommerceItems> commerceItems) {
        this.commerceItems = commerceItems;
    }

    public Total getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(Total shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public boolean isDeliveryShippingGroup() {
        return isDeliveryShippingGroup;
    }

    /**
     * Assigns the is-prefixed field, and isDeliveryShippingGroup() reads it back.
     */
    public void setDeliveryShippingGroup(boolean deliveryShippingGroup) {
        isDeliveryShippingGroup = deliveryShippingGroup;
    }

    public boolean isElectronicShippingGroup() {
        return isElectronicShippingGroup;
    }

    /**
     * Sets the field returned by isElectronicShippingGroup().
     */
    public void setElectronicShippingGroup(boolean electronicShippingGroup) {
        isElectronicShippingGroup = electronicShippingGroup;
    }

    public boolean isHardgoodShippingGroup() {
        return isHardgoodShippingGroup;
    }

    /**
     * Sets the field returned by isHardgoodShippingGroup().
     */
    public void setHardgoodShippingGroup(boolean hardgoodShippingGroup) {
        isHardgoodShippingGroup = hardgoodShippingGroup;
    }

    public boolean isCancelRequested() {
        return cancelRequested;
    }

    public void setCancelRequested(boolean cancelRequested) {
        this.cancelRequested = cancelRequested;
    }

    public boolean isContainsGiftCard() {
        return containsGiftCard;
    }

    public void setContainsGiftCard(boolean containsGiftCard) {
        this.containsGiftCard = containsGiftCard;
    }

    public boolean isInStoreShippingGroup() {
        return isInStoreShippingGroup;
    }

    /**
     * Sets the field returned by isInStoreShippingGroup().
     */
    public void setInStoreShippingGroup(boolean inStoreShippingGroup) {
        isInStoreShippingGroup = inStoreShippingGroup;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ShippingGroup(Parcel) reads the same positions. Fourteen adjacent Strings and seven adjacent
     * bytes mean that reordering within either run would not fail. It would silently swap values,
     * for example pickupTime with pickupDate.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.selectedDeliveryDate);
        dest.writeString(this.deliveryDate);
        dest.writeString(this.commerceIdToCancel);
        dest.writeString(this.electronicReceiverEmail);
        dest.writeString(this.electronicReceiverName);
        dest.writeString(this.electronicCustomerMessage);
        dest.writeString(this.electronicSenderName);
        dest.writeString(this.pickupTime);
        dest.writeString(this.pickupDate);
        dest.writeString(this.shippingMessage);
        dest.writeString(this.shipDate);
        dest.writeString(this.shippingMethod);
        dest.writeString(this.addressNickName);
        // Writes a count and then each string, or -1 for a null list, which createStringArrayList
        // turns back into null.
        dest.writeStringList(this.deliveryDatesList);
        // Written without class names, so the reader must use CommerceItems.CREATOR.
        dest.writeTypedList(this.commerceItems);
        dest.writeParcelable(this.shippingCharge, flags);
        // The seven flags go out as one byte each in this order: canCancel, delivery, electronic,
        // hardgood, cancelRequested, containsGiftCard, in-store.
        dest.writeByte(this.canCancel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDeliveryShippingGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isElectronicShippingGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHardgoodShippingGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancelRequested ? (byte) 1 : (byte) 0);
        dest.writeByte(this.containsGiftCard ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInStoreShippingGroup ? (byte) 1 : (byte) 0);
        // Written with its class name or a null marker. The reader resolves it with Address's
        // class loader.
        dest.writeParcelable(this.shippingAddress, flags);
    }

    public ShippingGroup() {
    }

    /**
     * Used only through CREATOR. Each line takes the next value written by writeToParcel.
     */
    protected ShippingGroup(Parcel in) {
        this.id = in.readString();
        this.selectedDeliveryDate = in.readString();
        this.deliveryDate = in.readString();
        this.commerceIdToCancel = in.readString();
        this.electronicReceiverEmail = in.readString();
        this.electronicReceiverName = in.readString();
        this.electronicCustomerMessage = in.readString();
        this.electronicSenderName = in.readString();
        this.pickupTime = in.readString();
        this.pickupDate = in.readString();
        this.shippingMessage = in.readString();
        this.shipDate = in.readString();
        this.shippingMethod = in.readString();
        this.addressNickName = in.readString();
        // Returns a new ArrayList of the written strings, or null if -1 was written.
        this.deliveryDatesList = in.createStringArrayList();
        // Rebuilds each item with CommerceItems.CREATOR. It returns null for a list written as
        // null.
        this.commerceItems = in.createTypedArrayList(CommerceItems.CREATOR);
        this.shippingCharge = in.readParcelable(Total.class.getClassLoader());
        // Any nonzero byte becomes true. The seven reads follow the same flag order as the writes.
        this.canCancel = in.readByte() != 0;
        this.isDeliveryShippingGroup = in.readByte() != 0;
        this.isElectronicShippingGroup = in.readByte() != 0;
        this.isHardgoodShippingGroup = in.readByte() != 0;
        this.cancelRequested = in.readByte() != 0;
        this.containsGiftCard = in.readByte() != 0;
        this.isInStoreShippingGroup = in.readByte() != 0;
        // Read last, matching writeToParcel. Address's class loader resolves the stored class
        // name.
        this.shippingAddress = in.readParcelable(Address.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR when it unparcels a ShippingGroup, either on its
     * own or inside a containing Parcelable.
     */
    public static final Parcelable.Creator<ShippingGroup> CREATOR = new Parcelable.Creator<ShippingGroup>() {
        @Override
        public ShippingGroup createFromParcel(Parcel source) {
            return new ShippingGroup(source);
        }

        @Override
        public ShippingGroup[] newArray(int size) {
            return new ShippingGroup[size];
        }
    };
}
