/*
 * Fetches a product's image set through the separate image Retrofit instance, creating the
 * interface once in the constructor and returning unexecuted calls.
 */
package com.soldavex.android.services;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.pdpmainimage.PdpXmlImageSet;
import com.soldavex.android.util.serviceinterfaces.ProductImageServiceInterface;

import retrofit2.Call;

public class RetrofitProductImageService {
    private static final String TAG = "RetrofitProductImageService";

    private ProductImageServiceInterface productImageServiceInterface;

    public RetrofitProductImageService() {
        productImageServiceInterface = HebApplication.getProductImageRetrofit().create(ProductImageServiceInterface.class);
    }

    /**
     * Always passes "set" as the second argument along with the product id.
     */
    public Call<PdpXmlImageSet> getProductImages(String productId){
        return productImageServiceInterface.getProductImages(productId,"set");
    }
}
