/*
 * Declares the two halves of the coupon detail screen. The view forwards clicks and resend
 * requests to the presenter. The presenter answers through the dialog and resend-result callbacks.
 */
package com.soldavex.android.activities.digitalcoupons;

import com.soldavex.android.model.digitalcoupons.Coupon;

/**
 * MVP contract for the coupon detail view.
 */
public interface CouponDetailContract {
    interface Presenter {
        Coupon getCoupon();

        void onRegisterClick();

        void onNotEnrolledClick(int userStatus);

        void start();

        void callResendNotification(String phoneNumber, boolean offersActive);
    }

    interface View {
        void showAuthenticationDialog();

        void onResendSuccess();

        void onResendFailure();
    }
}
