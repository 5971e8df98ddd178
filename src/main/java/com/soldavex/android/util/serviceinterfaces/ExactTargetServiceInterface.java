package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.requestmodels.ExactTargetRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * All four post the same ExactTargetRequest body and differ only in the email path. Version fills
 * the segment after /REST/. Responses are read as org.json JSONObject, so the configured converter
 * must be able to produce that type.
 */
public interface ExactTargetServiceInterface {

    /**
     *
     * @param version it will send the url we need to send
     * @param emailRequest it will send the Exacttargetrequest data
     * @return it will come as json object
     */
    @POST("/REST/{version}/email/emailRecipe")
    Call<JSONObject> etRecipe(@Path("version") String version, @Body ExactTargetRequest emailRequest);

    /**
     *
     * @param version it will send the url we need to send
     * @param emailRequest it will send the Exacttargetrequest data
     * @return it will come as json object
     */
    @POST("/REST/{version}/email/emailShoppingList")
    Call<JSONObject> etShoppingList(@Path("version") String version, @Body ExactTargetRequest emailRequest);

    /**
     *
     * @param version it will send the url we need to send
     * @param emailRequest it will send the Exacttargetrequest data
     * @return it will come as json object
     */
    @POST("/REST/{version}/email/emailProduct")
    Call<JSONObject> etProduct(@Path("version") String version, @Body ExactTargetRequest emailRequest);

    /**
     *
     * @param version it will send the url we need to send
     * @param emailRequest it will send the Exacttargetrequest data
     * @return it will come as json object
     */
    @POST("/REST/{version}/email/emailCoupon")
    Call<JSONObject> etCoupon(@Path("version") String version, @Body ExactTargetRequest emailRequest);

}
