/*
 * Shows a paged, refreshable list of digital coupons inside the Coupons activity. It puts a
 * category spinner in that activity's toolbar and offers a sort menu, keyword search and a header
 * for users who are logged out, not enrolled or not yet confirmed. Every coupon load goes through
 * callService, which picks a search, ordered or all-coupons request from the shared fields
 * searchQuery, requestType, requestCode and isAllCouponsCategorySelected. Responses go to
 * resetAdapter, which replaces the list or appends a page depending on isAppendedList, while
 * couponItemStartIndex and isRequestProcessing drive paging from the scroll listener. Categories
 * and sort options arrive through async calls, and choosing one writes those fields and reloads.
 */
package com.soldavex.android.model.digitalcoupons;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.activities.digitalcoupons.Coupons;
import com.soldavex.android.activities.digitalcoupons.DCRegistration;
import com.soldavex.android.activities.products.RefineRv;
import com.soldavex.android.activities.startscreen.Registration;
import com.soldavex.android.adapter.DigitalCouponsCategorySpinnerAdapter;
import com.soldavex.android.adapter.DigitalCouponsSortOptionsArrayAdapter;
import com.soldavex.android.adapter.recycleradapter.DigitalCouponsRecyclerAdapter;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Refinement;
import com.soldavex.android.model.requestmodels.coupons.ResendConfirmationRequest;
import com.soldavex.android.services.LoginDialogService;
import com.soldavex.android.services.RetrofitCouponRegistrationService;
import com.soldavex.android.services.RetrofitCouponService;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Create instances through getNewInstance: onCreateView reads the arguments without a null check,
 * and setupSpinner casts the host activity to Coupons, so any other host fails with a
 * ClassCastException.
 */
public class AllCouponsFragment extends Fragment {

    /**
     * Request code checked in onActivityResult to mark a returned coupon as clipped; it must
     * differ from REFINE so the two results can be told apart.
     */
    public final static int COUPON_REQUEST = 1;
    public static final String TAG = AllCouponsFragment.class.getSimpleName();
    /**
     * Request code passed to startActivityForResult when opening RefineRv; onActivityResult
     * matches it to read back the refine choices.
     */
    public static final int REFINE = 1000;
    public static final String ANALYTICS_T_61 = "T61";
    /**
     * Sort code treated as the default: callService sends it through the plain all-coupons request
     * while the all-coupons category is selected, getRefinementsFromSortOptions preselects it, and
     * setRefineValues falls back to it.
     */
    private static final String DEFAULT_SORT_CODE = "DF";
    private static final String NOT_AUTHENTICATED_TEXT = "Please respond to the text message to confirm your mobile number.";
    private static final String NOT_ENROLLED_TEXT = "You must sign up for Digital Coupons before you can select a coupon.";
    private static final String NOT_ENROLLED_BUTTON_TEXT = "Sign Up Now";
    private static final String CONFIRM_RESEND_SENT = "Confirmation Resent";
    private LinearLayoutManager allCouponsLayoutManger;
    private DigitalCouponsRecyclerAdapter allCouponsRecyclerAdapter;
    /**
     * 1-based index of the first coupon to request; reset to 1 for a fresh list and set to the
     * loaded count plus one when another page is fetched.
     */
    private int couponItemStartIndex = 1;
    private List<DigitalCouponsSortOptions> digitalCouponsSortOptions;
    /**
     * True while a coupon request is in flight; the scroll listener checks it so scrolling does
     * not start another page request before the current one answers.
     */
    private boolean isRequestProcessing;
    private LinearLayout llNoSearchFoundContainer;
    /**
     * Set when a search returns nothing for a new list; while set, swipe-to-refresh does nothing,
     * and collapsing the search view clears it.
     */
    boolean isShowingNoSearchResults;
    /**
     * Set after the first successful getSortOptions, so later sort taps reuse
     * digitalCouponsSortOptions instead of requesting them again.
     */
    private boolean hasRetreivedSortOptions;
    private DigitalCouponsSortOptionsArrayAdapter digitalCouponsSortOptionsArrayAdapter;
    View allCouponsView;
    private CoordinatorLayout clRootView;
    private RecyclerView rvAllCoupons;
    SwipeRefreshLayout srlAllCoupons;
    /**
     * Tells callService and resetAdapter whether the next response is an extra page (append, no
     * blocking progress bar) or a new list (scroll to top, clear first); resetAdapter sets it back
     * to false after every response it handles.
     */
    private boolean isAppendedList;
    /**
     * Read from the arguments; 1 shows the not-enrolled header and 2 the confirm-your-number
     * header when logged in, and it is also passed to the recycler adapter.
     */
    private int userStatus;
    private String phoneNumber;
    private boolean offersActive;
    /**
     * Code sent with ordered requests: a category code when requestType is FILTER, a sort code
     * when it is SORT; "00" is the code of the ALL COUPONS entry that getCategories adds to the
     * spinner.
     */
    private String requestCode;
    private String searchQuery;
    LayoutInflater layoutInflater;
    CategoryMap categoryMap;
    /**
     * Either CATEGORY_TYPE or SORT_TYPE, naming what requestCode holds; getCategories checks it so
     * a reload keeps an active sort code.
     */
    private String requestType;
    private String sortDescription;
    private final String CATEGORY_TYPE = "FILTER";
    private final String SORT_TYPE = "SORT";
    /**
     * Dimensions handed to RefineRv and replaced by its result; getSortOptions appends the sort
     * dimension, and setRefineValues reads the selection from it.
     */
    private List<Dimensions> dimensionsList = new ArrayList<>();
    /**
     * Index of the last spinner selection, used by getCategories to keep the current category when
     * the spinner is refilled.
     */
    private int spinnerPosition;
    private Spinner spinner;
    DigitalCouponsCategorySpinnerAdapter mSpinnerAdapter;
    /**
     * Whether the sort menu item is shown; only the ALL COUPONS category (code "00") turns it on.
     */
    boolean showRefine = true;
    /**
     * True when the spinner is on ALL COUPONS; callService uses it to decide whether the default
     * sort code still means a plain all-coupons request.
     */
    boolean isAllCouponsCategorySelected = true;

    //Un-Registred Views
    Button btnResendConfirmation;
    Button btnDcSignUp;
    Button btnRegister;
    Button btnLogin;


    public AllCouponsFragment() {
        //Required empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        allCouponsView = inflater.inflate(R.layout.all_coupons_fragment_ui, null);
        layoutInflater = inflater;
        rvAllCoupons = (RecyclerView) allCouponsView.findViewById(R.id.rvAllCoupons);
        srlAllCoupons = (SwipeRefreshLayout) allCouponsView.findViewById(R.id.srlAllCoupons);
        clRootView = (CoordinatorLayout) allCouponsView.findViewById(R.id.clRootView);
        llNoSearchFoundContainer = (LinearLayout) allCouponsView.findViewById(R.id.llNoSearchFoundContainer);

        // Arguments are read first because userStatus is needed by setUpRecyclerView and the
        // header switch below, and phoneNumber and offersActive by the resend request.
        setVarsFromBundle(getArguments());
        // setupSpinner depends on layoutInflater, assigned above; it starts the category request,
        // and the spinner's selection listener is what calls callService to load coupons.
        setupSpinner();
        setSwipeRefreshListener();
        setUpRecyclerView();
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not run and the sort
        // and search items would not appear.
        setHasOptionsMenu(true);
        setUpUnRegisteredButtons();

        // The header container stays hidden unless one of these branches shows it; logged-in users
        // whose status is not 1 or 2 get no header.
        if (SessionManager.isLoggedIn) {
            switch (userStatus) {
                case 1:
                    ((TextView) allCouponsView.findViewById(R.id.tvAllCouponUnregisteredText)).
                            setText(NOT_ENROLLED_TEXT);
                    allCouponsView.findViewById(R.id.llUnRegisteredContainer).setVisibility(View.VISIBLE);
                    allCouponsView.findViewById(R.id.btnDcSignUp).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ((TextView) allCouponsView.findViewById(R.id.tvAllCouponUnregisteredText)).
                            setText(NOT_AUTHENTICATED_TEXT);
                    allCouponsView.findViewById(R.id.llUnRegisteredContainer).setVisibility(View.VISIBLE);
                    allCouponsView.findViewById(R.id.btnResendConfirmation).setVisibility(View.VISIBLE);
                    break;
                default:
                    Log.d(TAG, "onCreateView: Showing no un authorized header");
                    break;
            }
        } else {
            ((TextView) allCouponsView.findViewById(R.id.tvAllCouponUnregisteredText)).
                    setText(getString(R.string.must_be_logged_in_to_select_coupon));
            allCouponsView.findViewById(R.id.llUnRegisteredContainer).setVisibility(View.VISIBLE);
            allCouponsView.findViewById(R.id.llColdUserContainer).setVisibility(View.VISIBLE);

        }

        return allCouponsView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.digital_coupons_sort_menu, menu);

        // Search widget setup is left to the host when it is a SearchBaseActivity.
        if (getActivity() instanceof SearchBaseActivity) {
            ((SearchBaseActivity) getActivity()).handleSearchWidgetDisplay(menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs again after each menu invalidation, so the sort item follows showRefine after a
        // category change.
        final MenuItem sortButton = menu.findItem(R.id.sort_button);
        sortButton.setVisible(showRefine);
        // The expand listener is attached again on every prepare, replacing the previous one.
        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.productSearchMenuItem), new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (getActivity() instanceof SearchBaseActivity) {
                    ((SearchBaseActivity) getActivity()).iconifySearchView(true);
                }

                // The sort item is hidden while the search field is open and brought back on
                // collapse according to showRefine.
                if (sortButton != null) {
                    sortButton.setVisible(false);
                }

                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {

                Utils.hideKeyboard(getActivity());
                showNoSearchResults(false);
                isShowingNoSearchResults = false;

                if (sortButton != null) {
                    sortButton.setVisible(showRefine);
                }
                // Moving the spinner back to its first entry fires onItemSelected, which reloads;
                // when it is already there no selection event follows, so the else branch resets
                // the filter fields and requests all coupons itself.
                if (spinner != null && spinner.getSelectedItemPosition() != 0) {
                    spinner.setSelection(0);
                } else {
                    searchQuery = null;
                    requestType = CATEGORY_TYPE;
                    requestCode = "00";
                    isAllCouponsCategorySelected = true;
                    showNoSearchResults(false);
                    // Clears the adapter and restarts at index 1, so the all-coupons response
                    // replaces the search results instead of being appended.
                    resetIndex();
                    Utils.safeProgressBarShow(getActivity());
                    callServiceAllCoupons();
                }
                return true;
            }
        });

        super.onPrepareOptionsMenu(menu);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (toolbarView != null) {
            toolbarView.setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the addView in setupSpinner; without it every recreation of this view would leave
        // another spinner in the Coupons toolbar.
        if (toolbarView != null && getActivity() instanceof Coupons) {
            ((Coupons) getActivity()).toolbar.removeView(toolbarView);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sort_button:
                // The first tap fetches the sort options and opens the dialog from the response;
                // later taps reuse the cached options.
                if (hasRetreivedSortOptions) {
                    getSortDialog();
                } else {
                    getSortOptions();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the buttons in allCouponsView, so it must run after that view is inflated; all four
     * are wired even when their containers stay hidden.
     */
    public void setUpUnRegisteredButtons() {
        btnResendConfirmation = (Button) allCouponsView.findViewById(R.id.btnResendConfirmation);
        btnDcSignUp = (Button) allCouponsView.findViewById(R.id.btnDcSignUp);
        btnRegister = (Button) allCouponsView.findViewById(R.id.btnRegister);
        btnLogin = (Button) allCouponsView.findViewById(R.id.btnLogin);

        // Shows the same resend dialog as onNotEnrolledClick for status 2; only Ok sends the
        // request, and both buttons dismiss the dialog.
        btnResendConfirmation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBuilder dialogBuilder = new DialogBuilder();
                final DialogBuilder builder = DialogBuilder.getNewInstance("Resend Confirmation");
                builder.setMessage("If you do not receive the verification text, please contact your mobile carrier " +
                        "and request they unblock short code text messages." +
                        "Please request a new Digital Coupon verification text be sent to your device" +
                        "after your carrier has made this change.");
                builder.setCustomPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callResendNotification();
                        builder.dismiss();
                    }
                });

                builder.setCustomNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.dismiss();
                    }
                });
                builder.show(getActivity().getFragmentManager(), "");
            }
        });

        btnDcSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNotEnrolledClick();
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoToRegistration();
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is handled by LoginDialogService, with TAG as the caller tag.
                LoginDialogService.showLoginDialog(getActivity(), TAG);
            }
        });
    }
    /**
     * The spinner view added to the host toolbar; it stays null until setupSpinner runs, which is
     * why setUserVisibleHint and onDestroyView check it.
     */
    View toolbarView;

    /**
     * Adds the category spinner to the Coupons toolbar with an empty adapter, then starts
     * getCategories, which fills the adapter asynchronously.
     */
    public void setupSpinner() {
        toolbarView = layoutInflater.inflate(R.layout.digital_coupons_custom_spinner, null);
        spinner = (Spinner) toolbarView.findViewById(R.id.spinner1);
        ((Coupons) getActivity()).toolbar.addView(toolbarView);
        mSpinnerAdapter = new DigitalCouponsCategorySpinnerAdapter(getActivity(), R.layout.digital_coupons_category_drop_down_nav, new ArrayList<CategoryMap>());
        spinner.setAdapter(mSpinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Remembered so getCategories can keep this category when it refills the spinner.
                spinnerPosition = position;
                getActivity().invalidateOptionsMenu();
                requestType = CATEGORY_TYPE;
                requestCode = "00";
                // While the adapter is still empty the request falls back to "00", the ALL COUPONS
                // code.
                if (mSpinnerAdapter != null && mSpinnerAdapter.getCount() != 0) {
                    categoryMap = mSpinnerAdapter.getItem(spinnerPosition);
                    requestCode = categoryMap.getCategoryCode();
                }
                // Example: picking a category with code other than "00" sets this false, so
                // callService uses the ordered request even if that code matches
                // DEFAULT_SORT_CODE.
                isAllCouponsCategorySelected = requestCode.equals("00");

                HashMap<String, Object> contextData = new HashMap<>();
                contextData.put("T62", categoryMap.getCategoryDescription());
                HebApplication.hebAnalytics.trackAction("couponsCategory", contextData);

                // refine menu is only offered for the all coupons category
                if (requestCode.equalsIgnoreCase("00")) {
                    showRefine = true;
                } else {
                    showRefine = false;
                }
                // Invalidating the menu makes onPrepareOptionsMenu apply the new showRefine value
                // to the sort item.
                getActivity().supportInvalidateOptionsMenu();

                // A category change always starts a fresh list at index 1 and drops any search
                // query, so callService does not take the search branch.
                resetIndex();
                searchQuery = null;

                callService();

                // Returning to the first entry also calls clearFilterDescription, the counterpart
                // of the setFilterDescription call in the sort dialog.
                if (position == 0) {
                    DigitalCouponsSortOptionsArrayAdapter.clearFilterDescription();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        getCategories();
    }

    /**
     * The bundle keys must match those read in setVarsFromBundle; offersActive is stored under
     * "hasOffers".
     */
    public static AllCouponsFragment getNewInstance(int userStatus, String phoneNumber, boolean offersActive) {
        AllCouponsFragment allCouponsFragment = new AllCouponsFragment();
        Bundle args = new Bundle();
        args.putInt("userStatus", userStatus);
        args.putString("phoneNumber", phoneNumber);
        args.putBoolean("hasOffers", offersActive);
        allCouponsFragment.setArguments(args);
        return allCouponsFragment;
    }

    /**
     * Sets up the variables from the bundle arguments

     */
    private void setVarsFromBundle(Bundle args) {
        userStatus = args.getInt("userStatus");
        phoneNumber = args.getString("phoneNumber");
        offersActive = args.getBoolean("hasOffers");
    }

    /**
     * A pull refresh reloads the current category, sort or search from index 1 as a new list;
     * while the no-results panel is showing it does nothing.
     */
    private void setSwipeRefreshListener() {
        srlAllCoupons.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (!isShowingNoSearchResults) {
                    isAppendedList = false;
                    resetIndex();
                    callService();
                }

            }
        });
    }

    /**
     * Sets up the coupon list and loads the next page of coupons
     * once the user has scrolled halfway through the loaded items.
     */
    private void setUpRecyclerView() {
        // Starts with an empty list; pages are added later through resetAdapter.
        allCouponsRecyclerAdapter = new DigitalCouponsRecyclerAdapter(this, new ArrayList<Coupon>(), 0, userStatus);
        allCouponsLayoutManger = new LinearLayoutManager(getActivity());
        rvAllCoupons.setAdapter(allCouponsRecyclerAdapter);
        rvAllCoupons.setLayoutManager(allCouponsLayoutManger);
        rvAllCoupons.addItemDecoration(new DividerDecorator(getActivity()));

        // Requests the next page once the visible window reaches half the loaded items. Example:
        // 25 loaded, first visible 8, 5 visible: 8 + 5 = 13 >= 25 / 2 = 12, so index 26 is
        // requested and appended.
        rvAllCoupons.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getAdapter().getItemCount() != 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                            .getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Paging starts only once at least 25 items are loaded; the check uses the
                    // total loaded count.
                    boolean moreCouponsAvailable = (recyclerView.getAdapter().getItemCount()) >= Integer.valueOf("25");
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount / 2) {
                        // The in-flight flag and the network check stop repeated scroll events
                        // from firing duplicate page requests.
                        if (isRequestProcessing == false && moreCouponsAvailable && Utils.isNetworkOnline(getActivity())) {
                            Log.d(TAG, "onScrolled: Retrieving more coupons");
                            isRequestProcessing = true;
                            isAppendedList = true;
                            // The next page starts right after the last loaded item, since the
                            // index is 1-based.
                            couponItemStartIndex = recyclerView.getAdapter().getItemCount() + 1;
                            callService();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the unfiltered coupon list from couponItemStartIndex; success goes to
     * callServiceSuccess, error responses to RetrofitErrors with this call and callback.
     */
    private void callServiceAllCoupons() {
        isRequestProcessing = true;
        final Call couponServiceRequest = new RetrofitCouponService().callAllCouponService(couponItemStartIndex, null);
        couponServiceRequest.enqueue(new Callback<List<Coupon>>() {
            @Override
            public void onResponse(Call<List<Coupon>> call, Response<List<Coupon>> response) {
                showSwipeProgress(false);
                Utils.safeProgressBarDismiss(getActivity());
                // Both callbacks clear the flag and stop the progress indicators so paging and
                // refresh can run again after a failure.
                isRequestProcessing = false;
                if (response.isSuccessful()) {
                    callServiceSuccess(response.body());
                } else {
                    new RetrofitErrors<>(response, getActivity(), couponServiceRequest, this);
                }
            }

            @Override
            public void onFailure(Call<List<Coupon>> call, Throwable throwable) {
                isRequestProcessing = false;
                showSwipeProgress(false);
                Utils.safeProgressBarDismiss(getActivity());
            }
        });
    }

    /**
     * Requests coupons filtered or ordered by requestType and requestCode, from
     * couponItemStartIndex; the result path matches callServiceAllCoupons.
     */
    private void callCouponsService() {
        isRequestProcessing = true;
        final Call couponsServiceRequest = new RetrofitCouponService().callOrderedCouponService(couponItemStartIndex, requestType, requestCode);
        couponsServiceRequest.enqueue(new Callback<List<Coupon>>() {
            @Override
            public void onResponse(Call<List<Coupon>> call, Response<List<Coupon>> response) {
                srlAllCoupons.setRefreshing(false);
                isRequestProcessing = false;
                if (response.isSuccessful()) {
                    callServiceSuccess(response.body());
                } else {
                    new RetrofitErrors<>(response, getActivity(), couponsServiceRequest, this);
                }

            }

            @Override
            public void onFailure(Call<List<Coupon>> call, Throwable throwable) {
                isRequestProcessing = false;
                srlAllCoupons.setRefreshing(false);
                Utils.safeProgressBarDismiss(getActivity());
            }
        });
    }

    /**
     * A new list scrolls to the top and clears the adapter before adding; an appended page only
     * adds. An empty or null page adds nothing, which for a new list leaves it empty.
     */
    private void resetAdapter(List<Coupon> coupons) {
        if (!isAppendedList) {
            rvAllCoupons.scrollToPosition(0);
            allCouponsRecyclerAdapter.clearAllData();
        }

        if (coupons != null && coupons.size() > 0) {
            allCouponsRecyclerAdapter.addCoupons(coupons);

            Log.d(TAG, "Coupon Count: " + allCouponsRecyclerAdapter.getItemCount());
        }

        // Resetting here means the next request counts as a new list unless the scroll listener
        // sets the flag again.
        isAppendedList = false;
    }

    private void callServiceSuccess(List<Coupon> response) {
        // Records the size of the last loaded page as a Crashlytics key before the list is
        // updated.
        Crashlytics.getInstance().core.setString("Last Loaded Coupons", String.valueOf(response.size()));

        resetAdapter(response);
        Utils.safeProgressBarDismiss(getActivity());
        isRequestProcessing = false;
    }


    /**
     * Routes each load. A search query wins. Otherwise a requestCode other than "00" uses the
     * ordered request, unless the ALL COUPONS category is selected and the code is
     * DEFAULT_SORT_CODE, which falls through to the all-coupons request like "00" does.
     */
    public void callService() {
        if (!isAppendedList) {
            // Appended pages skip the blocking progress bar so scrolling is not interrupted.
            Utils.safeProgressBarShow(getActivity());
        }

        if (searchQuery != null) {
            callServiceSearch(searchQuery);
        } else if (!"00".equals(requestCode) && (!isAllCouponsCategorySelected || !DEFAULT_SORT_CODE.equalsIgnoreCase(requestCode))) {
            showNoSearchResults(false);
            callCouponsService();
        } else {
            showNoSearchResults(false);
            callServiceAllCoupons();
        }
    }

    /**
     * Starts a keyword search as a new list at index 1; searchQuery stays set, so refresh and
     * paging repeat the search through callService.
     */
    public void searchCoupon(String query) {
        couponItemStartIndex = 1;
        isAppendedList = false;
        searchQuery = query;
        Utils.safeProgressBarShow(getActivity());
        callServiceSearch(query);
    }

    /**
     * Sends the keyword to analytics on every call, paging calls included, then requests results
     * from couponItemStartIndex.
     */
    private void callServiceSearch(String query) {

        //keyword search analytics
        HashMap<String, Object> searchprod = new HashMap<>();
        searchprod.put("keyword", query);
        HebApplication.hebAnalytics.trackAction("couponSearch", searchprod);

        final Call couponSearchServiceRequest = new RetrofitCouponService().callCouponSearchService(query, couponItemStartIndex);
        couponSearchServiceRequest.enqueue(new Callback<CouponSearch>() {
            @Override
            public void onResponse(Call<CouponSearch> call, Response<CouponSearch> response) {
                showSwipeProgress(false);
                Utils.safeProgressBarDismiss(getActivity());
                isRequestProcessing = false;
                if (response.isSuccessful()) {

                    // Non-empty results replace or extend the list through resetAdapter.
                    if (response.body().getCouponList().size() > 0) {
                        showNoSearchResults(false);
                        resetAdapter(response.body().getCouponList());
                    } else if (!isAppendedList) {
                        showNoSearchResults(true);
                        isShowingNoSearchResults = true;
                        searchQuery = null;
                    }

                } else {
                    new RetrofitErrors<>(response, getActivity(), couponSearchServiceRequest, this);
                }
            }

            @Override
            public void onFailure(Call<CouponSearch> call, Throwable throwable) {
                isRequestProcessing = false;
                Utils.safeProgressBarDismiss(getActivity());
                showSwipeProgress(false);
            }
        });
    }

    private void showSwipeProgress(boolean toShow) {
        if (srlAllCoupons != null) {
            srlAllCoupons.setRefreshing(toShow);
        }
    }

    /**
     * Resets paging to index 1 and clears the adapter, guarded because this can run before
     * setUpRecyclerView creates it.
     */
    private void resetIndex() {
        couponItemStartIndex = 1;
        if (allCouponsRecyclerAdapter != null) {
            allCouponsRecyclerAdapter.clearAllData();
        }
    }

    /**
     * Swaps between the no-results panel and the swipe list; both views are null-checked because
     * callers may run before they are found.
     */
    private void showNoSearchResults(boolean showSearch) {
        if (llNoSearchFoundContainer != null && srlAllCoupons != null) {
            if (showSearch) {
                llNoSearchFoundContainer.setVisibility(View.VISIBLE);
                srlAllCoupons.setVisibility(View.GONE);
            } else {
                llNoSearchFoundContainer.setVisibility(View.GONE);
                srlAllCoupons.setVisibility(View.VISIBLE);
            }
        } else {
            Log.d(TAG, "showNoSearchResults: view containers now found");
        }

    }

    /**
     * Sends the current dimensions to RefineRv as a category refine; the answer comes back in
     * onActivityResult under REFINE.
     */
    public void showRefineFullScreenDialog() {
        final Intent intent = new Intent(getActivity(), RefineRv.class);
        intent.putExtra("filterList", (ArrayList<Dimensions>) dimensionsList);
        intent.putExtra("dimensionType", "category");
        startActivityForResult(intent, REFINE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refine result replaces dimensionsList, derives requestType and requestCode through
        // setRefineValues, and reloads from index 1 as a new list.
        if (requestCode == REFINE && resultCode == Activity.RESULT_OK) {
            resetIndex();
            searchQuery = null;
            dimensionsList = (ArrayList<Dimensions>) data.getSerializableExtra("filterList");
            setRefineValues();

            Log.d(TAG, "Calling getOrderedCoupons service using sortCode: " + requestCode);
            isAppendedList = false;
            callService();
        }
        if (requestCode == COUPON_REQUEST && resultCode == Activity.RESULT_OK) {
            // Reads the clipped coupon's position from the result extras, defaulting to 0.
            int clipPosition = data.getIntExtra("position ", 0);
            // The size check keeps a stale position from indexing past the list; the row is then
            // redrawn so the selected state shows.
            if (allCouponsRecyclerAdapter.getCouponList().size() > clipPosition) {
                ((Coupon) allCouponsRecyclerAdapter.getCouponList().get(clipPosition)).setBtnSelected(true);
            }
            allCouponsRecyclerAdapter.notifyItemChanged(clipPosition);
            // The host is told that a coupon was clipped.
            if (getActivity() instanceof Coupons) {
                ((Coupons) getActivity()).setHasClipped(true);
            }
        }
    }

    /**
     * Fetches the sort options, caches them, adds a sort dimension built from them to
     * dimensionsList for the refine screen, and opens the sort dialog.
     */
    public void getSortOptions() {
        final Call couponServiceRequest = new RetrofitCouponService().getCouponSortOptions();
        couponServiceRequest.enqueue(new Callback<List<DigitalCouponsSortOptions>>() {
            @Override
            public void onResponse(Call<List<DigitalCouponsSortOptions>> call, Response<List<DigitalCouponsSortOptions>> response) {
                Utils.safeProgressBarDismiss(getActivity());
                if (response.isSuccessful()) {
                    digitalCouponsSortOptions = response.body();
                    // Each call that reaches here appends another sort dimension to
                    // dimensionsList.
                    dimensionsList.add(new Dimensions(getString(R.string.sort_by), getString(R.string.sort), getRefinementsFromSortOptions(digitalCouponsSortOptions), digitalCouponsSortOptions.size()));
                    hasRetreivedSortOptions = true;
                    getSortDialog();
                } else {
                    new RetrofitErrors<>(response, getActivity(), couponServiceRequest, this);
                }
            }

            @Override
            public void onFailure(Call<List<DigitalCouponsSortOptions>> call, Throwable throwable) {
                Toast.makeText(getActivity(), "Unable to load coupons at this time. Please try again.", Toast.LENGTH_SHORT).show();
                Utils.safeProgressBarDismiss(getActivity());
            }
        });
    }

    /**
     * Loads the category list for the spinner and adds an ALL COUPONS entry with code "00"
     * carrying the total coupon count.
     */
    private void getCategories() {
        Utils.safeProgressBarShow(getActivity());

        final Call couponServiceRequest = new RetrofitCouponService().getCouponCount();
        couponServiceRequest.enqueue(new Callback<DigitalCouponsCategory>() {
            @Override
            public void onResponse(Call<DigitalCouponsCategory> call, Response<DigitalCouponsCategory> responseData) {
                if (responseData.isSuccessful()) {
                    Crashlytics.getInstance().core.setString("Coupons Spinner", responseData.toString());
                    DigitalCouponsCategory digitalCouponsCategory = responseData.body();
                    if (digitalCouponsCategory != null) {
                        List<CategoryMap> categoryMaps = digitalCouponsCategory.getCategoryInfo();
                        int totalCouponCount = digitalCouponsCategory.getTotalCouponsAvailable();

                        CategoryMap allCouponsCategory = new CategoryMap("Category", "00", "ALL COUPONS", totalCouponCount);

                        //don't reset the text description and value after data returned if items in the spinner when API is called again
                        if (mSpinnerAdapter != null && mSpinnerAdapter.getCount() != 0) {
                            // Keeps the user's current category when categories are reloaded into
                            // a non-empty spinner, unless a sort is active.
                            categoryMap = mSpinnerAdapter.getItem(spinnerPosition);
                            if (!SORT_TYPE.equals(requestType)) {
                                requestCode = categoryMap.getCategoryCode();
                            }
                        } else {
                            requestCode = "00";
                        }

                        Crashlytics.getInstance().core.setString("Coupons Spinner", responseData.toString());
                        // The adapter is cleared and refilled rather than merged, so repeated
                        // loads do not duplicate categories.
                        mSpinnerAdapter.clear();
                        mSpinnerAdapter.notifyDataSetChanged();
                        digitalCouponsCategory = responseData.body();

                        if (digitalCouponsCategory != null) {
                            categoryMaps = digitalCouponsCategory.getCategoryInfo();
                            totalCouponCount = digitalCouponsCategory.getTotalCouponsAvailable();
                            categoryMaps.add(new CategoryMap("Category", "00", "ALL COUPONS", totalCouponCount));
                            // The list including ALL COUPONS is ordered by CategoryMap's own
                            // ordering before it reaches the spinner.
                            Collections.sort(categoryMaps);
                            mSpinnerAdapter.addAll(categoryMaps);
                            mSpinnerAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (responseData.code() == 401) {
                    new RetrofitErrors<>(responseData, getActivity(), couponServiceRequest, this);
                } else {
                    ErrorMessageDialog.getNewInstance("Coupon Error", "Unable to load coupons at this time. Please try again.").show(getActivity().getFragmentManager(), TAG);
                }
            }

            @Override
            public void onFailure(Call<DigitalCouponsCategory> call, Throwable throwable) {
                Toast.makeText(getActivity(), "Unable to load coupons at this time. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Re-sends confirmation notification
     */
    public void callResendNotification() {
        Utils.safeProgressBarShow(getActivity());
        final Call couponServiceRequest = RetrofitCouponRegistrationService.getResendNotification(new ResendConfirmationRequest(phoneNumber, offersActive));
        couponServiceRequest.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Log.e(TAG, response.toString());
                    // After a successful resend the button is relabelled and stops taking clicks.
                    btnResendConfirmation.setText(CONFIRM_RESEND_SENT);
                    btnResendConfirmation.setClickable(false);
                } else {
                    new RetrofitErrors<>(response, getActivity(), couponServiceRequest, this);
                }
                Utils.safeProgressBarDismiss(getActivity());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                Utils.safeProgressBarDismiss(getContext());
                Toast.makeText(getActivity(), "Unable to resend confirmation at this time. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Acts on userStatus: 1 opens DCRegistration with dcRegFlow set to 2, 2 shows the resend
     * dialog, and any other value does nothing.
     */
    public void onNotEnrolledClick() {
        switch(userStatus)
        {
            case 1:
                Intent intent = new Intent(getActivity(), DCRegistration.class);
                intent.putExtra("dcRegFlow", 2);
                startActivity(intent);
                break;
            case 2:
                DialogBuilder dialogBuilder = new DialogBuilder();
                final DialogBuilder builder = DialogBuilder.getNewInstance("Resend Confirmation");
                builder.setMessage("If you do not receive the verification text, please contact your mobile carrier " +
                        "and request they unblock short code text messages." +
                        "Please request a new Digital Coupon verification text be sent to your device" +
                        "after your carrier has made this change.");
                builder.setCustomPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callResendNotification();
                        builder.dismiss();
                    }
                });
                builder.setCustomNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.dismiss();
                    }
                });
                builder.show(getActivity().getFragmentManager(), "");
                break;
            default:

                break;

        }
    }

    /**
     * Opens the registration screen.
     */
    public void onGoToRegistration() {
        startActivity(new Intent(getActivity(), Registration.class));
    }

    /**
     * Builds the sort dialog from the cached options; when none are cached it shows the
     * no-sort-options text instead of a list.
     */
    public void getSortDialog() {
        final DialogBuilder dialogBuilder = DialogBuilder.getNewInstance(null, true, false);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        final View v = inflater.inflate(R.layout.digital_coupons_filter_strings_ui, null, false);
        dialogBuilder.setView(v);
        final ListView listViewSortOptions;
        if (v != null) {
            listViewSortOptions = (ListView) v.findViewById(R.id.lvSortOptions);

            Log.d(TAG, "digitalCouponsSortOptions: " + digitalCouponsSortOptions);

            if (digitalCouponsSortOptions != null) {
                // The adapter is created once and reused, so the description set on it carries
                // over to the next time the dialog opens.
                if (digitalCouponsSortOptionsArrayAdapter == null) {
                    digitalCouponsSortOptionsArrayAdapter = new DigitalCouponsSortOptionsArrayAdapter(getActivity(), R.layout.lv_row_digital_coupons_filter_item, digitalCouponsSortOptions);
                }
                listViewSortOptions.setAdapter(digitalCouponsSortOptionsArrayAdapter);
                listViewSortOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        DigitalCouponsSortOptions digitalCouponsSortOption = (DigitalCouponsSortOptions) listViewSortOptions.getAdapter().getItem(position);
                        // A tap switches the request to SORT with the tapped code, records
                        // analytics, closes the dialog, drops any search and reloads through
                        // callService.
                        requestCode = digitalCouponsSortOption.getSortTypeCode();
                        requestType = SORT_TYPE;
                        sortDescription = digitalCouponsSortOption.getSortTypeDescription();

                        //sort analytics
                        HashMap<String, Object> contextData = new HashMap<>();
                        contextData.put(ANALYTICS_T_61, sortDescription);
                        HebApplication.hebAnalytics.trackAction("couponsSort", contextData);

                        digitalCouponsSortOptionsArrayAdapter.setFilterDescription(sortDescription);
                        Log.d(TAG, "Calling getOrderedCoupons service using sortCode: " + requestCode);
                        dialogBuilder.dismiss();
                        searchQuery = null;
                        callService();
                    }
                });
            } else {
                TextView textViewNoSortOptions = (TextView) v.findViewById(R.id.tvNoSortOptions);
                textViewNoSortOptions.setVisibility(View.VISIBLE);
            }

            // The dialog is shown only while the fragment is still attached to a fragment manager.
            if(getFragmentManager() != null){
                dialogBuilder.show(getActivity().getFragmentManager(), "");
            }
        }
    }

    /**
     * Turns categories into refinements with code, description and count, marking the ALL COUPONS
     * entry as selected.
     */
    public List<Refinement> getRefinementsFromCategories(List<CategoryMap> categorMap) {
        List<Refinement> refinementsList = new ArrayList<>();
        for (CategoryMap catMap : categorMap) {
            refinementsList.add(new Refinement(catMap.getCategoryCode(), catMap.getCategoryDescription(), catMap.getCategoryCount(), catMap.getCategoryDescription().equalsIgnoreCase("ALL COUPONS"), false, true));
        }
        return refinementsList;
    }


    /**
     * Turns sort options into refinements, each taking the total option count, with the
     * DEFAULT_SORT_CODE entry selected; for example, with four options each refinement has count
     * 4.
     */
    public List<Refinement> getRefinementsFromSortOptions(List<DigitalCouponsSortOptions> sorrtList) {
        List<Refinement> refinementsList = new ArrayList<>();

        for (DigitalCouponsSortOptions digitalCouponsSortOption : sorrtList) {
            refinementsList.add(new Refinement(digitalCouponsSortOption.getSortTypeCode(), digitalCouponsSortOption.getSortTypeDescription(), sorrtList.size(), digitalCouponsSortOption.getSortTypeCode().equalsIgnoreCase(DEFAULT_SORT_CODE), false, true));
        }
        return refinementsList;
    }

    /**
     * For each SORT dimension, sets requestType to SORT and requestCode to the first selected
     * refinement's id, or DEFAULT_SORT_CODE when none is selected; other dimensions are only
     * logged.
     */
    public void setRefineValues() {
        for (Dimensions dimension : dimensionsList) {
            switch (dimension.dimensionParam) {
                case "SORT":
                    requestType = SORT_TYPE;
                    requestCode = DEFAULT_SORT_CODE;
                    for (Refinement refinement : dimension.refinements) {
                        if (refinement.isSelected) {
                            requestCode = refinement.refinementId;
                            break;
                        }
                    }
                    break;
                default:
                    Log.d(TAG, "getCategoryType: un recognized dimension param");
            }
        }
    }

}
