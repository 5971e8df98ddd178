/*
 * Holds a full cart snapshot: order ids, money totals, fees, tax, savings, item count, promotions,
 * messages and the nested delivery, pickup, ship-to-home, gift card, payment and store objects. It
 * is either built empty and filled by setters, or built in one step by the 24-argument
 * constructor. Money values are primitive doubles that default to 0.0, so an absent fee and a zero
 * fee look the same, while object and list fields default to null. The class only stores values
 * and computes no totals, so orderTotal is not checked against the sum of its parts.
 */
package com.soldavex.android.model.cart.getcart;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class GetCartResult {

    /**
     * Cart-level promotions, kept separate from each CommerceItem's own appliedPromotions list.
     */
    private List<AppliedPromotion> appliedPromotions;
    /**
     * Null until set; nothing here replaces it with an empty list.
     */
    private List<String> cartInfoMessages;
    /**
     * Kept as a raw string, with no parsing or format check.
     */
    private String date;
    private double deliveryFee;
    /**
     * A single Delivery object, which carries its own list of commerce items and its address.
     */
    private Delivery delivery;
    private double estimatedSavings;
    private double estimatedSubTotal;
    private GiftCards giftCards;
    private String orderId;
    /**
     * Stored as given; nothing here relates it to orderTotal, tax or the fees.
     */
    private double orderSubTotal;
    private double orderTotal;
    /**
     * Separate from orderId and spelled with a lowercase n in both the field and its accessors;
     * both ids are kept.
     */
    private String ordernumber;
    private PaymentInfos paymentInfos;
    private Pickup pickup;
    private double promotionalSavings;
    private ShipToHome shipToHome;
    private double shippingFee;
    private double specialHandlingFee;
    private String status;
    private StoreInfoVO storeInfoVO;
    private double tax;
    /**
     * Plain flag; tax keeps whatever value was set even when this flag is true.
     */
    private boolean taxExempt;
    /**
     * Primitive int that reads 0 when unset, and it is not checked against the quantities of the
     * items.
     */
    private int totalItemCount;
    private double totalSavings;

    /**
     * Leaves every field at its default: 0.0, 0, false or null.
     */
    public GetCartResult() {
    }

    /**
     * The parameter order differs from the field order: delivery comes before deliveryFee, and
     * date and cartInfoMessages come last. Many parameters are adjacent doubles, so swapping two
     * of them, such as shippingFee and specialHandlingFee, compiles and silently stores the wrong
     * amounts.
     */
    public GetCartResult(List<AppliedPromotion> appliedPromotions,
                         Delivery delivery,
                         double deliveryFee,
                         double estimatedSavings,
                         double estimatedSubTotal,
                         GiftCards giftCards,
                         String orderId,
                         double orderSubTotal,
                         double orderTotal,
                         String ordernumber,
                         PaymentInfos paymentInfos,
                         Pickup pickup,
                         double promotionalSavings,
                         ShipToHome shipToHome,
                         double shippingFee,
                         double specialHandlingFee,
                         String status,
                         StoreInfoVO storeInfoVO,
                         double tax,
                         boolean taxExempt,
                         int totalItemCount,
                         double totalSavings,
                         String date,
                         List<String> cartInfoMessages) {
        // Stores each argument directly, so the lists and nested objects are shared with the
        // caller, not copied.
        this.appliedPromotions = appliedPromotions;
        this.delivery = delivery;
        this.deliveryFee = deliveryFee;
        this.estimatedSavings = estimatedSavings;
        this.estimatedSubTotal = estimatedSubTotal;
        this.giftCards = giftCards;
        this.orderId = orderId;
        this.orderSubTotal = orderSubTotal;
        this.orderTotal = orderTotal;
        this.ordernumber = ordernumber;
        this.paymentInfos = paymentInfos;
        this.pickup = pickup;
        this.promotionalSavings = promotionalSavings;
        this.shipToHome = shipToHome;
        this.shippingFee = shippingFee;
        this.specialHandlingFee = specialHandlingFee;
        this.status = status;
        this.storeInfoVO = storeInfoVO;
        this.tax = tax;
        this.taxExempt = taxExempt;
        this.totalItemCount = totalItemCount;
        this.totalSavings = totalSavings;
        this.date = date;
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

    /**
     * A string status, independent of the int status on GetCartResponse.
     */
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

    /**
     * Returns the primitive flag, which is false when never set.
     */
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

    public List<String> getCartInfoMessages() {
        return cartInfoMessages;
    }
}
