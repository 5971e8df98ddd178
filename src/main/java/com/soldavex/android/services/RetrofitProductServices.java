/*
 * Loads one product's full details by id and opens the product detail screen with it. The request
 * object supplies the store id, and the call is enqueued on the shared Retrofit instance. The
 * given activity is captured by both callbacks and serves as the context for the progress bar, the
 * error display and the new screen.
 */
package com.soldavex.android.services;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.products.ProductDetailActivity;
import com.soldavex.android.model.requestmodels.productcatalog.ProductDetailsIdSkuRequest;
import com.soldavex.android.model.responsemodels.productcatalog.ProductByIdResponse;
import com.soldavex.android.util.serviceinterfaces.ProductServicesInterface;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitProductServices {
    private static final String TAG = RetrofitProductServices.class.getSimpleName();

    /**
     * Fetches full product details for the product and store id, then opens ProductDetailActivity
     * with the product. The progress bar is shown before the request and dismissed in onResponse
     * or onFailure, whichever way it ends.
     */
    public static void getProductByIdCompleteDetails(String productIdValue, final Activity context) {
        //Create Request
        ProductDetailsIdSkuRequest productDetailsRequest = new ProductDetailsIdSkuRequest(productIdValue);

        //Show progress bar
        Utils.safeProgressBarShow(context);
        // enqueue runs the request in the background, and on Android Retrofit delivers the
        // callbacks on the main thread, so the UI calls inside them are allowed.
        ProductServicesInterface productServicesInterface = HebApplication.getRetrofit().create(ProductServicesInterface.class);
        Call<ProductByIdResponse> responseCall = productServicesInterface.getProductByIdCompleteDetails(productIdValue, productDetailsRequest.getStoreId());
        responseCall.enqueue(new Callback<ProductByIdResponse>() {
            @Override
            public final void onResponse(Call<ProductByIdResponse> call, Response<ProductByIdResponse> response) {
                // A successful status with an empty body also takes the error branch, so
                // productWrapper is read only from a present body.
                if (response.isSuccessful() && response.body() != null) {
                    Intent productDetailIntent = new Intent(context, ProductDetailActivity.class);
                    // The detail screen receives the product under "product" and the type name
                    // "productCatalogDrillDown" under this key.
                    productDetailIntent.putExtra("com.soldavex.android.util.PRODUCT_DETAIL_TYPE_NAME", "productCatalogDrillDown");
                    productDetailIntent.putExtra("product", response.body().productWrapper.product);
                    context.startActivity(productDetailIntent);
                } else {
                    ApiErrorLogger.showErrors(context, response);
                }
                Utils.safeProgressBarDismiss(context);
            }

            @Override
            public final void onFailure(Call<ProductByIdResponse> call, Throwable t) {
                // A network failure is only logged; the user sees the progress bar close and no
                // message.
                Log.e(TAG, "onFailure: ", t);
                Utils.safeProgressBarDismiss(context);
            }
        });
    }
}
