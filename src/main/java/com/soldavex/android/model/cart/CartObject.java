/*
 * Holds a cart or order summary that Gson reads from JSON: fees, totals and savings as strings,
 * plus nested delivery, pickup, gift card, payment, store and promotion objects. Most fields carry
 * an explicit @SerializedName, and those without one use their field name as the key. The class is
 * Serializable, so every non-null nested object must itself be Serializable or Java serialization
 * of the whole cart fails; Delivery and AppliedPromotion are. It only stores and returns values,
 * with no checks or derived totals.
 */
package com.soldavex.android.model.cart;

import com.google.gson.annotations.SerializedName;
import com.soldavex.android.model.storelocator.StoreDetail;

import java.io.Serializable;
import java.util.List;

public class CartObject  implements Serializable {

    /**
     * Null, not empty, when the JSON has no such key; the same holds for promos and every other
     * field.
     */
    @SerializedName(value = "cartInfoMessages")
    private List<String> cartInfoMessages;

    @SerializedName(value = "date")
    private String date;

    /**
     * Has no annotation, so Gson reads it from the key "delivery"; order below works the same way.
     */
    private Delivery delivery;

    /**
     * Money values are kept as the raw JSON strings, so callers must parse them before any
     * arithmetic.
     */
    @SerializedName(value = "deliveryFee")
    private String deliveryFee;

    @SerializedName(value = "estimatedSavings")
    private String estimatedSavings;

    @SerializedName(value = "estimatedSubTotal")
    private String estimatedSubTotal;

    @SerializedName(value = "giftCards")
    private GiftCards giftCards;

    @SerializedName(value = "orderId")
    private String orderId;

    /**
     * Order here resolves to the type in this package, not the responsemodels.order.Order that
     * OrderResponse holds.
     */
    private Order order;

    /**
     * The JSON key is all lower case ("ordernumber"), unlike the field, so this annotation is what
     * binds them; the same applies to "ordertotal" below.
     */
    @SerializedName(value = "ordernumber")
    private String orderNumber;

    @SerializedName(value = "ordertotal")
    private String orderTotal;

    /**
     * A single PaymentInfo object despite the plural key.
     */
    @SerializedName(value = "paymentInfos")
    private PaymentInfo paymentInfos;

    @SerializedName(value = "pickup")
    private Pickup pickup;

    @SerializedName(value = "promotionalSavings")
    private String promotionalSavings;

    @SerializedName(value = "shippingFee")
    private String shippingFee;

    @SerializedName(value = "specialHandlingFee")
    private String specialHandlingFee;

    @SerializedName(value = "status")
    private String status;

    /**
     * Binds the key "storeInfoVO", whose capital O differs from the field name storeInfoVo.
     */
    @SerializedName(value = "storeInfoVO")
    private StoreDetail storeInfoVo;

    @SerializedName(value = "tax")
    private String tax;

    @SerializedName(value = "taxExempt")
    private String taxExempt;

    /**
     * A count kept as a string, so it needs parsing before it is compared or added.
     */
    @SerializedName(value = "totalItemCount")
    private String totalItemCount;

    @SerializedName(value = "totalSavings")
    private String totalSavings;

    /**
     * Read from "appliedPromotions" into a field and accessors named promos, so a search for the
     * JSON key will not find the getter.
     */
    @SerializedName(value = "appliedPromotions")
    private List<AppliedPromotion> promos;



    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this cart.
     */
    public List<AppliedPromotion> getPromos() {
        return promos;
    }

    public void setPromos(List<AppliedPromotion> promos) {
        this.promos = promos;
    }


    public List<String> getCartInfoMessages() {
        return cartInfoMessages;
    }

    public void setCartInfoMessages(List<String> cartInfoMessages) {
        this.cartInfoMessages = cartInfoMessages;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getEstimatedSavings() {
        return estimatedSavings;
    }

    public void setEstimatedSavings(String estimatedSavings) {
        this.estimatedSavings = estimatedSavings;
    }

    public String getEstimatedSubTotal() {
        return estimatedSubTotal;
    }

    public void setEstimatedSubTotal(String estimatedSubTotal) {
        this.estimatedSubTotal = estimatedSubTotal;
    }

    public GiftCards getGiftCards() {
        return giftCards;
    }

    public void setGiftCards(GiftCards giftCards) {
        this.giftCards = giftCards;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public PaymentInfo getPaymentInfos() {
        return paymentInfos;
    }

    public void setPaymentInfos(PaymentInfo paymentInfos) {
        this.paymentInfos = paymentInfos;
    }

    public Pickup getPickup() {
        return pickup;
    }

    public void setPickup(Pickup pickup) {
        this.pickup = pickup;
    }

    public String getPromotionalSavings() {
        return promotionalSavings;
    }

    public void setPromotionalSavings(String promotionalSavings) {
        this.promotionalSavings = promotionalSavings;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getSpecialHandlingFee() {
        return specialHandlingFee;
    }

    public void setSpecialHandlingFee(String specialHandlingFee) {
        this.specialHandlingFee = specialHandlingFee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public StoreDetail getStoreInfoVo() {
        return storeInfoVo;
    }

    public void setStoreInfoVo(StoreDetail storeInfoVo) {
        this.storeInfoVo = storeInfoVo;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTaxExempt() {
        return taxExempt;
    }

    public void setTaxExempt(String taxExempt) {
        this.taxExempt = taxExempt;
    }

    public String getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(String totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    /**
     * Like every getter here, returns the string exactly as received; it is not computed from
     * estimatedSavings or promotionalSavings.
     */
    public String getTotalSavings() {
        return totalSavings;
    }

    public void setTotalSavings(String totalSavings) {
        this.totalSavings = totalSavings;
    }

}
