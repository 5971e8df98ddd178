/*
 * Holds the order snapshot returned after a promotion is applied: identifiers, money amounts,
 * fulfilment parts, payment and gift-card data, and lists of applied promotions and info messages.
 * Each field is written only by its setter and read back unchanged by its getter. Nothing is
 * computed here, so the total, subtotal and savings figures are not checked against the fees and
 * tax. The nested types come from the get-cart model package, so code that reads a cart order can
 * read these parts the same way. Unset object and list fields stay null, numbers 0 and the boolean
 * false.
 */
package com.soldavex.android.model.cart.applypromo;

import com.soldavex.android.model.cart.getcart.AppliedPromotion;
import com.soldavex.android.model.cart.getcart.Delivery;
import com.soldavex.android.model.cart.getcart.GiftCards;
import com.soldavex.android.model.cart.getcart.PaymentInfos;
import com.soldavex.android.model.cart.getcart.Pickup;
import com.soldavex.android.model.cart.getcart.ShipToHome;
import com.soldavex.android.model.cart.getcart.StoreInfoVO;

import java.util.List;

public class ApplyPromoOrder {

    /**
     * Kept as text exactly as received; nothing here parses or checks its format.
     */
    private String date;
    /**
     * The fulfilment parts (delivery, pickup, shipToHome, storeInfoVO) are independent of one
     * another, and any of them may be null when not set.
     */
    private Delivery delivery;
    /**
     * Fee, savings and total amounts are doubles, so sums a caller builds can carry binary
     * rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double deliveryFee;
    private double estimatedSavings;
    private double estimatedSubTotal;
    private GiftCards giftCards;
    /**
     * orderId and ordernumber are separate fields; setting one never changes the other.
     */
    private String orderId;
    private double orderSubTotal;
    private double orderTotal;
    private String ordernumber;
    private PaymentInfos paymentInfos;
    private Pickup pickup;
    private double promotionalSavings;
    private ShipToHome shipToHome;
    private double shippingFee;
    private double specialHandlingFee;
    /**
     * A String status, unlike the int status on ApplyPromoResponse.
     */
    private String status;
    private StoreInfoVO storeInfoVO;
    private double tax;
    /**
     * False until set; read it through isTaxExempt.
     */
    private boolean taxExempt;
    /**
     * Item count as an int; 0 until set, and not derived from any list here.
     */
    private int totalItemCount;
    private double totalSavings;
    /**
     * Both lists are kept and handed back by reference, so edits a caller makes to a returned list
     * show in this object; each is null, not empty, until set.
     */
    private List<AppliedPromotion> appliedPromotions;
    private List<String> cartInfoMessages;

    public List<String> getCartInfoMessages() {
        return cartInfoMessages;
    }

    public void setCartInfoMessages(List<String> cartInfoMessages) {
        this.cartInfoMessages = cartInfoMessages;
    }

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
        this.orderTotal = orderTotal;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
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

    /**
     * Returns the stored total as set; it is not recomputed from subtotal, fees, tax or savings.
     */
    public double getOrderTotal() {
        return orderTotal;
    }

    public String getOrdernumber() {
        return ordernumber;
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

    /**
     * Returns the same list object given to setAppliedPromotions, or null if that was never
     * called.
     */
    public List<AppliedPromotion> getAppliedPromotions() {
        return appliedPromotions;
    }
}
