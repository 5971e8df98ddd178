/*
 * Collects what checkout needs in one object: shipping addresses and methods for the order and for
 * gift cards, a credit card payment, a list of gift card payments, billing info and the
 * coldUserEmail string. It can be built empty and filled through setters, or built through the
 * seven-argument constructor. Every getter returns the stored reference as is.
 */
package com.soldavex.android.model.checkout;

import com.soldavex.android.model.checkout.checkoutobjects.CreditCardTender;
import com.soldavex.android.model.checkout.checkoutobjects.GiftCardTender;
import com.soldavex.android.model.checkout.checkoutobjects.ShippingMethod;
import com.soldavex.android.model.checkout.checkoutobjects.TenderBillingInfo;

import java.util.List;

public class CheckoutObject {

    /**
     * Gift cards carry their own address and method, kept separate from the rest of the order.
     */
    private Address giftCardShippingAddress;
    private Address orderShippingAddress;
    private ShippingMethod orderShippingMethod;
    private ShippingMethod giftCardShippingMethod;
    private CreditCardTender creditCardPayment;
    /**
     * Stored and returned as the same list reference, without copying, so changes through either
     * side show in this object.
     */
    private List<GiftCardTender> giftCardPayments;
    private TenderBillingInfo billingInfo;
    private String coldUserEmail;

    /**
     * Stores the given shipping address, both shipping methods, the credit card payment, the gift
     * card payment list and coldUserEmail; giftCardShippingAddress is not a parameter and is set
     * only through its setter.
     */
    public CheckoutObject(Address orderShippingAddress, ShippingMethod orderShippingMethod, ShippingMethod giftCardShippingMethod,
                          CreditCardTender creditCardPayment, List<GiftCardTender> giftCardPayments, String coldUserEmail,
                          TenderBillingInfo billingInfo){
        this.orderShippingAddress = orderShippingAddress;
        this.orderShippingMethod = orderShippingMethod;
        this.giftCardShippingMethod = giftCardShippingMethod;
        this.creditCardPayment = creditCardPayment;
        this.giftCardPayments = giftCardPayments;
        this.coldUserEmail = coldUserEmail;
    }

    /**
     * Leaves every field null, so a caller fills in only the parts a given checkout uses through
     * the setters.
     */
    public CheckoutObject(){

    }

    public Address getGiftCardShippingAddress() {
        return giftCardShippingAddress;
    }

    public void setGiftCardShippingAddress(Address giftCardShippingAddress) {
        this.giftCardShippingAddress = giftCardShippingAddress;
    }

    public Address getOrderShippingAddress() {
        return orderShippingAddress;
    }

    public void setOrderShippingAddress(Address orderShippingAddress) {
        this.orderShippingAddress = orderShippingAddress;
    }

    public ShippingMethod getOrderShippingMethod() {
        return orderShippingMethod;
    }

    public void setOrderShippingMethod(ShippingMethod orderShippingMethod) {
        this.orderShippingMethod = orderShippingMethod;
    }

    public ShippingMethod getGiftCardShippingMethod() {
        return giftCardShippingMethod;
    }

    public void setGiftCardShippingMethod(ShippingMethod giftCardShippingMethod) {
        this.giftCardShippingMethod = giftCardShippingMethod;
    }

    public CreditCardTender getCreditCardPayment() {
        return creditCardPayment;
    }

    public void setCreditCardPayment(CreditCardTender creditCardPayment) {
        this.creditCardPayment = creditCardPayment;
    }

    public List<GiftCardTender> getGiftCardPayments() {
        return giftCardPayments;
    }

    public void setGiftCardPayments(List<GiftCardTender> giftCardPayments) {
        this.giftCardPayments = giftCardPayments;
    }

    public String getColdUserEmail() {
        return coldUserEmail;
    }

    public void setColdUserEmail(String coldUserEmail) {
        this.coldUserEmail = coldUserEmail;
    }

    public TenderBillingInfo getBillingInfo() {
        return billingInfo;
    }

    public void setBillingInfo(TenderBillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }
}
