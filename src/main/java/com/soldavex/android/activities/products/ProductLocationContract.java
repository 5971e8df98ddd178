package com.soldavex.android.activities.products;

import androidx.fragment.app.Fragment;

import com.soldavex.android.model.storelocator.StoreDetail;

import java.util.List;

/**
 * Used to contract out for the retrieving of store and user location data
 * when displaying the product page or product list page.
 */

public class ProductLocationContract {

    /**
     * Each nearby or default store request ends in exactly one loaded or error callback;
     * ProductListFragment balances its loading count on these.
     */
    public interface View {
        /**
         * Called within the View after Nearby Stores are retrieved from the API
         *
         * @param stores - the loaded stores
         */
        void onNearbyStoresLoaded(List<StoreDetail> stores);

        /**
         * Called within the View when there is an error retrieving Nearby Stores from the API
         */
        void onNearbyStoresError();

        /**
         * Called within the View when there is an error connection to Google APIs
         */
        void onGoogleApisConnectionFailed();

        /**
         * Called within the View after Default Stores are retrieved from the API
         *
         * @param stores - the loaded default stores
         */
        void onDefaultStoresLoaded(List<StoreDetail> stores);

        /**
         * Called within the View when there is an error retrieving the default stores
         * from the API
         */
        void onDefaultStoresError();
    }

    /**
     * loadNearbyStores must run before setupLocationManager, since it stores the fragment the
     * setup uses. productId may be null.
     */
    public interface Presenter {
        /**
         * Fetches the nearby stores for a given location
         *
         * @param fragment The current fragment, must implement the Contract View
         */
        void loadNearbyStores(Fragment fragment, String productId);

        /**
         * Setup the Location Manager
         */
        void setupLocationManager();

        /**
         * Fetches a generic store list based on a standard zip code
         */
        void fetchDefaultStores();
    }
}
