package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.responsemodels.productcatalog.ProductPickersResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Used to get the pickers for a given item
 */
public interface ProductPickerServiceInterface {

        /**
         * Gets a list of pickers for a given item
         */
        @GET(value = "v5/rest/model/atg/commerce/catalog/ProductCatalogActor/getPickers")
        Call<ProductPickersResponse> getProductPickerOptions(@Query("productId") String productId,@Query("storeId") String storeId);

}
