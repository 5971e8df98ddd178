/*
 * Turns a failed Retrofit response into user-facing handling. Each constructor classifies the
 * response at once by HTTP status, then stores a generic RetrofitError, opens WsagDown, starts
 * re-authentication, or parses the error body and reacts to the parsed code. The four-argument
 * constructor also keeps the failed Call and its Callback, which re-authentication passes on so
 * the call can be sent again after login. reAuthenticateCall performs that login and either
 * retries a clone of the call or reloads pharmacy services, depending on the tag; callers read the
 * outcome through getRetrofitError afterwards.
 */
package com.soldavex.android.services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.WsagDown;
import com.soldavex.android.activities.pharmacy.NavMenu;
import com.soldavex.android.activities.pharmacy.base.PharmacyBaseActivity;
import com.soldavex.android.activities.startscreen.ForgotPassword;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.RetrofitError;
import com.soldavex.android.model.responsemodels.profile.LoginResponse;
import com.soldavex.android.util.serviceinterfaces.LoginServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitErrors<T> {

    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_MSG = "errorMsg";
    public static final String MESSAGE = "message";

    private static final String TAG = "RetrofitErrors";

    /**
     * Created when the class loads, so HebApplication.tokenRetrofit must already be set by then.
     */
    private static LoginServiceInterface loginServiceInterface = HebApplication.tokenRetrofit.create(LoginServiceInterface.class);

    private Context context;
    private Response<T> type;
    private RetrofitError retrofitError;
    private int responseErrorCode;
    /**
     * Null when the object is built with the two-argument constructor, in which case
     * re-authentication has no call to resend.
     */
    private Call<T> failedCall;
    private Callback<T> failedCallCallback;

    private Boolean hasTried449 = false;


    /**
     * The context must be an Activity whenever the status can be 302, 401 or 403, because re-auth
     * casts it.
     */
    public RetrofitErrors(Response<T> type, Context appCompatActivity) {
        super();
        this.type = type;
        this.context = appCompatActivity;
        handleRetroFitError(this.type);
    }

    public RetrofitErrors(Response<T> response, Context context, Call<T> failedCall, Callback<T> failedCallCallback) {
        this.type = response;
        this.context = context;
        this.failedCall = failedCall;
        this.failedCallCallback = failedCallCallback;
        Log.d(TAG, "protected call");
        handleRetroFitError(this.type);
    }

    /**
     * Checks status ranges in order: 500 and above with a context gives a generic message without
     * reading the body, 418 starts WsagDown, 401 and 403 go to re-auth, and anything else is
     * parsed from the error body. Example: a 400 body
     * {"errorCode":"SixAttemptsPasswordFails","errorMsg":"..."} has no nested error object or
     * array, takes the top-level branch and leads checkErrorCode to open ForgotPassword.
     */
    public void handleRetroFitError(Response<T> response) {
        try {
            //SERVER ERROR HANDLING
            responseErrorCode = response.code();

            //500 error
            if (responseErrorCode >= 500 && context != null) {
                retrofitError = new RetrofitError("", context.getString(R.string.unable_to_complete_request));
            } else if (responseErrorCode == 418) {
                if (context != null) {
                    Intent wsagDownIntent = new Intent(context, WsagDown.class);
                    context.startActivity(wsagDownIntent);
                }
            } else
            if (responseErrorCode == 401 || responseErrorCode == 403) {
                handleReAuthErrorCodes();
            } else {
                Utils.safeProgressBarDismiss(context);
                try {
                    if (response != null && response.errorBody() != null) {
                        // errorBody().string() consumes the body, and a read failure throws
                        // IOException, which the outer catch turns into the generic message.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        if (jObjError.optJSONObject(context.getString(R.string.error)) != null) {
                            Log.d(TAG, context.getString(R.string.loading_error_obj));

                            JSONObject errorObject = jObjError.getJSONObject(context.getString(R.string.error));
                            retrofitError = new RetrofitError(errorObject.getString(ERROR_CODE), errorObject.getString(ERROR_MSG));
                            checkErrorCode(retrofitError);
                        } else if (jObjError.optJSONArray(context.getString(R.string.errors)) != null) {
                            Log.d(TAG, context.getString(R.string.loading_errors_array));

                            JSONArray errorArray = jObjError.getJSONArray(context.getString(R.string.errors));
                            //Only the first error of the array is used
                            if (!errorArray.isNull(0)) {
                                JSONObject errorObject = errorArray.getJSONObject(0);
                                // Array entries use a code key taken from resources and a message
                                // key, unlike the errorCode and errorMsg keys of the other
                                // formats; an empty array leaves retrofitError null.
                                retrofitError = new RetrofitError(errorObject.getString(context.getString(R.string.code)), errorObject.getString(MESSAGE));
                                checkErrorCode(retrofitError);
                            }
                        } else if (!jObjError.optString(ERROR_MSG).equals("") && !jObjError.optString(ERROR_CODE).equals("")) {
                            retrofitError = new RetrofitError(jObjError.getString(ERROR_CODE), jObjError.getString(ERROR_MSG));
                            checkErrorCode(retrofitError);
                        } else if (!jObjError.optString(ERROR_MSG).equals("")) {
                            // With only a message, the one-argument RetrofitError is used; a body
                            // matching none of these formats leaves retrofitError null.
                            retrofitError = new RetrofitError(jObjError.getString(ERROR_MSG));
                            checkErrorCode(retrofitError);
                        }

                    } else {
                        Log.d(TAG, "handleRetroFitError: No Error Body");
                    }
                } catch (JSONException e) {
                    // Invalid JSON, or a required key missing after the opt checks, ends in the
                    // generic message when a context exists.
                    e.printStackTrace();
                    if (context != null) {
                        retrofitError = new RetrofitError("", context.getString(R.string.unable_to_complete_request));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (context != null) {
                retrofitError = new RetrofitError("", context.getString(R.string.unable_to_complete_request));
            }
        }

    }

    /**
     * Switches on the HTTP status, not on the parsed code. The parsed code matters only for 400:
     * five failures show a mismatch toast, six failures track the lock and open ForgotPassword,
     * and any other non-empty message is toasted.
     */
    private void checkErrorCode(RetrofitError retrofitError) {
        Log.d(TAG, "checkErrorCode: ");
        switch (responseErrorCode) {
            case 302:
                Log.d(TAG, "checkErrorCode: ERROR CODE 302");
                handleReAuthErrorCodes();
                break;
            case 400:
                if (retrofitError != null) {
                    String errorMsg = retrofitError.getErrorMsg();
                    if (retrofitError.getErrorCode().equals("FiveAttemptsPasswordFails")) {
                        Toast.makeText(context, "Username or passwords don't match", Toast.LENGTH_SHORT).show();
                    } else if (retrofitError.getErrorCode().equals("SixAttemptsPasswordFails")) {
                        HebApplication.hebAnalytics.trackAction("lockedAccount");
                        Intent intent = new Intent(context, ForgotPassword.class);
                        context.startActivity(intent);
                    } else if (!errorMsg.isEmpty()) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 404:
                Log.d(TAG, "checkErrorCode: 404");
                break;
            case 500:
                if (retrofitError.getErrorMsg() != null) {
                    Toast.makeText(context, retrofitError.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Pharmacy screens pass the pharmacy tag to the login dialog, while other screens are finished
     * first when nobody is logged in. The context is cast to Activity, so a non-Activity context
     * throws ClassCastException.
     */
    public void handleReAuthErrorCodes() {
        String serviceName = null;
        if (context instanceof PharmacyBaseActivity) {
            serviceName = "pharmacy";
        } else {
            if (!SessionManager.isLoggedIn)
                ((Activity) context).finish();
        }
        LoginDialogService.showReAuthLoginDialog((Activity) context, serviceName, failedCall, failedCallCallback);
    }

    public Response<T> getType() {
        return type;
    }

    public void setType(Response<T> type) {
        this.type = type;
    }

    public int getResponseErrorCode() {
        return responseErrorCode;
    }

    public void setResponseErrorCode(int responseErrorCode) {
        this.responseErrorCode = responseErrorCode;
    }

    public RetrofitError getRetrofitError() {
        return retrofitError;
    }

    public void setRetrofitError(RetrofitError retrofitError) {
        this.retrofitError = retrofitError;
    }

    /**
     * Shows a login dialog prefilled with the stored email; SessionManager.profileDetailObj must
     * be non-null. Login then either refuses the typed email or hands the tag and the stored
     * failed call to the re-auth dialog.
     */
    public void reAuthenticateHotUserForCheckout(final Activity activity, String tag) {

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        final View view = activity.getLayoutInflater().inflate(R.layout.login_dialog, null);
        TextView etLoginEmail = (TextView) view.findViewById(R.id.etLoginEmail);
        etLoginEmail.setText(SessionManager.profileDetailObj.getEmail());
        TextView etLoginPassword = (TextView) view.findViewById(R.id.etLoginPassword);
        etLoginPassword.requestFocusFromTouch();
        alertDialog.setView(view);
        etLoginEmail.requestFocusFromTouch();
        etLoginEmail.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        alertDialog.setTitle("Login");
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Utils.hideKeyboard(activity);
                Utils.hideSoftKeyboard(activity, view.findViewById(R.id.etLoginEmail));
                dialog.dismiss();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Login", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String username = "";
                if (view != null) {
                    username = Utils.getSafeTextString(((TextView) view.findViewById(R.id.etLoginEmail)));
                    String password = Utils.getSafeTextString(((TextView) view.findViewById(R.id.etLoginPassword)));
                }

                // The typed email is compared only while someone is logged in; when logged out,
                // any email is accepted.
                if (SessionManager.isLoggedIn && !username.equals(SessionManager.profileDetailObj.getEmail())) {
                    ErrorMessageDialog.getNewInstance("Login Required", "Please logout previous user to login with a different user.")
                            .show(activity.getFragmentManager(), "Login Required");
                } else {
                    LoginDialogService.showReAuthLoginDialog(activity, tag, failedCall, failedCallCallback);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Logs in with the given credentials behind a progress dialog, then acts on the tag. The
     * pharmacy tag marks the user enrolled and reloads pharmacy services, a null tag resends the
     * failed call, and any other tag does nothing after success.
     */
    public void reAuthenticateCall(String tag, String email, String password,
                                   final Activity activity, final Call<T> failedCall, final Callback<T> failedCallback) {

        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        final Call reAuthCall = loginServiceInterface.login(email, password, false);
        reAuthCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {

                    if (tag != null) {
                        if (tag.equalsIgnoreCase("pharmacy")) {
                            SessionManager.isRePharmacyEnrolledCheck = true;
                            SessionManager.isPharmacyEnrolled = true;

                            if (activity instanceof PharmacyBaseActivity) {
                                ((PharmacyBaseActivity) activity).callPharmacyServices();
                            } else {
                                Log.d(TAG, "Error re-authenticating pharmacy user, activity not based out of pharmacy");
                            }
                        }
                    } else {
                        Log.d(TAG, "Reauthed: retrying call");
                        // A Retrofit Call runs only once, so a clone is enqueued with the original
                        // callback.
                        failedCall.clone().enqueue(failedCallback);
                    }
                } else {
                    // A failed login is itself handled as an error response, with this callback
                    // kept so a further re-auth can retry the login.
                    RetrofitErrors retrofitErrors = new RetrofitErrors(response, activity, reAuthCall, this);
                    if (tag != null && tag.equalsIgnoreCase("pharmacy")) {
                        handlePharmacyFailure(activity);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (tag != null && tag.equalsIgnoreCase("pharmacy")) {
                    handlePharmacyFailure(activity);
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Clears both pharmacy flags and replaces the current screen with NavMenu.
     */
    private static void handlePharmacyFailure(Activity activity) {
        SessionManager.isRePharmacyEnrolledCheck = false;
        SessionManager.isPharmacyEnrolled = false;
        Intent intent = new Intent(activity, NavMenu.class);
        activity.finish();
        activity.startActivity(intent);
    }
}
