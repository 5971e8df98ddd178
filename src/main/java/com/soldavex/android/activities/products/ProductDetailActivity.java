/*
 * Hosts the product detail fragment in the container, handing it the launching intent's extras. It
 * forwards the location permission result and store clicks from the product finder to that same
 * fragment, which it finds again by its tag.
 */
package com.soldavex.android.activities.products;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.products.product_finder.ProductFinderFragment;
import com.soldavex.android.model.storelocator.StoreDetail;

public class ProductDetailActivity extends DrawerBaseActivity implements ProductFinderFragment.StoreClickCallback {
    /**
     * The fragment is added and later looked up under this tag, and all three methods depend on it
     * matching.
     */
    private static final String fragmentTag = "productDetailView";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the fragment itself, so adding it only on a
        // fresh start avoids a second copy.
        if(savedInstanceState == null) {
            ProductDetailView productDetailView = new ProductDetailView();
            productDetailView.setArguments(getIntent().getExtras());
            // getArguments returns the extras bundle set just above, so the launching intent must
            // carry extras or this call hits null; the flag records in the arguments that this
            // activity started the fragment.
            productDetailView.getArguments().putBoolean("startedFromActivity", true);
            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, productDetailView, fragmentTag)
                .commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ProductDetailView productDetailView = (ProductDetailView) getSupportFragmentManager().findFragmentByTag(fragmentTag);

        // Request code 1 is the only one handled, and results are dropped if the fragment is gone
        // or detached.
        if(requestCode == 1
           && productDetailView != null
           && productDetailView.isAdded())
        {
            // An empty result array, as when the request is interrupted, counts as denied.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                productDetailView.onLocationPermissionGranted();
            } else {
                productDetailView.onLocationPermissionDenied();
            }
        }
    }

    @Override
    public void onStoreClick(StoreDetail detail) {
        ProductDetailView productDetailView = (ProductDetailView) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // Relies on the fragment added in onCreate still being registered under the tag when a
        // store is clicked.
        productDetailView.addStoreDetailsBottomSheet(detail);
    }
}
