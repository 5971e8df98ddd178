/*
 * Holds one payment entry of an order: name fields, a gift certificate number, card type and last
 * four digits, an id, two kind flags, a nested amount and a nested billing address, each with a
 * plain getter and setter. It is Parcelable in the same pattern as the order: writeToParcel emits
 * the fields in a fixed sequence, the protected Parcel constructor reads them back in that same
 * sequence, and CREATOR rebuilds an instance. Order uses that CREATOR to restore its paymentGroups
 * list, so a change to this layout affects every order that carries payments.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentGroups implements Parcelable{

    private String lastName;
    private String giftCertificateNumber;
    /**
     * Stored separately and never built from firstName and lastName, so the three can differ.
     */
    private String customerFullName;
    /**
     * This flag and isGiftCardPaymentGroup are set independently; nothing here stops both or
     * neither from being true.
     */
    private boolean isCreditCardPaymentGroup;
    private String id;
    /**
     * Null until set; written with writeParcelable, so null survives the round trip.
     */
    private Total paymentAmount;
    private String creditCardLastFourDigits;
    private Address billingAddress;
    private boolean isGiftCardPaymentGroup;
    private String firstName;
    private String creditCardType;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGiftCertificateNumber() {
        return giftCertificateNumber;
    }

    public void setGiftCertificateNumber(String giftCertificateNumber) {
        this.giftCertificateNumber = giftCertificateNumber;
    }

    public String getCustomerFullName() {
        return customerFullName;
    }

    public void setCustomerFullName(String customerFullName) {
        this.customerFullName = customerFullName;
    }

    public boolean isIsCreditCardPaymentGroup() {
        return isCreditCardPaymentGroup;
    }

    public void setIsCreditCardPaymentGroup(boolean isCreditCardPaymentGroup) {
        this.isCreditCardPaymentGroup = isCreditCardPaymentGroup;
    }

    public Total getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Total paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreditCardLastFourDigits() {
        return creditCardLastFourDigits;
    }

    public void setCreditCardLastFourDigits(String creditCardLastFourDigits) {
        this.creditCardLastFourDigits = creditCardLastFourDigits;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public boolean isIsGiftCardPaymentGroup() {
        return isGiftCardPaymentGroup;
    }

    public void setIsGiftCardPaymentGroup(boolean isGiftCardPaymentGroup) {
        this.isGiftCardPaymentGroup = isGiftCardPaymentGroup;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(String creditCardType) {
        this.creditCardType = creditCardType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lastName);
        dest.writeString(this.giftCertificateNumber);
        dest.writeString(this.customerFullName);
        // Booleans go out as one byte, 1 or 0, and are read back as true for any nonzero byte.
        dest.writeByte(this.isCreditCardPaymentGroup ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        // writeParcelable records the Total's class before its content so the reader can rebuild
        // it, or write null when no amount is set.
        dest.writeParcelable(this.paymentAmount, flags);
        dest.writeString(this.creditCardLastFourDigits);
        dest.writeParcelable(this.billingAddress, flags);
        dest.writeByte(this.isGiftCardPaymentGroup ? (byte) 1 : (byte) 0);
        dest.writeString(this.firstName);
        dest.writeString(this.creditCardType);
    }

    public PaymentGroups() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote. Swapping two adjacent string reads, for
     * example, would silently exchange their values, and moving a read across a byte or nested
     * read would misalign everything after it.
     */
    protected PaymentGroups(Parcel in) {
        this.lastName = in.readString();
        this.giftCertificateNumber = in.readString();
        this.customerFullName = in.readString();
        this.isCreditCardPaymentGroup = in.readByte() != 0;
        this.id = in.readString();
        // Uses the class loader of Total and then of Address so readParcelable can resolve the
        // class names written for the two nested objects.
        this.paymentAmount = in.readParcelable(Total.class.getClassLoader());
        this.creditCardLastFourDigits = in.readString();
        this.billingAddress = in.readParcelable(Address.class.getClassLoader());
        this.isGiftCardPaymentGroup = in.readByte() != 0;
        this.firstName = in.readString();
        this.creditCardType = in.readString();
    }

    /**
     * The platform and Order's list reader look this field up by its exact name to create
     * PaymentGroups instances from a parcel.
     */
    public static final Parcelable.Creator<PaymentGroups> CREATOR = new Parcelable.Creator<PaymentGroups>() {
        @Override
        public PaymentGroups createFromParcel(Parcel source) {
            return new PaymentGroups(source);
        }

        @Override
        public PaymentGroups[] newArray(int size) {
            return new PaymentGroups[size];
        }
    };
}
