/*
 * Records a "couponClipped" analytics action and builds, without sending, a Retrofit call that
 * posts the coupon id together with the logged-in user's profile id.
 */
package com.soldavex.android.util.digitalcoupons;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.digitalcoupons.CouponClipCustomer;
import com.soldavex.android.util.serviceinterfaces.CouponServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import retrofit2.Call;

public class CouponServicesUtils {

    public static Call<Void> callCouponClipService(int couponId) {
        HebApplication.getHebAnalytics().trackAction("couponClipped");
        // Stays empty when no user is logged in, so the request then carries an empty profile id.
        String vppId = "";
        if (SessionManager.isLoggedIn) {
            vppId = SessionManager.profileDetailObj.getProfileId();
        }
        final CouponClipCustomer couponClipCustomer = new CouponClipCustomer(vppId, couponId);
        return HebApplication.getRetrofit().create(CouponServiceInterface.class).postClipCoupon(couponClipCustomer);
    }

}
