package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.productcatalog.couponsforproduct.CouponsForProductRequest;
import com.soldavex.android.model.productcatalog.couponsforproduct.CouponsForProductResponse;
import com.soldavex.android.model.requestmodels.productcatalog.ProductSearchRequest;
import com.soldavex.android.model.responsemodels.productcatalog.ProductByIdResponse;
import com.soldavex.android.model.responsemodels.productcatalog.ProductCategoriesResponse;
import com.soldavex.android.model.responsemodels.productcatalog.ProductCategory;
import com.soldavex.android.model.responsemodels.productcatalog.ProductSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Most paths are absolute under ProductCatalogActor and resolve from the host root. The
 * {version}/search/advanced path has no leading slash, so it resolves under the base URL's path.
 * couponsForProducts goes to /REST/v2 instead. The category and keyword listings take the same
 * prodFilter, N, Ns, Nf and No query parameters, all as strings. Retrofit leaves out any parameter
 * passed as null, so unused filters can be passed as null. getCategoriesNew and
 * getProductCategoryInfo both take only a categoryId, but they call different endpoints and return
 * different types.
 */
public interface ProductServicesInterface {

    /**
     *
     * @param categoryId id of the category item which is passing
     * @return it will come as response
     */
    @GET("/REST/v1/rest/model/atg/commerce/catalog/ProductCatalogActor/categoryList")
    Call<ProductCategoriesResponse> getCategoriesNew(@Query("categoryId") String categoryId);


    /**
     *
     * @param version end point version
     * @param request search object
     * @return the product search response
     */
    @POST("{version}/search/advanced")
    Call<ProductSearchResponse> getProductSearchForKeyword(@Path("version") String version,
                                                           @Body ProductSearchRequest request);

    /**
     *
     * @param categoryID category id
     * @param storeId  storeid
     * @param prodFilter  prodFilter
     * @param n N value
     * @param nsVal Sortkey
     * @param nfVal NF
     * @param noValue no
     * @return  ProductSearchResponse
     */
    @GET("/REST/v1/rest/model/atg/commerce/catalog/ProductCatalogActor/categoryProducts")
    Call<ProductSearchResponse> getProductsByCatIdNew(@Query("categoryId") String categoryID,
                                                   @Query("storeId") String storeId,
                                                   @Query("prodFilter") String prodFilter,
                                                   @Query("N") String n, @Query("Ns") String nsVal,
                                                   @Query("Nf") String nfVal,
                                                   @Query("No") String noValue);

    /**
     *
     * @param query  query text
     * @param storeId   storeId
     * @param prodFilter  prodFilter
     * @param n  N value
     * @param nsVal  sortKey
     * @param nfVal NF
     * @param noValue no
     * @return ProductSearchResponse
     */
    @GET("/REST/v1/rest/model/atg/commerce/catalog/ProductCatalogActor/searchProducts")
    Call<ProductSearchResponse> getProductsByKeyword(@Query("q") String query, @Query("storeId") String storeId,
                                                       @Query("prodFilter") String prodFilter,
                                                       @Query("N") String n, @Query("Ns") String nsVal,
                                                     @Query("Nf") String nfVal, @Query("No") String noValue);

    /**
     * @param productId product id
     * @param storeId - user LastStoreSelected
     * @return ProductByIdResponse
     */
    @GET("/REST/v1/rest/model/atg/commerce/catalog/ProductCatalogActor/getProduct")
    Call<ProductByIdResponse> getProductByIdCompleteDetails(@Query("productId") String productId,
                                                            @Query("storeId") String storeId);

    /**
     * @param categoryId as input
     * @return ProductCategory
     */
    @GET("/REST/v1/rest/model/atg/commerce/catalog/ProductCatalogActor/getCategory")
    Call<ProductCategory> getProductCategoryInfo(@Query("categoryId") String categoryId);

    /**
     * @param request request object
     * @return CouponsForProductResponse
     */
    @POST("/REST/v2/coupon/couponsForProducts")
    Call<CouponsForProductResponse> getCouponsForProduct(@Body CouponsForProductRequest request);

}
