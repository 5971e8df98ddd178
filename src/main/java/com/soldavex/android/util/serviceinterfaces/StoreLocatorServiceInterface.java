/*
 * Declares Retrofit endpoints that fetch one store's details by id and locate stores from a posted
 * request.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.requestmodels.storelocator.StoreLocatorGetStoresRequest;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.model.storelocator.Stores;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StoreLocatorServiceInterface {

    /**
     * The caller fills both path values, so version "v2" and storeId "123" give
     * "/REST/v2/store/123".
     */
    @GET("/REST/{version}/store/{storeId}")
    Call<StoreDetail> getStoreDetail(@Path("version") String version, @Path("storeId") String storeId);

    @POST("/REST/{version}/store/locate")
    Call<Stores> getStoreLocations(@Path("version") String version, @Body StoreLocatorGetStoresRequest storeLocatorGetStoresRequest);

}
