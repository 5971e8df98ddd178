package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.digitalcoupons.CouponCustomerRegistration;
import com.soldavex.android.model.digitalcoupons.CouponListSubscriptionsRequest;
import com.soldavex.android.model.digitalcoupons.CouponListSubscriptionsResponse;
import com.soldavex.android.model.requestmodels.coupons.ResendConfirmationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The two SmsService paths have no leading slash, so they resolve under the base URL's path, with
 * the caller supplying the version segment. CustomerRegistration is fixed at v2.
 * getResendNotification posts to modifySubscriptions.
 */
public interface CouponRegistrationServiceInterface {
    /**
     * Register for receiving coupon confirmation notifications
     * @param couponCustomerRegistration - request object
     * @return - Void
     */
    @POST("v2/CustomerRegistration")
    Call<Void> postCouponRegistration(@Body CouponCustomerRegistration couponCustomerRegistration);

    /**
     * Get the notification list for user who have registered to receive coupon clipping
     * notifications
     * @param version - end point version
     * @param couponListSubscriptionsRequest - request object
     * @return Call object with CouponListSubscriptionsResponse
     */
    @POST("{version}/SmsService/listSubscriptions")
    Call<CouponListSubscriptionsResponse> postCouponListSubscription(@Path ("version") String version,
                                                                     @Body CouponListSubscriptionsRequest couponListSubscriptionsRequest);

    /**
     * Send notification to user to receive coupon clipping notifications
     * @param version -  end point version
     * @param resendConfirmationRequest - request object
     * @return - Void
     */
    @POST("{version}/SmsService/modifySubscriptions")
    Call<Void> getResendNotification(@Path ("version") String version,
                                     @Body ResendConfirmationRequest resendConfirmationRequest);
}
