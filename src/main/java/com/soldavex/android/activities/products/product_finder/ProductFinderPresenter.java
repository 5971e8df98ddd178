/*
 * Builds the item list for the product finder and hands it to the view. The list always starts
 * with the product. One constructor adds stores it is given. The other keeps a store request and
 * fetches the stores on the first subscribe. After a successful fetch, later subscribes reuse the
 * cached list instead of calling again. The view is wired to this presenter inside both
 * constructors.
 */
package com.soldavex.android.activities.products.product_finder;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.model.requestmodels.storelocator.StoreLocatorGetStoresRequest;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.model.storelocator.Stores;
import com.soldavex.android.util.serviceinterfaces.StoreLocatorServiceInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductFinderPresenter implements ProductFinderContract.Presenter {

    /**
     * The last store request sent, kept so unsubscribe can cancel it.
     */
    private Call<Stores> mCall;
    private StoreLocatorServiceInterface storeLocatorServiceInterface = HebApplication.getRetrofit().create(StoreLocatorServiceInterface.class);
    private final ProductFinderContract.View mProductFinderView;
    private List<Object> mItemList;
    private StoreLocatorGetStoresRequest mStoreLocatorGetStoresRequest;
    /**
     * True while the stores still have to be fetched. Only a successful response clears it, so a
     * failed or unsuccessful call is retried on the next subscribe.
     */
    private boolean performCall = false;

    /**
     * Fetch mode: the list holds only the product until the stores arrive.
     */
    public ProductFinderPresenter(ProductFinderContract.View productFinderView, StoreLocatorGetStoresRequest request, Product product) {
        performCall = true;
        mItemList = new ArrayList<>();
        mItemList.add(product);
        mProductFinderView = productFinderView;
        mStoreLocatorGetStoresRequest = request;

        // Registering with the view here means the view has a presenter before its onResume runs
        // subscribe.
        mProductFinderView.setPresenter(this);
    }

    /**
     * Preloaded mode: the product comes first, then the given stores. No request is kept and
     * performCall stays false.
     */
    public ProductFinderPresenter(ProductFinderContract.View productFinderView, List<StoreDetail> storeDetails, Product product) {
        mItemList = new ArrayList<>();
        mItemList.add(product);
        mItemList.addAll(storeDetails);
        mProductFinderView = productFinderView;
        mProductFinderView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // For example, the first subscribe in fetch mode shows the spinner and sends the request.
        // After a successful response, the next subscribe just shows the same list again.
        if (performCall) {
            mProductFinderView.showLoadingIndicator(true);
            populateStores();
        } else {
            mProductFinderView.showList(mItemList);
        }
    }

    @Override
    public void unsubscribe() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    @Override
    public void populateStores() {
        // The literal "v1" is passed as the first argument together with the request saved by the
        // constructor.
        mCall = storeLocatorServiceInterface.getStoreLocations("v1", mStoreLocatorGetStoresRequest);

        mCall.enqueue(new Callback<Stores>() {
            @Override
            public void onResponse(Call<Stores> call, Response<Stores> response) {
                // The spinner is hidden before the status check, so both successful and
                // unsuccessful responses clear it.
                mProductFinderView.showLoadingIndicator(false);
                if (response.isSuccessful()) {
                    // Stores are appended after the product, so the product stays at position 0.
                    mItemList.addAll(response.body().getListOfStores());
                    performCall = false;
                    mProductFinderView.showList(mItemList);
                }
            }

            @Override
            public void onFailure(Call<Stores> call, Throwable t) {
                mProductFinderView.showLoadingIndicator(false);
            }
        });
    }
}
