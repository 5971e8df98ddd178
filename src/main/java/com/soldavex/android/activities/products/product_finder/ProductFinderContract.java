/*
 * Defines how the product finder screen is split. The presenter fills a list, the view shows that
 * list and a loading state, and a callback reports which store row was tapped.
 */
package com.soldavex.android.activities.products.product_finder;

import com.soldavex.android.activities.BasePresenter;
import com.soldavex.android.activities.BaseView;
import com.soldavex.android.model.storelocator.StoreDetail;

import java.util.List;

public interface ProductFinderContract {

    interface View extends BaseView<Presenter> {
        void showList(List<?> items);
        void showLoadingIndicator(boolean active);
    }

    interface Presenter extends BasePresenter {
        void populateStores();
    }

    interface ActionCallback {
        void onClick(StoreDetail storeDetail);
    }

}
