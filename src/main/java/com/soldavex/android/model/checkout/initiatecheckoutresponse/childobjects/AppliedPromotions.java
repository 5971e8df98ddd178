/*
 * Describes one promotion applied to an item: coupon code, promotion code and description as
 * strings, and the discount as a double. It only stores and returns these values.
 */
package com.soldavex.android.model.checkout.initiatecheckoutresponse.childobjects;

public class AppliedPromotions {

    private String couponCode;
    /**
     * Primitive double, so a missing discount reads as 0.0 rather than null.
     */
    private double discountAmt;
    private String promoCode;
    private String promoDesc;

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
        return this.couponCode;
    }

    public double getDiscountAmt() {
        return this.discountAmt;
    }

    public String getPromoCode() {
        return this.promoCode;
    }

    public String getPromoDesc() {
        return this.promoDesc;
    }

}
