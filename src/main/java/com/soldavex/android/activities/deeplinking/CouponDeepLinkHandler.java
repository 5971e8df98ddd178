/*
 * Opens a coupon deep link whose path begins with "digital-coupon/coupon-item/". The trailing id
 * is fetched asynchronously from the coupon service, and the returned coupon is handed to the
 * coupon details screen with its parent screens rebuilt beneath it. canHandle only checks the
 * prefix. openTo then strips it and requests the coupon; on a null body or a network failure it
 * shows an error toast and falls back to the coupon list. The stored context is used for every
 * intent, toast and task stack.
 */
package com.soldavex.android.activities.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;

import com.crashlytics.android.Crashlytics;
import com.soldavex.android.R;
import com.soldavex.android.activities.digitalcoupons.CouponDetailsActivity;
import com.soldavex.android.activities.digitalcoupons.CouponListActivity;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.services.RetrofitCouponService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponDeepLinkHandler  implements DeepLinkHandler {
    /**
     * Context supplied by the dispatcher, used to build intents, read the error string and start
     * activities.
     */
    Context activity;

    public CouponDeepLinkHandler(Context activity) {
        this.activity = activity;
    }

    @Override
    public boolean canHandle(String path) {
        if(fitsScheme(path)){
            return true;
        }
        return false;
    }

    @Override
    public void openTo(String path) {
        // For "digital-coupon/coupon-item/123" this yields "123"; a non-numeric id is only logged,
        // so it is still sent to the service.
        String couponId = getCouponId(path);
        RetrofitCouponService couponService = new RetrofitCouponService();

        // The call is asynchronous, so openTo returns before either callback runs and navigation
        // happens later.
        couponService.getCouponWithId(couponId).enqueue(new Callback<Coupon>() {
            @Override
            public void onResponse(Call<Coupon> call, Response<Coupon> response) {
                Coupon couponFromAPI = response.body();
                // Retrofit leaves body() null for unsuccessful responses, so those also end in the
                // coupon list fallback.
                if(couponFromAPI == null){
                    failGracefully();
                    return;
                }
                Intent intent = makeIntentWithCouponExtra(couponFromAPI);
                startCouponDetailActivityWithProperBackStack(intent);
            }

            @Override
            public void onFailure(Call<Coupon> call, Throwable t) {
                failGracefully();
            }
        });
    }

    private void failGracefully(){
        showFailureToast();
        Intent intent = makeIntentToGoToCouponListActivity();
        activity.startActivity(intent);
    }

    private Intent makeIntentToGoToCouponListActivity() {
        Intent intent = new Intent(activity, CouponListActivity.class);
        // CLEAR_TOP closes the screens above an existing coupon list in the task rather than
        // stacking it on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private Intent makeIntentWithCouponExtra(Coupon coupon) {
        Intent intent = new Intent(activity, CouponDetailsActivity.class);
        // The coupon is stored as a Parcelable extra under the key "couponDetail".
        intent.putExtra("couponDetail", (Parcelable) coupon);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private void startCouponDetailActivityWithProperBackStack(Intent intent) {
        // addParentStack first pushes the manifest-declared parent chain of the details screen, so
        // Back walks through those parents instead of leaving the app.
        TaskStackBuilder.create(activity)
                .addParentStack(CouponDetailsActivity.class)
                .addNextIntent(intent)
                .startActivities();
    }

    private void showFailureToast() {
        Toast.makeText(activity, activity.getText(R.string.coupon_deep_link_error), Toast.LENGTH_SHORT).show();
    }

    private boolean fitsScheme(String path){
        String patternString = "digital-coupon/coupon-item/";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(path);
        // find() locates the first occurrence, and requiring it to start at index 0 turns this
        // into a prefix test, so "x/digital-coupon/coupon-item/1" is rejected.
        if(!matcher.find()){
            return false;
        }
        int indexOfMatch = matcher.start();
        if(indexOfMatch != 0){
            return false;
        }
        return true;
    }

    private String getCouponId(String path) {
        // replace removes every occurrence of the prefix, not only the leading one.
        String id = path.replace("digital-coupon/coupon-item/","");

        try{
            // The parsed value is discarded: this only reports malformed ids to Crashlytics, and
            // the raw string is returned either way.
            Integer.valueOf(id);
        }
        catch(NumberFormatException e){
            Crashlytics.logException(e);
        }
        return id;
    }
}
