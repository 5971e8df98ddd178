/*
 * Hosts the digital coupon screen: a two-tab pager of available and selected coupons, placed
 * inside the drawer and built on the search base activity. onCreate reads the user status, phone
 * number and offers flag from the intent and builds the pager through setUpViewPager. For status 4
 * users it also shows a first-run instructional banner until that banner is dismissed. A page
 * listener keeps the tab icons in step and sends any user who is not logged in with status 4 back
 * to the first tab with a sign-up dialog. couponSearch forwards queries to the AllCouponsFragment
 * held by the inner ViewPagerAdapter.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Coupons extends SearchBaseActivity {
    public static final String TAG= Coupon.class.getSimpleName();
    public static final int COUPON_REQUEST = 1;
    /**
     * Same value as Activity.RESULT_OK.
     */
    public static final int RESULT_OK = -1;
    /**
     * Set while the sign-up dialog is up so that repeated scroll callbacks do not open it again.
     * Its Ok button clears it.
     */
    boolean isShowingUnavailableDialog;
    RelativeLayout rlDcInstructional;
    /**
     * Tab indexes. They match the order in which setUpViewPager adds the two fragments.
     */
    private final int ALL_COUPONS_POSITION = 0;
    private final int SELECTED_COUPON_POSITION = 1;
    TextView tvDismissHeader;
    TabLayout tlCouponTabs;
    ViewPager vpDigitalCoupon;
    ViewPagerAdapter couponAdapter;
    /**
     * Clip flag exposed through getHasClipped and setHasClipped; it starts false.
     */
    private boolean hasClipped = false;
    private int userStatus;
    private boolean offersActive;
    private String phoneNumber;
    private View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated detached and inserted as the first child of the drawer container.
        contentView =  ((LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.all_coupons_ui, null, false);
        Drawer.addView(contentView, 0);
        getSupportActionBar().setElevation(0);
        setSearchActivityTitle("Coupons");
        // Logged-out users count as status 0 whatever the intent says, which keeps the banner
        // hidden and the Selected tab closed to them.
        userStatus = (SessionManager.isLoggedIn) ? getIntent().getIntExtra("userStatus", 0) : 0;
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        offersActive = getIntent().getBooleanExtra("hasOffers", false);
        rlDcInstructional = (RelativeLayout) findViewById(R.id.rlDcInstructional);
        tvDismissHeader = (TextView) findViewById(R.id.tvDismissHeader);
        setUpViewPager();

        // Only status 4 users see the first-run banner. Tapping the dismiss header stores
        // DcRanBefore, so later visits keep the banner hidden.
        if (userStatus == 4) {
            checkFirstTime();
            tvDismissHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getPreferences is scoped to this activity, so in this code the flag is read
                    // back only by checkFirstTime.
                    SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean("DcRanBefore", true);
                    editor.apply();
                    rlDcInstructional.setVisibility(View.GONE);
                }
            });
            checkFirstTime();
        }
    }

    /**
     * Shows the banner until DcRanBefore has been stored as true; a missing key counts as false.
     */
    private void checkFirstTime() {
        SharedPreferences acpRanBefore = getPreferences(MODE_PRIVATE);
        boolean RanBeforeStatus = acpRanBefore.getBoolean("DcRanBefore", false);
        if(!RanBeforeStatus) {
            rlDcInstructional.setVisibility(View.VISIBLE);
        }
        else {
            rlDcInstructional.setVisibility(View.GONE);
        }
    }

    /**
     * this sets up the tabs in the coupon list view. The first tab is all coupons
     * and the second is the selected coupons. Options are initially set up here
     */

    public void setUpViewPager() {
        tlCouponTabs = (TabLayout) findViewById(R.id.tlCouponTabs);
        vpDigitalCoupon = (ViewPager) findViewById(R.id.vpDigitalCoupon);
        // Fragments are added in the order All, then Selected, which is what the two position
        // constants assume. AllCouponsFragment receives the phone number and the offers flag from
        // the intent.
        couponAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        couponAdapter.addCouponFragment(AllCouponsFragment.getNewInstance(phoneNumber, offersActive), this.getString(R.string.available));
        couponAdapter.addCouponFragment(SelectedCouponsFragment.newInstance(), this.getString(R.string.selected));

        vpDigitalCoupon.setAdapter(couponAdapter);
        tlCouponTabs.setupWithViewPager(vpDigitalCoupon);
        // The tab strip's first child is the LinearLayout that holds the tab views. A 1 by 1
        // drawable in divider_color separates the tabs, with 10dp of top and bottom padding
        // converted to pixels.
        LinearLayout tabContainer = (LinearLayout) tlCouponTabs.getChildAt(0);
        tabContainer.setShowDividers(2);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.divider_color));
        drawable.setSize(1,1);
        tabContainer.setDividerPadding(10);
        tabContainer.setPadding(0,(int)Utils.convertDpToPixel(10), 0, (int)Utils.convertDpToPixel(10));
        tabContainer.setDividerDrawable(drawable);

        vpDigitalCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs whenever a scroll reports the Selected page. Unless the user is logged in
                // with status 4, or the dialog is already up, the pager is sent back and the
                // dialog appears. For example, a logged-in status 2 user who reaches the Selected
                // page is returned to All Coupons.
                if(position == SELECTED_COUPON_POSITION && !isShowingUnavailableDialog
                        && !(SessionManager.isLoggedIn && userStatus == 4)){
                    showSelectedUnavailable();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Swaps the active and inactive icons so that only the current tab shows its
                // active drawable.
                switch(position) {
                    case ALL_COUPONS_POSITION:
                        tlCouponTabs.getTabAt(SELECTED_COUPON_POSITION).setIcon(R.drawable.ic_selected_coupon);
                        tlCouponTabs.getTabAt(ALL_COUPONS_POSITION).setIcon(R.drawable.ic_available_coupon_active);
                        break;
                    case SELECTED_COUPON_POSITION:
                        tlCouponTabs.getTabAt(SELECTED_COUPON_POSITION).setIcon(R.drawable.ic_selected_coupon_active);
                        tlCouponTabs.getTabAt(ALL_COUPONS_POSITION).setIcon(R.drawable.ic_available_coupon);
                        break;
                    default:
                        Log.d(TAG, "onPageSelected: Unknown tab selected, should not have been reached");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // The adapter supplies no page titles, so after setupWithViewPager each tab's text and
        // starting icon are set here, with All Coupons shown as active.
        tlCouponTabs.setEnabled(false);
        tlCouponTabs.getTabAt(ALL_COUPONS_POSITION).setText(this.getString(R.string.available));
        tlCouponTabs.getTabAt(SELECTED_COUPON_POSITION).setText(this.getString(R.string.selected));
        tlCouponTabs.getTabAt(SELECTED_COUPON_POSITION).setIcon(R.drawable.ic_selected_coupon);
        tlCouponTabs.getTabAt(ALL_COUPONS_POSITION).setIcon(R.drawable.ic_available_coupon_active);
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * for Search Base Activity
     *
     * @param query query sent in
     */
    public void couponSearch(String query) {
        // Search reaches only the All Coupons fragment, and only while it is the visible page.
        // Queries made while the Selected tab is showing are ignored.
        if(vpDigitalCoupon.getCurrentItem() == ALL_COUPONS_POSITION && couponAdapter.getItem(0) instanceof AllCouponsFragment) {
            ((AllCouponsFragment) couponAdapter.getItem(0)).searchCoupon(query);
        }
    }

    public boolean getHasClipped() {
        return this.hasClipped;
    }

    /**
     * set whether a coupon has been clipped
     */

    public void setHasClipped(boolean hasClipped) {
        this.hasClipped = hasClipped;
    }

    /**
     * Popup for when a user tries to access select coupons but doesn't have
     * certain user status's that allow them access to it.
     *
     */

    private void showSelectedUnavailable() {
        // Returns to All Coupons before showing the dialog, and again when Ok is tapped.
        vpDigitalCoupon.setCurrentItem(ALL_COUPONS_POSITION);
        isShowingUnavailableDialog = true;
        new DialogBuilder();
        final DialogBuilder builder = DialogBuilder.getNewInstance(this.getString(R.string.sign_up_or_log_in), this.getString(R.string.no));

        builder.setMessage(getString(R.string.enroll_to_access));
        builder.setCustomPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.dismiss();
                isShowingUnavailableDialog = false;
                vpDigitalCoupon.setCurrentItem(ALL_COUPONS_POSITION);
            }
        });
        builder.show(this.getFragmentManager(),"");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }


    /**
     * class used for the view pager to switch between the tabs of
     * all coupons and select coupons
     */

    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments and titles live in two parallel lists indexed by tab position.
         * addCouponFragment appends to both, which keeps them aligned.
         */
        private final List<Fragment> couponFragmentList = new ArrayList<>();
        private final List<String> couponTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance that was added, which lets couponSearch cast it and call
            // it directly. An index beyond the list size throws.
            return couponFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return couponFragmentList.size();
        }

        public void addCouponFragment(Fragment couponFragment, String title) {
            couponFragmentList.add(couponFragment);
            couponTitleList.add(title);
        }

        /**
         * Returns the title stored at the same index as its fragment.
         */
        public CharSequence getCouponTitle(int position) {
            return couponTitleList.get(position);
        }
    }
}
