/*
 * Account screen built from a view binding inflated straight into the drawer container. On create
 * it renames the notifications row when auto-enroll is off and wires up the fingerprint login
 * switch. On every resume it updates the digital-coupon row's visibility from remote config, then
 * rebuilds the cached preferred store id and the address text from the session profile. That
 * cached storeId decides whether tapping My Store opens the store locator or pushes a store
 * details fragment. Other handlers open the profile, notifications, FAQ or web pages, show the
 * barcode bottom sheet, or log out.
 */
package com.soldavex.android.activities.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.digitalcoupons.CouponRedemptionFragment;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.activities.storelocator.StoreDetailsFragment;
import com.soldavex.android.databinding.ActivityMyAccountBinding;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.util.FingerprintAuthSession;
import com.soldavex.android.util.FingerprintAuthStateManager;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.RemoteConfigUtils;
import com.soldavex.android.util.utils.StoreUtils;
import com.soldavex.android.util.utils.Utils;

/**
 * My Account Activity
 */
public class MyAccountActivity extends DrawerBaseActivity {

    public static final String TAG = MyAccountActivity.class.getSimpleName();
    private static final String STORE_DETAILS_FRAGMENT_TAG = "StoreDetailsFragment";
    private ActivityMyAccountBinding binding;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private StoreDetailsFragment storeDetailsFragment;
    /**
     * The preferred store as an int, where 0 means none. It is set only by refreshMyStore and read
     * by onMyStoreClicked.
     */
    private int storeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing true attaches the binding's root to Drawer during inflation, so no separate
        // addView call is needed.
        binding = ActivityMyAccountBinding.inflate(getLayoutInflater(), Drawer, true);

        // This runs only once per creation, while the coupon row's visibility in onResume is
        // recalculated on every resume.
        if (!RemoteConfigUtils.getInstance().isAutoEnrollEnabled()) {
            binding.ivMyNotifications.setText(R.string.coupons_and_promotions);
        }
        setupFingerprintLoginToggleSection();
    }

    private void refreshMyStore() {
        // Resetting to 0 first keeps a previous store from surviving a logout. If the user is
        // logged out or has no preferred store, storeId stays 0 and the address text is left as it
        // was.
        storeId = 0;
        ProfileDetail profileDetail = SessionManager.profileDetailObj;
        // Because of short-circuiting, getPreferredStore is called only when logged in, so the
        // session profile is read only in that case.
        if (SessionManager.isLoggedIn && profileDetail.getPreferredStore() != null) {
            String preferredStoreId = profileDetail.getPreferredStoreId();
            if (!TextUtils.isEmpty(preferredStoreId)) {
                // The id must be a decimal integer string. For example, "590" gives 590, while a
                // non-numeric id throws NumberFormatException.
                storeId = Integer.parseInt(preferredStoreId);
            }
            // The address is shown only for a real, non-default store. In every other case the row
            // asks the user to select a store.
            if (storeId != 0 && !StoreUtils.isDefaultStore()) {
                String addressText = profileDetail.getPreferredStore().getStoreAddress();
                binding.tvMyStoreAddress.setText(addressText);
            } else {
                binding.tvMyStoreAddress.setText(getString(R.string.select_a_store));
            }
        }
    }

    @Override
    protected void onResume() {
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
        // Both refreshes run after the base class resumes and repeat on every return, so a store
        // picked elsewhere shows up when the user comes back.
        setDigitalCouponsVisibility();
        refreshMyStore();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    /*
     *  Sets up the fingerprint login switch.
     */
    private void setupFingerprintLoginToggleSection() {
        setFingerprintLoginVisibility();
        boolean isFingerPrintEnabled = FingerprintAuthSession.shouldStart(this);
        binding.swFingerprintLogin.setChecked(isFingerPrintEnabled);
        binding.swFingerprintLogin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                FingerprintAuthSession.setShouldStart(this, true);
                Toast.makeText(this, R.string.fingerprint_is_now_enabled, Toast.LENGTH_SHORT).show();
            } else {
                FingerprintAuthSession.setShouldStart(this, false);
                // Turning the switch off also clears the stored fingerprint credentials, while
                // turning it on only sets the start flag.
                FingerprintAuthStateManager.clearCredentials(this);
                Toast.makeText(this, R.string.fingerprint_is_disabled, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This only hides the section. It never makes it visible again, so when fingerprint login is
     * available the layout's own visibility applies.
     */
    private void setFingerprintLoginVisibility() {
        boolean canFingerPrintBeEnabled = FingerprintAuthSession.canStart(this);
        if (!canFingerPrintBeEnabled) {
            binding.llFingerprintLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Both states are set explicitly, so a remote config change between resumes can show the row
     * again as well as hide it.
     */
    private void setDigitalCouponsVisibility() {
        RemoteConfigUtils remoteConfig = RemoteConfigUtils.getInstance();
        if (remoteConfig.isAutoEnrollEnabled()) {
            binding.tvDigitalCoupon.setVisibility(View.VISIBLE);
            binding.viewDigitalCouponsDivider.setVisibility(View.VISIBLE);
        } else {
            binding.tvDigitalCoupon.setVisibility(View.GONE);
            binding.viewDigitalCouponsDivider.setVisibility(View.GONE);
        }
    }

    public void onTermsAndConditionClick(View view) {
        Utils.openInWebView(this, "http://www.grocer.example/common/mobile/terms-and-conditions.jsp");
    }

    public void onViewProfileClick(View view) {
        Intent intent = new Intent(MyAccountActivity.this, EditProfileActivity.class);
        startActivity(intent);
    }

    public void onMyStoreClicked(View view) {
        // Uses the same condition as refreshMyStore: with the "select a store" label, a tap opens
        // the locator in "changeHomeStore" mode rather than showing store details.
        if (storeId == 0 || StoreUtils.isDefaultStore()) {
            Intent intent = new Intent(this, EnhancedStoreLocator.class);
            intent.putExtra("intentNavigation", "changeHomeStore");
            startActivity(intent);
        } else {
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // The id is passed back as a string, for example 590 becomes "590". The fragment
            // replaces whatever is in fragment_container and is added to the back stack, so Back
            // returns to this screen.
            storeDetailsFragment = StoreDetailsFragment.newInstance(Integer.toString(storeId), "viewMyStore");
            fragmentTransaction.replace(R.id.fragment_container, storeDetailsFragment, STORE_DETAILS_FRAGMENT_TAG);
            fragmentTransaction.addToBackStack(STORE_DETAILS_FRAGMENT_TAG);
            fragmentTransaction.commit();
        }
    }

    public void clickedMyHebBarcode(View view) {
        CouponRedemptionFragment.showCouponRedemptionBottomSheet(getSupportFragmentManager());
    }

    public void onFaqsClick(View view) {
        startActivity(new Intent(getBaseContext(), Faq.class));
    }

    public void clickedMyNotifications(View view) {
        Intent myNotificationIntent = new Intent(this, MyNotificationsActivity.class);
        startActivity(myNotificationIntent);
    }

    public void clickedPolicies(View view) {
        Utils.openInWebView(this, "http://www.grocer.example/common/mobile/privacy-policy.jsp");
    }

    public void clickedLogOut(View view) {
        // The base class logout runs with a null argument, and then the profile row is disabled so
        // it cannot be opened after logging out.
        logout(null);

        // Disable the profile button
        binding.myProfile.setEnabled(false);
    }
}
