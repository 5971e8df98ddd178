/*
 * Asks for an email and password and hands them to a LoginDialogService, which re-authenticates or
 * logs in depending on its re-auth flag. onCreateDialog builds the view. Unless the service's tag
 * names a pharmacy screen, it shows the profile message, a forgot-password link and the keyboard.
 * When a session exists it pre-fills that user's email. Login runs only with a network connection,
 * and it refuses a different email while someone is logged in, showing an error dialog instead.
 */
package com.soldavex.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.activities.startscreen.ForgotPassword;
import com.soldavex.android.services.LoginDialogService;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

/**
 * loginDialogService is set by getNewInstance. A dialog that the system recreates (after a
 * rotation) rebuilds it in onCreateDialog from the tag and re-auth flag kept in its arguments; a
 * failed call to retry can't be kept, so it is not retried.
 */
public class LoginDialog extends DialogFragment {
    public static final String LOGIN_TITLE = "Login Required";
    private LoginDialogService loginDialogService;

    /**
     * getNewInstance
     * <p/>
     * Public instance getter for LoginDialog
     *
     * @return LoginDialog
     */
    public static LoginDialog getNewInstance(LoginDialogService loginDialogService) {
        LoginDialog dialog = new LoginDialog();
        dialog.loginDialogService = loginDialogService;
        Bundle arguments = new Bundle();
        // A null service throws NullPointerException here, before any arguments are stored.
        arguments.putString("fromActivityTag", loginDialogService.getFromActivityTag());
        arguments.putBoolean("reAuth", loginDialogService.isReAuth());
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * onCreateDialog
     * <p/>
     * Creates a LoginDialog
     *
     * @param savedInstanceState
     * @return dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (loginDialogService == null) {
            loginDialogService = LoginDialogService.restore(getActivity(), getArguments().getString("fromActivityTag"),
                    getArguments().getBoolean("reAuth"));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HebDialogStyle);
        final View view = getActivity().getLayoutInflater().inflate(R.layout.login_dialog, null);
        if (view != null) {
            // This is a case-insensitive compare against the two pharmacy tags. A null tag matches
            // neither, so the profile message and forgot-password link are shown for it. For the
            // tag PHARMACY the first test matches, so the layout's own message is kept and the
            // link stays as the layout defines it.
            if (!"pharmacy".equalsIgnoreCase(loginDialogService.getFromActivityTag()) &&
                    !"PharmacyBaseActivity".equalsIgnoreCase(loginDialogService.getFromActivityTag())) {


                ((TextView) view.findViewById(R.id.tvLoginMessage)).setText(getString(R.string.login_access_profile));
                TextView forgotPassword = ((TextView) view.findViewById(R.id.tvForgotPassword));
                forgotPassword.setVisibility(View.VISIBLE);
                forgotPassword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ForgotPassword.class);
                        startActivity(intent);
                    }
                });
                // The email field gets focus and the soft keyboard is forced open, only on this
                // non-pharmacy path.
                view.findViewById(R.id.etLoginEmail).requestFocusFromTouch();
                view.findViewById(R.id.etLoginEmail).requestFocus();
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
            // With an active session, the email is filled from the stored profile and focus moves
            // to the password. On the non-pharmacy path this runs after the email focus above, so
            // the password field ends up focused.
            if (SessionManager.isLoggedIn) {
                ((TextView) view.findViewById(R.id.etLoginEmail)).setText(SessionManager.profileDetailObj.getEmail());
                view.findViewById(R.id.etLoginPassword).requestFocusFromTouch();
            }

            builder.setView(view);

        }

        builder.setTitle(loginDialogService.getTitle());

        // Cancel hides the keyboard only while the fragment is attached, because getActivity()
        // returns null otherwise and instanceof is then false. It dismisses in either case.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (getActivity() instanceof Activity && null != view) {
                    Utils.hideKeyboard(getActivity());
                    Utils.hideSoftKeyboard(getActivity(), view.findViewById(R.id.etLoginEmail));
                }
                dismiss();
            }
        });

        builder.setPositiveButton("Login", new DialogInterface.OnClickListener() {
            // These are fields of the listener object and are overwritten on every Login press.
            String username;
            String password;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (view != null) {
                    username = Utils.getSafeTextString((TextView) view.findViewById(R.id.etLoginEmail));
                    password = Utils.getSafeTextString((TextView) view.findViewById(R.id.etLoginPassword));
                } else {
                    username = "";
                    password = "";
                }

                // Hides the keyboard through the service's login activity, not through this
                // fragment's host.
                if (getActivity() instanceof Activity) {
                    Utils.hideKeyboard(loginDialogService.getLoginActivity());
                    Utils.hideSoftKeyboard(loginDialogService.getLoginActivity(), view.findViewById(R.id.etLoginEmail));
                }

                // Connectivity is checked before anything is sent. When offline, the no-connection
                // dialog is shown instead of making the login call.
                if (Utils.isNetworkOnline(loginDialogService.getLoginActivity())) {
                    if (SessionManager.isLoggedIn && !username.equals(SessionManager.profileDetailObj.getEmail())) {
                        ErrorMessageDialog.getNewInstance("Login Required", "Please logout previous user to login with a different user.")
                                .show(loginDialogService.getLoginActivity().getFragmentManager(), "Login Required");
                    } else if (loginDialogService.isReAuth()) {
                        loginDialogService.reAuthenticateCall(username, password);
                    } else {
                        loginDialogService.callLoginServiceFromDialog(username, password);
                    }
                } else {
                    NoInternetConnectionDialog.show(getActivity());
                }

            }
        });

        return builder.create();
    }

}
