/*
 * Holds one page of coupon search results: two counts and the list of coupons returned.
 */
package com.soldavex.android.model.digitalcoupons;

import java.util.List;

public class CouponSearch {
    /**
     * The counts are set independently of couponList, so nothing keeps returnedCoupons equal to
     * the list size; both counts read 0 and the list reads null until set.
     */
    private int availableCoupons;
    private int returnedCoupons;
    private List<Coupon> couponList;

    public int getAvailableCoupons() {
        return availableCoupons;
    }

    public void setAvailableCoupons(int availableCoupons) {
        this.availableCoupons = availableCoupons;
    }

    public int getReturnedCoupons() {
        return returnedCoupons;
    }

    public void setReturnedCoupons(int returnedCoupons) {
        this.returnedCoupons = returnedCoupons;
    }


    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }
}
