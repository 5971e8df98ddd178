/*
 * Acts as a pass-through screen: on each resume it reads a payload bundle from the launching
 * intent, maps its pageName to one target activity, starts it, and finishes itself. Some targets
 * depend on login state in SessionManager or carry extras such as a store id. Lifecycle analytics
 * are collected in onResume and paused in onPause around this short visible period.
 */
package com.soldavex.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.accountmanagement.MyProfile;
import com.soldavex.android.activities.digitalcoupons.CouponListActivity;
import com.soldavex.android.activities.pharmacy.AllPrescriptionsLanding;
import com.soldavex.android.activities.pharmacy.NavMenu;
import com.soldavex.android.activities.products.Landing;
import com.soldavex.android.activities.shoppinglist.Lists;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.activities.storelocator.StoreLocatorDetails;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.activities.weeklyad.ProductList;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

public class ShowDetailsActivity extends Activity {
    private static final String TAG = ShowDetailsActivity.class.getSimpleName();

    /**
     * Each constant is a pageName value matched in onResume; a value not listed here, or a missing
     * pageName, reaches the default branch.
     */
    private static final String PRODUCT_CATALOG_PAGE_NAME = "productCatalog";
    private static final String DIGITAL_COUPON_PAGE_NAME = "digitalCoupon";
    private static final String RECIPE_BOX_PAGE_NAME = "recipeBox";
    private static final String PHARMACY_PAGE_NAME = "pharmacy";
    private static final String WEEKLY_AD_PAGE_NAME = "weeklyAd";
    private static final String SHOPPING_LIST_PAGE_NAME = "shoppingList";
    private static final String STORE_DETAILS_PAGE_NAME = "storeDetails";
    private static final String SELECTED_COUPON_PAGE_NAME = "selectedCoupon";
    private static final String MY_PROFILE_PAGE_NAME = "myProfile";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty layout is enough because the activity finishes during its first onResume.
        RelativeLayout contentView = new RelativeLayout(this);
        setContentView(contentView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with pauseLifecycleData in onPause, which still runs after the finish call below.
        HebApplication.hebAnalytics.collectLifecycleData(this);
        Intent goToHomeActivity = null;
        Bundle bundle = getIntent().getBundleExtra("payload");

        // Without a payload the activity just closes
        if (bundle != null) {
            // A missing pageName becomes an empty string, which matches no case and goes to the
            // default, so any payload starts some activity.
            String pageNameKey = bundle.getString("pageName", "");

            switch (pageNameKey) {
                case PRODUCT_CATALOG_PAGE_NAME:
                    goToHomeActivity = new Intent(this, Landing.class);
                    break;

                case DIGITAL_COUPON_PAGE_NAME:
                    goToHomeActivity = new Intent(this, CouponListActivity.class);
                    break;

                // A selected coupon opens the same coupon list as the coupon page; no coupon id is
                // passed on.
                case SELECTED_COUPON_PAGE_NAME:
                    goToHomeActivity = new Intent(this, CouponListActivity.class);
                    break;

                case RECIPE_BOX_PAGE_NAME:
                    goToHomeActivity = new Intent(this, com.soldavex.android.activities.recipe.Landing.class);
                    break;

                case SHOPPING_LIST_PAGE_NAME:
                    goToHomeActivity = new Intent(this, Lists.class);
                    break;

                case STORE_DETAILS_PAGE_NAME:
                    goToHomeActivity = new Intent(this, StoreLocatorDetails.class);
                    // The store the payload names, else the user's own store.
                    String storeId = bundle.getString("storeId", SessionManager.getStoreId());
                    if (!Utils.isEmptyStr(storeId)) {
                        // The extra is sent as an int, so the string must hold a decimal number;
                        // when both the payload and the session give an empty id, no extra is
                        // added.
                        goToHomeActivity.putExtra("storeId", Integer.parseInt(storeId));
                    }
                    break;

                case PHARMACY_PAGE_NAME:

                    // Logged-out users and logged-in users without pharmacy access both get
                    // NavMenu; only a pharmacy user goes straight to the prescriptions list with
                    // pharmacyMode set to 8.
                    if (SessionManager.isLoggedIn){
                        if (SessionManager.profileDetailObj.isPharmacyUser()) {
                            goToHomeActivity = new Intent(getBaseContext(), AllPrescriptionsLanding.class);
                            goToHomeActivity.putExtra("pharmacyMode", 8);
                        } else {
                            goToHomeActivity = new Intent(getBaseContext(), NavMenu.class);
                        }
                    } else {
                        goToHomeActivity = new Intent(getBaseContext(), NavMenu.class);
                    }
                    break;

                case MY_PROFILE_PAGE_NAME:
                    goToHomeActivity = new Intent(this, MyProfile.class);
                    break;

                case WEEKLY_AD_PAGE_NAME:
                    // Logged-in users get the product list for their profile store; others go to
                    // the store locator with intentNavigation set to weeklyAd.
                    if (SessionManager.isLoggedIn) {
                        goToHomeActivity = new Intent(this, ProductList.class);
                        goToHomeActivity.putExtra("store", SessionManager.profileDetailObj.getStoreDetail());
                    } else {
                        goToHomeActivity = new Intent(this, EnhancedStoreLocator.class);
                        goToHomeActivity.putExtra("intentNavigation", WEEKLY_AD_PAGE_NAME);
                    }
                    break;
                // Last in the switch, so it needs no break; the error log is the only trace of an
                // unrecognised page name.
                default:
                    goToHomeActivity = new Intent(this, HomeScreen.class);
                    Log.e(TAG, "Default case hit!");


            }

            startActivity(goToHomeActivity);
        }

        // Runs whether or not a target was started, so this activity does not stay behind the
        // target.
        finish();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }
}
