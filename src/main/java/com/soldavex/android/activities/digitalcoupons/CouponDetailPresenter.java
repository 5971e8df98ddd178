/*
 * Turns coupon detail view events into navigation, a dialog or a network call. It holds the
 * coupon, the view and a navigator, all handed in by the view. Register clicks go straight to the
 * navigator, and not-enrolled clicks are routed by status code. Resend requests are sent
 * asynchronously, and their outcome is reported back to the view.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.util.Log;

import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.model.requestmodels.coupons.ResendConfirmationRequest;
import com.soldavex.android.services.RetrofitCouponRegistrationService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the coupon detail view.
 */
public class CouponDetailPresenter implements CouponDetailContract.Presenter {
    private static final String TAG = CouponDetailPresenter.class.getSimpleName();

    private Coupon couponDetails;
    private CouponDetailContract.View view;
    private CouponNavigator navigator;


    public CouponDetailPresenter(CouponDetailContract.View couponDetailView, Coupon coupon, CouponNavigator navigator) {
        this.view = couponDetailView;
        this.couponDetails = coupon;
        this.navigator = navigator;
    }

    @Override
    public Coupon getCoupon() {
        return this.couponDetails;
    }

    @Override
    public void onRegisterClick() {
        navigator.navigateToRegister();
    }

    @Override
    public void onNotEnrolledClick(int userStatus) {
        // Status 0 does nothing, 1 opens DCRegistration through the navigator, and 2 asks the view
        // for the confirmation dialog. Any other value, for example 7, is only logged.
        switch (userStatus) {
            case 0:
                break;
            case 1:
                navigator.navigateToDCRegistration();
                break;
            case 2:
                view.showAuthenticationDialog();
                break;
            default:
                Log.e(TAG, "Invalid User Status for enrollment click:" + userStatus);
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void callResendNotification(String phoneNumber, boolean offersActive) {
        Call<Void> call = RetrofitCouponRegistrationService.getResendNotification(new ResendConfirmationRequest(phoneNumber, offersActive));

        // The request runs off the calling thread. A non-successful HTTP reply and a transport
        // failure both end in onResendFailure, so each call reaches the view through exactly one
        // of its two resend callbacks.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    view.onResendSuccess();
                } else {
                    view.onResendFailure();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                view.onResendFailure();
            }
        });
    }
}
