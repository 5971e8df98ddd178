package com.soldavex.android.util.serviceinterfaces;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * This interface contains a service that tells the app that an upgrade is necessary
 *
 */
public interface ForceUpgradeServiceInterface {

    /**
     * The version fills the first path segment, e.g. "v5" gives "v5/content/getapplatestversion".
     */
    @GET("{version}/content/getapplatestversion")
    Call<JsonObject> getAppLatestVersion(@Path("version") String versionNumber);
}
