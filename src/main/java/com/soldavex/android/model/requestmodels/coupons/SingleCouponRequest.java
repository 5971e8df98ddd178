/*
 * Wraps one coupon id, fixed at construction, with no getter or setter.
 */
package com.soldavex.android.model.requestmodels.coupons;

/**
 *  Model object for SingleCouponRequest
 */

public class SingleCouponRequest {

    final String couponId;

    public SingleCouponRequest(final String couponId) {
        this.couponId = couponId;
    }
}
