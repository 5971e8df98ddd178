/*
 * Holds the state of a cart order after an update: ids and order number, status and date, money
 * totals, fees, savings and tax, item count, promotions, info messages, gift cards, and the
 * delivery, pickup, ship-to-home, payment and store details. Every field has a plain setter and
 * getter, with no validation and no link between fields, so totals are stored as given and never
 * computed from each other here. Numeric fields start at 0, the boolean at false and object fields
 * at null until set.
 */
package com.soldavex.android.model.cart.updatecart;

import com.soldavex.android.model.cart.getcart.AppliedPromotion;
import com.soldavex.android.model.cart.getcart.Delivery;
import com.soldavex.android.model.cart.getcart.PaymentInfos;
import com.soldavex.android.model.cart.getcart.Pickup;
import com.soldavex.android.model.cart.getcart.ShipToHome;
import com.soldavex.android.model.cart.getcart.StoreInfoVO;

import java.util.List;

public class UpdateCartOrder {

    private List<AppliedPromotion> appliedPromotions;
    private List<String> cartInfoMessages;
    /**
     * The date is kept as a plain string; no format is parsed or enforced here.
     */
    private String date;
    private Delivery delivery;
    /**
     * Money amounts are doubles, so sums of them can carry binary rounding error; nothing here
     * rounds them or checks them against orderTotal.
     */
    private double deliveryFee;
    private double estimatedSavings;
    private double estimatedSubTotal;
    private GiftCards giftCards;
    private String orderId;
    private double orderSubTotal;
    private double orderTotal;
    /**
     * Kept separately from orderId; both are free strings and nothing here ties one to the other.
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
     * Read through isTaxExempt rather than a get-prefixed getter; nothing here sets tax to zero
     * when this is true.
     */
    private boolean taxExempt;
    /**
     * An int count kept apart from the item lists; nothing here recomputes it when those lists
     * change.
     */
    private int totalItemCount;
    private double totalSavings;

    /**
     * The no-argument constructor leaves every field at its default, so an instance is filled in
     * only through the setters.
     */
    public UpdateCartOrder(){}

    //Setters

    public void setDate(String date){
        this.date = date;
    }

    public void setDelivery(Delivery delivery){
        this.delivery = delivery;
    }

    public void setDeliveryFee(double deliveryFee){
        this.deliveryFee = deliveryFee;
    }

    public void setEstimatedSavings(double estimatedSavings){
        this.estimatedSavings = estimatedSavings;
    }

    public void setEstimatedSubTotal(double estimatedSubTotal){
        this.estimatedSubTotal = estimatedSubTotal;
    }

    public void setGiftCards(GiftCards giftCards){
        this.giftCards = giftCards;
    }

    public void setOrderId(String orderId){
        this.orderId = orderId;
    }

    public void setOrderSubTotal(double orderSubTotal){
        this.orderSubTotal = orderSubTotal;
    }

    public void setOrderTotal(double orderTotal){
        this.orderTotal = orderTotal;
    }

    /**
     * Spelled with a lowercase n to match the field name; callers must use this exact spelling in
     * both setter and getter.
     */
    public void setOrdernumber(String ordernumber){
        this.ordernumber = ordernumber;
    }

    public void setPaymentInfos(PaymentInfos paymentInfos){
        this.paymentInfos = paymentInfos;
    }

    public void setPickup(Pickup pickup){
        this.pickup = pickup;
    }

    public void setPromotionalSavings(double promotionalSavings){
        this.promotionalSavings = promotionalSavings;
    }

    public void setShipToHome(ShipToHome shipToHome){
        this.shipToHome = shipToHome;
    }

    public void setShippingFee(double shippingFee){
        this.shippingFee = shippingFee;
    }

    public void setSpecialHandlingFee(double specialHandlingFee){
        this.specialHandlingFee = specialHandlingFee;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public void setStoreInfoVO(StoreInfoVO storeInfoVO){
        this.storeInfoVO = storeInfoVO;
    }

    public void setTax(double tax){
        this.tax = tax;
    }

    public void setTaxExempt(boolean taxExempt){
        this.taxExempt = taxExempt;
    }

    public void setTotalItemCount(int totalItemCount){
        this.totalItemCount = totalItemCount;
    }

    public void setTotalSavings(double totalSavings){
        this.totalSavings = totalSavings;
    }

    public void setAppliedPromotions(List<AppliedPromotion> appliedPromotions){
        this.appliedPromotions = appliedPromotions;
    }

    public void setCartInfoMessages(List<String> cartInfoMessages){
        this.cartInfoMessages = cartInfoMessages;
    }

    //Getters

    public String getDate(){
        return this.date;
    }

    public Delivery getDelivery(){
        return this.delivery;
    }

    public double getDeliveryFee(){
        return this.deliveryFee;
    }

    public double getEstimatedSavings(){
        return this.estimatedSavings;
    }

    public double getEstimatedSubTotal(){
        return this.estimatedSubTotal;
    }

    public GiftCards getGiftCards(){
        return this.giftCards;
    }

    public String getOrderId(){
        return this.orderId;
    }

    public double getOrderSubTotal(){
        return this.orderSubTotal;
    }

    public double getOrderTotal(){
        return this.orderTotal;
    }

    public String getOrdernumber(){
        return this.ordernumber;
    }

    public PaymentInfos getPaymentInfos(){
        return this.paymentInfos;
    }

    public Pickup getPickup(){
        return this.pickup;
    }

    public double getPromotionalSavings(){
        return this.promotionalSavings;
    }

    public ShipToHome getShipToHome(){
        return this.shipToHome;
    }

    public double getShippingFee(){
        return this.shippingFee;
    }

    public double getSpecialHandlingFee(){
        return this.specialHandlingFee;
    }

    public String getStatus(){
        return this.status;
    }

    public StoreInfoVO getStoreInfoVO(){
        return this.storeInfoVO;
    }

    public double getTax(){
        return this.tax;
    }

    public boolean isTaxExempt(){
        return this.taxExempt;
    }

    public int getTotalItemCount(){
        return this.totalItemCount;
    }

    public double getTotalSavings(){
        return this.totalSavings;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this order's
     * promotions.
     */
    public List<AppliedPromotion> getAppliedPromotions(){
        return this.appliedPromotions;
    }

    /**
     * Also returns the stored list itself; null if setCartInfoMessages was never called.
     */
    public List<String> getCartInfoMessages(){
        return this.cartInfoMessages;
    }
}
