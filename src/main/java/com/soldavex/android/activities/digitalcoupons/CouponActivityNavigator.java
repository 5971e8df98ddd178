/*
 * Starts the registration screens for a coupon detail page hosted by CouponDetailsActivity. The
 * presenter calls one of its two methods on a button click. Each method builds an Intent from the
 * held activity and launches it.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.app.Activity;
import android.content.Intent;

import com.soldavex.android.activities.registration.LetsGetStartedActivity;

/**
 * This navigator is responsible for navigating from a coupon detail page that is an Activity.
 */

public class CouponActivityNavigator implements CouponNavigator {

    private Activity activity;

    public CouponActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void navigateToRegister() {
        Intent registerIntent = new Intent(activity, LetsGetStartedActivity.class);
        // The host's own launching Intent travels under "comingFrom", so the registration screen
        // receives the Intent that opened this coupon page.
        registerIntent.putExtra("comingFrom", activity.getIntent());
        activity.startActivity(registerIntent);
    }

    @Override
    public void navigateToDCRegistration() {
        Intent loginIntent = new Intent(activity, DCRegistration.class);
        loginIntent.putExtra("dcRegFlow", 2);
        activity.startActivity(loginIntent);
    }
}
