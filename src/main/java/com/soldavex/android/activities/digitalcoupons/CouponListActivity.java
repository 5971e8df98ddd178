/*
 * Hosts a two-page coupon pager, Available at page 0 and Selected at page 1, inside the drawer
 * layout, and holds the shared state its coupon fragments reach through CouponStateProvider.
 * onCreate reads the requested start tab and the coupon user status, then builds the tabs. For
 * users not treated as logged in, swiping is disabled and tab taps show a sign-up prompt. The
 * adapter keeps references to the fragments it attaches, so search text can be forwarded to the
 * Available page. Lifetime savings are fetched through Retrofit, cached as a formatted string
 * after success, and handed to the listeners queued while a request was pending.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.dialog.LoginDialogInterface;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.model.digitalcoupons.CustomerLifetimeBalances;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.NoSwipeViewPager;
import com.soldavex.android.util.account.AccountUtils;
import com.soldavex.android.util.serviceinterfaces.CouponServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.RemoteConfigUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponListActivity extends SearchBaseActivity implements
        CouponStateProvider, LoginDialogInterface {
    public static final String TAG = Coupon.class.getSimpleName();

    /**
     * Page indices of the pager; the tab icons, couponTabIndex and getItem all key off these two
     * values.
     */
    public static final int SELECTED_COUPON_POSITION = 1;
    public static final int ALL_COUPONS_POSITION = 0;
    /**
     * Same value as Activity.RESULT_OK, -1.
     */
    public static final int RESULT_OK = -1;
    /**
     * Set once a balance request finishes, on success or failure; fetchLifetimeSavings answers
     * from cache only when this is set and a balance is also stored.
     */
    private boolean haveRequestedBalance;
    /**
     * Listeners waiting for the in-flight balance; created lazily and emptied after each
     * completion.
     */
    private List<LifetimeSavingsListener> savingsListeners;

    /**
     * Page to open on resume, taken from the defaultTab intent extra; 0 when the extra is absent.
     */
    private int defaultTab;
    /**
     * Coupon user status read once in onCreate; later changes are not seen until the activity is
     * recreated.
     */
    private int userStatus;
    private String lifetimeSavingsBalance;

    /**
     * Flag the fragments read and write through CouponStateProvider; this class only stores it.
     */
    private boolean hasClipped = false;
    /**
     * Tracks the visible page, updated by the page-change listener, so fragments can ask which tab
     * is shown.
     */
    private int couponTabIndex = ALL_COUPONS_POSITION;

    ViewPagerAdapter couponAdapter;
    TabLayout tlCouponTabs;
    NoSwipeViewPager vpDigitalCoupon;

    /**
     * Requests the balance for the stored profile id and reports a display string to the listener:
     * the saving_dollar string followed by Utils.formatAmount of the balance, where an empty or
     * missing balance is first replaced by the saving_zero string. An unsuccessful response or a
     * null body is logged, shown through ApiErrorLogger and reported as a failure. A transport
     * error is logged and reported as a failure too.
     */
    private void callCustomerLifetimeBalanceService(final Context context, final AccountUtils.LifeBalanceListener listener) {
        HebApplication.getRetrofit()
                .create(CouponServiceInterface.class)
                .getCustomerLifetimeBalanceService(SessionManager.getProfileDetail(HebApplication.getContext()).getProfileId())
                .enqueue(new Callback<CustomerLifetimeBalances>() {
                    @Override
                    public void onResponse(Call<CustomerLifetimeBalances> call, Response<CustomerLifetimeBalances> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String lifetimeBalance = response.body().getLifetimeBalance();
                            Context context = HebApplication.getContext();
                            if (TextUtils.isEmpty(lifetimeBalance)) {
                                lifetimeBalance = context.getResources().getString(R.string.saving_zero);
                            }
                            if (listener != null) {
                                listener.onBalanceSuccess(context.getResources().getString(R.string.saving_dollar)
                                        + Utils.formatAmount(lifetimeBalance));
                            }
                        } else {
                            Log.e("RetrofitErrors", "CouponListActivity.callCustomerLifetimeBalanceService");
                            ApiErrorLogger.showErrors(CouponListActivity.this, response);
                            if (listener != null) {
                                listener.onBalanceFailure(new Exception("Error retrieving customer lifetime balance."));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerLifetimeBalances> call, Throwable throwable) {
                        Log.e(AccountUtils.TAG, "Error retrieving customer lifetime balance.", throwable);
                        listener.onBalanceFailure(new Exception(throwable));
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.activity_coupon, null, false);
        // Index 0 keeps the coupon content first among the drawer's children.
        Drawer.addView(rootView, 0);
        // Zero elevation removes the action bar shadow above the tabs.
        getSupportActionBar().setElevation(0);
        setSearchActivityTitle("Coupons");
        // Any value other than SELECTED_COUPON_POSITION leaves the pager on its first page; see
        // checkDefaultTab.
        defaultTab = getIntent().getIntExtra("defaultTab", 0);
        userStatus = HebApplication.getSessionManager().getDCCUserStatus();
        RemoteConfigUtils.getInstance().isAutoEnrollEnabled();

        setUpViewPager();
    }

    /**
     * Binds the pager to the tab layout, styles the tab strip, tracks page changes and applies the
     * logged-out restrictions. Tabs are looked up by index only after setupWithViewPager has
     * created them from the adapter's two pages.
     */
    private void setUpViewPager() {
        tlCouponTabs = findViewById(R.id.tlCouponTabs);
        vpDigitalCoupon = findViewById(R.id.vpDigitalCoupon);
        couponAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        vpDigitalCoupon.setAdapter(couponAdapter);
        tlCouponTabs.setupWithViewPager(vpDigitalCoupon);

        // Child 0 of the TabLayout is the LinearLayout holding the tab views. A 1x1
        // divider-colored drawable is drawn between tabs with 10 px of divider padding, and the
        // strip gets 10 dp of padding above and below.
        LinearLayout tabStrip = ((LinearLayout)tlCouponTabs.getChildAt(0));
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.divider_color));
        drawable.setSize(1, 1);
        tabStrip.setDividerPadding(10);
        tabStrip.setPadding(0, (int)Utils.convertDpToPixel(10), 0, (int)Utils.convertDpToPixel(10));
        tabStrip.setDividerDrawable(drawable);

        vpDigitalCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the page being shown gets its active icon and the other tab is reset to the
                // plain icon, so exactly one tab looks active.
                if (position == ALL_COUPONS_POSITION) {
                    couponTabIndex = ALL_COUPONS_POSITION;
                    tlCouponTabs.getTabAt(SELECTED_COUPON_POSITION).setIcon(R.drawable.ic_selected_coupon);
                    tlCouponTabs.getTabAt(ALL_COUPONS_POSITION).setIcon(R.drawable.ic_available_coupon_active);
                } else if (position == SELECTED_COUPON_POSITION) {
                    couponTabIndex = SELECTED_COUPON_POSITION;
                    tlCouponTabs.getTabAt(SELECTED_COUPON_POSITION).setIcon(R.drawable.ic_selected_coupon_active);
                    tlCouponTabs.getTabAt(ALL_COUPONS_POSITION).setIcon(R.drawable.ic_available_coupon);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Logged-out users cannot swipe to Selected, and a tap on the strip opens the sign-up
        // prompt instead.
        if (!isUserLoggedIn()) {
            vpDigitalCoupon.setDisableSwipe(true);
            LinearLayout linearLayout = (LinearLayout) tlCouponTabs.getChildAt(0);
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSelectedUnavailable();
                    }
                });
                // With the Selected tab view not clickable, a tap on it can fall through to the
                // strip's listener rather than switching pages.
                linearLayout.getChildAt(1).setClickable(false);
            }
        }

        // The starting icons mark page 0 as active because the page listener fires only on later
        // page changes.
        tlCouponTabs.getTabAt(ALL_COUPONS_POSITION).setText(getString(R.string.available));
        tlCouponTabs.getTabAt(SELECTED_COUPON_POSITION).setText(getString(R.string.selected));
        tlCouponTabs.getTabAt(SELECTED_COUPON_POSITION).setIcon(R.drawable.ic_selected_coupon);
        tlCouponTabs.getTabAt(ALL_COUPONS_POSITION).setIcon(R.drawable.ic_available_coupon_active);
    }

    /**
     * Forwards search text to the Available page only when it is the visible page and has been
     * attached; otherwise the text is dropped.
     */
    public void couponSearch(String searchText) {
        if (vpDigitalCoupon.getCurrentItem() == ALL_COUPONS_POSITION
                && couponAdapter.getAllCouponsFragment() != null) {
            couponAdapter.getAllCouponsFragment().searchCoupon(searchText);
        }
    }

    /**
     * Shows the log-in prompt; its OK button only closes it.
     */
    private void showSelectedUnavailable() {
        DialogBuilder dialogBuilder = new DialogBuilder();
        DialogBuilder dialog = dialogBuilder.getNewInstance(getString(R.string.sign_up_or_log_in), getString(R.string.no));
        dialog.setMessage(getString(R.string.enroll_to_access));
        dialog.setCustomPositiveButton(getString(R.string.ok), (dialogInterface, i) -> dialog.dismiss());
        dialog.show(getFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
        // Runs on every resume, so a Selected start tab is applied again each time the activity
        // returns to the foreground.
        checkDefaultTab();
    }

    /**
     * Example: defaultTab 1 with a logged-in user opens Selected; defaultTab 1 for a user with
     * status 2 stays on Available.
     */
    private void checkDefaultTab() {
        if (defaultTab == SELECTED_COUPON_POSITION && isUserLoggedIn()) {
            vpDigitalCoupon.setCurrentItem(SELECTED_COUPON_POSITION);
        }
    }

    /**
     * Combines the session-wide login flag with the userStatus captured in onCreate.
     */
    private boolean isUserLoggedIn() {
        // user statuses 1 and 2 are not treated as logged in for coupons
        return SessionManager.isLoggedIn && userStatus != 1 && userStatus != 2;
    }

    @Override
    public void onCancelLoginDialog() {
        // Cancelling the login dialog logs the user out, passing along this activity's intent.
        logout(getIntent());
    }

    /**
     * Creates the two coupon pages and remembers the fragment instances actually attached, so the
     * activity can call into them.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private AllCouponsFragment allCouponsFragment;
        private SelectedCouponsFragment selectedCouponsFragment;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns new instances; the pager calls this only for pages that have no existing
         * fragment.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case ALL_COUPONS_POSITION:
                    return AllCouponsFragment.getNewInstance(null, false);
                case SELECTED_COUPON_POSITION:
                    return SelectedCouponsFragment.newInstance();
                default:
                    return SelectedCouponsFragment.newInstance();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the FragmentManager already holds for this page when one
            // exists, such as after recreation, so caching here keeps the references on the live
            // fragments rather than on ones getItem would build. Any position but 0 is treated as
            // the Selected page.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == ALL_COUPONS_POSITION) {
                allCouponsFragment = (AllCouponsFragment) fragment;
            } else {
                selectedCouponsFragment = (SelectedCouponsFragment) fragment;
            }
            return fragment;
        }

        /**
         * Null until the pager has instantiated page 0.
         */
        public AllCouponsFragment getAllCouponsFragment() {
            return allCouponsFragment;
        }

        public SelectedCouponsFragment getSelectedCouponsFragment() {
            return selectedCouponsFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    @Override
    public void openSearchBar(String string) {
        // Expands the search action, fills in the text without submitting it, then drops focus
        // from the field.
        searchOption.expandActionView();
        searchView.setIconified(false);
        searchView.setQuery(string, false);
        searchView.clearFocus();
    }

    @Override
    public boolean getHasClipped() {
        return hasClipped;
    }

    @Override
    public void setHasClipped(boolean hasClipped) {
        this.hasClipped = hasClipped;
    }

    @Override
    public int getCouponTabIndex() {
        return couponTabIndex;
    }

    /**
     * Answers at once from the cache when a balance is stored; otherwise queues the listener and
     * starts a request. A request is sent on every call that finds no cache, and each completion
     * notifies and clears whatever listeners are queued at that moment. Example: two fragments
     * call before any answer, so both are queued and two requests go out; the first success
     * delivers the string to both and empties the list, and the second only overwrites the cached
     * string. After a failure the balance stays null, so the next call tries again.
     */
    @Override
    public void fetchLifetimeSavings(LifetimeSavingsListener listener) {
        if (savingsListeners == null) {
            savingsListeners = new ArrayList<>();
        }
        if (haveRequestedBalance && this.lifetimeSavingsBalance != null) {
            listener.onLifetimeSavings(this.lifetimeSavingsBalance);
            return;
        }
        if (listener != null) {
            savingsListeners.add(listener);
        }
        callCustomerLifetimeBalanceService(this, new AccountUtils.LifeBalanceListener() {
            @Override
            public void onBalanceSuccess(String savings) {
                lifetimeSavingsBalance = savings;
                haveRequestedBalance = true;
                if (savingsListeners == null || savingsListeners.isEmpty()) {
                    return;
                }
                for (LifetimeSavingsListener listener: savingsListeners) {
                    listener.onLifetimeSavings(savings);
                }
                savingsListeners.clear();
            }

            @Override
            public void onBalanceFailure(Exception exception) {
                haveRequestedBalance = true;
                if (savingsListeners == null || savingsListeners.isEmpty()) {
                    return;
                }
                for (LifetimeSavingsListener listener: savingsListeners) {
                    listener.onLifetimeSavingsFailure(exception);
                }
                savingsListeners.clear();
            }
        });
    }

}
