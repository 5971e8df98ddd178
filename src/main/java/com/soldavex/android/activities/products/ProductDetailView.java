/*
 * Shows one product's details: an image pager, product fields bound through a data-binding layout,
 * a coupons module and, when launched from an activity, a nearby-store availability module.
 * onCreateView reads the "product" argument and builds a ProductDetailPresenter, whose navigator
 * is chosen by STARTED_FROM_ACTIVITY_KEY, and a ProductLocationPresenter, then starts loading. The
 * presenters answer through contract callbacks such as loadImages, onCouponsLoaded and
 * onNearbyStoresLoaded, which fill PdpModule containers added to extraModules in creation order.
 * Clicks are forwarded to the presenter or open FragmentModalBottomSheet sheets, and the binding,
 * coupon, position and isFragment fields carry the last tapped coupon row into
 * addCouponDetailsBottomSheet. The toolbar title slides in by changing its top padding as the
 * description scrolls away.
 */
package com.soldavex.android.activities.products;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.digitalcoupons.CouponDetailView;
import com.soldavex.android.activities.digitalcoupons.ProductCouponsFragment;
import com.soldavex.android.activities.products.product_finder.ProductFinderFragment;
import com.soldavex.android.activities.products.product_finder.ProductFinderPresenter;
import com.soldavex.android.activities.registration.HebImageDialog;
import com.soldavex.android.activities.registration.LetsGetStartedActivity;
import com.soldavex.android.activities.storelocator.StoreDetailsFragment;
import com.soldavex.android.databinding.LvRowDigitalCouponsAllCouponsListBinding;
import com.soldavex.android.databinding.ModuleNearbyStoreBinding;
import com.soldavex.android.databinding.ProductsDetailPageBinding;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.services.LoginDialogService;
import com.soldavex.android.util.Constants;
import com.soldavex.android.util.FragmentModalBottomSheet;
import com.soldavex.android.util.HEBPageViewConstants;
import com.soldavex.android.util.HebLocationManager;
import com.soldavex.android.util.digitalcoupons.CouponServicesUtils;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DialogUtils;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product details page.
 */
public class ProductDetailView extends Fragment implements ProductDetailContract.View, ProductLocationContract.View {

    /**
     * Argument key; when true the fragment uses ProductActivityNavigator and also adds the store
     * availability module. An absent key counts as false.
     */
    public static final String STARTED_FROM_ACTIVITY_KEY = "startedFromActivity";

    private static final String TAG = ProductDetailView.class.getSimpleName();

    /**
     * Tab index passed to CouponDetailView. It starts at 0 and setTabIndex sets it to 1 once any
     * coupon row is shown as clipped; nothing here sets it back to 0.
     */
    private int selected = 0;

    ViewPager viewPager;
    private ViewPager circlePageIndicator;
    ProgressBar progressBar;
    private ProductDetailPresenter presenter;
    private ProductLocationPresenter locationPresenter;
    private PdpModule nearbyStoresModule;
    private PdpModule pdpCouponModule;
    private CouponDetailView couponDetailView;
    /**
     * Holds the binding of the row most recently inflated in loadingCoupons, then the row last
     * tapped for details; addCouponDetailsBottomSheet greys out this row.
     */
    LvRowDigitalCouponsAllCouponsListBinding binding;
    private LayoutInflater inflater;
    private FragmentModalBottomSheet mFragmentModalBottomSheet;
    private StoreDetailsFragment storeDetailsFragment;
    /**
     * Coupon of the row last tapped for details, read by addCouponDetailsBottomSheet; null until a
     * row is tapped.
     */
    private Coupon coupon;
    /**
     * Index of the tapped row within the shown list (0 to 2), passed to
     * CouponDetailView.newInstance.
     */
    private int position;
    /**
     * True after a row tap opened coupon details and false after a clip tap;
     * addCouponDetailsBottomSheet acts only while it is true.
     */
    private boolean isFragment;

    ProductsDetailPageBinding productsDetailPageBinding;
    private Product product;

    /**
     * Scroll top seen by the previous scroll event; -1 means no event has run yet, so the first
     * event seeds it and its change works out to 0.
     */
    private int previousTop = -1;

    /**
     * Guards the one-time padding setup inside the toolbar's global layout listener, which runs on
     * every layout pass.
     */
    private boolean initializedToolbar = false;
    /**
     * Set once the title's line count is known and the text has been adjusted, so later layout
     * passes skip that work.
     */
    private boolean haveAdjustedText = false;

    /**
     * Title TextView cached by getToolbarTitle; null until the first successful lookup.
     */
    private View toolbarTitleView = null;

    /**
     * Kept so onDestroyView can remove the layout listener from the activity's toolbar, which
     * outlives this fragment's view.
     */
    private Toolbar titleLayoutToolbar = null;
    private ViewTreeObserver.OnGlobalLayoutListener titleLayoutListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored because the coupon and store callbacks inflate row bindings after onCreateView
        // has returned.
        this.inflater = inflater;
        productsDetailPageBinding = ProductsDetailPageBinding.inflate(inflater);

        setHasOptionsMenu(true);

        viewPager = productsDetailPageBinding.pager;

        progressBar = productsDetailPageBinding.pbProductsDetailImage;

        // The arguments must hold a Product under "product"; productId and displayName are read
        // from it below, so a missing product throws here.
        product = getArguments().getParcelable("product");

        ProductNavigator navigator;
        // The same flag picks the navigator here and decides below whether the store module is set
        // up.
        if(getArguments().getBoolean(STARTED_FROM_ACTIVITY_KEY, false)) {
            navigator = new ProductActivityNavigator(getActivity(), product);
        }
        else {
            navigator = new ProductFragmentNavigator();
        }

        presenter = new ProductDetailPresenter(this, product, navigator);
        locationPresenter = new ProductLocationPresenter(this);

        // Starts the presenter before the modules exist; its results come back later through the
        // view callbacks.
        presenter.start();

        // The coupons module is added synchronously, so it sits above the store module, which is
        // added only after the location checks pass.
        setupCouponsModule();
        if(getArguments().getBoolean(STARTED_FROM_ACTIVITY_KEY, false)) setupStoreFinderModule();

        // Records the product id with Crashlytics so crash reports show the last product viewed.
        Crashlytics.getInstance().core.setString("LastProductViewed", product.productId);

        HebApplication.getHebAnalytics().logEvent("Product_Viewed", "Product", product.displayName);

        loadProductDetailsUi();
        setupButtons();

        String title = product.displayName;
        // Html.fromHtml renders any markup or entities in the display name as styled text in the
        // title.
        getActivity().setTitle(Html.fromHtml(title));

        // Needs the inflated binding's scroll view and the activity's toolbar, so it runs after
        // both exist.
        setupTitleScroll();

        return productsDetailPageBinding.clRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.registerBus();

        HebApplication.getHebAnalytics().collectLifecycleData(getActivity());

        // Reads the argument again rather than the field; the page view is tracked only when a
        // product is present.
        Product product = getArguments().getParcelable("product");
        if (product != null) {
            String page = String.format(HEBPageViewConstants.PRODUCT_DETAIL_VIEW_PRODUCT_ID, product.productId);
            HebApplication.getHebAnalytics().trackPageView(getActivity(), page, getClass());
        }

        // Makes the host rebuild its options menu so onCreateOptionsMenu adds the share item again
        // when the page returns.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();

        HebApplication.getHebAnalytics().pauseLifecycleData();
        presenter.unregisterBus();
    }

    @Override
    public void onDestroyView() {
        // Both fields stay null when setupTitleScroll returned early for a missing toolbar.
        if (titleLayoutToolbar != null && titleLayoutListener != null) {
            titleLayoutToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(titleLayoutListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.unregisterBus();
        super.onDestroy();
    }

    public void loadProductDetailsUi() {
        productsDetailPageBinding.setProduct(presenter.getProduct());
        // LinkMovementMethod makes links inside the disclaimer text tappable, while the click
        // listener below also opens the full disclaimer dialog.
        productsDetailPageBinding.tvLegalDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        productsDetailPageBinding.btnPdpAddToList.setClickable(true);

        productsDetailPageBinding.rlDisclaimerIntent.setOnClickListener(v -> onLegalDisclaimerClick());
        productsDetailPageBinding.tvLegalDisclaimer.setOnClickListener(v -> onLegalDisclaimerClick());
    }

    private void setupButtons() {
        productsDetailPageBinding.llSnipes.setOnClickListener(this::onNutritionTagsClick);
        productsDetailPageBinding.btnPdpAddToList.setOnClickListener(this::onAddProductToList);
        productsDetailPageBinding.rlProductDescriptionIntent.setOnClickListener(v -> onProductDescriptionClicked());
        productsDetailPageBinding.rlProductNurtitionFactsIntent.setOnClickListener(this::onNutritionFactsClicked);
        productsDetailPageBinding.rlSupplementFactsIntent.setOnClickListener(this::onSupplementFactsClicked);
        productsDetailPageBinding.rlRatingsAndReviews.setOnClickListener(this::onRatingsAndReviewsClicked);
    }

    private void setupCouponsModule() {
        loadCoupons();
    }

    private void setupStoreFinderModule() {
        // Flow: if location services are on and permission is held, stores load at once; if
        // permission is missing it is requested, and onLocationPermissionGranted continues the
        // flow. If location is off, no store module is added.
        HebLocationManager locationManager = HebLocationManager.getInstance(getContext());
        locationManager.fetchLocationEnabled(getActivity(), new HebLocationManager.LocationSettingEnabledListener() {
            @Override
            public void onLocationEnabled() {
                if (locationManager.hasLocationPermissions()) {
                    loadNearbyStores();
                } else {
                    locationManager.requestLocationPermission(getActivity());
                }
            }

            @Override
            public void onLocationNotEnabled() {
            }
        });
    }

    private void loadNearbyStores() {
        // Location callbacks can arrive after the fragment is detached, when getContext would
        // return null.
        if (!isAdded()) return;

        nearbyStoresModule = new PdpModule(getContext(), "Store Availability");
        productsDetailPageBinding.extraModules.addView(nearbyStoresModule);
        // Uses a store-specific loading layout, unlike the retry path in onNearbyStoresError,
        // which calls the default showLoading.
        nearbyStoresModule.showLoading(R.layout.module_nearby_store_loading);
        locationPresenter.loadNearbyStores(this, product.productId);
    }

    private void loadCoupons() {
        // Same detachment guard as loadNearbyStores; without it the module would be built with a
        // null context.
        if (!isAdded()) return;

        pdpCouponModule = new PdpModule(getContext(), "Coupons");
        productsDetailPageBinding.extraModules.addView(pdpCouponModule);
        pdpCouponModule.showLoading();
        presenter.loadCoupons();
    }

    @Override
    public void onNearbyStoresLoaded(List<StoreDetail> nearbyStores) {
        // The module is null when loadNearbyStores never ran or returned early, so late results
        // are dropped.
        if(nearbyStoresModule == null || !isAdded()) return;

        // A null or empty list swaps the loading state for the no-stores layout.
        if(nearbyStores == null || nearbyStores.size() <= 0){
            if (!isAdded()) return;
            nearbyStoresModule.onContentLoaded(R.layout.module_no_stores_nearby);
            return;
        }

        // The first entry is shown as the nearest store, relying on the order the presenter
        // delivers.
        StoreDetail nearestStore = nearbyStores.get(0);

        ModuleNearbyStoreBinding nearbyStoreBinding = ModuleNearbyStoreBinding.inflate(inflater);
        nearbyStoreBinding.setStore(nearestStore);

        nearbyStoresModule.onContentLoaded(nearbyStoreBinding.getRoot());
        final StoreDetail finalStore = nearestStore;

        // Tapping the store opens its details in a new bottom sheet, and mFragmentModalBottomSheet
        // is pointed at that sheet.
        nearbyStoreBinding.getRoot().setOnClickListener(v -> {

            storeDetailsFragment = StoreDetailsFragment.newInstance(finalStore.getStoreId(), Double.toString(finalStore.getDistance()),
                    finalStore.getLocation());

            mFragmentModalBottomSheet = FragmentModalBottomSheet.newInstance(storeDetailsFragment, finalStore.getStoreName());
            mFragmentModalBottomSheet.show(getActivity().getSupportFragmentManager(), mFragmentModalBottomSheet.getTag());
        });

        // The button appears only with more than one store; for example, with three stores the
        // first is shown inline and the button opens the finder with all three.
        if(nearbyStores.size() > 1) {
            nearbyStoresModule.showButton(getString(R.string.view_nearby_stores), v -> {
                ProductFinderFragment fragment = ProductFinderFragment.newInstance();
                mFragmentModalBottomSheet = FragmentModalBottomSheet.newInstance(fragment, "Nearby Stores");
                // The presenter is built only to connect itself to the fragment with the store
                // list and product; the object is not kept here.
                new ProductFinderPresenter(fragment, nearbyStores, product);

                mFragmentModalBottomSheet.show(getFragmentManager(), mFragmentModalBottomSheet.getTag());
            });
        }
    }

    @Override
    public void onCouponsLoaded(List<Coupon> coupons) {
        if (pdpCouponModule != null) {
            // With 1 to 3 coupons all are shown. With more, the first three are shown plus a
            // view-all button, so 5 coupons give rows 0 to 2 and a sheet listing all 5 with a
            // count of 5 in its title. A null or empty list hides the module.
            if (coupons != null && coupons.size() > 0 && coupons.size() <= 3) {
                loadingCoupons(coupons);
            } else if (coupons != null && coupons.size() > 3) {
                // Copies the sublist view so the shown rows no longer depend on the original list.
                List<Coupon> subList = new ArrayList<>(coupons.subList(0, 3));
                loadingCoupons(subList);
                pdpCouponModule.showButton(getString(R.string.view_all_coupons), v -> {
                    ArrayList<Coupon> couponList = new ArrayList<>();
                    couponList.addAll(coupons);
                    FragmentModalBottomSheet couponsFragmentBottomSheet = FragmentModalBottomSheet.newInstance(ProductCouponsFragment.getNewInstance(couponList, product.displayName), getString(R.string.product_detail_number_of_coupons, couponList.size()));
                    couponsFragmentBottomSheet.show(getActivity().getSupportFragmentManager(), couponsFragmentBottomSheet.getTag());
                });
            } else {
                pdpCouponModule.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a vertical LinearLayout of coupon rows with a divider between rows and none after the
     * last, wires clip and detail handlers on each row, and finally replaces the module's loading
     * state with the layout.
     */
    private void loadingCoupons(List<Coupon> coupons) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < coupons.size(); i++) {
            // The binding field is overwritten on each pass; forLambda keeps the current row for
            // its listeners.
            binding = LvRowDigitalCouponsAllCouponsListBinding.inflate(inflater);
            binding.llCoupExpiration.setVisibility(View.GONE);

            // Add a view for spacing
            View view = new View(getContext());
            view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divider_color));
            // The divider is 2 pixels tall; it is created on every pass but added only between
            // rows.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
            binding.setCoupon(coupons.get(i));
            linearLayout.addView(binding.clRootView);

            if (i < coupons.size() - 1)
                linearLayout.addView(view);

            // Forces each coupon image to a square of the dimension resource's size in pixels.
            int imageSize = (int) getResources().getDimension(R.dimen.product_detail_coupon_product_image_size);
            Utils.setViewWidthAndHeight(binding.ivCouponImage, imageSize, imageSize);
            binding.ivDcClip.setImageResource(R.drawable.ic_dc_clip_25);

            final LvRowDigitalCouponsAllCouponsListBinding forLambda = binding;

            binding.ivDcClip.setOnClickListener(v -> {
                // Logged-out users get the registration dialog instead of a clip request.
                if (SessionManager.isLoggedIn) {
                    // Clears the details flag so a later addCouponDetailsBottomSheet call does
                    // nothing after a clip.
                    isFragment = false;
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.clip_animation);
                    forLambda.ivDcClip.startAnimation(animation);

                    final int couponId = forLambda.getCoupon().getCouponID();
                    // A one-element array lets the anonymous callbacks set a flag that the
                    // lambda's captured locals cannot; Retrofit on Android and the animation
                    // listener both deliver on the main thread.
                    final boolean[] clipFailed = {false};
                    Call<Void> couponClipServiceCall = CouponServicesUtils.callCouponClipService(couponId);

                    // The clip request and the animation run independently. The row is greyed out
                    // when the animation ends unless the request has already failed, and a
                    // failure or an unsuccessful response restores the row.
                    couponClipServiceCall.enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (!response.isSuccessful()) {
                                Toast.makeText(getContext(), "Failed to clip coupon " + couponId, Toast.LENGTH_SHORT).show();
                                clipFailed[0] = true;
                                setRowSelected(forLambda, false);
                            } else {
                                Toast.makeText(getContext(), R.string.digital_coupon_selected, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Utils.displayShortToast("Unable to load coupons at this time. Please try again.");
                            clipFailed[0] = true;
                            setRowSelected(forLambda, false);
                        }
                    });
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Example: if the request fails before the animation ends, the flag is
                            // set and the row stays active. If it succeeds or is still pending,
                            // the row greys out, and a later failure restores it.
                            if (!clipFailed[0]) setRowSelected(forLambda, true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                    });
                } else {
                    showRegisterDialog();
                }
            });

            final int finalPosition = i;
            // After the loop this field holds the last row's index; a row tap resets it to the
            // tapped row.
            position = finalPosition;

            // A row tap saves its binding, index and coupon for addCouponDetailsBottomSheet, then
            // opens the coupon details in a new sheet.
            binding.clRootView.setOnClickListener(v -> {
                isFragment = true;

                binding = forLambda;
                position = finalPosition;
                coupon = forLambda.getCoupon();

                // getTabIndex gives 0 until any row has been shown as selected, and 1 afterwards.
                couponDetailView = CouponDetailView.newInstance(position, getTabIndex(), coupon);

                mFragmentModalBottomSheet = FragmentModalBottomSheet.newInstance(couponDetailView, "Coupon Details");

                mFragmentModalBottomSheet.show(getActivity().getSupportFragmentManager(), mFragmentModalBottomSheet.getTag());
            });
        }
        pdpCouponModule.onContentLoaded(linearLayout);
    }

    private int getTabIndex() {
        return selected;
    }

    private void setTabIndex() {
        selected = 1;
    }

    /**
     * Log in opens the login dialog tagged with this class name. Register starts
     * LetsGetStartedActivity with the host activity's intent under "comingFrom". The dialog is
     * shown through the activity's framework fragment manager, not the support one.
     */
    private void showRegisterDialog() {
        new HebImageDialog.Builder(getActivity())
                .setTitle(R.string.registration_dialog_title)
                .setMessage(R.string.registration_dialog_description)
                .setImage(R.drawable.coupon_icon)
                .setButton(R.string.log_in, v -> LoginDialogService.showLoginDialog(getActivity(), TAG))
                .setSecondaryButton(R.string.register, v -> {
                    Intent registerIntent = new Intent(getContext(), LetsGetStartedActivity.class);
                    registerIntent.putExtra("comingFrom", getActivity().getIntent());

                    startActivity(registerIntent);
                })
                .setDismissListener(v -> {

                }).create().show(getActivity().getFragmentManager(), "registerDialog");
    }

    /**
     * The selected parameter shadows the field of the same name. setTabIndex sets the field to 1,
     * and that value is later passed as the tab index to CouponDetailView. Unselecting restores
     * opacity and visibility, re-enables the clip button and restores its clip icon.
     */
    final void setRowSelected(LvRowDigitalCouponsAllCouponsListBinding binding, boolean selected) {
        float alpha;
        // Selected rows drop to 0.2 opacity and show a disabled clip button with the selected
        // icon; unselected rows return to full opacity.
        if (selected) {
            setTabIndex();
            alpha = 0.2f;
            binding.ivDcClip.setImageResource(R.drawable.icon_couponselected);
            binding.ivDcClip.setEnabled(false);
        } else {
            alpha = 1.0f;
            binding.ivDcClip.setVisibility(View.VISIBLE);
            binding.ivDcClip.setImageResource(R.drawable.ic_dc_clip_25);
            binding.ivDcClip.setEnabled(true);
        }

        binding.ivDcClip.setAlpha(alpha);
        binding.ivCouponImage.setAlpha(alpha);
        binding.tvSponsorFeature.setAlpha(alpha);
        binding.tvBubbleCallOut.setAlpha(alpha);
        binding.tvCouponDescription.setAlpha(alpha);
        binding.ivCouponImage.setAlpha(alpha);
    }

    /**
     * When a sheet is already held, store details are pushed onto its back stack and it is
     * retitled; otherwise a new sheet is created and shown.
     */
    public void addStoreDetailsBottomSheet(StoreDetail nearestStore) {
        storeDetailsFragment = StoreDetailsFragment.newInstance(nearestStore.getStoreId(),
                Double.toString(nearestStore.getDistance()), nearestStore.getLocation());
        if (mFragmentModalBottomSheet != null) {
            mFragmentModalBottomSheet.setBottomSheetTitle(nearestStore.getStoreName());
            mFragmentModalBottomSheet.addFragmentToBackStack(storeDetailsFragment);
        } else {
            mFragmentModalBottomSheet = FragmentModalBottomSheet.newInstance(storeDetailsFragment, nearestStore.getStoreName());
            mFragmentModalBottomSheet.setBottomSheetTitle(nearestStore.getStoreName());
            mFragmentModalBottomSheet.show(getActivity().getSupportFragmentManager(), mFragmentModalBottomSheet.getTag());
        }
    }

    public void addCouponDetailsBottomSheet() {
        // Acts only when the last row interaction opened details. It marks that coupon as
        // selected, greys its row (which also moves the tab index to 1), then shows its details
        // with the new index.
        if (isFragment) {
            coupon.setBtnSelected(true);
            setRowSelected(binding, true);
            couponDetailView = CouponDetailView.newInstance(position, getTabIndex(), coupon);
            if (mFragmentModalBottomSheet != null) {
                mFragmentModalBottomSheet.setBottomSheetTitle("Coupon Details");
                mFragmentModalBottomSheet.addFragmentToBackStack(couponDetailView);
            } else {
                mFragmentModalBottomSheet = FragmentModalBottomSheet.newInstance(couponDetailView, "Coupon Details");
                mFragmentModalBottomSheet.setBottomSheetTitle("Coupon Details");
                mFragmentModalBottomSheet.show(getActivity().getSupportFragmentManager(), mFragmentModalBottomSheet.getTag());
            }
        }
    }

    /**
     * Each call adds another store module and starts a request; loadNearbyStores returns early if
     * the fragment is detached.
     */
    public void onLocationPermissionGranted() {
        loadNearbyStores();
    }

    public void onLocationPermissionDenied() {
    }

    @Override
    public void onGoogleApisConnectionFailed() {
    }

    @Override
    public void onNearbyStoresError() {
        // The guard skips the retry UI once the fragment is detached.
        if (!isAdded()) return;

        // Retry shows the default loading view, not the store-specific one, and asks again for the
        // same product.
        nearbyStoresModule.showRetry(getString(R.string.product_finder_error), () -> {
            nearbyStoresModule.showLoading();
            locationPresenter.loadNearbyStores(ProductDetailView.this, product.productId);
        });
    }

    @Override
    public void onCouponError() {
        // Retry reuses the same coupon module, showing its loading state before the presenter
        // loads coupons again.
        pdpCouponModule.showRetry(getString(R.string.coupon_finder_error), () -> {
            pdpCouponModule.showLoading();
            presenter.loadCoupons();
        });
    }

    @Override
    public void onDefaultStoresLoaded(List<StoreDetail> defaultStores) {
    }

    @Override
    public void onDefaultStoresError() {
    }

    private void onLegalDisclaimerClick()
    {
        // Shows the disclaimer text in an alert dialog; the two trailing arguments are passed as
        // false and null.
        DialogUtils.showAlertDialog(
                getActivity(),
                getString(R.string.legal_disclaimer_title),
                getString(R.string.legal_disclaimer),false,null);
    }

    /**
     * Converts a string to a float, but returns Constants.RATING_ZERO if the value is null or not a number
     * @param rating The value to convert
     * @return The converted value
     */
    private float getRating(String rating){

        // Float.valueOf trims whitespace and also accepts forms such as "NaN". For example, "4.5"
        // gives 4.5f, while "abc" logs the exception message and gives Constants.RATING_ZERO.
        Float result;
        try {
            if(rating == null) result = Constants.RATING_ZERO;
            else result = Float.valueOf(rating);
        } catch(NumberFormatException e){
            result = Constants.RATING_ZERO;
            Log.e(TAG, e.getMessage());
        }

        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the share item to the host's menu and tints the menu through Utils.colorMenu.
        inflater.inflate(R.menu.share_menu, menu);
        Utils.colorMenu(getActivity(), menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item is handled by the presenter, but super is still called and its value
        // returned.
        if(item.getItemId() == R.id.share_button) {
            presenter.shareProduct(getActivity());
        }

        return super.onOptionsItemSelected(item);
    }

    public String setProductImage(String thumbnailImage) {
        // Returns the URL built by Utils.setProductImageUrl with its flag set to true; no view is
        // changed here.
        return Utils.setProductImageUrl(thumbnailImage, true);
    }

    public void onNutritionTagsClick(View view) {
        presenter.onNutritionTagsClicked(getActivity());
    }

    public void onNutritionFactsClicked(View view) {
        presenter.onNutritionFactsClicked(getActivity());
    }

    public void onSupplementFactsClicked(View view) {
        presenter.onSupplementFactsClicked(getActivity());
    }

    public void onRatingsAndReviewsClicked(View view) {
        presenter.onRatingsAndReviewsClicked(getActivity());
    }

    public void onAddProductToList(View view) {
        presenter.onAddProductToList(getActivity());
    }

    @Override
    public void showAddItemToListDialog() {
        // DialogFragment.show commits a transaction, which throws once the state is saved, so the
        // dialog is skipped when the fragment is detached or its state is saved.
        if(!isAdded() || isStateSaved()){ return; }

        AddItemsToListDialog.getNewInstance(getActivity(),
                                            presenter.getProduct(),
                                            productsDetailPageBinding.clRootView)
                            .show(getActivity().getSupportFragmentManager(), "Add to List");
    }

    public void onProductDescriptionClicked() { presenter.onProductDescriptionClicked(); }

    public void onProductSafetyAndRegulatoryClicked(View view) {
        presenter.onProductSafetyAndRegulatoryClicked(getActivity());
    }

    public void onSpecificationsClicked(View view) { presenter.onSpecificationsClicked(getActivity()); }

    @Override
    public void loadImages(List<String> productImagesList){
        // One adapter backs both the image pager and the indicator pager. The indicator is hidden
        // only for exactly one image, so an empty list leaves it visible with no pages.
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(productImagesList);
        viewPager.setAdapter(imagePagerAdapter);
        circlePageIndicator = productsDetailPageBinding.imagesIndicator;
        circlePageIndicator.setAdapter(imagePagerAdapter);
        if(productImagesList.size() == 1){
            circlePageIndicator.setVisibility(View.GONE);
        }
    }

    private void displayErrorToastAndFinishActivity(String msgForUser, String msgForLogging){
        // Utils.returnValidString wraps the log message before it is logged; the user sees a long
        // toast and the host activity then finishes.
        Log.e(TAG, Utils.returnValidString(msgForLogging));
        Toast.makeText(getActivity(), msgForUser, Toast.LENGTH_LONG).show();
        getActivity().finish();
    }

    @Override
    public void onImageLoadError() {
        // Falls back to a single default image; loadImages replaces both adapters, and the single
        // image hides the indicator.
        loadImages(Collections.singletonList("http://images.example/is/image/Grocery/default-image-400x400"));
    }

    /**
     * Creates one ImageView per page. Every page shares the fragment's progressBar through its
     * PicassoCallback.
     */
    private class ImagePagerAdapter extends PagerAdapter{

        private List<String> productImagesList;

        public ImagePagerAdapter(List<String> imageUrlList){
            productImagesList = imageUrlList;
        }

        @Override
        public int getCount() {
            return productImagesList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position){
            Context context = container.getContext();
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Picasso loads the URL asynchronously into the new view; the callback gets the shared
            // progress bar along with the image view.
            Utils.picassoLoad(Picasso.with(context), productImagesList.get(position))
                    .into(imageView, new PicassoCallback(progressBar, imageView));
            container.addView(imageView, 0);
            // The page index is captured so the presenter learns which image was tapped.
            imageView.setOnClickListener(view -> presenter.onImageClicked(getActivity(), position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned as the page key.
            container.removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check
            // matches them.
            return view == object;
        }
    }

    /**
     * Sets up the toolbar title so it scrolls into view as the product description scrolls out of view,
     * and shrinks the title text when it needs two lines.
     */
    private void setupTitleScroll() {
        // The toolbar belongs to the host activity; without one, neither the title sliding nor the
        // text shrinking is set up.
        final Toolbar toolbar = (Toolbar)getActivity().findViewById(R.id.tool_bar);

        if(toolbar == null) return;

        titleLayoutToolbar = toolbar;
        // Runs on every layout pass of the toolbar; the two flags limit the work to the first
        // passes that have the data they need.
        titleLayoutListener = () -> {

            // Initialize the toolbar padding
            if(!initializedToolbar) {
                initializedToolbar = true;
                TextView toolbarTitle = (TextView) getToolbarTitle(toolbar);
                // Top padding equal to the title's measured height, with that height fixed, pushes
                // the text below the visible area, so the title starts hidden until the user
                // scrolls.
                int toolbarHeight = toolbarTitle.getMeasuredHeight();
                Toolbar.LayoutParams params = (Toolbar.LayoutParams) toolbarTitle.getLayoutParams();
                params.height = toolbarHeight;
                toolbarTitle.setPadding(toolbarTitle.getPaddingLeft(), toolbarHeight, toolbarTitle.getPaddingRight(), toolbarTitle.getPaddingBottom());
            }

            // If the title wraps to 2 or more lines, shrink the text so it fits;
            // otherwise keep it to a single line
            if(!haveAdjustedText) {

                // A line count of 0 means the text is not laid out yet, so neither branch runs and
                // the check repeats on the next pass.
                TextView toolbarTitle = (TextView) getToolbarTitle(toolbar);
                if(toolbarTitle.getLineCount() >= 2) {
                    haveAdjustedText = true;
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so two-line titles drop to 12sp, and a
                    // line spacing of minus 2dp pulls the lines closer.
                    toolbarTitle.setTextSize(2, 12);
                    int spacing = -(int) Utils.convertDpToPixel(2);
                    toolbarTitle.setLineSpacing(spacing, 1);
                } else if(toolbarTitle.getLineCount() == 1) {
                    haveAdjustedText = true;
                    // A one-line title is held to one line, undoing the two-line limit set in
                    // getToolbarTitle.
                    toolbarTitle.setMaxLines(1);
                }
            }
        };
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(titleLayoutListener);

        // On every scroll the visible top of the scroll view is compared with the description's
        // midpoint and bottom to decide how far the title slides in.
        productsDetailPageBinding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int vHeight;
            float scrollY;

            //calculate the middle of the header product description where the title starts to scroll
            Rect scrollBounds = new Rect();
            productsDetailPageBinding.scrollView.getDrawingRect(scrollBounds);

            scrollY = productsDetailPageBinding.tvProductDescription.getTop();
            vHeight = productsDetailPageBinding.tvProductDescription.getHeight();

            // vHeight / 2 is integer division before the float conversion. For example, with top
            // 300 and height 201, switchHeight is 100 + 300 = 400 and descriptionHeight is 501.
            float switchHeight = vHeight / 2;
            switchHeight = switchHeight + scrollY;

            float descriptionHeight = scrollY + vHeight;

            //Initialize previous top the first time only
            if(previousTop == -1){
                previousTop = scrollBounds.top;
            }

            //Calculate the change
            int change = scrollBounds.top - previousTop;

            //Get the toolbar views
            View toolbarTitle = getToolbarTitle(toolbar);
            int toolbarTopPadding = toolbarTitle.getPaddingTop();
            int toolbarHeight = toolbarTitle.getMeasuredHeight();

            //Check to see if the user is within the product description bounds
            if (switchHeight < scrollBounds.top && toolbarTopPadding >= 0) {
                int paddingToSet = toolbarTopPadding - change;

                if(paddingToSet < 0) paddingToSet = 0;
                else if(paddingToSet > toolbarHeight) paddingToSet = toolbarHeight;

                if(paddingToSet <= toolbarHeight && paddingToSet >= 0) {

                    //Only set the padding if the padding is valid
                    Toolbar.LayoutParams params = (Toolbar.LayoutParams) toolbarTitle.getLayoutParams();
                    params.height = toolbarHeight;
                    int left = toolbarTitle.getPaddingLeft();
                    int right = toolbarTitle.getPaddingRight();
                    toolbarTitle.setPadding(left, paddingToSet, right, 0);
                }

            } else if (scrollBounds.top > descriptionHeight && toolbarTopPadding > 0) {
                int left = toolbarTitle.getPaddingLeft();
                int right = toolbarTitle.getPaddingRight();
                toolbarTitle.setPadding(left, 0, right, 0);
            } else if (switchHeight >= scrollBounds.top && toolbarTopPadding < toolbarHeight) {
                int left = toolbarTitle.getPaddingLeft();
                int right = toolbarTitle.getPaddingRight();
                toolbarTitle.setPadding(left, toolbarHeight, right, 0);
            }

            //Set previous
            previousTop = scrollBounds.top;
        });

    }

    /**
     * Gets the toolbar title TextView from the toolbar
     * @param toolbar The toolbar that contains the title
     * @return The view containing the title
     */
    private View getToolbarTitle(Toolbar toolbar) {
        //Grab the title the first time only
        if(toolbarTitleView == null){
            // Scans the toolbar's children for the first TextView, caches it and lets it wrap to
            // two lines. If none is found the result is null and the next call searches again.
            int i, childCount = toolbar.getChildCount();

            for (i = 0; i < childCount; i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof TextView) {
                    toolbarTitleView = child;

                    //Set text view max lines to 2
                    TextView title = (TextView) child;
                    title.setMaxLines(2);
                    title.setSingleLine(false);

                    break;
                }
            }

            return toolbarTitleView;
        }else{
            return toolbarTitleView;
        }
    }
}
