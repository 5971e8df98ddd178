package com.soldavex.android.services.flipp;

import com.soldavex.android.services.flipp.model.Category;
import com.soldavex.android.services.flipp.model.ClipCouponPayload;
import com.soldavex.android.services.flipp.model.ClipCouponResult;
import com.soldavex.android.services.flipp.model.ClippedCouponPayload;
import com.soldavex.android.services.flipp.model.ClippedCouponResult;
import com.soldavex.android.services.flipp.model.Highlight;
import com.soldavex.android.services.flipp.model.Mystery;
import com.soldavex.android.services.flipp.model.Page;
import com.soldavex.android.services.flipp.model.Product;
import com.soldavex.android.services.flipp.model.Publication;
import com.soldavex.android.services.flipp.model.Store;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Package-private, so only classes in this package can use it directly.
 */
interface FlippService {
    /**
     * The String result is delivered as raw response text by the scalars converter, and this
     * header is sent on the GET itself.
     */
    @Headers("Content-Type: text/html; charset=utf-8")
    @GET("/{pathBase}/{version}/copyright")
    Call<String> getCopyright(@Path("pathBase") String pathBase, @Path("version") String version);

    /**
     * For example, pathBase "flyerkit", version "v3.0", merchant "ffheb" and a store_code entry of
     * 123 give /flyerkit/v3.0/stores/ffheb?store_code=123.
     */
    @GET("/{pathBase}/{version}/stores/{MERCHANT_ID}")
    Call<List<Store>> getStores(@Path("pathBase") String pathBase, @Path("version") String version,
            @Path("MERCHANT_ID") String merchantId, @QueryMap Map<String, String> options);

    @GET("/{pathBase}/{version}/publications/{MERCHANT_ID}")
    Call<List<Publication>> getPublications(@Path("pathBase") String pathBase,
            @Path("version") String version, @Path("MERCHANT_ID") String merchantId,
            @QueryMap Map<String, String> options);

    /**
     * The int id is substituted into the publicationId placeholder, and the same pattern serves
     * the publication endpoints below.
     */
    @GET("/{pathBase}/{version}/publication/{publicationId}/pages")
    Call<List<Page>> getPages(@Path("pathBase") String pathBase, @Path("version") String version,
            @Path("publicationId") int id, @QueryMap Map<String, String> options);

    // TODO: Figure out what this gets
    @GET("/{pathBase}/{version}/publication/{publicationId}/internal")
    Call<Mystery> undocumented001(@Path("pathBase") String pathBase,
            @Path("version") String version, @Path("publicationId") int id,
            @QueryMap Map<String, String> options);

    @GET("/{pathBase}/{version}/publication/{publicationId}/products")
    Call<List<Product>> getProducts(@Path("pathBase") String pathBase,
            @Path("version") String version, @Path("publicationId") int id,
            @QueryMap Map<String, String> options);

    @GET("/{pathBase}/{version}/publication/{publicationId}/highlights")
    Call<List<Highlight>> getHighlights(@Path("pathBase") String pathBase,
            @Path("version") String version, @Path("publicationId") int id,
            @QueryMap Map<String, String> options);

    @GET("/{pathBase}/{version}/publication/{publicationId}/categories")
    Call<List<Category>> getCategories(@Path("pathBase") String pathBase,
            @Path("version") String version, @Path("publicationId") int id,
            @QueryMap Map<String, String> options);

    /**
     * Takes a product id rather than a publication id and returns a single Product, not a list.
     */
    @GET("/{pathBase}/{version}/product/{productId}")
    Call<Product> getProduct(@Path("pathBase") String pathBase, @Path("version") String version,
            @Path("productId") int id, @QueryMap Map<String, String> options);

    /**
     * The body object is serialized to JSON by the Gson converter, while the map is still appended
     * as query parameters, not put in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("/{pathBase}/{version}/coupons/get_clipped_coupons")
    Call<ClippedCouponResult> getClippedCoupons(@Path("pathBase") String pathBase,
            @Path("version") String version, @Body ClippedCouponPayload sessionNumbers,
            @QueryMap Map<String, String> sessionNumbers1);

    /**
     * Same shape as getClippedCoupons: a JSON body from the payload and query parameters from the
     * map.
     */
    @Headers("Content-Type: application/json")
    @POST("/{pathBase}/{version}/coupons/clip")
    Call<ClipCouponResult> clipCoupon(@Path("pathBase") String pathBase,
            @Path("version") String version, @Body ClipCouponPayload sessionNumbers,
            @QueryMap Map<String, String> sessionNumbers1);
}
