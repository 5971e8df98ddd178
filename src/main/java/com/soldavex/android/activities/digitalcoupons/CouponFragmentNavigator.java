/*
 * Starts the registration screens for a coupon detail fragment whose arguments lack the activity
 * flag. Its two methods build Intents against the host activity and launch them, with the same
 * targets and extras as CouponActivityNavigator.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.app.Activity;
import android.content.Intent;

import com.soldavex.android.activities.registration.LetsGetStartedActivity;

/**
 * This navigator is responsible for navigation from a coupon detail page that is a Fragment.
 */

public class CouponFragmentNavigator implements CouponNavigator {

    private Activity activity;

    public CouponFragmentNavigator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void navigateToRegister() {
        Intent registerIntent = new Intent(activity, LetsGetStartedActivity.class);
        // For an embedded fragment, "comingFrom" carries whatever Intent opened the containing
        // activity, not an Intent for the coupon page itself.
        registerIntent.putExtra("comingFrom", activity.getIntent());
        activity.startActivity(registerIntent);
    }

    @Override
    public void navigateToDCRegistration() {
        Intent loginIntent = new Intent(activity, DCRegistration.class);
        // Sends dcRegFlow 2, the same value the activity navigator sends.
        loginIntent.putExtra("dcRegFlow", 2);
        activity.startActivity(loginIntent);
    }
}
