/*
 * Signs the user in with a password grant against the token service, stores the returned tokens
 * and profile in the session, and routes to the next screen; it also logs the user out. getToken
 * enqueues the token call and shows either the given ProgressDialog or the shared progress bar.
 * Its callback calls saveUserCredentials, then chooses between the temporary-password screen,
 * HomeScreen and the caller's CustomOnSuccess. Failures go to CustomOnFailure when one is
 * supplied, otherwise to RetrofitErrors. logout ends in DrawerBaseActivity.logoutFromApp whether
 * the server call succeeds, returns an error or fails.
 */
package com.soldavex.android.services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonObject;
import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.accountmanagement.ChangeTemporaryPassword;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.model.profile.PersonalizationDetail;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.requestmodels.profile.LogoutRequest;
import com.soldavex.android.model.responsemodels.magresponse.TokenResponse;
import com.soldavex.android.util.serviceinterfaces.LoginServiceInterface;
import com.soldavex.android.util.serviceinterfaces.TokenServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This service is used to authenticate the user.
 * We are storing the retrieved token using the
 * SessionManager Class. A new Intent is being used
 * to dismiss the Login View
 */
public class LoginService {
    private static final String TAG = LoginService.class.getSimpleName();

    /**
     * Both service interfaces are created once, at class load, from two separate Retrofit
     * instances: the token one serves getToken and the other serves logout.
     */
    static LoginServiceInterface loginServiceInterface = HebApplication.retrofit.create(LoginServiceInterface.class);
    private static TokenServiceInterface tokenServiceInterface = HebApplication.tokenRetrofit.create(TokenServiceInterface.class);

    public static void getToken(String username, String password, final Activity context, final ProgressDialog progressBar, final CustomOnSuccess customOnSuccess, final CustomOnFailure customOnFailure) {

        // Sends the username and password with a fixed client id, client secret and grant type
        // "password".
        Call<TokenResponse> tokenResponseCall = tokenServiceInterface.getToken(username, password, "YOUR_CLIENT_ID" ,  "YOUR_CLIENT_SECRET", "password");

        // A supplied dialog is used throughout the callbacks; with null, the shared progress bar
        // shown through Utils is used instead.
        if (progressBar != null) {
            progressBar.show();
        } else {
            Utils.safeProgressBarShow(context);
        }

        tokenResponseCall.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {

                if(response.isSuccessful())
                {
                    // A successful response is expected to carry a body with a login response and
                    // profile; the profile is read before anything is saved.
                    ProfileDetail profile = response.body().getLoginResponse().getProfile();

                    saveUserCredentials(context, response);

                    // Analytics Tracking
                    HashMap<String, Object> contextData = new HashMap<>();
                    contextData.put("eVar57", profile.getProfileId());
                    HebApplication.hebAnalytics.trackAction("login", contextData);

                    // check if the password needs to be updated after login
                    if (response.body().getLoginResponse().getProfile().isTemporaryPassword() == null) {
                        response.body().getLoginResponse().getProfile().setTemporaryPassword(false);
                    }
                    // With a temporary password the user is sent to ChangeTemporaryPassword, and
                    // customOnSuccess is not called.
                    if (response.body().getLoginResponse().getProfile().isTemporaryPassword()) {
                        HebApplication.hebAnalytics.trackAction("LoginTempPassword");
                        Intent i = new Intent(context, ChangeTemporaryPassword.class);
                        context.startActivity(i);
                    } else {
                        if (customOnSuccess == null) {
                            Intent intent = new Intent(
                                    context,
                                    HomeScreen.class);
                            // These flags start HomeScreen as the root of a new task, clearing the
                            // activities that were on the stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else {
                            customOnSuccess.performAfterLogin();
                        }
                    }
                }
                else
                {
                    // With no custom failure handler, RetrofitErrors handles the error response;
                    // with one, only that handler runs.
                    if (customOnFailure == null) {
                        new RetrofitErrors(response, context);

                        if (progressBar != null) {
                            progressBar.dismiss();
                        } else {
                            Utils.safeProgressBarDismiss(context);
                        }
                    } else {
                        customOnFailure.performAfterFailure();
                    }
                }

                // Runs for every response, so the progress indicator is dismissed on both the
                // success and the error branch.
                if (progressBar != null) {
                    progressBar.dismiss();
                } else {
                    Utils.safeProgressBarDismiss(context);
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                // A network failure logs, calls customOnFailure when given and dismisses the
                // progress bar; customOnSuccess is not called.
                Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
                if (customOnFailure != null) {
                    customOnFailure.performAfterFailure();
                }
                if (progressBar != null) {
                    progressBar.dismiss();
                } else {
                    Utils.safeProgressBarDismiss(context);
                }
            }
        });

    }

    /**
     * Expects a successful response with a non-null body. The tokens are saved first, then the
     * recipe folders, personalization, crash reporting user, login session and preferred store are
     * applied in this order.
     */
    public static void saveUserCredentials (Activity context, Response<TokenResponse> response) {

        HebApplication.getSessionManager().saveAccessTokenSecurely(context, response.body().getAccess_token());
        HebApplication.getSessionManager().saveRefreshTokenSecurely(context, response.body().getRefresh_token());

        // Copies each folder's count into its recipe count field; the profile's folder list must
        // not be null or the loop throws.
        for (RecipeFolder recipeFolder : response.body().getLoginResponse().getProfile().getRecipeFolders()){
            recipeFolder.setCountOfRecipe(recipeFolder.getCount());
        }
        HebApplication.getSessionManager().updatePersonalizationDetails(new PersonalizationDetail(response.body().getLoginResponse().getProfile().getEmailSubscription()));

        Utils.setupCrashUserInfo(response.body().getLoginResponse().getProfile());
        HebApplication.getSessionManager().createLoginSession(response.body().getLoginResponse().getProfile());
        // The same personalization details are written again after createLoginSession, so the
        // value left in the session is this one.
        HebApplication.getSessionManager().updatePersonalizationDetails(new PersonalizationDetail(response.body().getLoginResponse().getProfile().getEmailSubscription()));

        //Setup Crashlytics
        Crashlytics.getInstance().core.setUserIdentifier(response.body().getLoginResponse().getProfile().getProfileId());

        HebApplication.getSessionManager().updateStore(response.body().getLoginResponse().getProfile().getPreferredStoreDetails());
    }

    /**
     * This method is requesting the logout service
     * and is handling the response. The app is logged out
     * whether or not the call succeeds.
     */
    public static void logout(final Activity context) {
        // The profile id for the logout request is read from the session's stored profile detail
        // before the call is built.
        Utils.safeProgressBarShow(context);
        Call<JsonObject> meResponseCall =
                loginServiceInterface.logout(new LogoutRequest(SessionManager.getProfileDetail(context).getProfileId()));

        meResponseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                Utils.safeProgressBarDismiss(context);
                // The app is logged out locally before the response status is checked, so the user
                // is signed out even on an error response.
                DrawerBaseActivity.logoutFromApp(context, null);

                if(response.isSuccessful())
                {
                    SharedPreferences sharedPreferences = HebApplication.getContext().getSharedPreferences(
                            "H-E-B", Context.MODE_PRIVATE);
                    // On success, the entry keyed by the logout request's encoded URL path is
                    // removed from the app's private preferences file.
                    sharedPreferences.edit().remove(response.raw().request().url().encodedPath()).apply();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.safeProgressBarDismiss(context);
                Log.d(TAG, "onFailure: Failure to logout");
                DrawerBaseActivity.logoutFromApp(context, null);
            }
        });

    }

    /**
     * performAfterLogin runs only after a successful token response whose profile has no temporary
     * password.
     */
    public static abstract class CustomOnSuccess {
        public abstract void performAfterLogin();
    }

    /**
     * performAfterFailure runs for unsuccessful responses and for network failures; for
     * unsuccessful responses it replaces the default RetrofitErrors handling.
     */
    public static abstract class CustomOnFailure {
        public abstract void performAfterFailure();
    }
}
