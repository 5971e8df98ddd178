/*
 * Looks up the user's digital coupon account through an asynchronous Retrofit call, then opens the
 * Coupons activity with a user status, phone number and text-participation flag as intent extras.
 * checkUserAuthorization shows a progress bar and enqueues the call. On success it stores the
 * parsed values in static fields, which goToAllCoupons reads when it builds the intent, so values
 * from an earlier call carry into later ones. A 400 reply or a recognized failure opens Coupons
 * with status 1, and other failures show a toast.
 */
package com.soldavex.android.services;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.soldavex.android.activities.digitalcoupons.Coupons;
import com.soldavex.android.activities.digitalcoupons.DCRegistration;
import com.soldavex.android.model.digitalcoupons.CouponAccountInfo;
import com.soldavex.android.util.Constants;
import com.soldavex.android.util.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DCStatusService {

    public static final String TAG = DCStatusService.class.getSimpleName();
    /**
     * Starts at 1, the same value the 400 and failure paths write; it is overwritten only when a
     * reply carries program participations.
     */
    private static int userStatus = 1;
    private static String userPhoneNumber;
    private static Activity context;
    /**
     * Stays null until a successful reply with participations sets it, and is passed as the
     * hasOffers extra as it stands.
     */
    private static Boolean isTextActive;

    public static void checkUserAuthorization (final Activity activity)
    {
        Utils.safeProgressBarShow(activity);

        final Call<CouponAccountInfo> couponAccountInfoCall = RetrofitCouponService.getCouponAccountInfo();

        couponAccountInfoCall.enqueue(new Callback<CouponAccountInfo>() {
            @Override
            public void onResponse(Call<CouponAccountInfo> call, Response<CouponAccountInfo> response) {

                Utils.safeProgressBarDismiss(activity);

                if(response.isSuccessful()) {

                    CouponAccountInfo couponAccountInfo = response.body();
                    couponAccountInfo.getGetAccountInformation_Reply().getPROGRAM_ACCOUNT();
                    userPhoneNumber = LoginDialogService.loadPCRPhoneRetrofit(couponAccountInfo.getGetAccountInformation_Reply().getPROGRAM_ACCOUNT());
                    List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity> programParticipations = couponAccountInfo.getGetAccountInformation_Reply().getPROGRAM_PARTICIPATION();
                    // With no participation list, userStatus and isTextActive keep whatever an
                    // earlier call or their defaults left.
                    if (programParticipations != null) {
                        userStatus = LoginDialogService.loadParticipationsRetrofit(programParticipations);
                        isTextActive = LoginDialogService.loadParticipationTextRetrofit(programParticipations);
                    }

                    // goToDestination forwards to goToAllCoupons, which puts the static fields
                    // into the intent rather than the status argument.
                    goToDestination(userStatus, activity);

                } else {

                    RetrofitErrors retrofitErrors = new RetrofitErrors(response, activity, couponAccountInfoCall, this);

                    // A 400 code opens Coupons with status reset to 1; other error codes start no
                    // activity in this method.
                    if (retrofitErrors.getResponseErrorCode() == 400) {

                        userStatus = 1;
                        Intent intent = new Intent(activity, Coupons.class);
                        intent.putExtra("userStatus",userStatus);
                        activity.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<CouponAccountInfo> call, Throwable t) {

                userStatus = 1;
                Utils.safeProgressBarDismiss(activity);

                // A null throwable or the exact message "2003" still opens Coupons with status 1;
                // any other failure only shows a toast and leaves the current screen in place.
                if (t == null || "2003".equals(t.getMessage())) {
                    Intent intent = new Intent(activity, Coupons.class);
                    intent.putExtra("userStatus",userStatus);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, Constants.DIGITAL_COUPON_USER_STATUS_ERROR, Toast.LENGTH_LONG ).show();
                }
            }
        });
    }

    private static void goToDestination(int userStatus, final Activity context)
    {
       goToAllCoupons(context);
    }

    private static void goToAllCoupons(final Activity context) {

        // The overlay flag is only read and logged; it has no effect on which screen opens.
        SharedPreferences dc_prefs = context.getSharedPreferences("DC",0);
        boolean dcFlag = dc_prefs.getBoolean("dcOverlayRanBefore", false);
        Log.d("DCOverlayPref",String.valueOf(dcFlag));

        Intent intent = new Intent(context, Coupons.class);

        intent.putExtra("userStatus",userStatus);
        intent.putExtra("phoneNumber", userPhoneNumber);
        intent.putExtra("hasOffers", isTextActive);

        // When launched from DCRegistration, the intent goes through
        // Utils.startActivityWithHomeScreenOnBackStack; from any other activity it is started
        // directly.
        if (context instanceof DCRegistration)
        {
            Utils.startActivityWithHomeScreenOnBackStack(intent,context,Coupons.class);
        }
        else
        {
            context.startActivity(intent);
        }
    }
}
