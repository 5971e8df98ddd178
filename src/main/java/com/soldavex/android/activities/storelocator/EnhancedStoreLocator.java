/*
 * Finds stores around the device location or a typed zip code, shows them as map markers and as a
 * list, and acts on the store the user picks. On create it reads the navigation extras, then
 * either asks for location permission or starts the map and the location client. Once the map is
 * ready and the client connects, callServiceByNavigationType sends a geolocation request through
 * getAllStoresSFC. The filter switches set the selected flag on storeFilters entries,
 * getStoreFiltersToApply copies the selected ids into storeFilterList, and each search joins that
 * list and then clears it. A successful response fills the markers, the list adapter and
 * loadedStoreLocation; marker and row clicks look the store up there by name, and
 * navigateAfterStoreSelection routes on intentRespond and intentNavigation to return a result,
 * open a screen, show a detail fragment or save a home store.
 */
package com.soldavex.android.activities.storelocator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.activities.accountmanagement.MyAccountActivity;
import com.soldavex.android.activities.registration.WantMoreRegistrationActivity;
import com.soldavex.android.activities.weeklyad.WeeklyAdProductListActivity;
import com.soldavex.android.adapter.StoreLocatorRecyclerAdapter;
import com.soldavex.android.databinding.NewStoreLocatorUiBinding;
import com.soldavex.android.databinding.StoreLocatorInfoWindowBinding;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.requestmodels.selectStore.SelectStore;
import com.soldavex.android.model.requestmodels.selectStore.SelectStoreRequest;
import com.soldavex.android.model.requestmodels.storelocator.GeolocationStoreRequest;
import com.soldavex.android.model.requestmodels.storelocator.StoreLocatorGetStoresRequest;
import com.soldavex.android.model.requestmodels.storelocator.ZipcodeStoreRequest;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.model.storelocator.StoreFilter;
import com.soldavex.android.model.storelocator.Stores;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.HEBPageViewConstants;
import com.soldavex.android.util.HebLocationManager;
import com.soldavex.android.util.serviceinterfaces.SelectStoreInterface;
import com.soldavex.android.util.serviceinterfaces.StoreLocatorServiceInterface;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements many listener interfaces, but the framework LocationListener methods and
 * onConnectionFailed have empty bodies, so location fixes reach the search only through the
 * locationListener field.
 */
public class EnhancedStoreLocator extends SearchBaseActivity implements LocationListener, CompoundButton.OnCheckedChangeListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMyLocationButtonClickListener, OnMapReadyCallback, StoreDetailsFragment.StoreSelectedListener {


    /**
     * Tag for every log line written by this activity.
     */
    private static String TAG = EnhancedStoreLocator.class.getSimpleName();
    /**
     * Title restored by onBackPressed when the store details fragment is popped.
     */
    private static final String store_locator_title = "Store Locator";

    /**
     * Used both as the fragment tag and as the back stack entry name, so onBackPressed can find
     * the details fragment and pop it.
     */
    private final static String STORE_DETAILS_FRAGMENT_TAG = "StoreDetailsFragment";
    /**
     * Null until onMapReady runs; addAllMarkers dereferences it, so results must arrive after the
     * map has been delivered.
     */
    private GoogleMap map;
    private MapFragment mapFragment;
    private HebLocationManager hebLocationManager;
    /**
     * True while the refine panel is shown; onCreateOptionsMenu uses it to pick the menu and
     * onBackPressed uses it to decide what back does.
     */
    private Boolean isRefineStoreDetails = false;
    // Variables needed to initialize a map
    static final LatLng TEXAS = new LatLng(29.4180, -98.4960);
    /**
     * Ids of the selected filters gathered for one request; cleared after each request and in
     * onStart, onStop, onPause and onBackPressed so ids from one search do not carry into the
     * next.
     */
    private List<String> storeFilterList;
    // Where the stores will be located
    public List<StoreDetail> loadedStoreLocation = new ArrayList<>();
    /**
     * Per-filter selection state, matched to switches by label in changeChecked and handed to each
     * new list adapter; onPause replaces it with a fresh unselected list.
     */
    public List<StoreFilter> storeFilters = createFilterList();
    /**
     * String extra that chooses the title, the menu and the route taken after a store is picked.
     */
    private String intentNavigation;
    /**
     * Int extra, 0 when absent; 0 routes by intentNavigation, 8 also shows a toast on create, and
     * the other handled values pick result-returning or home-store branches.
     */
    private int intentRespond;
    /**
     * Passed on unchanged as the comingFrom extra in finishWithSuccess.
     */
    private Intent comingFromClass;
    private List<StoreDetail> listOfStores = new ArrayList<>();
    /**
     * Which tab is shown; starts on the map.
     */
    private Boolean isMapViewEnabled = true;
    private FragmentManager fragmentManager;
    /**
     * Set only in the ProductStoreLocator flow; when non-null it is sent in place of the joined
     * filter string.
     */
    private String productId;
    protected RelativeLayout listViewLayout;

    private MenuItem refineView;
    /**
     * Zip code of the last request, or empty after a geolocation request, an empty result or an
     * HTTP error; the done button searches again with it.
     */
    private String lastSearchedStore = "";
    /**
     * Both service proxies are created from the shared Retrofit instance when the activity object
     * is constructed.
     */
    private StoreLocatorServiceInterface storeLocatorServiceInterface = HebApplication.getRetrofit().create(StoreLocatorServiceInterface.class);
    private SelectStoreInterface selectStoreInterface = HebApplication.getRetrofit().create(SelectStoreInterface.class);

    /**
     * Root binding, also used directly for the tabs, switches and layouts.
     */
    private NewStoreLocatorUiBinding rootBinding;


    // The widget that will hold the listview containing the list of stores
    protected RecyclerView storesListView;
    protected RelativeLayout mapLayout;
    protected RelativeLayout rlRefineStore;

    /**
     * Filters Array list for clarity
     */
    private static List<StoreFilter> createFilterList() {
        // Every filter starts unselected; changeChecked matches these names against the switch
        // text, so a switch whose text matches no name changes nothing.
        List<StoreFilter> storeFilters = new ArrayList<>();
        // Add in our filters.
        storeFilters.add(new StoreFilter("Pharmacy", "1107", R.drawable.rx_logo_, false));
        storeFilters.add(new StoreFilter("Fuel", "2102", R.drawable.fuel_icon_, false));
        storeFilters.add(new StoreFilter("Car Wash", "2103", R.drawable.car_wash_icon_, false));
        storeFilters.add(new StoreFilter("H-E-B Plus!", "2110", R.drawable.heb_plus_icon_, false));
        storeFilters.add(new StoreFilter("Open 24 Hours", "2111", R.drawable.twenty_four_hours_icon, false));
        storeFilters.add(new StoreFilter("24 Hour Pharmacy", "1106", R.drawable.icon_pharmacy24, false));

        return storeFilters;
    }

    /**
     * requestLocationUpdates receives whichever lambda this field holds at call time, so a
     * registration made before onMapReady gets this one, which ignores every fix.
     */
    private com.google.android.gms.location.LocationListener locationListener = location -> {

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Binding */
        rootBinding = NewStoreLocatorUiBinding.inflate(getLayoutInflater(), Drawer, true);

        fragmentManager = getSupportFragmentManager();

        //turns off drop shadow for actionbar
        Objects.requireNonNull(getSupportActionBar(), "getSupportActionBar failed").setElevation(0);

        hebLocationManager = HebLocationManager.getInstance(getApplicationContext());

        // These three extras fix the flow for the whole lifetime of the activity.
        intentNavigation = getIntent().getStringExtra("intentNavigation");
        intentRespond = getIntent().getIntExtra("intentRespond", 0);
        comingFromClass = getIntent().getParcelableExtra("comingFrom");

        // Initialize our main map
        mapFragment = ((MapFragment) getFragmentManager().findFragmentById(R.id.map));

        // Initialize the UI Views
        storesListView = rootBinding.mapListView;

        rlRefineStore = rootBinding.rlRefineStore;
        mapLayout = rootBinding.rlMapFragment;
        listViewLayout = rootBinding.rlStoresListView;

        // Rows are stacked vertically and separated by DividerDecorator.
        storesListView.setLayoutManager(new LinearLayoutManager(this));
        storesListView.addItemDecoration(new DividerDecorator(this));


        // Created here, before anything can start a search that adds ids to it.
        storeFilterList = new ArrayList<>();

        /*
        Without location permissions, request them and check that location providers are on.
        Otherwise set up the map and the location client.
         */
        if(!hebLocationManager.hasLocationPermissions()){
            // The map setup is then done by onRequestPermissionsResult once the user answers;
            // checkGPS shows a dialog if either provider is off.
            hebLocationManager.requestLocationPermission(this);
            checkGPS();
        } else {
            // getMapAsync calls onMapReady later, and building the client with this activity as
            // callbacks makes onConnected start the first search after onStart connects it.
            mapFragment.getMapAsync(this);
            hebLocationManager.buildGoogleApiClient(this, this);
            hebLocationManager.createLocationRequest();
            setStoreFilters();
        }


        // Handle Navigation enum
        switch (intentNavigation) {
            case ("registration"):
            case ("pickStoreSplash"):
                toggleUI();
                setTitle("Choose New Store");
                break;
            case ("weeklyAd"):
            case ("changeHomeStore"):
            case ("coldUserProduct"):
                setTitle("Choose New Store");
                break;
            case ("ProductStoreLocator"):
                productId = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_ID");
                isRefineStoreDetails = false;
                break;
        }

        // The value 8 only adds this prompt; its result handling is in
        // navigateAfterStoreSelection.
        if (intentRespond == 8) {
            Toast.makeText(this, "Please choose a home store", Toast.LENGTH_SHORT).show();
        }

        // Sets the title through the search base and then wires the Map and List tabs.
        setSearchActivityTitle("StoreLocator");
        tabOnClickListeners();

    }

    @Override
    public void handleSearchWidgetDisplay(Menu menu) {
        // Lets allow the searchbase to show up.
        super.handleSearchWidgetDisplay(menu);

    }

    @Override
    protected boolean isRegistration() {
        // Registration has its own flow.
        if ("pickStoreSplash".equals(intentNavigation)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Map List Tabs onClickListeners
     */
    public void tabOnClickListeners() {

        // Each tab sets the flag first so toggleUI redraws the matching state.
        rootBinding.rlMap.setOnClickListener(v -> {
            isMapViewEnabled = true;
            toggleUI();
        });

        rootBinding.rlList.setOnClickListener(v -> {
            isMapViewEnabled = false;
            toggleUI();
        });
    }

    public void toggleUI() {
        /*
        Toggle the map / list visibility and the tab colors and typefaces. */
        if (isMapViewEnabled) {
            rootBinding.rlMapFragment.setVisibility(View.VISIBLE);
            rootBinding.rlStoresListView.setVisibility(View.GONE);
            rootBinding.indMap.setBackgroundColor(getResources().getColor(R.color.DarkHEBred));
            rootBinding.indList.setBackgroundColor(getResources().getColor(R.color.HEBred));
            rootBinding.tvMap.setTextColor(getResources().getColor(R.color.White));
            rootBinding.tvList.setTextColor(getResources().getColor(R.color.cdp_gray));
            rootBinding.tvMap.setTypeface(Typeface.DEFAULT_BOLD);
            rootBinding.tvList.setTypeface(Typeface.DEFAULT);
        } else {
            rootBinding.rlMapFragment.setVisibility(View.GONE);
            rootBinding.rlStoresListView.setVisibility(View.VISIBLE);
            rootBinding.indMap.setBackgroundColor(getResources().getColor(R.color.HEBred));
            rootBinding.indList.setBackgroundColor(getResources().getColor(R.color.DarkHEBred));
            rootBinding.tvMap.setTextColor(getResources().getColor(R.color.cdp_gray));
            rootBinding.tvList.setTextColor(getResources().getColor(R.color.White));
            rootBinding.tvMap.setTypeface(Typeface.DEFAULT);
            rootBinding.tvList.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }


    /**
     * Callback received when a permissions request has been completed. The map is set up either way;
     * the location client only when the permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; results for any other code are ignored.
        if (requestCode != 1) {
            return;
        }
        // An empty grantResults array, as after a cancelled request, is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mapFragment.getMapAsync(this);
            hebLocationManager.buildGoogleApiClient(this, this);
            hebLocationManager.createLocationRequest();
            setStoreFilters();
        } else {
            // Without permission the map still loads and the switches are wired, but no location
            // client is built, so no search starts until the user types a zip code.
            mapFragment.getMapAsync(this);
            setStoreFilters();

        }
    }


    public void setStoreFilters(){
        // Set Store Filter listeners
        rootBinding.sPharmacy.setOnCheckedChangeListener(this);
        rootBinding.sFuel.setOnCheckedChangeListener(this);
        rootBinding.sCarwash.setOnCheckedChangeListener(this);
        rootBinding.sHebPlus.setOnCheckedChangeListener(this);
        rootBinding.sTwentyFourHours.setOnCheckedChangeListener(this);
        rootBinding.s24HourPharmacy.setOnCheckedChangeListener(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Connects only with permission because the client is built only in that case; onConnected
        // then runs the first search.
        storeFilterList.clear();
        if(hebLocationManager.hasLocationPermissions()){
            hebLocationManager.connectApiClient();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects under the same condition so connect and disconnect stay paired.
        storeFilterList.clear();
        if(hebLocationManager.hasLocationPermissions()){
            hebLocationManager.disconnectApiClient();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Three menus: the product flow hides the refine item, refine mode hides the tabs and
        // shows done, and otherwise the tabs and refine item are shown.
        if (intentNavigation.equals("ProductStoreLocator")) {
            getMenuInflater().inflate(R.menu.weekly_ad_store_locator_menu, menu);
            menu.findItem(R.id.refineStoreLocator).setVisible(false);
        } else if (isRefineStoreDetails) {
            rootBinding.prlTabs.setVisibility(View.GONE);
            getMenuInflater().inflate(R.menu.done_menu, menu);
        } else {
            rootBinding.prlTabs.setVisibility(View.VISIBLE);
            getMenuInflater().inflate(R.menu.weekly_ad_store_locator_menu, menu);

        }

        // Runs before searchView is used below.
        handleSearchWidgetDisplay(menu);

        // Checked for null before each use below.
        refineView =   menu.findItem(R.id.refineStoreLocator);
        if (intentNavigation.equals("ProductStoreLocator")){
            if (refineView != null){
                refineView.setVisible(false);
            }
        }

        // Hides the refine item while the search field is expanded.
        searchView.setOnSearchClickListener(v ->{
                    SearchView searchView = (SearchView) v;
                    if(!searchView.isIconified()) {
                        if (refineView != null) {
                            refineView.setVisible(false);
                        }
                    }
        });

        // Captured because inside the anonymous listener this refers to the listener, not the
        // activity.
        final EnhancedStoreLocator thisContext = this;
        // Collapsing the search restores the refine item, except in the product flow where it
        // always stays hidden.
        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.productSearchMenuItem),
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        // Hide keyboard and show the refine store locator item
                        Utils.hideKeyboard(thisContext);
                        if (intentNavigation.equals("ProductStoreLocator")) {
                            if (refineView != null) {
                                refineView.setVisible(false);
                            }
                        } else {
                            if (refineView != null) {
                                refineView.setVisible(true);
                            }
                        }
                        return true;
                    }
                });

        // The search widget is hidden while the refine panel is open.
        showSearchView(!isRefineStoreDetails);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.done_button:
                // Done on the refine screen searches again with the selected filters.
                applyFiltersToSearch(lastSearchedStore);
                break;
            case R.id.refineStoreLocator:
                transitionToRefine();
                break;
            default:
                // Any other id is logged and still passed to the base class below.
                Log.e(TAG, "Unsupported option item selected:" + item.getItemId());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /** We have a location permission, so transition to the refine screen... or show a dialog to request permissions*/
    private void transitionToRefine() {
            // The refine panel needs location permission; without it the dialog's positive button
            // requests the permission instead.
            if (hebLocationManager.hasLocationPermissions()) {
            isRefineStoreDetails = true;
            mapLayout.setVisibility(View.GONE);
            listViewLayout.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
            rlRefineStore.setVisibility(View.VISIBLE);
            setTitle("Refine Stores");
            // Rebuilding the menu makes onCreateOptionsMenu see isRefineStoreDetails and show the
            // done button.
            invalidateOptionsMenu();
        } else {
            showRefineUnavailableDialog();
        }
    }

    /**
     * Called after every non-empty result, so a successful search also closes the refine panel and
     * restores the chosen tab.
     */
    private void transitionToSearchView() {
        isRefineStoreDetails = false;
        if (isMapViewEnabled) {
            mapLayout.setVisibility(View.VISIBLE);
            listViewLayout.setVisibility(View.GONE);
        } else {
            mapLayout.setVisibility(View.GONE);
            listViewLayout.setVisibility(View.VISIBLE);
        }
        rlRefineStore.setVisibility(View.GONE);
        setTitle("Store Locator");
        invalidateOptionsMenu();
    }


    /*
       Map settings.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // The cast selects the OnMyLocationButtonClickListener overload for this activity.
        this.map.setOnMyLocationButtonClickListener((GoogleMap.OnMyLocationButtonClickListener)this);

        // The my-location layer and its button are shown only with permission.
        if(hebLocationManager.hasLocationPermissions()){
            this.map.setMyLocationEnabled(true);
        }else{
            this.map.setMyLocationEnabled(false);
        }
        // Starts on the TEXAS point at zoom 5 until a result moves the camera.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(TEXAS,5));
        this.map.setOnInfoWindowClickListener(this);
        this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.map.getUiSettings().setZoomControlsEnabled(true);
        this.map.getUiSettings().setMapToolbarEnabled(true);
        this.map.getUiSettings().setCompassEnabled(false);

        // Set up custom info window to display name and address
        this.map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public android.view.View getInfoWindow(Marker marker) {
                // Returning null keeps the default window frame and fills it with getInfoContents.
                return null;
            }

            @Override
            public android.view.View getInfoContents(Marker marker) {
                // Shows the name and address that addAllMarkers stored as the marker title and
                // snippet.
                StoreLocatorInfoWindowBinding binding = StoreLocatorInfoWindowBinding.inflate(getLayoutInflater());
                binding.tvInfoWindowStoreName.setText(marker.getTitle());
                binding.tvInfoWindowStoreAddress.setText(marker.getSnippet());
                return binding.getRoot();
            }
        });

        // Replaces the no-op listener, so fixes delivered from now on start a search.
        locationListener = location -> {
            callServiceByNavigationType(location);
        };

    }

    /**
     * If device is connected, get current location.
     *
     * @param bundle connected bundle
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Connected to Google Play services!
        hebLocationManager.queryLastLocation();
        // If we still don't have a point of reference, wait for location updates.
        if(hebLocationManager.getLastLocation() != null){
            // Uses the cached fix when there is one; otherwise the search waits for the first
            // update.
            callServiceByNavigationType(hebLocationManager.getLastLocation());
        }else{
            hebLocationManager.requestLocationUpdates(locationListener);
        }
    }

    //trigger this by button, it will load the users location.
    @Override
    public boolean onMyLocationButtonClick() {
        LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if(hebLocationManager.hasLocationPermissions()){
            if(hebLocationManager.getLastLocation() == null){
                // Shows the providers dialog if either GPS or network is off, and subscribes to
                // updates only when both are on.
                if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || !mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){ //if location services are disabled
                    showLocationServicesUnavailableDialog();
                        }else{
                    hebLocationManager.requestLocationUpdates(locationListener);
                        }
            }else{
                // With a known location the stores are searched again right away.
                callServiceByNavigationType(hebLocationManager.getLastLocation());
            }
        }else{
            // Without permission the button only asks for it.
            hebLocationManager.requestLocationPermission(this);
        }
        // Returning false lets the map also run its default my-location behaviour.
        return false;
    }

    private void checkGPS(){
        // Same provider check as the button handler; it only shows the dialog and registers
        // nothing.
        LocationManager mLocationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        //if location services are disabled
        if ( !mLocationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )
                || !mLocationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER ) ) {
            showLocationServicesUnavailableDialog();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult error) {

    }

    /**
     * reconnect to google api client.
     * @param cause suspension cause
     */
    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects at once whenever the connection is suspended; onConnected then searches
        // again.
        hebLocationManager.connectApiClient();
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    /**
     * Searches around the given point with the currently selected filters. It adds the selected
     * ids to storeFilterList and clears them once the request is built.
     */
    private void callServiceByNavigationType(Location location){
        /*
        Stores call on location change */
        getStoreFiltersToApply();
        // The request takes the location, a null second field, and either the product id or the
        // joined filters; for example with Fuel and Car Wash selected and no product the filter
        // string is "[2102,2103,]".
        getAllStoresSFC(
                            new GeolocationStoreRequest
                                    (location,
                                    null,
                                    productId != null ? productId : getFilters(storeFilterList)));
        storeFilterList.clear();
    }


    /*
        Stores call on enter button */
    public void applyFiltersToSearch(String zipcode) {


        // An explicit zip code wins; otherwise the text of a visible search view is used;
        // otherwise the input is empty and location decides.
        String input;
        if (TextUtils.isEmpty(zipcode)) {
            if (searchViewIsVisible()) {
                input = Utils.returnValidString(searchView.getQuery().toString());
            } else {
                input = "";
            }
        } else {
            input = Utils.returnValidString(zipcode);
            Utils.hideKeyboard(this);
        }

        // Ids are gathered before either branch so both requests carry the current selection.
        getStoreFiltersToApply();
        // Null query
        if (input.matches("")) {
            // If there is no location data, wait for location-based interaction
            if (hebLocationManager.getLastLocation() != null) {
                Location storeCoordinates = hebLocationManager.getLastLocation();
                getAllStoresSFC(
                        new GeolocationStoreRequest
                                (storeCoordinates,
                                null,
                                productId != null ? productId : getFilters(storeFilterList)));
                storeFilterList.clear();
            } else {
                // With neither input nor a known location, the search runs later from
                // locationListener.
                hebLocationManager.requestLocationUpdates(locationListener);
            }
        } else {
            //if zipcode is good get stores near the searched location.
            getAllStoresSFC(new ZipcodeStoreRequest(zipcode, null, productId != null ? productId : getFilters(storeFilterList)));
            // Let's clear that filter list
            storeFilterList.clear();
        }
        // Remember to clear our search view each store load
        clearSearchView();
    }


    /**
     * Joins the requested filter ids into a bracketed, comma separated string
     * @return the joined filters, or an empty string if there are none
     */
    public String getFilters(List<String> filters){

        // Each id is followed by a comma inside brackets, so ["1107"] gives "[1107,]"; an empty
        // list gives an empty string.
        String filterParam = "";

        if (filters.size() > 0){
            StringBuilder builder = new StringBuilder();

            builder.append("[");
            for (Object filter : filters) {
                builder.append(filter).append(",");
            }
            builder.append("]");
            filterParam = builder.toString();
        }

        return filterParam;
    }

    public void getAllStoresSFC(StoreLocatorGetStoresRequest request) {

        // The progress bar is dismissed on every callback path below.
        showProgressBar();
        // A geolocation request has no zip code, so lastSearchedStore is reset to empty.
        if (request.getZipcode() == null) {
            lastSearchedStore = "";
        } else {
            lastSearchedStore = request.getZipcode();
        }

        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so views can be updated in them.
        storeLocatorServiceInterface.getStoreLocations("v1",request).enqueue(new Callback<Stores>() {
                @Override
                public void onResponse(Call<Stores> call, Response<Stores> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, response.toString());
                        // A missing body is treated the same as an empty list.
                        listOfStores = response.body() != null ? response.body().getListOfStores() : null;
                        dismissProgressBar();

                        // Check for empty values before we set them... If there's no location data available
                        if (listOfStores == null || listOfStores.isEmpty()) {

                            // On an empty result the dialog is shown and the markers, list and
                            // loadedStoreLocation keep their previous contents.
                            ErrorMessageDialog.getNewInstance(
                                    getString(R.string.store_locator_no_stores_found_title),
                                    getString(R.string.store_locator_no_stores_found_message)).show(getFragmentManager(), this.toString());

                            lastSearchedStore = ("");
                            return;
                        }

                        // Markers and list are filled before loadedStoreLocation is replaced, and
                        // only then does the view leave refine mode.
                        addAllMarkers(listOfStores);
                        loadStoreListView(listOfStores);
                        loadedStoreLocation = listOfStores;

                        transitionToSearchView();
                    } else {
                        dismissProgressBar();
                        // A non-2xx response is handed to ApiErrorLogger, and the previous stores
                        // stay on screen.
                        ApiErrorLogger.showErrors(EnhancedStoreLocator.this, response);
                        lastSearchedStore = ("");
                    }
                }

                @Override
                public void onFailure(Call<Stores> call, Throwable t) {
                    dismissProgressBar();
                    // Network or parsing failures show the unavailable dialog; lastSearchedStore
                    // keeps the value set before the call.
                    showUnavailableDialog();
                }
            });
    }

    public void addAllMarkers(List<StoreDetail> stores) {
        // Removes the markers of the previous search before adding new ones.
        map.clear();

        for (StoreDetail store : stores) {
            LatLng coordinates = new LatLng(store.getLatitude(), store.getLongitude());
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(coordinates)
                    .title(store.getStoreName())
                    .snippet(store.getStoreAddress()));

            map.addMarker(new MarkerOptions()
                    .position(coordinates)
                    .title(store.getStoreName())
                    .snippet(store.getStoreAddress()));

            Log.d(TAG, store.getStoreName() + "       " + marker.getTitle());
        }

        // Moves the camera to the first store at zoom 11; stores must not be empty, which
        // getAllStoresSFC ensures by returning early on an empty result.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stores.get(0).getLatitude(), stores.get(0).getLongitude()), 11));
        // Removes any my-location-change listener from the map.
        map.setOnMyLocationChangeListener((GoogleMap.OnMyLocationChangeListener) null);
    }

    public void loadStoreListView( List<StoreDetail> storeData) {
        // A new adapter is built for each result and given the same storeFilters list as this
        // activity.
        StoreLocatorRecyclerAdapter adapter = new StoreLocatorRecyclerAdapter(this, R.layout.lv_row_store_locator_store_list, storeData, storeFilters);

        storesListView.setAdapter(adapter);
    }

    /**
     * Adds selected filters from the Switch button
     */
    public void getStoreFiltersToApply() {

        // Ids are added in storeFilters order, not in the order the switches were toggled.
        for (StoreFilter filter : storeFilters) {
            if (filter.getSelected()) {
                storeFilterList.add(filter.getFilterId());
            }
        }
    }

    /**
     * The positive button asks for the location providers to be turned on; dismissing does
     * nothing.
     */
    public void showLocationServicesUnavailableDialog() {
        showNetworkDisconnectedDialogWithMessage(
                R.string.location_services_unavailable,
                R.string.request_location_providers,
                (dialog, which) -> {
                    HebLocationManager.requestLocationProviders(this);
                }, dialog -> {});
    }

    /**
     * The positive button requests location permission; dismissing does nothing.
     */
    public void showRefineUnavailableDialog() {
        showNetworkDisconnectedDialogWithMessage(
                R.string.refine_disabled_without_location,
                R.string.refine_disabled_location_permission,
                (dialog, which) -> {hebLocationManager.requestLocationPermission(this);}, dialog -> {});
    }

    /**
     * Both buttons only close the dialog.
     */
    public void showUnavailableDialog() {
        showNetworkDisconnectedDialogWithMessage(
                R.string.maps_unavailable,
                R.string.store_locator_unavailable,
                (dialog, which) -> {}, dialog -> {});
    }

    /**
     * Every filter whose name equals the label gets the new state; a label that matches no filter
     * changes nothing.
     */
    public void changeChecked(String name, Boolean toggle) {

        for (StoreFilter filter : storeFilters) {
            if (filter.getFilterName().equals(name)) {
                filter.setSelected(toggle);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean check) {

        // The switch text is the key into storeFilters; both branches store the new checked state,
        // and only the checked case logs.
        String label = String.valueOf(v.getText());

        if (check) {
            changeChecked(String.valueOf(v.getText()), check);
            Log.d(TAG, v.getText().toString());
        } else {
            changeChecked(label, check);
        }

    }

    //Handle marker click on Map
    @Override
    public void onInfoWindowClick(Marker marker) {
        Log.d(TAG, "Marker Info Clicked");

        // Markers carry only the store name, so the store is found by name in the last loaded
        // list.
        String title = marker.getTitle();
        StoreDetail store = getStoreSelected(loadedStoreLocation, title);
        if(store == null){
            // A null store means no store with this title is in loadedStoreLocation.
            Toast.makeText(this, "Sorry, Couldn't load store at this time. Please try again later.",Toast.LENGTH_SHORT).show();
            return;
        }
        navigateAfterStoreSelection(store);
    }

    /**
     * Linear search that returns the first store whose name equals the given one exactly, or null
     * when none does.
     */
    public StoreDetail getStoreSelected(List<StoreDetail> listOfStores, String selectedStoreName){
        for(StoreDetail d : listOfStores){
            if(d.getStoreName().equals(selectedStoreName)){
                return d;
            }
        }
        return null;
    }

    public void navigateAfterStoreSelection(StoreDetail store){
        //generate back data, if any.
        switch (intentRespond){
            case 0:
                switch (intentNavigation){
                    case "weeklyAd":
                        handleWeeklyAdNavigation(store);
                        break;
                    case "stores":
                        String storeId = store.getStoreId();
                        // The store details fragment replaces the container and goes on the back
                        // stack, so onBackPressed can pop it and restore the search UI.
                        showSearchView(false);
                        refineView.setVisible(false);
                        setTitle(store.getStoreName());
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        // The distance is passed as text, for example 2.5 becomes "2.5".
                        ft.replace(R.id.fragment_container, StoreDetailsFragment.newInstance(storeId, Double.toString(store.getDistance()), null), STORE_DETAILS_FRAGMENT_TAG);
                        ft.addToBackStack(STORE_DETAILS_FRAGMENT_TAG);
                        ft.commit();
                        break;
                    case "changeHomeStore":
                        setProfileStore(store);
                        break;
                    case "ProductStoreLocator":
                        String id = store.getStoreId();
                        showSearchView(false);
                        refineView.setVisible(false);
                        setTitle(store.getStoreName());
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.fragment_container, StoreDetailsFragment.newInstance(id, Double.toString(store.getDistance()), null), STORE_DETAILS_FRAGMENT_TAG);
                        transaction.addToBackStack(STORE_DETAILS_FRAGMENT_TAG);
                        transaction.commit();
                        break;
                    default:
                        // Logs the intentRespond value for an unhandled intentNavigation.
                        Log.e(TAG, "Unsupported navigation item:" + intentRespond);
                        break;

                }
                break;
            case 1:
            case 3:
            case 7:
            case 8:
            case 10:
                Intent intent = new Intent();
                intent.putExtra("store", store);
                // The id is parsed with Integer.valueOf, which throws NumberFormatException if
                // getStoreId is not a decimal integer.
                intent.putExtra("storeId", Integer.valueOf(store.getStoreId()));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 11:
                setProfileStore(store);
                break;
            case 12:
                // setProfileStore only enqueues the call, so the activity returns its result and
                // finishes without waiting for the server reply.
                setProfileStore(store);
                Intent intent2 = new Intent();
                intent2.putExtra("storeId",Integer.valueOf(store.getStoreId()));
                intent2.putExtra("store", store);
                setResult(RESULT_OK, intent2);
                finish();
                break;
            default:
                Log.e(TAG, "Unsupported navigation item:" + intentRespond);
                break;
        }
    }

    private void handleWeeklyAdNavigation(StoreDetail store){
        // Opens the weekly ad list for the chosen store while this activity stays on the stack.
        Intent intent = new Intent(this, WeeklyAdProductListActivity.class);
        intent.putExtra("store", store);
        startActivity(intent);
    }

    // Click handler for a row of the store list
    public void onStoreRowClicked(View v){
        // The row's name text is matched against loadedStoreLocation the same way as a marker
        // title.
        TextView tvStoreName = v.findViewById(R.id.tvLvStoreName);
        String name = tvStoreName.getText().toString();
        StoreDetail store = getStoreSelected(loadedStoreLocation, name);

        navigateAfterStoreSelection(store);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Collect lifecycle data and track the page view with the product id
        HebApplication.getHebAnalytics().collectLifecycleData(this);

        // The page name is built from the PRODUCT_ID_NAME extra and the fixed label
        // "ProductStoreLocator" through the format constant, whatever the navigation type.
        String productId = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_ID_NAME");

        String pageName = String.format(HEBPageViewConstants.PRODUCT_EXTRA_PRODUCT_ID, productId,"ProductStoreLocator");

        HebApplication.getHebAnalytics().trackPageView(this, pageName, getClass());
    }

    @Override
    protected void onPause() {
        super.onPause();
        HebApplication.getHebAnalytics().pauseLifecycleData();
        // Leaving the screen clears the pending ids and replaces storeFilters with a new list
        // where every filter is unselected.
        storeFilterList.clear();
        storeFilters = createFilterList();
    }

    // Override onBackPressed to handle map / refine view transitions
    @Override
    public void onBackPressed() {
        storeFilterList.clear();
        // Looks the layouts up again by id; they are the same views as the mapLayout and
        // listViewLayout fields.
        final RelativeLayout mapLayout = (RelativeLayout) findViewById(R.id.rlMapFragment);
        final RelativeLayout listLayout = (RelativeLayout) findViewById(R.id.rlStoresListView);
        fragmentManager = getSupportFragmentManager();
        final StoreDetailsFragment fragment = (StoreDetailsFragment)fragmentManager.findFragmentByTag(STORE_DETAILS_FRAGMENT_TAG);
        // Back closes the refine panel first, then pops the store details fragment, and only
        // otherwise leaves the activity.
        if (isRefineStoreDetails) {
            isRefineStoreDetails = false;
            rootBinding.prlTabs.setVisibility(View.VISIBLE);
            if (isMapViewEnabled) {
                mapLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
            } else {
                mapLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
            }
            rlRefineStore.setVisibility(View.GONE);
            setTitle("Store Locator");
            invalidateOptionsMenu();
        } else if (fragment != null){
            setTitle(store_locator_title);
            showSearchView(true);
            // refineView was set by onCreateOptionsMenu, which must have run before a details
            // fragment could be shown.
            refineView.setVisible(true);
            fragmentManager.popBackStack();
        } else {
            // For intentRespond 12 back reports RESULT_CANCELED to the caller.
            if (intentRespond == 12){
                setResult(RESULT_CANCELED);
            }

            super.onBackPressed();
        }
    }

    // STORE LOCATOR FRAGMENT CALLBACKS ----------------------------------------------------------

    @Override
    public void onStoreSelected() {
        // Refreshes the profile header after the details fragment reports a chosen store.
        setupProfileHeader();
    }


    //SET HOME STORE
    // -----------------------------------------------------------------------------------------------------


    private void setProfileStore(StoreDetail storeChoice) {
        // The session store is updated only after the server accepts the selection.
        showProgressBar();

        selectStoreInterface.selectStore(new SelectStoreRequest(storeChoice.getStoreId()))
                .enqueue(new Callback<SelectStore>() {
                    @Override
                    public void onResponse(Call<SelectStore> call, Response<SelectStore> response) {
                        if (response.isSuccessful()) {
                            dismissProgressBar();
                            HebApplication.getSessionManager().updateStore(storeChoice);

                            // In the changeHomeStore flow it returns to the account screen,
                            // clearing the activities above it, and skips the registration step.
                            if ("changeHomeStore".equals(intentNavigation)) {
                                Intent intent = new Intent(EnhancedStoreLocator.this, MyAccountActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                return;
                            }
                            // Store picked during registration
                            if (11 == intentRespond) {

                                // The registration result is set only after the success toast
                                // calls back into finishWithSuccess.
                                showSuccessToast(EnhancedStoreLocator.this,
                                        String.format(getResources().getString(R.string.registration_pick_store_message),storeChoice.getStoreName()),
                                        () -> finishWithSuccess(storeChoice)) ;

                            }
                        } else {
                            dismissProgressBar();
                            Log.e("RetrofitErrors", "EnhancedStoreLocator.setProfileStore onProfileNotSuccess");
                            ApiErrorLogger.showErrors(EnhancedStoreLocator.this, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectStore> call, Throwable t) {

                        // On failure the session store is left unchanged and only a toast is
                        // shown.
                        Log.e(TAG, "onFailure: Failed to set profile store", t);
                        Toast.makeText(EnhancedStoreLocator.this, R.string.select_store_error, Toast.LENGTH_SHORT).show();
                        dismissProgressBar();

                    }
                });
    }

    private void finishWithSuccess(StoreDetail storeChoice) {
        // This intent is only the result data for the caller; it is never started here.
        Intent intent = new Intent(EnhancedStoreLocator.this, WantMoreRegistrationActivity.class);
        intent.putExtra("Store", storeChoice);
        intent.putExtra("StoreId", storeChoice.getStoreId());
        intent.putExtra("StoreName", storeChoice.getStoreAddress());
        intent.putExtra("comingFrom", this.comingFromClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) { }

    @Override
    public void onProviderEnabled(String provider) { }

    @Override
    public void onProviderDisabled(String provider) { }

}
