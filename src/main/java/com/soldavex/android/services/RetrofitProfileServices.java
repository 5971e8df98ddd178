/*
 * Registers a new user and then signs them in with the same e-mail and password.
 * registrationService may hand the credentials to the fingerprint session, then enqueues the
 * registration call. On success it calls attemptLogin, which asks the HebBaseActivity for a token
 * and retries on failure. The retry budget is the static loginFailureCount, shared by all calls
 * and reset at the start of each registration. getPersonalizationDetailsArray separately builds
 * the subscription answers for a registration request.
 */
package com.soldavex.android.services;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.HebBaseActivity;
import com.soldavex.android.model.requestmodels.profile.CreateProfileRequest;
import com.soldavex.android.model.responsemodels.profile.RegistrationResponse;
import com.soldavex.android.util.FingerprintAuthSession;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.elvivan.gandalf.ApiErrorLogger;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitProfileServices {
    private static final String TAG = "RetrofitProfileServices";
    private static final String REGISTRATION_ERROR_TITLE = "Registration Error";
    /**
     * Counts failed logins after a registration; it is static, so one value serves every
     * registration in the process.
     */
    private static int loginFailureCount = 0;

    public static void registrationService(final CreateProfileRequest profileRequest,
                                           final Activity context,
                                           final HebBaseActivity.CustomOnSuccess onSuccess,
                                           final ProgressBar progressBar,
                                           final HebBaseActivity.CustomOnFailure onFailure) {
        // Reset here so each registration starts with the full retry budget.
        loginFailureCount = 0;

        // Credentials go to the fingerprint session before the network call, and only when both
        // checks pass.
        if(FingerprintAuthSession.canStart(context) && FingerprintAuthSession.shouldStart(context)){
            FingerprintAuthSession
                    .getInstance()
                    .getStateManager()
                    .credentialsSubmitted(true, profileRequest.getEmail(), profileRequest.getPassword());
        }

        ProfileServicesInterface profileServicesInterface = HebApplication.getRetrofit().create(ProfileServicesInterface.class);

        Call<RegistrationResponse> registrationCall = profileServicesInterface.createNewUser(profileRequest);
        registrationCall.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public final void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                if (response.isSuccessful()) {
                    // The progress bar is left showing here; in the shown code only the final
                    // login failure hides it.
                    attemptLogin(profileRequest, context, onSuccess, progressBar);
                } else {
                    progressBar.setVisibility(View.GONE);
                    // The caller's failure callback runs before the server errors are shown.
                    onFailure.performAfterFailure();
                    Log.e("RetrofitErrors", "RetrofitProfileServices.registrationService onResponse");
                    ApiErrorLogger.showErrors(context, response);
                }
            }

            @Override
            public final void onFailure(Call<RegistrationResponse> call, Throwable t) {
                onFailure.performAfterFailure();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Only timeouts get a message here; other failures rely on the caller's onFailure.
                if (t instanceof SocketTimeoutException) {
                    Toast.makeText(context, context.getString(R.string.timeout_string), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only a HebBaseActivity can fetch a token, so for any other activity no login is attempted.
     */
    private static void attemptLogin(final CreateProfileRequest profileRequest,
                                     final Activity activity,
                                     final HebBaseActivity.CustomOnSuccess onSuccess,
                                     final ProgressBar progressBar) {
        if (activity instanceof HebBaseActivity) {
            ((HebBaseActivity) activity).getToken(
                    profileRequest.getEmail(),
                    profileRequest.getPassword(),
                    onSuccess,
                    new HebBaseActivity.CustomOnFailure() {
                        @Override
                        public void performAfterFailure() {
                            // With the count at 0 after registration, the first login plus two
                            // retries gives three getToken calls. The first two failures move the
                            // count to 1, then 2. The third failure finds 2, which is not below 2,
                            // and shows the message.
                            if (loginFailureCount < 2) {
                                loginFailureCount++;
                                attemptLogin(profileRequest, activity, onSuccess, progressBar);
                            } else {
                                // Once the activity is destroyed, both the toast and the progress
                                // bar change are skipped.
                                if (activity != null && !activity.isDestroyed()) {
                                    Toast.makeText(activity, R.string.account_created_but_login_failed, Toast.LENGTH_SHORT).show();
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * The e-mail subscriptions as profile answers, in the order weekly ad, promotional, newsletter, with the same
     * question and answer ids as HebRegistrationService.getPersonalizationDetailsArray.
     */
    public static List<CreateProfileRequest.PersonalizationDetails> getPersonalizationDetailsArray(boolean hasWeeklyAdEmail,
                                                                                                  boolean hasPromotionalEmail,
                                                                                                  boolean hasNewsletterEmail) {
        // Each true flag adds one question and answer pair, so all false yields an empty list and
        // all true yields three entries.
        List<CreateProfileRequest.PersonalizationDetails> details = new ArrayList<>();
        if (hasWeeklyAdEmail) {
            details.add(new CreateProfileRequest.PersonalizationDetails(200007, 100009));
        }
        if (hasPromotionalEmail) {
            details.add(new CreateProfileRequest.PersonalizationDetails(200005, 100007));
        }
        if (hasNewsletterEmail) {
            details.add(new CreateProfileRequest.PersonalizationDetails(200003, 100005));
        }
        return details;
    }
}
