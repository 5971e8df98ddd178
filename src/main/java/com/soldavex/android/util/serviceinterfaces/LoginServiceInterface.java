/*
 * Retrofit declarations for profile login and logout.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.google.gson.JsonObject;
import com.soldavex.android.model.requestmodels.profile.LogoutRequest;
import com.soldavex.android.model.responsemodels.profile.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginServiceInterface {

    /**
     * Form-encoded, so the three fields go in the body as login=...&password=...&autoLogin=true,
     * with the boolean in its string form.
     */
    @FormUrlEncoded
    @POST("/REST/v2/rest/model/atg/userprofiling/ProfileActor/login")
    Call<LoginResponse> login(@Field("login") String login, @Field("password") String password, @Field("autoLogin") boolean autoLogin);

    /**
     * Sends the request object as the body and reads back a raw Gson JsonObject.
     */
    @POST("/REST/v2/rest/model/atg/userprofiling/ProfileActor/logout")
    Call<JsonObject> logout(@Body LogoutRequest logoutRequest);
}
