/*
 * Finds stores near the device for a product screen and reports them to a
 * ProductLocationContract.View. loadNearbyStores checks that location is enabled, then either asks
 * the activity for permission or goes on to setupLocationManager, which builds the Google API
 * client. Once connected, the last known location or the first location update is sent to the
 * store locator service. Results and failures come back through the view's callbacks.
 * fetchDefaultStores is the fallback that looks stores up by a fixed zip code instead of a
 * location.
 */
package com.soldavex.android.activities.products;

import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.soldavex.android.HebApplication;
import com.soldavex.android.model.requestmodels.storelocator.GeolocationStoreRequest;
import com.soldavex.android.model.requestmodels.storelocator.ZipcodeStoreRequest;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.model.storelocator.Stores;
import com.soldavex.android.util.HebLocationManager;
import com.soldavex.android.util.serviceinterfaces.StoreLocatorServiceInterface;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter to handle Nearby Store and Location retrieval needs
 * for the ProductPageFragment and ProductListFragment
 */

public class ProductLocationPresenter implements ProductLocationContract.Presenter {

    /**
     * Set only by setupLocationManager; the location listener and ConnectionCallbacks read this
     * field, so they work only after that call.
     */
    private HebLocationManager locationManager;
    private ProductLocationContract.View view;
    /**
     * Saved by loadNearbyStores and read later by setupLocationManager and by fetchDefaultStores'
     * error logging, so loadNearbyStores must run before either of them.
     */
    private Fragment fragment;

    /**
     * Carried from loadNearbyStores into each store request, including requests started later from
     * the location callbacks; it stays null when no product id is given.
     */
    private String productId = null;

    public ProductLocationPresenter(ProductLocationContract.View view) {
        this.view = view;
    }

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Stops further updates after the first fix, so one location change yields a single
            // store request.
            locationManager.cancelLocationUpdates();
            requestNearbyStores(location, productId);
        }
    };

    /**
     * Fetches the nearby stores for a given productId and
     * location
     *
     * @param productId The product's Id
     * @param fragment The current fragment, must implement the Contract View
     */
    @Override
    public void loadNearbyStores(final Fragment fragment, final String productId) {
        this.fragment = fragment;
        this.productId = productId;

        // This local instance only checks settings and permission; the field stays unset until
        // setupLocationManager runs.
        final HebLocationManager locationManager = HebLocationManager.getInstance(fragment.getContext());

        locationManager.fetchLocationEnabled(fragment.getActivity(), new HebLocationManager.LocationSettingEnabledListener() {
            @Override
            public void onLocationEnabled() {
                if (!locationManager.hasLocationPermissions()) {
                    // request permission must be done from within the activity
                    locationManager.requestLocationPermission(ProductLocationPresenter.this.fragment.getActivity());
                } else {
                    setupLocationManager();
                }
            }

            @Override
            public void onLocationNotEnabled() {
                // Location being turned off is reported as a nearby-store error;
                // ProductListFragment answers that by loading the default stores.
                if(ProductLocationPresenter.this.view != null) {
                    ProductLocationPresenter.this.view.onNearbyStoresError();
                }
            }
        });
    }

    /**
     * Builds the Google API client on the location manager
     */
    @Override
    public void setupLocationManager() {
        // If the fragment is no longer added, no client is built and no view callback fires, so
        // the view hears nothing back.
        if(!fragment.isAdded()) {
            return;
        }

        locationManager = HebLocationManager.getInstance(fragment.getActivity());

        locationManager.buildGoogleApiClient(new ConnectionCallbacks(), new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult arg0) {
                view.onGoogleApisConnectionFailed();
            }
        });
    }

    /**
     * Used to retrieve stores near the given location
     *
     * @param location - the given location
     * @param productId - the given product's Id
     */
    private void requestNearbyStores(Location location, String productId) {
        StoreLocatorServiceInterface storeLocatorService = HebApplication.getRetrofit().create(StoreLocatorServiceInterface.class);

        // Any successful response with a body, even an empty store list, goes to
        // onNearbyStoresLoaded; a non-success status, a missing body or a network failure all
        // become onNearbyStoresError.
        storeLocatorService.getStoreLocations("v1", new GeolocationStoreRequest(location, null, productId))
                .enqueue(new Callback<Stores>() {
            @Override
            public void onResponse(Call<Stores> call, Response<Stores> response) {
                if(response.isSuccessful() && response.body() != null) {
                    List<StoreDetail> stores = response.body().getListOfStores();

                    view.onNearbyStoresLoaded(stores);
                } else {
                    view.onNearbyStoresError();
                }
            }

            @Override
            public void onFailure(Call<Stores> call, Throwable t) {
                view.onNearbyStoresError();
            }
        });
    }

    /**
     * The connection callbacks for connecting to the Google API client for fetching location data
     */
    private class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

        @Override
        public void onConnected(Bundle bundle) {
            // Refreshes the cached location first; if none is known, the listener waits for a live
            // fix instead.
            locationManager.queryLastLocation();

            if (locationManager.getLastLocation() != null) {
                requestNearbyStores(locationManager.getLastLocation(), productId);
            } else {
                locationManager.requestLocationUpdates(locationListener);
            }
        }

        @Override
        public void onConnectionSuspended(int i) {
            // Reconnects the client after a suspension; the next onConnected starts the location
            // lookup again.
            locationManager.connectApiClient();
        }
    }

    @Override
    public void fetchDefaultStores() {
        StoreLocatorServiceInterface storeLocatorService = HebApplication.getRetrofit().create(StoreLocatorServiceInterface.class);

        // Queries by a fixed zip code rather than by location; a failed response is also passed to
        // ApiErrorLogger, which needs the fragment saved by loadNearbyStores.
        storeLocatorService.getStoreLocations("v1", new ZipcodeStoreRequest("78201", null, null)).enqueue(new Callback<Stores>() {
            @Override
            public void onResponse(Call<Stores> call, Response<Stores> response) {
                if(response.isSuccessful() && response.body() != null) {
                    List<StoreDetail> stores = response.body().getListOfStores();

                    view.onDefaultStoresLoaded(stores);
                } else {
                    view.onDefaultStoresError();
                    ApiErrorLogger.showErrors(fragment.getActivity(), response);
                }
            }

            @Override
            public void onFailure(Call<Stores> call, Throwable t) {
                view.onDefaultStoresError();
            }
        });
    }
}
