/*
 * Declares one Retrofit endpoint that sets the profile's preferred store with an HTTP PUT and
 * returns the result as a SelectStore.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.requestmodels.selectStore.SelectStore;
import com.soldavex.android.model.requestmodels.selectStore.SelectStoreRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface SelectStoreInterface {

    @PUT("/REST/v1/commerce-api/v1/profile/preferredStore")
    Call<SelectStore> selectStore(@Body SelectStoreRequest selectStoreRequest);
}
