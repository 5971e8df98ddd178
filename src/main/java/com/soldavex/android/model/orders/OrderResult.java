/*
 * Holds the full details of one order: totals, fees, savings and tax, the Delivery, Pickup and
 * ShipToHome parts, gift cards, payment info, store info and applied promotions. It is a plain
 * holder with one setter and one getter per field. Nothing is computed, so no total here is
 * derived from the others. Result exposes it as its order field, and because it is Serializable it
 * can be written out whole.
 */
package com.soldavex.android.model.orders;

import com.soldavex.android.model.cart.getcart.AppliedPromotion;
import com.soldavex.android.model.cart.getcart.PaymentInfos;

import java.io.Serializable;
import java.util.List;

public class OrderResult implements Serializable {

    /**
     * Uses the cart model AppliedPromotion, not the AppliedPromotions class from this package that
     * ElectronicGiftCards uses.
     */
    private List<AppliedPromotion> appliedPromotions;
    private String date;
    private Delivery delivery;
    /**
     * Money fields come in two types: deliveryFee, estimatedSavings, estimatedSubTotal and
     * specialHandlingFee are ints and cannot hold a fractional part, while the other amounts are
     * doubles.
     */
    private int deliveryFee;
    private int estimatedSavings;
    private int estimatedSubTotal;
    private GiftCards giftCards;
    /**
     * orderId and ordernumber are separate fields, and nothing here links them.
     */
    private String orderId;
    /**
     * orderSubTotal and orderTotal are doubles, while ordertotal below is a separate String.
     * setOrderTotal and setOrdertotal write different fields, so changing one leaves the other as
     * it was.
     */
    private double orderSubTotal;
    private double orderTotal;
    private String ordernumber;
    private String ordertotal;
    private PaymentInfos paymentInfos;
    private Pickup pickup;
    private double promotionalSavings;
    private ShipToHome shipToHome;
    private double shippingFee;
    private int specialHandlingFee;
    private String status;
    /**
     * Java serialization of this object requires every non-null referenced object to be
     * Serializable too, including StoreInfoVo, PaymentInfos and the promotion and item lists;
     * otherwise writing fails with NotSerializableException.
     */
    private StoreInfoVo storeInfoVO;
    private double tax;
    /**
     * Read through getTaxExempt rather than an is-prefixed getter.
     */
    private boolean taxExempt;
    /**
     * Stored as given; it is not checked against the item lists in Delivery, Pickup or ShipToHome.
     */
    private int totalItemCount;
    private double totalSavings;


    public void setDate(String date) {
        this.date = date;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public void setDeliveryFee(int deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setEstimatedSavings(int estimatedSavings) {
        this.estimatedSavings = estimatedSavings;
    }

    public void setEstimatedSubTotal(int estimatedSubTotal) {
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
        this.orderTotal = orderTotal;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setOrdertotal(String ordertotal) {
        this.ordertotal = ordertotal;
    }

    public void setPaymentInfos(PaymentInfos paymentInfos) {
        this.paymentInfos = paymentInfos;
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

    public void setSpecialHandlingFee(int specialHandlingFee) {
        this.specialHandlingFee = specialHandlingFee;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreInfoVO(StoreInfoVo storeInfoVO) {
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

    public String getDate() {
        return date;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public int getDeliveryFee() {
        return deliveryFee;
    }

    public int getEstimatedSavings() {
        return estimatedSavings;
    }

    public int getEstimatedSubTotal() {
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

    public String getOrdertotal() {
        return ordertotal;
    }

    public PaymentInfos getPaymentInfos() {
        return paymentInfos;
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

    public int getSpecialHandlingFee() {
        return specialHandlingFee;
    }

    public String getStatus() {
        return status;
    }

    public StoreInfoVo getStoreInfoVO() {
        return storeInfoVO;
    }

    public double getTax() {
        return tax;
    }

    public boolean getTaxExempt() {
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

}
