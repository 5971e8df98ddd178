/*
 * Shows one store's details: it fetches the store record by id over Retrofit, then fills in the
 * name, address, distance, hours, pharmacy block, map marker and preferred-store row. Two async
 * results must both arrive before the UI is filled: the map from getMapAsync and the store-detail
 * response. The uiDelegate field starts as a no-op, and onMapReady replaces it, so the second of
 * the two to arrive triggers loadUi. Hours text is split into lines by removeHtml, and each line
 * is split into weekday and hours entries by separateHours and parseStoreDetails. The inner
 * handler class receives layout clicks through data binding, and StoreSelectedListener tells the
 * host activity when the store is saved as preferred.
 */
package com.soldavex.android.activities.storelocator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.weeklyad.WeeklyAdProductListActivity;
import com.soldavex.android.databinding.LvRowStoreDetailsHoursBinding;
import com.soldavex.android.databinding.StoreLocatorDetailsUiBinding;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.requestmodels.selectStore.SelectStore;
import com.soldavex.android.model.requestmodels.selectStore.SelectStoreRequest;
import com.soldavex.android.model.storelocator.StoreArea;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.model.storelocator.StoreDetailsMainHours;
import com.soldavex.android.model.storelocator.StoreFeature;
import com.soldavex.android.services.LoginDialogService;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.FragmentModalBottomSheet;
import com.soldavex.android.util.HEBPageViewConstants;
import com.soldavex.android.util.HebLocationManager;
import com.soldavex.android.util.UrlServices;
import com.soldavex.android.util.serviceinterfaces.SelectStoreInterface;
import com.soldavex.android.util.serviceinterfaces.StoreLocatorServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) delivers the map to onMapReady.
 */
public class StoreDetailsFragment extends Fragment implements OnMapReadyCallback {
    private static final String TAG = StoreDetailsFragment.class.getSimpleName();
    /**
     * Skips any leading non-digits and captures the first digit; the start of group 1 marks where
     * the hours begin in a line such as "Mon-Fri 8 AM - 10 PM".
     */
    public static final String STORE_HOUR_DAY = "^\\D*(\\d)";
    private static final Pattern STORE_HOUR_PATTERN = Pattern.compile(STORE_HOUR_DAY);
    /**
     * Argument keys for the distance text and the product location, set by the three-argument
     * newInstance.
     */
    public static final String STORE_DISTANCE = "storeDistance";
    public static final String get_directions_text = "Get Directions";
    public static final String PRODUCT_LOCATION = "productLocation";
    /**
     * Set only by the store-detail response and null until then; loadUi runs only after it is set.
     */
    private StoreDetail storeDetails;
    /**
     * Service proxies are built from the application's shared Retrofit instance when the fragment
     * object is constructed.
     */
    private StoreLocatorServiceInterface storeLocatorServiceInterface = HebApplication.getRetrofit().create(StoreLocatorServiceInterface.class);
    private SelectStoreInterface selectStoreInterface = HebApplication.getRetrofit().create(SelectStoreInterface.class);

    /**
     * Chooses how the preferred-store row behaves; "viewMyStore" turns it into a change-store
     * link.
     */
    private String hotUserOption;
    private TextView storeName;
    private TextView storeAddress;
    private TextView storeCityStateZip;
    private TextView tvStoreDistance;
    private TextView productLocation;
    private TextView getDirections;
    private TextView storeMainPhone;
    private TextView storePharmacyPhone;
    private LinearLayout llStoreMainHours;
    private LinearLayout llStorePharmacyHours;
    private LinearLayout storePharmacyInfo;
    private RelativeLayout storeStoreHours;
    private RelativeLayout storeWeeklyAd;
    private RelativeLayout storeHotUserOptions;
    private RelativeLayout storeFeaturesRow;
    private RelativeLayout mapLayout;
    private GoogleMap storeMap;
    private TextView hotUserText;


    private HebLocationManager locationManager;
    /**
     * Becomes true only if permission was already held in onCreateView; nothing here sets it after
     * the runtime request, so distance and directions stay hidden for this view.
     */
    private Boolean isPermissionGranted = false;
    /**
     * True when a product location argument is present; it hides the weekly-ad and preferred-store
     * rows.
     */
    private Boolean fromProducts = false;


    private List<StoreFeature> features;
    /**
     * Store areas from the response, which are handed to the features screen.
     */
    private List<StoreArea> area;
    private Boolean isUserLoggedIn;
    private StoreSelectedListener storeSelectedListener;

    private StoreDetail.Areas areas;

    MapView mMapView;
    private String locationToMap;
    StoreLocatorDetailsUiBinding rootBinding;

    View storeDetailsView;
    private Integer storeId;
    /**
     * Starts as a no-op, so a detail response that arrives before the map does nothing; onMapReady
     * swaps in the real loader.
     */
    private LoadUIDelegate uiDelegate = ()->{};

    /**
     * Used when distance and product location are known; both travel as string arguments read
     * later by loadUi.
     */
    public static StoreDetailsFragment newInstance(String id, String storeDistance, String productLocation) {
        Bundle args = new Bundle();
        StoreDetailsFragment fragment = new StoreDetailsFragment();
        args.putString("storeId", id);
        args.putString(STORE_DISTANCE, storeDistance);
        args.putString(PRODUCT_LOCATION, productLocation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant without distance or product location, so loadUi hides the distance and fromProducts
     * stays false.
     */
    public static StoreDetailsFragment newInstance(String id, String hotUserOption) {
        Bundle args = new Bundle();
        StoreDetailsFragment fragment = new StoreDetailsFragment();
        args.putString("storeId", id);
        args.putString("hotUserOption", hotUserOption);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("MissingPermission")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent container, not with the inflater
        // and container that were passed in.
        rootBinding = StoreLocatorDetailsUiBinding.inflate(getLayoutInflater());
        storeDetailsView = rootBinding.getRoot();


        // Check if location permission has been granted
        locationManager = HebLocationManager.getInstance(getActivity().getApplicationContext());
        if (!locationManager.hasLocationPermissions()) {
            // The result of this request is not observed here, so isPermissionGranted stays false.
            locationManager.requestLocationPermission(getActivity());
        } else {
            isPermissionGranted = true;
        }

        // An empty StoreDetail is bound first so binding expressions have an object; the fetched
        // record is never rebound to the layout here.
        StoreDetail storeDetail = new StoreDetail();
        StoreDetailsHandler storeDetailsHandler = new StoreDetailsHandler();

        rootBinding.setStoreDetails(storeDetail);
        rootBinding.setHandlers(storeDetailsHandler);

        // A missing id falls back to "0", and a non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        storeId = Integer.valueOf(getArguments().getString("storeId", "0"));
        hotUserOption = getArguments().getString("hotUserOption");
        // The intent extra is read only when the argument is null or empty, so the argument wins
        // when both exist.
        if(TextUtils.isEmpty(hotUserOption)){
            hotUserOption = getActivity().getIntent().getStringExtra("hotUserOption");
        }

        // Read once, so logging in or out later does not change this view.
        isUserLoggedIn = SessionManager.isLoggedIn;



        mMapView = rootBinding.storeDetailsMap;
        // MapView needs the host lifecycle forwarded by hand; it is resumed here already, and
        // onResume resumes it again.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();


        // An initialization failure is only printed, and getMapAsync is still called.
        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both async steps start here, and the delegate logic makes their order of arrival
        // irrelevant.
        mMapView.getMapAsync(this);
        getStoreDetailsSFC(String.valueOf(storeId));
        String pLocation = getArguments().getString(PRODUCT_LOCATION);
        // Computed after the request is enqueued but before loadUi can run, because Retrofit posts
        // Android callbacks to the main thread, which is still busy in this method.
        fromProducts = !TextUtils.isEmpty(pLocation);
        return storeDetailsView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof  StoreSelectedListener){
            storeSelectedListener = (StoreSelectedListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen name is STORE_STORE_ID formatted with the numeric id, which is 0 when none
        // was passed.
        String screenName = String.format(HEBPageViewConstants.STORE_STORE_ID, storeId);
        HebApplication.getHebAnalytics().trackPageView(getActivity(), screenName, getClass());

        mMapView.onResume();

        // Inside the bottom sheet, the title becomes the store name only once details have loaded;
        // a resume before the response leaves the title unchanged.
        if(getParentFragment() instanceof FragmentModalBottomSheet
            && storeDetails != null && !TextUtils.isEmpty(storeDetails.getStoreName())){
            ((FragmentModalBottomSheet) getParentFragment()).setBottomSheetTitle(storeDetails.getStoreName());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed with the view, before super, because the next onCreateView
        // inflates a new binding and map view.
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @SuppressLint("StringFormatInvalid")
    private void loadUi() {

        // createMap reads the store coordinates and the ready map, so it depends on the same
        // preconditions.
        createMap();
        // rootBinding related references
        this.storeName = rootBinding.tvStoreHeader;
        this.storeAddress = rootBinding.tvStoreAddress;
        this.storeCityStateZip = rootBinding.tvStoreCityStateZip;
        this.tvStoreDistance = rootBinding.tvStoreDistance;
        this.productLocation = rootBinding.tvStoreProductLocation;
        this.getDirections = rootBinding.tvStoreGetDirections;
        this.storeMainPhone = rootBinding.tvStoreDetailsStorePhoneNumber;
        this.storePharmacyPhone = rootBinding.tvPharmacyPhoneNumber;
        this.hotUserText = rootBinding.tvStoreDetailsHotUserOptions;
        this.llStoreMainHours = rootBinding.llStoreHours;
        this.llStorePharmacyHours = rootBinding.llPharmacyHours;
        this.storePharmacyInfo = rootBinding.llStoreDetailsPharmacyInfo;
        this.storeStoreHours = rootBinding.storeDetailsStoreHours;
        this.storeHotUserOptions = rootBinding.rlStoreDetailsHotUserOptions;
        this.storeWeeklyAd = rootBinding.rlStoreWeeklyAd;
        this.storeFeaturesRow = rootBinding.rlStoreFeaturesRow;

        // Hides/displays items based on available info
        this.storeName.setText(storeDetails.getStoreName());
        this.storeAddress.setText(storeDetails.getStoreAddress());
        // For example, city Austin, state TX and zip 78701 give "Austin, TX 78701"; a null part
        // prints as "null".
        this.storeCityStateZip.setText(storeDetails.getStoreCity() + ", " + storeDetails.getState() + " " + storeDetails.getZipCode());
        String productLoc = getArguments().getString(PRODUCT_LOCATION);
        String distance =  getArguments().getString(STORE_DISTANCE);
        // Same address-plus-city string the directions handler builds. The literal space means it
        // is never empty, so only the permission decides whether directions show.
        locationToMap= storeDetails.getStoreAddress() + " " + storeDetails.getStoreCity();

        // Checking if we show distance and get directions
        if (!TextUtils.isEmpty(distance) && isPermissionGranted == Boolean.TRUE) {
            // The raw distance argument is passed as the format argument of the miles_from string.
            tvStoreDistance.setText(getResources().getString(R.string.miles_from, getArguments().getString(STORE_DISTANCE)));
        } else {
            tvStoreDistance.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(locationToMap) && isPermissionGranted == Boolean.TRUE) {
            getDirections.setText(get_directions_text);
        } else {
            getDirections.setVisibility(View.GONE);
        }


        // Hidden by default and shown only when coming from products with a location to show.
        productLocation.setVisibility(View.GONE);
        if (fromProducts) {
            // fromProducts already implies a non-empty productLoc, since both read the same
            // argument.
            storeHotUserOptions.setVisibility(View.GONE);
            storeWeeklyAd.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(productLoc)) {
                productLocation.setText(productLoc);
                productLocation.setVisibility(View.VISIBLE);
            }
        }

        //hide/show parts of UI if there is data for it
        if (storeDetails.getHasPharmacy()) {
            // Pharmacy hours go through the same split as store hours; each pharmacy row's hours
            // text is trimmed, unlike the store rows.
            List<String> pharmacyText = removeHtml(storeDetails.getPharmacyHours());
            List<StoreDetailsMainHours> pharmacyHours = separateHours(pharmacyText);


            // Dynamically adding in the pharmacy hours
            for (StoreDetailsMainHours hour : pharmacyHours) {
                // One inflated row per parsed entry, each appended to the container, so display
                // order follows the source text.
                LvRowStoreDetailsHoursBinding binding = LvRowStoreDetailsHoursBinding.inflate(getLayoutInflater());
                binding.tvWorkingDay.setText(hour.getWeekday() + ": ");
                binding.tvWorkingDayHours.setText(hour.getHours().trim());
                llStorePharmacyHours.addView(binding.rootView);
            }

            // Replace text of textviews with appropriate phone numbers
            storePharmacyPhone.setText(storeDetails.getPharmacyPhone());
            //Setting the pharmacy  info views to visible if we have pharmacy
            storePharmacyInfo.setVisibility(View.VISIBLE);
            // The features row is tied to the pharmacy flag, so a store without a pharmacy shows
            // no features link.
            storeFeaturesRow.setVisibility(View.VISIBLE);

        } else {
            storePharmacyInfo.setVisibility(View.GONE);
            storeFeaturesRow.setVisibility(View.GONE);
        }

        //Dynamically adding in the main HEB Store hours
        if (!storeDetails.getStoreHours().isEmpty()) {
            // getStoreHours must not be null at the isEmpty check above, even though removeHtml
            // accepts null. The store phone number is filled only inside this branch.
            List<String> storeHoursInList = removeHtml(storeDetails.getStoreHours());
            List<StoreDetailsMainHours> storeHours = separateHours(storeHoursInList);


            // Adding the store hours dynamically
            for (StoreDetailsMainHours hour : storeHours) {
                LvRowStoreDetailsHoursBinding binding = LvRowStoreDetailsHoursBinding.inflate(getLayoutInflater());

                // Store rows are forced to black text, while pharmacy rows keep the layout's
                // colour.
                binding.tvWorkingDay.setTextColor(getResources().getColor(R.color.black));
                binding.tvWorkingDayHours.setTextColor(getResources().getColor(R.color.black));
                binding.tvWorkingDay.setText(hour.getWeekday() + ": ");
                binding.tvWorkingDayHours.setText(hour.getHours());


                llStoreMainHours.addView(binding.rootView);
            }

            // Replace text of textviews with appropriate phone numbers
            storeMainPhone.setText(storeDetails.getPhoneNumber());
        } else {
            //Hide if there are no store hours
            storeStoreHours.setVisibility(View.GONE);
        }

        //If user is logged in
        if (isUserLoggedIn && !fromProducts) {

            // Assumes profileDetailObj is set whenever the session is logged in.
            Log.d(TAG, SessionManager.profileDetailObj.getPreferredStoreId());
            Log.d(TAG, String.valueOf(storeId));

            // There are three cases. "viewMyStore" makes a change-store link, a store matching the
            // saved preferred id shows a non-clickable selected label, and any other store becomes
            // a tap-to-save row. For example, storeId 42 with preferred id "42" picks the second
            // case.
            if (hotUserOption != null && hotUserOption.equals("viewMyStore")) {
                hotUserText.setText(getString(R.string.change_my_heb_store));
                storeHotUserOptions.setVisibility(View.VISIBLE);
                storeHotUserOptions.setClickable(true);
                storeHotUserOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent myHomeStore = new Intent(getActivity().getBaseContext(), EnhancedStoreLocator.class);
                        myHomeStore.putExtra("intentNavigation", "changeHomeStore");
                        startActivity(myHomeStore);
                    }
                });
            } else if (String.valueOf(storeId).equals(SessionManager.profileDetailObj.getPreferredStoreId())) {
                storeHotUserOptions.setVisibility(View.VISIBLE);
                storeHotUserOptions.setClickable(false);
                hotUserText.setText(getString(R.string.my_selected_heb_store));
            } else {
                // The label keeps whatever text the layout gives it; only the click action is set.
                storeHotUserOptions.setVisibility(View.VISIBLE);
                storeHotUserOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateProfile();
                    }
                });
            }
        }
    }

    /**
     * Saves this store as the user's preferred store on the server and then mirrors it in the
     * session. On success the row becomes the non-clickable selected label and the host listener
     * is told, but UI updates are skipped if the fragment was detached meanwhile. An error
     * response shows the errors and opens the login dialog, while a network failure only hides the
     * loader.
     */
    private void updateProfile() {

        selectStoreInterface.selectStore(new SelectStoreRequest(String.valueOf(storeId))).enqueue(new Callback<SelectStore>() {
            @Override
            public void onResponse(Call<SelectStore> call, Response<SelectStore> response) {
                if (response.isSuccessful()){
                    showLoadingIndicator(false);
                    // The session is updated even when the fragment is detached, so the choice
                    // persists after the screen closes.
                    HebApplication.getSessionManager().updateStore(storeDetails);
                    if (isAdded()) {
                        hotUserText.setText(getString(R.string.my_selected_heb_store));
                        storeHotUserOptions.setClickable(false);
                        if(null != storeSelectedListener){
                            storeSelectedListener.onStoreSelected();
                        }
                    }
                }else{
                    showLoadingIndicator(false);
                    Log.e("RetrofitErrors", "StoreDetailsFragment.updateProfile onProfileNotSuccess");
                    ApiErrorLogger.showErrors(getActivity(), response);

                    LoginDialogService.showLoginDialog(getActivity(), StoreDetailsFragment.class.getSimpleName());
                }
            }

            @Override
            public void onFailure(Call<SelectStore> call, Throwable t) {
                showLoadingIndicator(false);

            }
        });
    }

    /**
     * Turns each line into StoreDetailsMainHours entries. A line with commas yields one entry per
     * comma piece, and pieces without a digit are dropped. For example, "Mon-Fri 8 AM - 10 PM, Sat
     * 9 AM - 9 PM" yields ("Mon-Fri", "8 AM - 10 PM") and (" Sat", "9 AM - 9 PM"); the second
     * weekday keeps its leading space.
     */
    private List<StoreDetailsMainHours> separateHours(List<String> stringList) {
        List<StoreDetailsMainHours> separatedHours = new ArrayList<>();

        // Separate weekday from hours
        for (String str : stringList) {
            if (str.contains(",")) {
                List<String> hours = Arrays.asList(str.split(","));

                for (String str2 : hours) {
                    StoreDetailsMainHours storeHoursObject = parseStoreDetails(str2);

                    if (null != storeHoursObject) {
                        separatedHours.add(storeHoursObject);
                    }

                }
            } else {
                StoreDetailsMainHours storeHoursObject = parseStoreDetails(str);

                if (null != storeHoursObject) {
                    separatedHours.add(storeHoursObject);
                }
            }
        }

        return separatedHours;
    }


    /**
     * Splits at the first digit. The text before it, minus the one character just ahead of the
     * digit, is the weekday, and the rest from the digit on is the hours. Returns null when there
     * is no digit. A string that starts with a digit gives an end index of -1, and substring
     * throws.
     */
    private StoreDetailsMainHours parseStoreDetails(String storeHoursString){
        // Check for digits in the string
        final Matcher digitInString = STORE_HOUR_PATTERN.matcher(storeHoursString);

        if (digitInString.find()) {
            // returns beginning index of the digit in the string
            int idxBeforeStoreHours = digitInString.start(1);
            // adds -1 from index to eliminate space after text
            // hold on to text until that is found in string
            String weekdays = storeHoursString.substring(0, idxBeforeStoreHours - 1);
            // holding on to string from that is found in string
            String hours = storeHoursString.substring(idxBeforeStoreHours, storeHoursString.length());

            StoreDetailsMainHours storeHoursObject = new StoreDetailsMainHours(weekdays, hours);
            return storeHoursObject;

        }
        return null;
    }

    /**
     * Fetches the store record. The root view stays invisible while the request runs and is made
     * visible on every outcome. On success with an area list, it caches the areas and their
     * flattened features and then fires the delegate. The delegate also fires when the body has no
     * area, alongside the error dialog; a null body leaves storeDetails null, so the delegate does
     * nothing.
     */
    private void getStoreDetailsSFC(String storeIdForCall) {

        showLoadingIndicator(true);
        storeDetailsView.setVisibility(View.INVISIBLE);
        Log.d(TAG, UrlServices.STORE_URL + storeIdForCall);

            storeLocatorServiceInterface.getStoreDetail("v1", storeIdForCall).enqueue(new Callback<StoreDetail>() {
                @Override
                public void onResponse(Call<StoreDetail> call, Response<StoreDetail> response) {
                    if (response.isSuccessful()){
                        storeDetails = response.body();

                        if (null != storeDetails && null != storeDetails.getArea()) {
                            areas = storeDetails.getArea();
                            area = areas.getArea();
                            features = getListOfFeatures(area);
                        } else {
                            displayErrorDialog();
                        }

                        showLoadingIndicator(false);
                        // If the map is already ready, this loads the UI now; otherwise the no-op
                        // delegate does nothing, and onMapReady loads it later.
                        uiDelegate.loadUI();
                        storeDetailsView.setVisibility(View.VISIBLE);
                    }else{
                        displayErrorDialog();
                        showLoadingIndicator(false);
                        storeDetailsView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<StoreDetail> call,Throwable t) {
                    displayErrorDialog();
                    showLoadingIndicator(false);
                    storeDetailsView.setVisibility(View.VISIBLE);
                }
            });

    }

    /**
     * Flattens each area's feature list into one list, in area order and then feature order; a
     * null area list or feature list would throw.
     */
    private List<StoreFeature> getListOfFeatures(List<StoreArea> area) {
        List<StoreFeature> features = new ArrayList<>();

        for (StoreArea listOfAreas : area) {
            for (StoreFeature feature : listOfAreas.getFeatureList()) {
                features.add(feature);
            }
        }
        return features;
    }

    /**
     * Splits the hours text into lines at a newline followed by HTML-escaped closing span and
     * paragraph tags plus any whitespace. Null gives an immutable empty list, and text without
     * that separator gives a single-element list. Other markup inside a piece is left in place.
     */
    private List<String> removeHtml(String string) {
        List<String> listOfHours =  Collections.emptyList();
        if(null != string){
            listOfHours = Arrays.asList(string.split("\\n&lt;\\/span&gt;&lt;\\/p&gt;\\s*"));
        }
        return listOfHours;
    }

    /**
     * Uses the platform fragment manager, and skips the dialog when the fragment is detached.
     */
    private void displayErrorDialog() {
        if (getActivity() != null && getActivity().getFragmentManager() != null) {
            ErrorMessageDialog.getNewInstance("Store Details Not Found", "Unable to retrieve details for selected store. Please try again.").show(getActivity().getFragmentManager(), "Store Details Not Found");
        }

    }

    /**
     * Only a DrawerBaseActivity host has this progress bar; under any other host, or when
     * detached, the call does nothing.
     */
    private void showLoadingIndicator(boolean showLoadingIndicator) {
        if (null != getActivity() && getActivity() instanceof DrawerBaseActivity) {
            if (showLoadingIndicator) {
                ((DrawerBaseActivity) getActivity()).showProgressBar();
            } else {
                ((DrawerBaseActivity) getActivity()).dismissProgressBar();
            }
        }
    }

    /**
     * Both leave-app helpers delegate to DrawerBaseActivity and do nothing otherwise.
     */
    private void leaveAppToMaps(String address){
        if(null != getActivity() && getActivity() instanceof  DrawerBaseActivity){
            ((DrawerBaseActivity) getActivity()).leaveAppToMaps(address);
        }
    }

    private void leaveAppToPhone(TextView textView){
        if(null != getActivity() && getActivity() instanceof  DrawerBaseActivity){
            ((DrawerBaseActivity) getActivity()).leaveAppToPhone(textView);
        }
    }


    /**
     * Create map with a single marker. Marker and camera positions depend on user's location permission
     */
    @SuppressLint({"MissingPermission", "RestrictedApi"})
    private void createMap() {
        // The marker sits at the coordinates from the fetched record.
        LatLng storeLocation = new LatLng(storeDetails.getLatitude(), storeDetails.getLongitude());

        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_locationpointer);
        storeMap.getUiSettings().setMapToolbarEnabled(false);
        storeMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        storeMap.addMarker(new MarkerOptions().position(storeLocation)
                .icon(markerIcon));

        // Returning true consumes marker taps, so the map skips its default marker click
        // behaviour, such as centring on the marker.
        storeMap.setOnMarkerClickListener(marker -> true);

        // With permission and a last known location, the camera frames both points using an
        // explicit 500 by 500 size and 20 padding, which works before the map view is laid out.
        // Otherwise it zooms to level 20 on the store alone.
        if (isPermissionGranted && locationManager.getLastLocation() != null) {
            storeMap.setMyLocationEnabled(true);
            // The user's location dot is shown, but the built-in recentre button is hidden.
            storeMap.getUiSettings().setMyLocationButtonEnabled(false);

            LatLng userLocation = new LatLng(locationManager.getLastLocation().getLatitude(), locationManager.getLastLocation().getLongitude());
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(storeLocation)
                    .include(userLocation).build();
            storeMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 500, 500, 20));

        } else {
            storeMap.setMyLocationEnabled(false);
            storeMap.moveCamera(CameraUpdateFactory.newLatLngZoom(storeLocation, 20.0F));
        }
    }


    /**
     * Callback for the get map, when ready
     *
     * @param googleMap instance of the loaded google map
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Replaces the no-op delegate. The guard covers a response that has not arrived yet
        // (storeDetails null) and a detached fragment, and calling the delegate here loads the UI
        // at once if the details already arrived.
        storeMap = googleMap;
        uiDelegate = () -> {
            if(null != storeDetails && isAdded()){
                loadUi();
            }
        };
        uiDelegate.loadUI();
    }

// onclick handlers used by the XML layout through data binding

    public class StoreDetailsHandler {

        /**
         * These handlers are bound to the layout through setHandlers in onCreateView. Each
         * leave-app action asks for confirmation first, and only the positive button leaves and
         * then dismisses. The root view stays invisible until the response, so these taps cannot
         * arrive before storeDetails is set.
         */
        public void onGetDirectionsClicked(View getDirectionsTextView) {
            final DialogBuilder renameListBuilder = DialogBuilder.getNewInstance(getString(R.string.are_you_sure_you_want_to_leave_the_app));

            // Same address string as locationToMap.
            String addressToSearch = storeDetails.getStoreAddress() + " " + storeDetails.getStoreCity();

            renameListBuilder.setCustomPositiveButton(getString(R.string.leave_app_string), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //rootBinding.tvStoreGetDirections <- The textview in the store details layout
                    leaveAppToMaps(addressToSearch);
                    renameListBuilder.dismiss();
                }
            });

            renameListBuilder.show(getActivity().getFragmentManager(),"");
        }

        public void onStorePharmacyPhoneNumberClicked(View pharmacyPhoneNumberTextView) {
            final DialogBuilder renameListBuilder = DialogBuilder.getNewInstance(getString(R.string.are_you_sure_you_want_to_leave_the_app));
            // Reads the number from the bound text view, which loadUi fills from getPharmacyPhone.
            TextView textView = rootBinding.tvPharmacyPhoneNumber;

            renameListBuilder.setCustomPositiveButton(getString(R.string.leave_app_string), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    leaveAppToPhone(textView);
                    renameListBuilder.dismiss();
                }
            });

            renameListBuilder.show(getActivity().getFragmentManager(),"");
        }

        public void onWeeklyAdClicked(View weeklyAdTextView) {
            Intent launchWeeklyAds = new Intent(getActivity(), WeeklyAdProductListActivity.class);
            // Passes the whole store record under the "store" key.
            launchWeeklyAds.putExtra("store", storeDetails);
            startActivity(launchWeeklyAds);
        }

        public void onSeeStoreFeaturesClicked(View viewRoot) {

            // Inside the bottom sheet, the features screen is pushed onto its back stack and the
            // title changes; otherwise a separate activity starts. In both cases area must be an
            // ArrayList or null, or the cast throws ClassCastException.
            if(getParentFragment() instanceof  FragmentModalBottomSheet){
                Bundle args = new Bundle();
                args.putSerializable("areas", (ArrayList) area);
                StoreDetailsFeaturesFragment featuresFragment = StoreDetailsFeaturesFragment.newInstance(args);
                FragmentModalBottomSheet parentFragment = (FragmentModalBottomSheet) getParentFragment();
                parentFragment.setBottomSheetTitle(getString(R.string.details_features_label));
                parentFragment.addFragmentToBackStack(featuresFragment);
            }else {
                Intent storeFeatures = new Intent(getActivity().getBaseContext(), StoreDetailsFeaturesActivity.class);
                storeFeatures.putExtra("areas", (ArrayList) area);
                startActivity(storeFeatures);
            }
        }

        /**
         * Same confirmation flow as the pharmacy number, but reading the main store number view.
         */
        public void onStorePhoneNumberClicked(View storePhoneNumberTextView) {
            final DialogBuilder renameListBuilder = DialogBuilder.getNewInstance(getString(R.string.are_you_sure_you_want_to_leave_the_app));
            TextView textView = rootBinding.tvStoreDetailsStorePhoneNumber;

            renameListBuilder.setCustomPositiveButton(getString(R.string.leave_app_string),  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    leaveAppToPhone(textView);
                    renameListBuilder.dismiss();
                    }
            });
            renameListBuilder.show(getActivity().getFragmentManager(),"");
        }
    }

    /**
     * Implemented by the host activity, and called after the preferred store is saved while the
     * fragment is attached.
     */
    public interface StoreSelectedListener{
        void onStoreSelected();
    }

    /**
     * Lets onMapReady replace the loader, so either async result can trigger loadUi.
     */
    public interface LoadUIDelegate{
        void loadUI();
    }
}
