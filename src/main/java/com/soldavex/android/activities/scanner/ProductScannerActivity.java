/*
 * Scans a barcode, searches products by its normalized value, and routes to product details or a
 * result list. A detection passes the formatter's value to getProductDetail, which picks a store
 * id and enqueues a keyword search; the callback branches on how many products match. The callback
 * restarts the camera after an error response or a failed request, while the success paths leave
 * this screen to open details or a list.
 */
package com.soldavex.android.activities.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.vision.barcode.Barcode;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.products.ProductListActivity;
import com.soldavex.android.model.responsemodels.productcatalog.ProductSearchResponse;
import com.soldavex.android.services.RetrofitProductServices;
import com.soldavex.android.util.barcodescanner.BarcodeCaptureActivity;
import com.soldavex.android.util.serviceinterfaces.ProductServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.elvivan.gandalf.ApiErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductScannerActivity extends BarcodeCaptureActivity {
    private static final String TAG = BarcodeCaptureActivity.class.getSimpleName();
    private ProductServicesInterface productService = HebApplication.getRetrofit().create(ProductServicesInterface.class);

    /**
     * Sets extras for auto focus, no flash and auto capture; unlike the shopping-list scanner, no
     * list id is read.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, ProductScannerActivity.class);
        intent.putExtra("AutoFocus", true);
        intent.putExtra("UseFlash", false);
        intent.putExtra("AutoCapture", true);
        return intent;
    }

    @Override
    public void onObjectDetected(Barcode barcode) {
        getProductDetail(barcodeFormatter.getBarcodeValue(barcode));
    }

    void getProductDetail(final String productBarcode) {

        String storeId;
        // Store id comes from the logged-in profile's preferred store, otherwise from the stored
        // store when its id is non-empty, otherwise the literal "691".
        if (SessionManager.isLoggedIn) {
            storeId = SessionManager.profileDetailObj.getPreferredStoreId();
        } else {
            if (HebApplication.getWarmProductStore() == null || (HebApplication.getWarmProductStore() != null && TextUtils.isEmpty(HebApplication.getWarmProductStore().getStoreId()))) {
                storeId = "691";
            } else {
                storeId = HebApplication.getWarmProductStore().getStoreId();
            }
        }

        // Held so the anonymous callback can hand this activity to the detail loader.
        final Activity activity = this;
        productService.getProductsByKeyword(productBarcode, storeId, null, null, null, null, null).enqueue(new Callback<ProductSearchResponse>() {
            @Override
            public void onResponse(Call<ProductSearchResponse> call, Response<ProductSearchResponse> response) {

                dismissProgressBar();

                if (response.isSuccessful()) {

                    if (!response.body().contents.products.isEmpty()) {

                        // Exactly one match loads that product's complete details through the
                        // shared service, with this activity passed in, and logs the product id to
                        // analytics.
                        if (response.body().contents.products.size() == 1) {
                            // get the product details for the single matching product
                            Log.d(TAG, response.body().contents.products.get(0).productId);
                            RetrofitProductServices.getProductByIdCompleteDetails(response.body().contents.products.get(0).productId, activity);

                            HebApplication.getHebAnalytics().logEvent("productMultiScanShoppingList", "ProductId", (response.body().contents.products.get(0).productId));
                        } else if (response.body().contents.products.size() > 1) {
                            // Several matches open the product list screen with the whole result
                            // contents, labelled as a search list.
                            Intent productListActivity = new Intent(getBaseContext(), ProductListActivity.class);
                            productListActivity.putExtra("AdvancedContent", response.body().contents);
                            productListActivity.putExtra("com.soldavex.android.util.PRODUCT_LIST_TYPE_NAME", "search");
                            startActivity(productListActivity);
                        }
                    } else {
                        // A successful response with zero products shows the error dialog.
                        showErrorMessageDialog("Products");
                    }
                } else {
                    // A non-success HTTP response shows the API errors and resumes scanning.
                    Log.e("RetrofitErrors", "ProductScannerActivity.getProductDetail onResponse");
                    ApiErrorLogger.showErrors(ProductScannerActivity.this, response);
                    startCameraSource();
                }
            }

            @Override
            public void onFailure(Call<ProductSearchResponse> call, Throwable t) {
                // A failed request logs the cause, toasts a retry message, records the scanned
                // barcode in an analytics event and resumes scanning.
                Log.d(TAG, "Request failed", t);
                Toast.makeText(getBaseContext(), getString(R.string.barcode_scanner_error_please_try_again), Toast.LENGTH_SHORT).show();
                HebApplication.getHebAnalytics().logEvent("productScanShoppingListFail", "ProduceBarCode", productBarcode);
                dismissProgressBar();
                startCameraSource();
            }
        });
    }


    @Override
    protected void onResume() {
        // Analytics lifecycle collection starts before the base resume and pauses before the base
        // pause.
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }
}
