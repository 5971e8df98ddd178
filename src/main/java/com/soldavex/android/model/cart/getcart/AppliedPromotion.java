/*
 * Describes one redeemed promotion with a coupon code, promo code, description and discount
 * amount, and renders itself as a dollar-prefixed label.
 */
package com.soldavex.android.model.cart.getcart;

import com.soldavex.android.util.utils.Utils;

import java.io.Serializable;

/**
 * AppliedPromotion redeemed model
 */
@SuppressWarnings("WeakerAccess")
public class AppliedPromotion implements Serializable {

    private String couponCode;
    private String promoDesc;
    private String promoCode;
    private double discountAmt;

    /**
     * There is no empty constructor, so every instance needs all four values; discountAmt is the
     * second argument, ahead of promoCode and promoDesc.
     */
    public AppliedPromotion(String couponCode, double discountAmt, String promoCode, String promoDesc) {
        this.couponCode = couponCode;
        this.discountAmt = discountAmt;
        this.promoCode = promoCode;
        this.promoDesc = promoDesc;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDiscountAmt(double discountAmt) {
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

    public double getDiscountAmt() {
        return discountAmt;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getPromoDesc() {
        return promoDesc;
    }

    @Override
    public String toString() {
        // Converts the double with String.valueOf before formatting, so 5.0 is passed in as "5.0".
        // The result is "$", the formatted amount, a space and the description, and a null
        // description prints as "null".
        return "$" + Utils.formatAmount(String.valueOf(discountAmt)) + " " + promoDesc;
    }

}
