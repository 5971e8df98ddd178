/*
 * A login dialog that gets a token through LoginService and then acts for whoever opened it. After
 * login it can notify an OnLoginResponse or queue again a network request described by method,
 * url, body and listeners. Every setting is a plain instance field written by one of the
 * getNewInstance overloads; none are stored in arguments, so only an instance built by a factory
 * carries them. onCreateDialog builds the form, a progress dialog and both buttons. Login checks
 * connectivity and the current session before calling getToken.
 */
package com.soldavex.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.startscreen.ForgotPassword;
import com.soldavex.android.model.responsemodels.magresponse.TokenResponse;
import com.soldavex.android.services.LoginService;
import com.soldavex.android.util.network.MagRequest;
import com.soldavex.android.util.network.MagResponse;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import org.json.JSONObject;

import retrofit2.Callback;

public class MagLoginDialog extends DialogFragment {
    private static final String TAG = MagLoginDialog.class.getSimpleName();
    public static final String LOGIN_TITLE = "Login Required";
    public static final String PHARMACY_TITLE = "For Your Privacy";
    /**
     * Used as the request context and, cast to Activity, for the keyboard, the fragment manager
     * and getToken. The Login path therefore needs it to be an Activity.
     */
    private Context context;
    /**
     * Together with method, url, listener and errorListener, this describes the request that is
     * queued again after login. Only the request factories set these fields.
     */
    private JSONObject jsonRequest;
    private int method;
    private MagResponse.Listener listener;
    private ProgressBar progressBar;
    private Response.ErrorListener errorListener;
    private OnLoginResponse onLoginResponse;
    private DialogInterface.OnClickListener onCancelClickListener;
    private View view;
    private ProgressDialog progressDialog;
    private String title;
    private String url;
    /**
     * Read from the form on each Login press and kept on the instance.
     */
    private String username;
    private String password;
    private String tag;
    private boolean showForgotPassword;
    private boolean forcedLogin;
    private boolean pharmacyLogin;
    private Callback<TokenResponse> magTokenResponseCallback = null;

    /**
     * Hooks for the caller's success and failure. onError is reached only through getToken's
     * failure callback.
     */
    public static abstract class OnLoginResponse {
        public abstract void onSuccess();
        public abstract void onError();
    }

    /**
     * Request form: after a successful login, the described request is queued again with these
     * listeners. With no OnLoginResponse, a failed login reaches no hook.
     */
    public static final MagLoginDialog getNewInstance(Context context, int method, String url, JSONObject jsonRequest, MagResponse.Listener listener, Response.ErrorListener errorListener) {
        MagLoginDialog dialog = new MagLoginDialog();
        dialog.context = context;
        dialog.method = method;
        dialog.url = url;
        dialog.jsonRequest = jsonRequest;
        dialog.listener = listener;
        dialog.errorListener = errorListener;

        return dialog;
    }

    /**
     * Login-only form: no request is stored, so a successful login only calls onSuccess.
     */
    public static final MagLoginDialog getNewInstance(Activity activity, OnLoginResponse onLoginResponse) {
        MagLoginDialog dialog = new MagLoginDialog();
        dialog.context = activity;
        dialog.onLoginResponse = onLoginResponse;
        dialog.forcedLogin = true;

        return dialog;
    }

    /**
     * Same as the first request form, plus a caller Cancel listener that replaces the default
     * keyboard-hiding Cancel handler.
     */
    public static final MagLoginDialog getNewInstance(Context context, int method, String url, JSONObject jsonRequest, MagResponse.Listener listener, Response.ErrorListener errorListener, DialogInterface.OnClickListener onCancelClickListener) {
        MagLoginDialog dialog = new MagLoginDialog();
        dialog.context = context;
        dialog.method = method;
        dialog.url = url;
        dialog.jsonRequest = jsonRequest;
        dialog.listener = listener;
        dialog.errorListener = errorListener;
        dialog.onCancelClickListener = onCancelClickListener;

        return dialog;
    }

    /**
     * Request form with an OnLoginResponse: a successful login calls onSuccess and then queues the
     * request again, and a failed login calls onError.
     */
    public static final MagLoginDialog getNewInstance(Context context, int method, String url, JSONObject jsonRequest, MagResponse.Listener listener, Response.ErrorListener errorListener, OnLoginResponse onLoginResponse) {
        MagLoginDialog dialog = new MagLoginDialog();
        dialog.context = context;
        dialog.method = method;
        dialog.url = url;
        dialog.jsonRequest = jsonRequest;
        dialog.listener = listener;
        dialog.errorListener = errorListener;
        dialog.onLoginResponse = onLoginResponse;

        return dialog;
    }

    /**
     * Sets neither a hook nor a request, so getToken receives null for both callbacks.
     */
    public static final MagLoginDialog getNewInstance(Activity activity) {
        MagLoginDialog dialog = new MagLoginDialog();
        dialog.context = activity;
        dialog.forcedLogin = true;

        return dialog;
    }

    /**
     * A null newTitle falls back to LOGIN_TITLE in onCreateDialog.
     */
    public static final MagLoginDialog getNewInstance(Activity activity, String newTitle, MagLoginDialog.OnLoginResponse onLoginResponse) {
        MagLoginDialog dialog = new MagLoginDialog();
        dialog.context = activity;
        dialog.onLoginResponse = onLoginResponse;
        dialog.forcedLogin = true;
        dialog.title = newTitle;
        dialog.showForgotPassword = true;

        return dialog;
    }

    /**
     * @param activity activity
     * @param newTitle title
     * @param tag tag
     * @return MagLoginDialog
     */
    public static final MagLoginDialog getNewInstance(Activity activity, String newTitle, String tag) {
        MagLoginDialog dialog = new MagLoginDialog();
        dialog.context = activity;
        // onLoginResponse is explicitly null, so both callbacks passed to getToken are null.
        dialog.onLoginResponse = null;
        dialog.forcedLogin = true;
        dialog.title = newTitle;
        dialog.showForgotPassword = true;
        dialog.tag = tag;

        return dialog;
    }


    public static final MagLoginDialog getNewInstance(Activity activity, String newTitle, Boolean pharmacyLogin, String tag) {
        MagLoginDialog dialog = new MagLoginDialog();
        dialog.context = activity;
        dialog.onLoginResponse = null;
        dialog.forcedLogin = true;
        dialog.title = newTitle;
        dialog.showForgotPassword = true;
        dialog.tag = tag;
        // Boolean.TRUE.equals turns a null pharmacyLogin into false, so null shows the profile
        // message and forgot-password link just as false does.
        dialog.pharmacyLogin = Boolean.TRUE.equals(pharmacyLogin);

        return dialog;
    }

    public static final MagLoginDialog getNewInstance(Activity activity, MagLoginDialog.OnLoginResponse onLoginResponse, DialogInterface.OnClickListener onCancelClickListener) {
        MagLoginDialog dialog = new MagLoginDialog();
        dialog.context = activity;
        dialog.onLoginResponse = onLoginResponse;
        dialog.forcedLogin = true;
        dialog.onCancelClickListener = onCancelClickListener;

        return dialog;
    }

    /**
     * With neither onLoginResponse nor a request listener set, Login passes null for both getToken
     * callbacks.
     */
    public static final MagLoginDialog getNewInstance(Activity activity, String title,  boolean pharmacyLogin, Callback<TokenResponse> magnoliaTokenCallback, DialogInterface.OnClickListener onCancelClickListener) {
        MagLoginDialog dialog = new MagLoginDialog();
        dialog.context = activity;
        dialog.title = title;
        dialog.magTokenResponseCallback = magnoliaTokenCallback;
        dialog.forcedLogin = true;
        dialog.onCancelClickListener = onCancelClickListener;
        dialog.pharmacyLogin = pharmacyLogin;

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HebDialogStyle);

        // Without a host activity, no view or progress dialog is built; both stay null and the
        // alert has only a title and buttons.
        if (getActivity() != null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");

            view = getActivity().getLayoutInflater().inflate(R.layout.login_dialog, null);
            if (view != null) {
                // A stored session pre-fills its email and focuses the password, but the email
                // focus requested below runs later and takes focus back.
                if (SessionManager.isLoggedIn) {
                    ((TextView) view.findViewById(R.id.etLoginEmail)).setText(SessionManager.profileDetailObj.getEmail());
                    view.findViewById(R.id.etLoginPassword).requestFocusFromTouch();
                }

                // Non-pharmacy logins replace the layout's message with the profile text and show
                // the forgot-password link, which opens ForgotPassword from the host activity.
                if(!pharmacyLogin){
                    ((TextView) view.findViewById(R.id.tvLoginMessage)).setText(getString(R.string.login_access_profile));

                    TextView forgotPassword = ((TextView) view.findViewById(R.id.tvForgotPassword));
                    forgotPassword.setVisibility(View.VISIBLE);
                    forgotPassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), ForgotPassword.class);
                            startActivity(intent);
                        }
                    });

                }

                builder.setView(view);
                // Focus ends on the email field, and the soft keyboard is then forced open
                // whenever the view was inflated.
                view.findViewById(R.id.etLoginEmail).requestFocusFromTouch();
                view.findViewById(R.id.etLoginEmail).requestFocus();
                progressBar = ((ProgressBar) view.findViewById(R.id.progress_bar));
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
        // A null title becomes LOGIN_TITLE and is written back to the field, so a later
        // onCreateDialog reuses it.
        if(title == null){
            title = LOGIN_TITLE;
        }
        builder.setTitle(title);

        // The default Cancel hides the keyboard and any progress_bar in the host activity's layout
        // (not the dialog's), then dismisses. A caller's listener replaces all of this.
        if (onCancelClickListener == null) {
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (context instanceof Activity && null != view) {
                        Utils.hideKeyboard((Activity) context);
                        Utils.hideSoftKeyboard((Activity) context, view.findViewById(R.id.etLoginEmail));
                        if (((Activity) context).findViewById(R.id.progress_bar) != null) {
                            ((Activity) context).findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        }
                    }
                    dismiss();
                }
            });
        } else {
            builder.setNegativeButton("Cancel", onCancelClickListener);
        }

        builder.setPositiveButton("Login", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // view is null when onCreateDialog ran without a host activity, and empty strings
                // are used then.
                if (view != null) {
                    username = Utils.getSafeTextString((TextView) view.findViewById(R.id.etLoginEmail));
                    password = Utils.getSafeTextString((TextView) view.findViewById(R.id.etLoginPassword));
                } else {
                    username = "";
                    password = "";
                }

                // The keyboard is hidden only when context is an Activity; any other Context skips
                // this step.
                if (context instanceof Activity) {
                    Utils.hideKeyboard((Activity) context);
                    Utils.hideSoftKeyboard((Activity) context, view.findViewById(R.id.etLoginEmail));
                }

                // When offline, no token request is made and the no-connection dialog is shown on
                // the host activity.
                if (Utils.isNetworkOnline(context)) {
                    if (SessionManager.isLoggedIn && !username.equals(SessionManager.profileDetailObj.getEmail())) {
                        ErrorMessageDialog.getNewInstance("Login Required", "Please logout previous user to login with a different user.")
                                .show(((Activity) context).getFragmentManager(), "Login Required");
                    } else {
                        // Shown before the request starts. The same progressDialog is handed to
                        // getToken. The caller hears the outcome through its OnLoginResponse, and
                        // its request is sent again with its own listeners; with neither,
                        // getToken opens HomeScreen.
                        progressDialog.show();
                        LoginService.getToken(username, password, (Activity) context, progressDialog,
                                onLoginResponse == null && listener == null ? null : new LoginService.CustomOnSuccess() {
                                    @Override
                                    public void performAfterLogin() {
                                        if (onLoginResponse != null) {
                                            onLoginResponse.onSuccess();
                                        }
                                        if (listener != null) {
                                            HebApplication.addToQueue(new MagRequest(context, method, url, jsonRequest, listener, errorListener));
                                        }
                                    }
                                },
                                onLoginResponse == null ? null : new LoginService.CustomOnFailure() {
                                    @Override
                                    public void performAfterFailure() {
                                        onLoginResponse.onError();
                                    }
                                });
                    }
                } else {
                    NoInternetConnectionDialog.show(getActivity());
                }

            }
        });

        return builder.create();
    }

}
