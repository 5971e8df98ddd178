/*
 * Sends the signed-in user's profile calls through the shared request queue: one GET loads the
 * profile into the session, and POSTs to a single update endpoint change the password, arbitrary
 * profile fields or the preferred store. Each method returns at once and reports later through an
 * OnProfileUpdateResponse; the update methods also show a caller-supplied ProgressBar that their
 * response listeners hide again. When an update fails with the server's not-logged-in message, the
 * method logs the user in again, either with stored credentials or through a login dialog, and
 * resends the same JSON body once; other failures go straight to the callback.
 */
package com.soldavex.android.services;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.soldavex.android.HebApplication;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.dialog.MagLoginDialog;
import com.soldavex.android.listeners.Layer7ErrorListener;
import com.soldavex.android.model.profile.PersonalizationDetail;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.network.MagRequest;
import com.soldavex.android.util.network.MagResponse;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileService {
    private static final String TAG = ProfileService.class.getSimpleName();
    /**
     * Holds the dialog from the latest updatePreferredStore call with callLogin set, so that
     * dialog's cancel listener, which is built before the instance exists, can dismiss it.
     */
    private static MagLoginDialog magLoginDialog;
    /**
     * Response key whose value is parsed twice: into a ProfileDetail, and into a JSONObject to
     * read profileId.
     */
    private static final String PROFILE_DETAILS = "profileDetails";

    // Callback for profile requests
    public abstract static class OnProfileUpdateResponse {
        public abstract void onSuccess();
        /**
         * Receives null when loadProfile cannot parse a successful response, so implementations
         * must not assume an error object is present.
         */
        public abstract void onError(VolleyError error);
    }

    /**
     * Fetches the profile and, on success, stores the personalization details, the profile id and
     * a login session before calling onSuccess; it shows no progress and needs a non-null
     * callback. Any request failure logs the user out of both the request layer and the session
     * manager before onError is called.
     */
    public static void loadProfile(final Activity activity, final OnProfileUpdateResponse onProfileUpdateResponse) {

        String url = "https://api.storefront.example:443/REST/v2/profile";

        HebApplication.addToQueue(new MagRequest(activity, url,
                new MagResponse.Listener() {
                    @Override
                    public void onResponse(Object response) {

                    // The request is expected to deliver a JSONObject; any other type throws
                    // ClassCastException, which is not among the exceptions caught below.
                    JSONObject jsonObject = (JSONObject)response;
                    Gson gson = Utils.getGson();

                        try {
                            // get throws JSONException when either key is absent, which sends
                            // control to the catch block and clears the user.
                            String profileDetailsString = Utils.returnValidString(jsonObject.get(PROFILE_DETAILS).toString());
                            String personalizationDetailsString = Utils.returnValidString(jsonObject.get("personalizationDetails").toString());
                            ProfileDetail profileDetail = gson.fromJson(profileDetailsString, ProfileDetail.class);
                            PersonalizationDetail personalizationDetail = gson.fromJson(personalizationDetailsString, PersonalizationDetail.class);
                            // Personalization is stored before the profileId lookup, so a failure
                            // there reaches clearUser after this update has already run.
                            HebApplication.getSessionManager().updatePersonalizationDetails(Utils.returnValidInstance(personalizationDetail));
                            Log.d(TAG, "ProfileDetailObject before setting enrolled: " + Utils.returnValidInstance(profileDetail).toString());


                            Log.d(TAG, Utils.returnValidInstance(profileDetail).toString());
                            // The profile JSON is parsed a second time only to read profileId, and
                            // a missing key throws JSONException here. Example:
                            // {"profileId":"42",...} gives the string 42, which becomes both the
                            // crash-report user id and the session's profile id.
                            JSONObject profileDetailObj = new JSONObject(profileDetailsString);
                            String profileId = profileDetailObj.get("profileId").toString();
                            Log.d(TAG + "Profile Id", profileId);
                            Crashlytics.getInstance().core.setUserIdentifier(profileId);
                            HebApplication.getSessionManager().setProfileId(profileId, HebApplication.getContext());
                            // The session is created last, after the id is stored, and onSuccess
                            // follows it so callers see a complete session.
                            HebApplication.getSessionManager().createLoginSession(Utils.returnValidInstance(profileDetail));

                            onProfileUpdateResponse.onSuccess();
                        } catch (JsonParseException | JSONException e) {
                            // Any parse failure undoes the session state, shows a credentials
                            // message and reports onError(null) rather than a VolleyError.
                            HebApplication.getSessionManager().clearUser();
                            Toast.makeText(activity, "Incorrect email or password. Please try again.", Toast.LENGTH_LONG).show();
                            Log.e(TAG, e.getMessage());
                            onProfileUpdateResponse.onError(null);
                        }
                    }
                },
                new Layer7ErrorListener(url, TAG, null) {
                    @Override
                    public void onError(VolleyError error) {

                        // A network failure ends both the request-layer session and the app
                        // session before the caller hears of it.
                        MagRequest.logout(HebApplication.getContext());
                        HebApplication.getSessionManager().logoutUser();
                        onProfileUpdateResponse.onError(error);
                    }
                }));
    }

    /**
     * Sends the current password with the new one and its confirmation; the two new values are
     * passed as given and are not compared here. The body nests currentPassword, password and
     * confirmPassword under profileDetails, beside a profileId key. If building the JSON fails,
     * the error is only logged and no request is queued.
     */
    public static void changePassword(final Activity activity, final String existingPassword,
                                      final String newPassword1, final String newPassword2,
                                      final OnProfileUpdateResponse updateResponse, final ProgressBar progressBar){

        progressBar.setVisibility(View.VISIBLE);
        final String url = "https://api.storefront.example:443/REST/v2/profile/update";

        try {
            // Final so the retry after re-login resends this exact body.
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("profileId", "");
            JSONObject profileDetailsObj = new JSONObject();
            profileDetailsObj.put("currentPassword", existingPassword);
            profileDetailsObj.put("password", newPassword1);
            profileDetailsObj.put("confirmPassword", newPassword2);
            jsonObject.put("profileDetails", profileDetailsObj);


            HebApplication.addToQueue(new MagRequest(activity, Request.Method.POST, url, jsonObject,
                    new MagResponse.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            progressBar.setVisibility(View.GONE);
                            updateResponse.onSuccess();
                        }
                    },
                    new Layer7ErrorListener(url, TAG, null) {
                        @Override
                        public void onError(VolleyError error) {

                            // A not-logged-in reply triggers one silent login with the stored
                            // email and the existing password, then one resend;
                            // SessionManager.profileDetailObj must be set, or this throws
                            // NullPointerException.
                            if(isNotLoggedInError(error)) {

                                MagTokenService.callLogin(activity, SessionManager.profileDetailObj.getEmail(),
                                        existingPassword, TAG, new MagTokenService.TokenServiceResponse() {
                                            @Override
                                            public void onSuccess() {

                                                HebApplication.addToQueue(new MagRequest(activity, Request.Method.POST, url, jsonObject,
                                                        new MagResponse.Listener() {
                                                            @Override
                                                            public void onResponse(Object response) {
                                                                progressBar.setVisibility(View.GONE);
                                                                updateResponse.onSuccess();
                                                            }
                                                        },
                                                        new Layer7ErrorListener(url, TAG, null) {
                                                            @Override
                                                            public void onError(VolleyError error) {
                                                                // A failure of the resent request is passed on
                                                                // without another login attempt.
                                                                progressBar.setVisibility(View.GONE);
                                                                updateResponse.onError(error);
                                                            }
                                                        }));
                                            }

                                            @Override
                                            public void onError(VolleyError error) {
                                                // If the silent login fails, only an error dialog is
                                                // shown; updateResponse gets neither callback on
                                                // this path.
                                                progressBar.setVisibility(View.GONE);
                                                ErrorMessageDialog.getNewInstance(
                                                        "Password Error",
                                                        "Error updating password. Please try again later.").show(activity.getFragmentManager(), TAG);
                                            }
                                        });
                            } else {
                                // Any other error, including a response with no JSON body, goes
                                // straight to onError.
                                progressBar.setVisibility(View.GONE);
                                updateResponse.onError(error);
                            }
                        }
                    }));
        } catch (JSONException ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    /**
     * Posts a caller-built JSON body to the update endpoint. Unlike changePassword, a
     * not-logged-in reply asks the user to log in through a dialog, and the same body is then
     * resent once.
     */
    public static void updateProfile(final Activity activity, final JSONObject jsonObject,
                           final OnProfileUpdateResponse updateResponse, final ProgressBar progressBar){

        progressBar.setVisibility(View.VISIBLE);
        final String url = "https://api.storefront.example:443/REST/v2/profile/update";

        HebApplication.addToQueue(new MagRequest(activity, Request.Method.POST, url, jsonObject,
                new MagResponse.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        progressBar.setVisibility(View.GONE);
                        updateResponse.onSuccess();
                    }
                },
                new Layer7ErrorListener(url, TAG, null) {
                    @Override
                    public void onError(VolleyError error) {

                        if(isNotLoggedInError(error)) {

                            MagLoginDialog.getNewInstance(activity, new MagLoginDialog.OnLoginResponse() {
                                @Override
                                public void onSuccess() {

                                    HebApplication.addToQueue(new MagRequest(activity, Request.Method.POST, url, jsonObject,
                                            new MagResponse.Listener() {
                                                @Override
                                                public void onResponse(Object response) {
                                                    progressBar.setVisibility(View.GONE);
                                                    updateResponse.onSuccess();
                                                }
                                            },
                                            new Layer7ErrorListener(url, TAG, null) {
                                                @Override
                                                public void onError(VolleyError error) {
                                                    progressBar.setVisibility(View.GONE);
                                                    updateResponse.onError(error);
                                                }
                                            }));
                                }

                                // A failed dialog login hides the progress and shows a toast but
                                // calls neither callback method, so the caller is not told the
                                // update was abandoned.
                                @Override
                                public void onError() {
                                    progressBar.setVisibility(View.GONE);
                                    Toast.makeText(activity, "Incorrect email or password. Please try again.", Toast.LENGTH_LONG).show();
                                }
                            }).show(activity.getFragmentManager(), TAG);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            updateResponse.onError(error);
                        }
                    }
                }));
    }

    /**
     * Sets the preferred store by id and, once the server accepts it, copies the StoreDetail into
     * the session. Example: storeId 123 sends profileDetails.preferredStore = 123. With callLogin
     * set, the request, both listeners and a cancel handler are handed to a login dialog instead
     * of being queued here. Otherwise the request is queued directly and retried once after a
     * dialog login on a not-logged-in reply.
     */
    public static void updatePreferredStore(final Activity activity, final ProgressBar progressBar,
                final int storeId, final StoreDetail storeDetails, boolean callLogin,
                final OnProfileUpdateResponse updateResponse){

        progressBar.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        JSONObject profileDataObj = new JSONObject();

        // Used only by the login-dialog path; the direct path below stores storeDetails as passed.
        final StoreDetail returnedStoreObj = Utils.returnValidInstance(storeDetails);

        try{
            profileDataObj.put("preferredStore", storeId);
            jsonObject.put("profileDetails", profileDataObj);
            jsonObject.put("profileId", "");
        } catch (JSONException ex){
            Log.e(TAG, ex.getMessage());
        }

        final String url = "https://api.storefront.example:443/REST/v2/profile/update";

        if(callLogin){
            magLoginDialog = MagLoginDialog.getNewInstance(activity, Request.Method.POST,
                    url, jsonObject, new MagResponse.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            progressBar.setVisibility(View.GONE);
                            HebApplication.getSessionManager().updateStore(returnedStoreObj);
                            updateResponse.onSuccess();
                        }
                    },
                    new Layer7ErrorListener(url, TAG, null) {
                        @Override
                        public void onError(VolleyError error) {
                            progressBar.setVisibility(View.GONE);
                            updateResponse.onError(error);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancelling dismisses the dialog and hides progress without calling
                            // updateResponse.
                            magLoginDialog.dismiss();
                            progressBar.setVisibility(View.GONE);
                        }
                    });

            magLoginDialog.show(activity.getFragmentManager(), TAG);

        } else {

            HebApplication.addToQueue(new MagRequest(activity, Request.Method.POST,
                    url, jsonObject, new MagResponse.Listener() {
                @Override
                public void onResponse(Object response) {
                    progressBar.setVisibility(View.GONE);
                    // The session's store changes only after the server confirms the update.
                    HebApplication.getSessionManager().updateStore(storeDetails);
                    updateResponse.onSuccess();
                }
            }, new Layer7ErrorListener(url, TAG, null) {
                @Override
                public void onError(VolleyError error) {

                    if(isNotLoggedInError(error)) {
                        MagLoginDialog.getNewInstance(activity, new MagLoginDialog.OnLoginResponse() {
                            @Override
                            public void onSuccess() {
                                HebApplication.addToQueue(new MagRequest(activity, Request.Method.POST,
                                        url, jsonObject, new MagResponse.Listener() {
                                    @Override
                                    public void onResponse(Object response) {
                                        progressBar.setVisibility(View.GONE);
                                        HebApplication.getSessionManager().updateStore(storeDetails);
                                        updateResponse.onSuccess();
                                    }
                                }, new Layer7ErrorListener(url, TAG, null) {
                                    @Override
                                    public void onError(VolleyError error) {
                                        progressBar.setVisibility(View.GONE);
                                        updateResponse.onError(error);
                                    }
                                }));
                            }

                            @Override
                            public void onError() {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(activity, "Incorrect email or password. Please try again.", Toast.LENGTH_LONG).show();
                            }
                        }).show(activity.getFragmentManager(), TAG);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        updateResponse.onError(error);
                    }
                }
            }));
        }
    }


    // Checks the error body for the server's not-logged-in message
    private static boolean isNotLoggedInError(VolleyError volleyError){
        // Returns false unless the response body parses as a JSON object whose errorMsg contains
        // the fixed not-logged-in text; a missing body or a non-JSON body counts as false.
        boolean notLoggedIn = false;
        if(volleyError.networkResponse != null && volleyError.networkResponse.data != null){
            try {
                // Decodes with the platform default charset.
                String resp = new String(volleyError.networkResponse.data);
                JSONObject jsonObject = new JSONObject(resp);
                // optString yields an empty string for a missing key, so that case simply fails
                // the contains check.
                String respErrMsg = jsonObject.optString("errorMsg");
                if(respErrMsg != null && respErrMsg.contains("User not loggedin. Please login.")){
                    notLoggedIn = true;
                }
            } catch (JSONException ignore) {
            }
        }
        return notLoggedIn;
    }
}
