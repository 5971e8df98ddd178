/*
 * Holds one promotion applied to an order as four strings, set in the constructor and changeable
 * through setters. Being Serializable lets it travel inside ElectronicGiftCards when that object
 * is serialized.
 */
package com.soldavex.android.model.orders;

import java.io.Serializable;

public class AppliedPromotions implements Serializable {

    private String couponCode;
    /**
     * The amount stays a String exactly as given, so no parsing or rounding happens here; code
     * that totals discounts must parse it itself.
     */
    private String discountAmt;
    private String promoCode;
    private String promoDesc;

    public AppliedPromotions(String couponCode, String discountAmt, String promoCode, String promoDesc) {
        this.couponCode = couponCode;
        this.discountAmt = discountAmt;
        this.promoCode = promoCode;
        this.promoDesc = promoDesc;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoDesc(String promoDesc) {
        this.promoDesc = promoDesc;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getPromoDesc() {
        return promoDesc;
    }
}
