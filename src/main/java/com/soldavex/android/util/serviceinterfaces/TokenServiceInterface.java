/*
 * Declares Retrofit endpoints for the host lookup and for obtaining or refreshing OAuth tokens.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.responsemodels.magresponse.AtgHostResponse;
import com.soldavex.android.model.responsemodels.magresponse.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TokenServiceInterface {

    /**
     * The leading slash resolves this path against the host root, unlike the token paths below.
     */
    @GET("/atghost")
    Call<AtgHostResponse> getAtgHost ();

    @FormUrlEncoded
    @POST("auth/oauth/v2/token")
    Call<TokenResponse> getToken(@Field("username") String username, @Field("password") String password, @Field("client_id") String client_id, @Field("client_secret") String client_secret, @Field("grant_type") String grant_type);

    @FormUrlEncoded
    @POST("auth/oauth/v2/token")
    Call<TokenResponse> refreshAccessToken(@Field("refresh_token") String refreshToken, @Field("client_id") String client_id,
                                           @Field("client_secret") String client_secret, @Field("grant_type") String grant_type);
}
