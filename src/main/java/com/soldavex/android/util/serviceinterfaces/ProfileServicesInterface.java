/*
 * Declares the Retrofit endpoints for account work: registration, identity lookup, profile reads
 * and updates, password changes and the session confirmation number. Each method only describes an
 * HTTP request; calling it returns a Call, and nothing is sent until the caller executes or
 * enqueues that Call. Every path begins with a slash, so Retrofit resolves it against the host of
 * the base URL and ignores any path the base URL carries.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.ProfileId;
import com.soldavex.android.model.SessionConfirmationNumberResponse;
import com.soldavex.android.model.requestmodels.profile.ChangePasswordRequest;
import com.soldavex.android.model.requestmodels.profile.CreateProfileRequest;
import com.soldavex.android.model.requestmodels.profile.ForgotPasswordRequest;
import com.soldavex.android.model.requestmodels.profile.ResetPasswordRequest;
import com.soldavex.android.model.requestmodels.profile.UpdateDetailsRequest;
import com.soldavex.android.model.requestmodels.profile.UpdateProfileRequest;
import com.soldavex.android.model.requestmodels.profile.UpdateProfileWsagRequest;
import com.soldavex.android.model.responsemodels.profile.AtgProfile;
import com.soldavex.android.model.responsemodels.profile.RegistrationResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProfileServicesInterface {

    @POST("/REST/v1/rest/model/atg/userprofiling/ProfileActor/create")
    Call<RegistrationResponse> createNewUser(@Body CreateProfileRequest profileRequest);

    /**
     * The caller fills the version segment, so "v2" gives "/REST/v2/profile/orders".
     */
    @GET("/REST/{version}/profile/orders")
    Call<JSONObject> getProfileOrders(@Path("version") String version);

    @GET("/REST/v2/getAtgId")
    Call<ProfileId> getAtgId();

    /**
     * The profile id travels as a query parameter rather than in a body.
     */
    @GET("/REST/v2/rest/model/atg/userprofiling/ProfileActor/getProfile")
    Call<AtgProfile> getUserProfile(@Query("profileId") String profileId);

    @POST("/REST/v1/rest/model/atg/userprofiling/ProfileActor/resetPassword")
    Call<JSONObject> resetPassword (@Body ResetPasswordRequest resetPasswordRequest);

    @POST("/REST/v1/rest/model/atg/userprofiling/ProfileActor/forgotPassword")
    Call<JSONObject> forgotPassword (@Body ForgotPasswordRequest forgotPasswordRequest);

    /**
     * Also keyed by profileId as a query parameter; the response is parsed into
     * SessionConfirmationNumberResponse.
     */
    @GET("/REST/v2/atg/rest/SessionConfirmationActor/getSessionConfirmationNumber")
    Call<SessionConfirmationNumberResponse> getSessionConfirmationNumber(@Query("profileId") String profileId);

    @POST("/REST/v2/rest/model/atg/userprofiling/ProfileActor/updateDetails")
    Call<AtgProfile> updateDetails (@Body UpdateDetailsRequest updateDetailsRequest);
    
    @POST("/REST/v2/rest/model/atg/userprofiling/ProfileActor/changePassword")
    Call<JSONObject> changePassword (@Body ChangePasswordRequest changePasswordRequest);

    /**
     * Both updateProfile overloads post to the same update endpoint; this one adds profileId as a
     * query parameter and sends the other request type as the body.
     */
    @POST("/REST/v2/rest/model/atg/userprofiling/ProfileActor/update")
    Call<AtgProfile> updateProfile(@Query("profileId") String profileId, @Body UpdateProfileWsagRequest updateProfileWsagRequest);

    @POST("/REST/v2/rest/model/atg/userprofiling/ProfileActor/update")
    Call<AtgProfile> updateProfile(@Body UpdateProfileRequest updateProfileRequest);

    /**
     * Differs from the other forgotPassword overload by path: it posts to the versioned
     * profile/forgotpassword route, not the fixed v1 ProfileActor route.
     */
    @POST("/REST/{version}/profile/forgotpassword")
    Call<JSONObject> forgotPassword (@Path("version") String version, @Body ForgotPasswordRequest forgotPasswordRequest);
}
