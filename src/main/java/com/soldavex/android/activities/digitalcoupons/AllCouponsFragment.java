/*
 * Shows a paged list of digital coupons. Around the list it provides a category spinner placed in
 * the host activity's toolbar, a sort dialog, keyword search, swipe-to-refresh and
 * load-more-on-scroll. Most loads go through callService, which picks the all-coupons, ordered
 * (category or sort) or search endpoint from the shared fields searchQuery, requestType and
 * requestCode. Each response is appended to one recycler adapter at the offset
 * couponItemStartIndex, and resetIndex empties that adapter before every fresh load.
 * setViewIsLoading keeps a count of requests in flight, so the progress bar and list visibility
 * change back only when the last pending request finishes. Logged-out users see an unregistered
 * panel instead of the lifetime-balance fetch.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.activities.registration.LetsGetStartedActivity;
import com.soldavex.android.adapter.DigitalCouponsCategorySpinnerAdapter;
import com.soldavex.android.adapter.DigitalCouponsSortOptionsArrayAdapter;
import com.soldavex.android.adapter.recycleradapter.DigitalCouponsRecyclerAdapter;
import com.soldavex.android.databinding.AllCouponsFragmentUiBinding;
import com.soldavex.android.model.digitalcoupons.CategoryMap;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.model.digitalcoupons.CouponSearch;
import com.soldavex.android.model.digitalcoupons.DigitalCouponsCategory;
import com.soldavex.android.model.digitalcoupons.DigitalCouponsSortOptions;
import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Refinement;
import com.soldavex.android.model.requestmodels.coupons.ResendConfirmationRequest;
import com.soldavex.android.services.RetrofitCouponRegistrationService;
import com.soldavex.android.services.RetrofitCouponService;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.animations.AnimationBuilder;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DeepLinkUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment whose paging, filter and search state live in mutable fields shared by the menu,
 * spinner, scroll and Retrofit callbacks. Retrofit on Android runs these callbacks on the main
 * thread, so the fields are read and written from one thread.
 */
public class AllCouponsFragment extends Fragment {

    public static final String TAG = AllCouponsFragment.class.getSimpleName();
    /**
     * Request code that onActivityResult matches to mark a returned coupon as clipped.
     */
    public static final int RC_COUPON = 1001;
    /**
     * Request code that onActivityResult matches to apply a refinement result to the list.
     */
    private static final int RC_REFINE = 1000;
    private static final String LAST_LOAD_CRASHLYTICS = "Last Loaded Coupons";
    private static final String COUPON_SPINNER = "Coupons Spinner";
    private static final String ANALYTICS_T_61 = "T61";
    /**
     * Sort code treated as the default order. With the All Coupons category selected, callService
     * sends this code to the all-coupons endpoint rather than the ordered one, and
     * getRefinementsFromSortOptions flags the refinement that carries it.
     */
    private static final String DEFAULT_SORT_CODE = "DF";
    private DigitalCouponsRecyclerAdapter allCouponsRecyclerAdapter;

    private Spinner couponCategorySpinner;

    private List<DigitalCouponsSortOptions> digitalCouponsSortOptions;
    private DigitalCouponsSortOptionsArrayAdapter digitalCouponsSortOptionsArrayAdapter;
    private DigitalCouponsCategorySpinnerAdapter mSpinnerAdapter;
    /**
     * Refinement dimensions. getSortOptions appends a sort dimension here, and a refine result
     * replaces the whole list before setRefineValues reads it.
     */
    private ArrayList<Dimensions> dimensionsList = new ArrayList<>();
    /**
     * Index of the last spinner selection, reused by getCategories to recover the selected
     * category code after the spinner is refilled.
     */
    private int spinnerPosition;
    /**
     * Either "FILTER" (a spinner category) or "SORT" (a sort option), sent with requestCode to the
     * ordered-coupons endpoint.
     */
    private String requestType;
    private boolean hasRetrievedSortOptions;
    private boolean isAllCouponsCategorySelected = true;
    private boolean showRefine = true;
    /**
     * True while a scroll-triggered next page is loading. It stops setViewIsLoading from showing
     * the blocking progress bar or hiding the list, and it keeps existing search results instead
     * of clearing them.
     */
    private boolean isAppendedList;
    /**
     * Offset sent to every list endpoint. It is 0 for a fresh load and the adapter's item count
     * for the next page.
     */
    private int couponItemStartIndex = 0;
    private boolean isShowingNoSearchResults;
    private RetrofitCouponService retrofitCouponService;
    /**
     * Set while an all-coupons request is pending, so the scroll listener does not fire a second
     * page request for the same offset.
     */
    private boolean outstandingAllCouponRequest = false;
    /**
     * Category code from the spinner, or sort code from the sort dialog; "00" stands for the All
     * Coupons entry built in getCategories.
     */
    private String requestCode;

    private CategoryMap categoryMap;
    /**
     * How many rows past the last fully visible row may still be beyond the end of the list before
     * the next page is requested; it parses to 25.
     */
    private int threshold = Integer.parseInt("25");
    /**
     * Non-null only during a swipe refresh. setViewIsLoading calls it once the outstanding count
     * reaches zero, and it then clears itself.
     */
    private CouponBalanceListener couponBalanceListener;

    /**
     * Read once when the fragment is constructed and handed to the recycler adapter;
     * onNotEnrolledClick reads the status again at click time.
     */
    private int userStatus = HebApplication.getSessionManager().getDCCUserStatus();

    private String phoneNumber;
    private boolean offersActive;
    private View toolbarView;

    private String sortDescription;
    private CouponStateProvider provider;
    private String searchQuery;

    private AllCouponsFragmentUiBinding binding;

    /**
     * Number of requests in flight as tracked by setViewIsLoading; decrementCallCount keeps it
     * from going below zero.
     */
    private int outstandingCallCount = 0;

    /**
     * Fragment required empty constructor
     */
    public AllCouponsFragment() {
    }

    /**
     * Used in creating new Instance of this Fragment
     */
    public static AllCouponsFragment getNewInstance(String phoneNumber, boolean offersActive) {
        AllCouponsFragment allCouponsFragment = new AllCouponsFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones setVarsFromBundle reads; the two values later build the
        // resend-confirmation request.
        bundle.putString("phoneNumber", phoneNumber);
        bundle.putBoolean("hasOffers", offersActive);
        allCouponsFragment.setArguments(bundle);
        return allCouponsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created once per fragment instance, not per view, so onCreateView returns
        // the same view tree each time it runs.
        binding = AllCouponsFragmentUiBinding.inflate(getLayoutInflater());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. The recycler adapter must exist before setupSpinner starts the
        // category fetch, because spinner selections lead to resetIndex and callService, which
        // both use that adapter.
        setVarsFromBundle(getArguments());
        setUpRecyclerView();
        setupSpinner();
        setSwipeRefreshListener();

        setHasOptionsMenu(true);
        setUpUnRegisteredButtons();
        // Clears any all-coupons flag left from an earlier view, so scroll paging is not blocked
        // by a request whose callback belonged to that view.
        outstandingAllCouponRequest = false;

        // Logged-out users get the unregistered and cold-user panels and no balance fetch;
        // logged-in users fetch the lifetime balance.
        if (!SessionManager.isLoggedIn) {
            binding.tvAllCouponUnregisteredText.setText(getString(R.string.must_be_logged_in_to_select_coupon));
            binding.llUnRegisteredContainer.setVisibility(View.VISIBLE);
            binding.llColdUserContainer.setVisibility(View.VISIBLE);
        } else {
            getCustomerLifetimeBalance();
        }

        return binding.clRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // When the host does not implement CouponStateProvider, provider stays null. Search-bar
        // restore, lifetime savings and the clipped flag are then skipped.
        if (context instanceof CouponStateProvider) {
            provider = (CouponStateProvider) context;
        }

        // A fresh service object is created on each attach, so it is ready before onCreateView
        // starts any request.
        retrofitCouponService = new RetrofitCouponService();
    }

    @Override
    public void onResume() {
        super.onResume();
        HebApplication.getHebAnalytics().trackPageView(getActivity(), getClass());
    }

    private void setVarsFromBundle(Bundle bundle) {
        // Reads back the values getNewInstance stored.
        phoneNumber = bundle.getString("phoneNumber");
        offersActive = bundle.getBoolean("hasOffers");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.digital_coupons_sort_menu, menu);

        // Lets a SearchBaseActivity host set up its search widget inside this menu.
        if (getActivity() instanceof SearchBaseActivity) {
            ((SearchBaseActivity) getActivity()).handleSearchWidgetDisplay(menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        final MenuItem sortButton = menu.findItem(R.id.sort_button);
        // Sort is offered only while showRefine is true, which the spinner listener sets only for
        // the "00" All Coupons category.
        sortButton.setVisible(showRefine);

        // Expanding search hides the sort button. Collapsing it leaves search mode, restores the
        // list and reloads without a query.
        menu.findItem(R.id.productSearchMenuItem).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (getActivity() instanceof SearchBaseActivity) {
                    ((SearchBaseActivity) getActivity()).iconifySearchView(true);
                }
                sortButton.setVisible(false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                showNoSearchResults(false);
                isShowingNoSearchResults = false;
                sortButton.setVisible(showRefine);

                // If a spinner category other than the first is selected
                // Set the spinner back to the All Coupons Category
                // when closed.  This will reset the Coupon List
                if (couponCategorySpinner != null && couponCategorySpinner.getSelectedItemPosition() != 0){
                    // Moving the spinner back to position 0 fires its selection listener, which
                    // resets the index, clears the query and reloads. The else branch covers
                    // position 0 already being selected, where setSelection(0) fires no new
                    // selection.
                    couponCategorySpinner.setSelection(0);
                }else {
                    searchQuery = null;
                    requestType = "FILTER";
                    requestCode = "00";
                    isAllCouponsCategorySelected = true;
                    showNoSearchResults(false);
                    resetIndex();
                    // Calls the all-coupons endpoint directly rather than through callService,
                    // because this state always means All Coupons with no query.
                    callServiceAllCoupons();
                }
                return true;
            }
        });

        // Each time the menu is prepared with a query still active, the host is asked to reopen
        // its search bar showing that query.
        if (!TextUtils.isEmpty(searchQuery) && provider != null) {
            provider.openSearchBar(searchQuery);
        }

        super.onPrepareOptionsMenu(menu);
    }

    /**
     * If we are not visible hide the Toolbar Spinner
     * @param isVisibleToUser - Toggles visibility
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if (toolbarView != null){
            // toolbarView sits in the activity's toolbar, not in this fragment's layout, so it has
            // to be hidden by hand while this fragment is not visible to the user.
            toolbarView.setVisibility(isVisibleToUser?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sort_button) {
            // Sort options are fetched at most once after a successful response; later taps reuse
            // the cached list and open the dialog at once.
            if (hasRetrievedSortOptions) {
                getSortDialog();
            } else {
                getSortOptions();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    // Bind behavior for Unregistered user buttons
    private void setUpUnRegisteredButtons() {
        // Asks for confirmation first; only OK sends the resend request.
        binding.btnResendConfirmation.setOnClickListener(v -> {
            new DialogBuilder();
            final DialogBuilder builder = DialogBuilder.getNewInstance(getString(R.string.resend_confirmation));
            builder.setMessage(getString(R.string.resend_confirmation_text));
            builder.setCustomPositiveButton(getString(R.string.ok), (dialog, which) -> {
                callResendNotification();
                builder.dismiss();
            });
            builder.setCustomNegativeButton(getString(R.string.cancel), (dialog, which) -> builder.dismiss());
            builder.show(getActivity().getFragmentManager(), "");

        });

        binding.btnDcSignUp.setOnClickListener(v -> onNotEnrolledClick());
        binding.btnRegister.setOnClickListener(v -> onGoToRegistration());
        binding.btnLogin.setOnClickListener(v->{
            // Sends the user to the start screen through the deep-link helper.
            DeepLinkUtils.goToStartScreen(getActivity(), true);
        });
    }

    // Initialize all of the Toolbar Spinner things
    private void setupSpinner() {
        // Bind the toolbar spinner
        if (toolbarView != null) {
            ((SearchBaseActivity)getActivity()).toolbar.removeView(toolbarView);
        }
        // Any spinner view added by an earlier onCreateView is removed first, so the toolbar never
        // holds two of them. Both casts fail with ClassCastException if the host is not a
        // SearchBaseActivity.
        toolbarView = getLayoutInflater().inflate(R.layout.digital_coupons_custom_spinner, null);
        // The spinner lives in the host activity's toolbar rather than in this fragment's layout.
        // This requires the host to be a SearchBaseActivity (CouponListActivity or Coupons).
        couponCategorySpinner = toolbarView.findViewById(R.id.spinner1);
        ((SearchBaseActivity)getActivity()).toolbar.addView(toolbarView);
        // Initialize the adapter
        mSpinnerAdapter = new DigitalCouponsCategorySpinnerAdapter(getActivity(), R.layout.digital_coupons_category_drop_down_nav, new ArrayList<>());
        // The adapter starts empty; getCategories fills it once the category response arrives.
        couponCategorySpinner.setAdapter(mSpinnerAdapter);
        // Set spinner item click Behavior
        couponCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saved for getCategories, which looks up the same index after refilling the
                // adapter.
                spinnerPosition = position;

                getActivity().invalidateOptionsMenu();
                requestType = "FILTER";
                requestCode = "00";
                // With an empty adapter no category exists yet, so requestCode stays "00".
                if (mSpinnerAdapter != null && mSpinnerAdapter.getCount() != 0) {
                    categoryMap = (CategoryMap) mSpinnerAdapter.getItem(spinnerPosition);
                    if (categoryMap != null) {
                        requestCode = categoryMap.getCategoryCode();
                    }
                }

                // For example, selecting the entry with code "00" routes callService to the
                // all-coupons endpoint. Any other code keeps requestType "FILTER" and goes to
                // callOrderedCouponsService with that code.
                isAllCouponsCategorySelected = requestCode.equals("00");
                HashMap<String, Object> coupon = new HashMap<>();
                coupon.put("T62", categoryMap.getCategoryDescription());

                HebApplication.getHebAnalytics().trackAction("couponsCategory", coupon);
                // Sort applies only to the All Coupons list, so the sort button is shown only for
                // code "00".
                showRefine = requestCode.equalsIgnoreCase("00");
                getActivity().supportInvalidateOptionsMenu();
                // The list is emptied and the query dropped before loading, so callService picks a
                // category or all-coupons endpoint and its results fill an empty list.
                resetIndex();
                searchQuery = null;

                callService();

                // If we select the Default sort filter clear the display title
                if (position == 0) {
                    // Position 0 is the All Coupons entry that getCategories inserts ahead of the
                    // sorted categories.
                    DigitalCouponsSortOptionsArrayAdapter.clearFilterDescription();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //Required Override - No Need to call super
            }
        });
        // Counts the category request as loading. With shouldShowProgressBar false, the list is
        // not hidden while spinner entries are fetched.
        setViewIsLoading(true, false);
        getCategories();
    }

    // Initialize Swipe to Refresh listener
    private void setSwipeRefreshListener() {
        binding.srlAllCoupons.setOnRefreshListener(() -> {
            // Refresh is ignored while the no-results panel replaces the list. Otherwise a
            // one-shot couponBalanceListener suppresses the blocking progress bar; once every
            // pending call finishes, it stops the refresh indicator and clears itself.
            if (!isShowingNoSearchResults) {
                isAppendedList = false;
                couponBalanceListener = ()->{
                    couponBalanceListener = null;
                    showSwipeProgress();
                };

                resetIndex();
                callService();
            }
        });
    }

    // Initialize All Coupons RecyclerView
    private void setUpRecyclerView() {
        // Starts with an empty list. A clip from a row is routed to handleClip, which plays the
        // fly-to animation and then refreshes categories.
        allCouponsRecyclerAdapter = new DigitalCouponsRecyclerAdapter(this, new ArrayList(), 0, userStatus, (view, coupon, listener) -> handleClip(view, listener));

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvAllCoupons.setAdapter(allCouponsRecyclerAdapter);
        binding.rvAllCoupons.setLayoutManager(linearLayoutManager);
        // The binding outlives each view, so this RecyclerView may already carry a divider and a
        // paging listener from an earlier onCreateView; removing them avoids stacked dividers and
        // duplicate page requests.
        while (binding.rvAllCoupons.getItemDecorationCount() > 0) {
            binding.rvAllCoupons.removeItemDecorationAt(0);
        }
        binding.rvAllCoupons.clearOnScrollListeners();
        binding.rvAllCoupons.addItemDecoration(new DividerDecorator(getActivity()));
        binding.rvAllCoupons.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getAdapter().getItemCount() != 0) {
                    // A next page loads only when the list is non-empty, the end is within the
                    // threshold, no request is counted as in flight and no all-coupons request is
                    // pending.
                    if (pastVisibleItemThreshold() && outstandingCallCount <= 0 && !outstandingAllCouponRequest) {
                        if (couponsAvailable()) {
                            isAppendedList = true;
                            // Example: with 40 items and row 20 the last fully visible, 20 + 25 =
                            // 45 > 40, so the next page starts at offset 40.
                            couponItemStartIndex = recyclerView.getAdapter().getItemCount();
                            callService();
                        }
                    }
                }
            }
        });
    }

    private boolean pastVisibleItemThreshold() {
        // findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible, which
        // adds 24 rows of slack instead of 25.
        int lastVisiblePosition = ((LinearLayoutManager) binding.rvAllCoupons.getLayoutManager()).findLastCompletelyVisibleItemPosition() + threshold;
        return lastVisiblePosition > binding.rvAllCoupons.getAdapter().getItemCount();
    }

    private boolean couponsAvailable() {
        // Stops paging when the last page added nothing. After a load from offset 40 that returns
        // no coupons, 40 < 40 is false, so no further request fires until the list grows.
        return couponItemStartIndex < binding.rvAllCoupons.getAdapter().getItemCount();
    }

    private void callServiceAllCoupons() {
        // Raised before the request and lowered in both callbacks, so the scroll listener cannot
        // ask for the same page twice.
        outstandingAllCouponRequest = true;
        setViewIsLoading(true, true);
        String profileId = SessionManager.getProfileDetail(getContext()).getProfileId();
        retrofitCouponService.callAllCouponService(couponItemStartIndex, profileId).enqueue(new Callback<List<Coupon>>() {
            @Override
            public void onResponse(Call<List<Coupon>> call, Response<List<Coupon>> response) {
                // Loading is turned off before the result is handled, so the outstanding count
                // drops on error paths too.
                setViewIsLoading(false, true);
                if (response.isSuccessful() && response.body() != null) {
                    callServiceSuccess(response.body());
                } else {
                    Log.e("RetrofitErrors", "AllCouponsFragment.callServiceAllCoupons onResponse");
                    // On an unsuccessful response or an empty body, errors are shown and nothing
                    // is appended.
                    ApiErrorLogger.showErrors(getContext(), response);
                }
                if(outstandingAllCouponRequest) {
                    outstandingAllCouponRequest = false;
                }
            }

            @Override
            public void onFailure(Call<List<Coupon>> call, Throwable t) {
                setViewIsLoading(false, true);

                if(t instanceof SocketTimeoutException) {
                    // The activity can be gone by the time the callback runs, so the timeout toast
                    // is shown only while one exists.
                    Context context = getActivity();
                    if(context != null) {
                        Toast.makeText(context, context.getString(R.string.timeout_string), Toast.LENGTH_SHORT).show();
                    }
                }
                if(outstandingAllCouponRequest) {
                    outstandingAllCouponRequest = false;
                }
            }
        });
    }


    /**
     * Serves category filters and non-default sorts. It never sets outstandingAllCouponRequest, so
     * scroll paging here relies only on outstandingCallCount.
     */
    private void callOrderedCouponsService() {
        setViewIsLoading(true, true);
        retrofitCouponService.callOrderedCouponService(couponItemStartIndex, requestType, requestCode).enqueue(new Callback<List<Coupon>>() {
            @Override
            public void onResponse(Call<List<Coupon>> call, Response<List<Coupon>> response) {
                setViewIsLoading(false, true);
                if (response.isSuccessful() && response.body() != null) {
                    callServiceSuccess(response.body());
                } else {
                    Log.e("RetrofitErrors", "AllCouponsFragment.callOrderedCouponsService onResponse");
                    ApiErrorLogger.showErrors(getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<List<Coupon>> call, Throwable t) {
                setViewIsLoading(false, true);
            }
        });
    }

    private void addAdditionalCoupons(List<Coupon> couponList) {
        // Appends to whatever the adapter holds; for fresh loads resetIndex has already emptied
        // it, so appending fills an empty list.
        allCouponsRecyclerAdapter.addCoupons(couponList);
        // Clearing the flag here means the next non-scroll load shows the full progress state
        // again.
        isAppendedList = false;
    }

    private void getCustomerLifetimeBalance() {
        // Only a CouponStateProvider host (CouponListActivity) supplies the balance; onAttach
        // leaves provider null in the older Coupons screen, which shows none.
        if (provider == null) {
            // With no provider, the loading count is never raised, so nothing waits on a balance
            // callback.
            return;
        }
        setViewIsLoading(true, true);
        provider.fetchLifetimeSavings(new CouponStateProvider.LifetimeSavingsListener() {
            @Override
            public void onLifetimeSavings(String balance) {
                // The balance string is handed to the adapter, which shows it with the coupon
                // list.
                allCouponsRecyclerAdapter.addLifetimeCouponBalance(balance);

                setViewIsLoading(false, true);
            }

            @Override
            public void onLifetimeSavingsFailure(Exception e) {
                setViewIsLoading(false, true);
            }
        });
    }

    private void callServiceSuccess(List<Coupon> couponList) {
        // Records the size of the last loaded page as a Crashlytics custom key, attached to later
        // crash reports.
        Crashlytics.getInstance().core.setString(LAST_LOAD_CRASHLYTICS, String.valueOf(couponList.size()));
        addAdditionalCoupons(couponList);
    }

    private void callService() {
        //Get a list if the user searched for something.
        String searchQuery = AllCouponsFragment.this.searchQuery;
        // A search query takes priority over everything else. Without one, "00", or the default
        // sort code while All Coupons is selected, uses the all-coupons endpoint. Any other code
        // uses the ordered endpoint with requestType; for example, SORT with a non-default code
        // goes there.
        if (searchQuery != null) {
            callServiceSearch(searchQuery);
        } else {
            if ("00".equals(requestCode) || (isAllCouponsCategorySelected && DEFAULT_SORT_CODE.equalsIgnoreCase(requestCode))) {
                showNoSearchResults(false);
                callServiceAllCoupons();
            } else {
                showNoSearchResults(false);
                callOrderedCouponsService();
            }

        }
    }

    /**
     * Starts a new search from offset 0 without emptying the adapter. callServiceSearch clears the
     * list only when the first page returns results, so a search with no results leaves the old
     * rows behind the no-results panel.
     */
    void searchCoupon(final String query) {
        couponItemStartIndex = 0;
        isAppendedList = false;
        searchQuery = query;
        callServiceSearch(query);
    }

    private void callServiceSearch(String searchTerm) {
        if (getActivity() != null && getActivity() instanceof SearchBaseActivity) {
            ((SearchBaseActivity) getActivity()).clearSearchFocus();
        }

        // Each search request, including each further page loaded by scrolling, reports the
        // keyword to analytics.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", searchTerm);
        HebApplication.getHebAnalytics().trackAction("couponSearch", params);

        Call<CouponSearch> couponSearchCall = retrofitCouponService.callCouponSearchService(searchTerm, couponItemStartIndex);
        setViewIsLoading(true, true);
        couponSearchCall.enqueue(new Callback<CouponSearch>() {
            @Override
            public void onResponse(Call<CouponSearch> call, Response<CouponSearch> response) {
                setViewIsLoading(false, true);
                if (response.isSuccessful() && response.body() != null) {
                    // A fresh search with results scrolls to the top and replaces the list; an
                    // appended page just adds. An empty fresh search shows the no-results panel,
                    // while an empty appended page changes nothing.
                    if (response.body().getCouponList().size() != 0) {
                        showNoSearchResults(false);
                        if (!isAppendedList) {
                            if (binding.rvAllCoupons != null) {
                                binding.rvAllCoupons.scrollToPosition(0);

                                allCouponsRecyclerAdapter.clearAllData();
                            }
                            isAppendedList = false;
                        }

                        allCouponsRecyclerAdapter.addCoupons(response.body().getCouponList());
                    } else if (!isAppendedList) {
                        showNoSearchResults(true);
                        // While this stays true, swipe refresh does nothing; it is cleared when
                        // the search view collapses.
                        isShowingNoSearchResults = true;
                    }
                } else {
                    Log.e("RetrofitErrors", "AllCouponsFragment.callServiceSearch onResponse");
                    ApiErrorLogger.showErrors(getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<CouponSearch> call, Throwable t) {
                setViewIsLoading(false, true);
                // isAdded guards getActivity, which is null once the fragment is detached.
                if(t instanceof SocketTimeoutException && isAdded()) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.timeout_string), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void showSwipeProgress() {
        if (binding.srlAllCoupons != null) {
            // Stops the swipe-refresh indicator; the swipe-refresh listener calls this once all
            // loads finish.
            binding.srlAllCoupons.setRefreshing(false);
        }
    }

    private void resetIndex() {
        // Every fresh load starts with offset 0 and an empty adapter, so its response appends onto
        // nothing.
        couponItemStartIndex = 0;
        if (allCouponsRecyclerAdapter != null) {
            allCouponsRecyclerAdapter.clearAllData();
        }
    }

    private void showNoSearchResults(boolean show) {
        // Swaps the no-results panel and the list container; they are never both visible.
        if (binding.llNoSearchFoundContainer != null && binding.srlAllCoupons != null) {
            if (show) {
                binding.llNoSearchFoundContainer.setVisibility(View.VISIBLE);
                binding.srlAllCoupons.setVisibility(View.GONE);
            } else {
                binding.llNoSearchFoundContainer.setVisibility(View.GONE);
                binding.srlAllCoupons.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_REFINE && resultCode == Activity.RESULT_OK) {
            resetIndex();
            searchQuery = null;
            // The refinement result replaces dimensionsList. setRefineValues then derives
            // requestType and requestCode before a fresh load from offset 0.
            dimensionsList = data.getParcelableArrayListExtra("filterList");
            setRefineValues();
            isAppendedList = false;
            callService();
        } else if (requestCode == RC_COUPON && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("position ", 0);
            // The returned index is checked against the list size before the coupon is marked
            // selected, and the host is told that something was clipped.
            if(allCouponsRecyclerAdapter.getCouponList().size() > position) {
                allCouponsRecyclerAdapter.getItem(position).setBtnSelected(true);
            }
            allCouponsRecyclerAdapter.notifyItemChanged(position);
            if(provider != null) {
                provider.setHasClipped(true);
            }

        }
    }

    private void getSortOptions() {
        setViewIsLoading(true, true);
        Call<List<DigitalCouponsSortOptions>> digitalCouponsSortOptionsCall = retrofitCouponService.getCouponSortOptions();
        digitalCouponsSortOptionsCall.enqueue(new Callback<List<DigitalCouponsSortOptions>>() {
            @Override
            public void onResponse(Call<List<DigitalCouponsSortOptions>> call, Response<List<DigitalCouponsSortOptions>> response) {
                setViewIsLoading(false, true);
                // isAdded is checked because getString needs an attached fragment; a detached
                // fragment only logs and shows errors.
                if (response.isSuccessful() && isAdded()) {
                    digitalCouponsSortOptions = response.body();

                    // Each successful fetch appends one sort dimension built from every option.
                    // Another fetch happens only while hasRetrievedSortOptions is still false.
                    dimensionsList.add(new Dimensions(getString(R.string.sort_by), getString(R.string.sort), getRefinementsFromSortOptions(digitalCouponsSortOptions), digitalCouponsSortOptions.size()));
                    hasRetrievedSortOptions = true;
                    getSortDialog();
                } else {
                    Log.e("RetrofitErrors", "AllCouponsFragment.getSortOptions onResponse");
                    ApiErrorLogger.showErrors(getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<List<DigitalCouponsSortOptions>> call, Throwable t) {
                setViewIsLoading(false, true);
                Utils.displayLongToast("Unable to load coupons at this time. Please try again.");
            }
        });
    }


    private void getCategories() {
        // Refreshes spinner entries and their counts. It runs at setup and again after every clip
        // animation, so the counts stay up to date. Once the spinner has entries, its selection
        // listener starts the coupon load.
        Call<DigitalCouponsCategory> digitalCouponsCategoryCall = retrofitCouponService.getCouponCount();
        digitalCouponsCategoryCall.enqueue(new Callback<DigitalCouponsCategory>() {
            @Override
            public void onResponse(Call<DigitalCouponsCategory> call, Response<DigitalCouponsCategory> response) {
                if (response.isSuccessful()) {
                    Crashlytics.getInstance().core.setString(COUPON_SPINNER, response.toString());
                    DigitalCouponsCategory digitalCouponsCategory = response.body();

                    if (digitalCouponsCategory != null) {
                        List<CategoryMap> newCategoryMap = digitalCouponsCategory.getCategoryInfo();
                        int allCoupons = digitalCouponsCategory.getTotalCouponsAvailable();
                        String filterType = "Category";
                        String allCouponsCategory = "All Coupons";
                        String defaultCategoryCode = "00";
                        // Synthetic first entry with code "00" carrying the total number of
                        // available coupons.
                        CategoryMap newAllCategories = new CategoryMap(filterType, defaultCategoryCode, allCouponsCategory, allCoupons);

                        // Unless a sort is active, remember the code of the currently selected
                        // category before the adapter is cleared and refilled. When the adapter is
                        // still empty, fall back to "00".
                        if (mSpinnerAdapter != null && mSpinnerAdapter.getCount() != 0) {
                            // Captured before the adapter is cleared. requestCode is overwritten
                            // with the category code only when no sort is active, so a chosen sort
                            // survives the refresh.
                            categoryMap = (CategoryMap) mSpinnerAdapter.getItem(spinnerPosition);
                            if (!"SORT".equals(requestType)) {
                                requestCode = categoryMap.getCategoryCode();
                            }
                        } else {
                            requestCode = "00";
                        }
                        Crashlytics.getInstance().core.setString(COUPON_SPINNER, response.toString());
                        mSpinnerAdapter.clear();
                        mSpinnerAdapter.notifyDataSetChanged();

                        DigitalCouponsCategory digitalCouponsCategory1 = response.body();
                        if (digitalCouponsCategory1 != null) {
                            // Real categories are sorted by their natural order, then All Coupons
                            // is put in front at index 0.
                            Collections.sort(newCategoryMap);
                            newCategoryMap.add(0, newAllCategories);
                            mSpinnerAdapter.addAll(newCategoryMap);
                            mSpinnerAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ApiErrorLogger.showErrors(getContext(), response);
                }
                // Runs after both the success and error branches, so the count raised in
                // setupSpinner or animationEndAction is always paired.
                setViewIsLoading(false, true);
            }

            @Override
            public void onFailure(Call<DigitalCouponsCategory> call, Throwable t) {
                setViewIsLoading(false, true);
                Utils.displayLongToast("Unable to load coupons at this time. Please try again.");
            }
        });
    }

    private void onGoToRegistration() {
        // Set context
        Intent onGoToRegistration = new Intent(getActivity(), LetsGetStartedActivity.class);
        // Passes the host activity's own intent under "comingFrom".
        onGoToRegistration.putExtra("comingFrom", getActivity().getIntent());
        // Start
        startActivity(onGoToRegistration);
    }


    private void callResendNotification() {
        setViewIsLoading(true, true);

        // Builds the request from the phone number and offers flag read from the arguments.
        RetrofitCouponRegistrationService.getResendNotification(new ResendConfirmationRequest(phoneNumber, offersActive)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Log.e(TAG, response.toString());
                    // After a successful resend, the button shows the resent text and stops
                    // accepting clicks.
                    binding.btnResendConfirmation.setText(getString(R.string.confirmation_resent));
                    binding.btnResendConfirmation.setClickable(false);
                } else {
                    Log.e("RetrofitErrors", "AllCouponsFragment.callResendNotification onResponse");
                    ApiErrorLogger.showErrors(getContext(), response);
                }
                setViewIsLoading(false, true);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                setViewIsLoading(false, true);
                Toast.makeText(getActivity(), getString(R.string.resend_confirmation_fail_text), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void onNotEnrolledClick() {
        // Branch on status
        int userStatus = HebApplication.getSessionManager().getDCCUserStatus();
        // Status 0 does nothing, 1 opens registration with flow 2, and 2 offers to resend
        // confirmation; any other value is only logged.
        switch (userStatus) {
            case 0:
                // DO NOTHING

                break;
            case 1:
                Intent intent = new Intent(getActivity(), DCRegistration.class);
                intent.putExtra("dcRegFlow", 2);
                startActivity(intent);
                break;
            case 2:
                new DialogBuilder();
                final DialogBuilder builder = DialogBuilder.getNewInstance(getString(R.string.resend_confirmation));
                builder.setMessage(getString(R.string.resend_confirmation_text));
                builder.setCustomPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    callResendNotification();
                    builder.dismiss();
                });
                builder.setCustomNegativeButton(getString(R.string.cancel), (dialog, which) -> builder.dismiss());
                builder.show(getActivity().getFragmentManager(), "");
                break;
            default:
                Log.e(TAG, "Invalid User Status for enrollment click:" + userStatus);
        }
    }

    /**
     * Inflate the digital coupons filter strings ui, and display it to the user
     */
    private void getSortDialog() {
        // The sort adapter is created once and reused, so the sort description it holds carries
        // over between openings of the dialog.
        final DialogBuilder builder = DialogBuilder.getNewInstance(null, true, false);
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.digital_coupons_filter_strings_ui, null, false);
        builder.setView(view);
        if (view != null) {
            final ListView lvSortStrings = view.findViewById(R.id.lvSortOptions);

            // Without cached options, the dialog shows its no-options text instead of a list.
            if (digitalCouponsSortOptions != null) {
                if (digitalCouponsSortOptionsArrayAdapter == null) {
                    digitalCouponsSortOptionsArrayAdapter = new DigitalCouponsSortOptionsArrayAdapter(getActivity(), R.layout.lv_row_digital_coupons_filter_item, digitalCouponsSortOptions);
                }
                lvSortStrings.setAdapter(digitalCouponsSortOptionsArrayAdapter);
                lvSortStrings.setOnItemClickListener((adapterView, v, position, id) -> {
                    DigitalCouponsSortOptions currentSortItem = (DigitalCouponsSortOptions) lvSortStrings.getAdapter().getItem(position);
                    // Example: picking the default code "DF" sets SORT/"DF", which callService
                    // routes to the all-coupons endpoint; any other code goes to the ordered
                    // endpoint with type SORT.
                    requestCode = currentSortItem.getSortTypeCode();
                    requestType = "SORT";
                    sortDescription = currentSortItem.getSortTypeDescription();

                    // Track when user selects new sort option.
                    HashMap<String, Object> coupon = new HashMap<>();
                    coupon.put(ANALYTICS_T_61, sortDescription);
                    HebApplication.getHebAnalytics().trackAction("couponsSort", coupon);
                    digitalCouponsSortOptionsArrayAdapter.setFilterDescription(sortDescription);
                    // The list is emptied and the query cleared before reloading, so the sorted
                    // results replace the old rows.
                    resetIndex();
                    builder.dismiss();
                    searchQuery = null;
                    callService();
                });

            } else {
                TextView tvNoSortOptions = view.findViewById(R.id.tvNoSortOptions);
                tvNoSortOptions.setVisibility(View.VISIBLE);
            }
            // Showing a dialog after the fragment's state is saved would throw, so the dialog is
            // skipped in that case.
            if (getFragmentManager() != null && !isStateSaved()) {
                builder.show(getActivity().getFragmentManager(), "");
            }
        }
    }

    private List<Refinement> getRefinementsFromSortOptions(List<DigitalCouponsSortOptions> digitalCouponsSortOptions) {
        List<Refinement> refinementList = new ArrayList<>();
        for (DigitalCouponsSortOptions sortOption: digitalCouponsSortOptions ) {
            // One refinement per option; the count argument is the total number of options, and
            // the boolean after it is true only for the default sort code.
            refinementList.add(new Refinement(sortOption.getSortTypeCode(), sortOption.getSortTypeDescription(),digitalCouponsSortOptions.size(),sortOption.getSortTypeCode().equalsIgnoreCase(DEFAULT_SORT_CODE),false,true));
        }
        return refinementList;
    }

    /**
     * Run through the current dimension list, and if one of the categories are set to SORT and has selected subrefinement
     * we want to store that request value to be used when running a call.
     */
    private void setRefineValues() {
        // Only dimensions whose parameter is "SORT" change the request. Each one resets the code
        // to "DF" and then takes the first selected refinement, so the last SORT dimension in the
        // list wins. Without a SORT dimension, requestType and requestCode keep their earlier
        // values.
        for (Dimensions dimesion : dimensionsList) {
            if (dimesion != null && dimesion.dimensionParam != null &&
                    dimesion.dimensionParam.equals("SORT")) {
                requestType = "SORT";
                requestCode = "DF";
                for (Refinement refinement : dimesion.refinements) {
                    if (refinement.isSelected) {
                        requestCode = refinement.refinementId;
                        break;
                    }
                }
            }
        }
    }

    /**
     * With the tab layout present, the clipped row flies to the second child of the tab strip
     * before the end action runs; without it, the end action runs at once.
     */
    private void handleClip(final View view, final DigitalCouponsRecyclerAdapter.ViewAnimationListener listener) {
        TabLayout layoutTabs = getActivity().findViewById(R.id.tlCouponTabs);
        if (layoutTabs != null) {
            View toDestinationView = (View) ((ViewGroup) layoutTabs.getChildAt(0)).getChildAt(1);
            ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
            View flyToView = getActivity().findViewById(R.id.vFlyToPosition);
            AnimationBuilder.newInstance().playFlyToAndPopAnimation(rootView, view, flyToView, toDestinationView, () -> animationEndAction(listener));
        } else {
            animationEndAction(listener);
        }
    }

    private void animationEndAction(DigitalCouponsRecyclerAdapter.ViewAnimationListener listener) {
        // The adapter's listener is told first; then categories are reloaded so spinner counts
        // reflect the clip.
        listener.onAnimationEnd();
        setViewIsLoading(true, false);
        getCategories();
    }


    /**
     * Controls the visibility of the progress bar
     *
     * @param isLoading
     */
    private void setViewIsLoading(boolean isLoading, boolean shouldShowProgressBar) {
        // Example: a category load and a coupon load raise the count to 2. The first to finish
        // drops it to 1 and returns early; the second drops it to 0, then fires the refresh
        // listener, dismisses the progress bar and shows the list.
        if (isLoading) {
            incrementCallCount();
            //Don't display if we have a swipe refresher on.
            if (couponBalanceListener == null && !isAppendedList) {
                Utils.safeProgressBarShow(getActivity());
            }
            // The list is hidden only for fresh loads that ask for it, so appended pages never
            // blank the existing rows.
            if (!isAppendedList && shouldShowProgressBar) {
                binding.rvAllCoupons.setVisibility(View.INVISIBLE);
            }
        } else {
            decrementCallCount();

            if (outstandingCallCount > 0) {
                return;
            }

            if (couponBalanceListener != null) {
                couponBalanceListener.couponsLoaded();
            }
            Utils.safeProgressBarDismiss(getActivity());
            binding.rvAllCoupons.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Increments outstanding call count by 1
     */
    private void incrementCallCount() {
        outstandingCallCount++;
    }

    /**
     * Decrements outstanding call count by 1
     */
    private void decrementCallCount() {
        // The floor at zero keeps extra "not loading" calls from pushing the count negative and
        // holding back the final UI restore.
        if (outstandingCallCount > 0) {
            outstandingCallCount--;
        }
    }

    /**
     * One-shot callback used by swipe refresh to learn when every pending load has finished.
     */
    interface CouponBalanceListener {
        void couponsLoaded();
    }

}
