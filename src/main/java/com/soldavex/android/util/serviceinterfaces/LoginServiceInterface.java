package com.soldavex.android.util.serviceinterfaces;

import com.google.gson.JsonObject;
import com.soldavex.android.model.requestmodels.profile.LogoutRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginServiceInterface {

    /**
     * The response is read as a raw Gson JsonObject rather than a model class.
     */
    @POST("/REST/v2/rest/model/atg/userprofiling/ProfileActor/logout")
    Call<JsonObject> logout(@Body LogoutRequest logoutRequest);
}
