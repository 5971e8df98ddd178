/*
 * Wraps the list of Coupon objects; the getter returns null if the list was never filled.
 */
package com.soldavex.android.model.productcatalog.couponsforproduct;

import com.soldavex.android.model.digitalcoupons.Coupon;
import java.util.List;

/**
 * Coupons that apply to a product.
 */
public class CouponsForProductResponse {

    private List<Coupon> listOfCoupons;

    public List<Coupon> getListOfCoupons() {
        return listOfCoupons;
    }
}
