/*
 * Request body pairing a vppId with the int id of the coupon to clip; the fields have no getters.
 */
package com.soldavex.android.model.digitalcoupons;


/**
 * Body of the coupon clip call.
 */
public class CouponClipCustomer {

    private String vppId;

    private int couponId;

    public CouponClipCustomer() {
    }

    public CouponClipCustomer(String vppId, int couponId) {
        this.vppId = vppId;
        this.couponId = couponId;
    }
}
