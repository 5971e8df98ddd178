/*
 * Hosts the coupon detail fragment in a drawer activity. It hands the fragment the launching
 * Intent's extras as arguments, plus a flag that selects CouponActivityNavigator.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.os.Bundle;

import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;

/**
 * Activity to contain the coupon detail fragment.
 */
public class CouponDetailsActivity extends DrawerBaseActivity {
    public final static String TAG = CouponDetailsActivity.class.getSimpleName();
    public static final String STARTED_FROM_ACTIVITY_KEY = "startedFromActivity";

    private CouponDetailView fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            fragment = new CouponDetailView();
            fragment.setArguments(getIntent().getExtras());
            // The launching Intent must carry extras, because this line writes into them and the
            // fragment reads the coupon from them.
            fragment.getArguments().putBoolean(STARTED_FROM_ACTIVITY_KEY, true);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
