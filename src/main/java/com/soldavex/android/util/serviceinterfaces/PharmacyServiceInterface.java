/*
 * Retrofit declarations for pharmacy endpoints. Three methods put the caller's version string into
 * the path. Two generic methods take a whole URL through @Url, and one posts to a fixed "v2" path.
 * Four of the six methods return a raw OkHttp ResponseBody that the caller must parse and close,
 * instead of a typed model.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.google.gson.JsonObject;
import com.soldavex.android.model.requestmodels.pharmacy.PharmacyDetailsRequest;
import com.soldavex.android.model.requestmodels.pharmacy.PharmacyLocationInfoRequest;
import com.soldavex.android.model.responsemodels.pharmacy.PharmacyDetailsResponse;
import com.soldavex.android.model.responsemodels.pharmacy.PharmacyLocationInfoResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface PharmacyServiceInterface {

    /**
     * Gets prescription details
     */
    @POST(value= "{version}/pharmacy/patient/prescription/details")
    Call<PharmacyDetailsResponse> getPrescriptionDetails(@Path("version") String version, @Body PharmacyDetailsRequest pharmacyDetailsRequest);

    /**
     * Posts a Gson JsonObject built by the caller and returns the body unparsed.
     */
    @POST(value= "{version}/pharmacy/patient/prescription")
    Call<ResponseBody> getPatientInfoByGlobalFill(@Path("version") String version, @Body JsonObject globalFillRequest);

    @POST(value= "{version}/pharmacy/pharmacy")
    Call<PharmacyLocationInfoResponse> getPharmacyLocationInfo(@Path("version") String version, @Body PharmacyLocationInfoRequest pharmacyLocationInfoRequest);

    @POST
    Call<ResponseBody> pharmacyPostService(@Url String url, @Body JsonObject pharmacyRequest);

    @GET
    Call<ResponseBody> pharmacyGetService(@Url String url);

    /**
     * The "v2" version segment is fixed here rather than passed like {version} above, and the
     * trailing slash is sent as written.
     */
    @POST(value = "v2/pharmacy/patient/summaries/")
    Call<ResponseBody> getPatientSummary(@Body JsonObject patientSummaryRequest);

}
