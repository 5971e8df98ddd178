/*
 * Shows the My Account menu. onCreate adds the my_account_ui layout to the drawer and, for a
 * logged-in user with a store, fills in the store line and keeps the numeric store id. The click
 * handlers each open another screen or web page, and onMyStoreClicked uses the stored id to choose
 * between the store locator and the store's detail page. Logging out defers to the inherited
 * logout.
 */
package com.soldavex.android.activities.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.cart.OrderHistory;
import com.soldavex.android.activities.digitalcoupons.DCRegistration;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.activities.storelocator.StoreLocatorDetails;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

/**
 * Class used to show the options of the MyAccount page
 */
public class MyAccount extends DrawerBaseActivity {
    public static final String TAG =  MyAccount.class.getSimpleName();

    private View contentView;
    /**
     * Stays 0 when no user is logged in, no store is set or the store id is empty.
     * onMyStoreClicked treats 0 as having no store.
     */
    private int storeId;

    /**
     * Used to create the initial MyAccount page.  User can navigate to other pages from here.
     * @param savedInstanceState - data saved from the previous instance if it exists
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.my_account_ui, null, false);
        Drawer.addView(contentView, 0);
        ButterKnife.inject(this);

        ProfileDetail profileDetailObj = SessionManager.profileDetailObj;

        // The profile is read only after isLoggedIn is true, so a logged-in session needs a
        // non-null profileDetailObj.
        if(SessionManager.isLoggedIn && profileDetailObj.getStoreDetail() != null) {
            String strStoreId = profileDetailObj.getStoreDetail().getStoreId();

            if(!Utils.isEmptyStr(strStoreId)) {
                // parseInt throws NumberFormatException for a non-numeric id. For example, "12"
                // gives storeId 12.
                storeId = Integer.parseInt(strStoreId);
            }

            ButterKnife.inject(this);

            // Looked up after inject and only inside this branch, so the store line keeps its
            // layout text when the user has no store.
            final TextView myStoreAddress = (TextView) findViewById(R.id.tvMyStoreAddress);

            // the online store shows its name instead of an address
            if("691".equals(strStoreId)){
                myStoreAddress.setText(profileDetailObj.getStoreDetail().getStoreName());
            }else{
                myStoreAddress.setText(profileDetailObj.getStoreDetail().getStoreAddress());
            }
        }
    }

    @Override
    protected void onResume() {
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    /**
     * Each handler receives the clicked View but does not use it.
     */
    public void onTermsNConditionClick(View view) {
        Utils.openInWebView(this, "http://www.grocer.example/common/mobile/terms-and-conditions.jsp");
    }

    public void onViewProfileClick(View view) {
        startActivity(new Intent(this, MyProfile.class));
    }

    public void onMyStoreClicked(View view){
        // With no store chosen, this opens the locator with the "stores" navigation extra.
        // Otherwise it opens the detail page with the id and the "viewMyStore" option, so a user
        // whose store id was "12" lands on store 12.
        if (storeId == 0) {
            Intent storeLocator = new Intent(this, EnhancedStoreLocator.class);
            storeLocator.putExtra("intentNavigation", "stores");
            startActivity(storeLocator);
        }
        else{
            Intent navigateToSLDetails = new Intent(getBaseContext(), StoreLocatorDetails.class);
            navigateToSLDetails.putExtra("storeId", storeId);
            navigateToSLDetails.putExtra("hotUserOption", "viewMyStore");
            startActivity(navigateToSLDetails);
        }

    }


    public void clickedDigitalCoupons(View view) {
        Intent digitalCoupons= new Intent(getBaseContext(), DCRegistration.class);
        digitalCoupons.putExtra("dcRegFlow", 3);
        startActivity(digitalCoupons);
    }

    public void clickedTrackOrders(View view) {
        Intent orderHistory = new Intent(getBaseContext(), OrderHistory.class);
        startActivity(orderHistory);
    }

    public void onFaqsClick(View view) {
        Intent faqScreen = new Intent(getBaseContext(), Faq.class);
        startActivity(faqScreen);
    }

    public void clickedChangePassword(View view) {
        startActivity(new Intent(this, ChangePassword.class));
    }

    public void clickedPolicies(View view) {
        Utils.openInWebView(this, "http://www.grocer.example/common/mobile/privacy-policy.jsp");
    }

    public void clickedLogOut(View view) {
        // Delegates to the logout method inherited from DrawerBaseActivity, passing null where a
        // view would go.
        logout(null);
    }
}
