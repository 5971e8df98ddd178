/*
 * Wraps the profile Retrofit service. fetchUserProfile, updateUserProfileDetails and
 * updateUserProfile each enqueue an asynchronous call and send its response through
 * handleProfileResponse. A successful response that carries profile details replaces the session's
 * shared profileDetailObj before the listener is told. A non-2xx response goes to
 * onProfileNotSuccess along with the call and callback, and a failed call is wrapped in an
 * Exception. The fetch and full-update methods read the profile id from the session profile, so
 * that profile must already be set when they are called.
 */
package com.soldavex.android.activities.accountmanagement;

import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.requestmodels.profile.UpdateDetailsRequest;
import com.soldavex.android.model.requestmodels.profile.UpdateProfileWsagRequest;
import com.soldavex.android.model.responsemodels.profile.AtgProfile;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.elvivan.gandalf.ApiErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileManager {

    public interface OnProfileUpdateListener {
        void onProfileSuccess(ProfileDetail profileDetailObj);

        void onProfileNotSuccess(Response<AtgProfile> response, Call<AtgProfile> call, Callback<AtgProfile> callback);

        void onProfileFailure(Exception e, Call<AtgProfile> call, Callback<AtgProfile> callback);
    }

    /**
     * The listener used by all three request methods. Its callbacks come from Retrofit's enqueue
     * callbacks.
     */
    public interface OnProfileRequestListener {
        void onProfileSuccess(ProfileDetail profileDetailObj);
        void onProfileNotSuccess(Response<AtgProfile> response, Call<AtgProfile> call, Callback<AtgProfile> callback);
        void onProfileFailure(Exception e, Call<AtgProfile> call, Callback<AtgProfile> callback);
    }

    private ProfileServicesInterface profileServicesInterface;

    public ProfileManager() {
        // The service proxy is created once per manager and reused for every request.
        profileServicesInterface = HebApplication.getRetrofit().create(ProfileServicesInterface.class);
    }

    public void fetchUserProfile(final OnProfileRequestListener listener) {
        // The id is read when the method is called, so it comes from whichever session profile is
        // current at that moment.
        String profileId = SessionManager.profileDetailObj.getProfileId();

        Call<AtgProfile> getProfile = profileServicesInterface.getUserProfile(profileId);

        getProfile.enqueue(new Callback<AtgProfile>() {
            @Override
            public void onResponse(Call<AtgProfile> call, Response<AtgProfile> response) {
                handleProfileResponse(call, this, response, listener);
            }

            @Override
            public void onFailure(Call<AtgProfile> call, Throwable t) {
                // There is no null check here, so fetchUserProfile needs a non-null listener,
                // unlike the two update methods. The original call object is passed along with the
                // callback.
                listener.onProfileFailure(new Exception(t), getProfile, this);
            }
        });
    }

    public void updateUserProfileDetails(UpdateDetailsRequest request, final OnProfileRequestListener listener) {
        Call<AtgProfile> profile = profileServicesInterface.updateDetails(request);
        profile.enqueue(new Callback<AtgProfile>() {
            @Override
            public void onResponse(Call<AtgProfile> call, Response<AtgProfile> response) {
                handleProfileResponse(call, this, response, listener);
            }

            @Override
            public void onFailure(Call<AtgProfile> call, Throwable t) {
                // In the update methods a null listener is allowed, and a failure is then silently
                // dropped.
                if (listener != null) {
                    listener.onProfileFailure(new Exception(t), call, this);
                }
            }
        });
    }

    public void updateUserProfile(UpdateProfileWsagRequest request, final OnProfileRequestListener listener) {
        String profileId = SessionManager.profileDetailObj.getProfileId();
        Call<AtgProfile> profile = profileServicesInterface.updateProfile(profileId, request);
        profile.enqueue(new Callback<AtgProfile>() {
            @Override
            public void onResponse(Call<AtgProfile> call, Response<AtgProfile> response) {
                // The listener is notified first. A 302 is outside the 2xx range, so it has
                // already reached onProfileNotSuccess before the error display and long toast run.
                handleProfileResponse(call, this, response, listener);
                int responseCode = response.code();
                if (responseCode == 302) {
                    try {
                        ApiErrorLogger.showErrors(HebApplication.getContext(), response);
                        Toast.makeText(HebApplication.getContext(), R.string.server_unavailable_error_message, Toast.LENGTH_LONG).show();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AtgProfile> call, Throwable t) {
                if (listener != null) {
                    listener.onProfileFailure(new Exception(t), call, this);
                }
            }
        });
    }

    private void handleProfileResponse(Call<AtgProfile> call, Callback<AtgProfile> callback, Response<AtgProfile> response, OnProfileRequestListener listener) {
        if (listener != null) {
            // A 2xx response with no body, or with no profile details, calls neither listener
            // method.
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body() != null && response.body().getProfileDetails() != null) {
                    // The assignment expression stores the details in the session first and then
                    // passes the same object to the listener.
                    listener.onProfileSuccess(SessionManager.profileDetailObj = response.body().getProfileDetails());
                }
            } else {
                listener.onProfileNotSuccess(response, call, callback);
            }
        }
    }
}
