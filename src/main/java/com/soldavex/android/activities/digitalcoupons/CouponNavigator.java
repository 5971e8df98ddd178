/*
 * Declares two navigation callbacks, for coupon registration and account registration, that
 * implementers supply.
 */
package com.soldavex.android.activities.digitalcoupons;

public interface CouponNavigator {
    void navigateToDCRegistration();

    void navigateToRegister();
}
