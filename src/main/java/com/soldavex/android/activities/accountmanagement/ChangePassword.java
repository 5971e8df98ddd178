/*
 * Lets a signed-in user change their password. onCreate inflates the form into the drawer and
 * attaches one shared text watcher to the old and new password fields; the watcher enables the
 * save button only when both fields hold text. onDoneButtonClicked validates both fields, then
 * sends a change-password request built from the session's profile id and confirmation number. On
 * a successful response it either hands the new password to the fingerprint state manager or shows
 * a confirmation and closes. Error responses go to ApiErrorLogger, and transport failures open an
 * error dialog.
 */
package com.soldavex.android.activities.accountmanagement;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.requestmodels.profile.ChangePasswordRequest;
import com.soldavex.android.util.FingerprintAuthSession;
import com.soldavex.android.util.FingerprintAuthStateManager;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.SnackbarUtils;
import com.soldavex.android.util.utils.Utils;
import com.soldavex.android.util.utils.ValidationUtils;
import com.elvivan.gandalf.ApiErrorLogger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassword extends DrawerBaseActivity {

    /**
     * Also used as the fragment tag when the error dialog is shown from onFailure.
     */
    private static final String TAG = ChangePassword.class.getSimpleName();
    protected Button btnSaveButton;
    protected TextInputEditText edNewPasswordOne;
    protected TextInputEditText edOldPassword;
    /**
     * Layout passed to the new-password validator in isFormValid; the text sent in the request is
     * read from edNewPasswordOne.
     */
    protected TextInputLayout newPasswordLayout;
    TextInputLayout oldPasswordLayout;

    /**
     * ProfileServicesInterface to handle change password action
     */
    private ProfileServicesInterface profileServicesInterface = HebApplication.getRetrofit().create(ProfileServicesInterface.class);
    /**
     * Kept so the success snackbar can anchor to this view from inside the asynchronous callbacks.
     */
    private View contentView;

    /**
     * This method is called when the activity is first created
     *
     * @param savedInstanceState - Instance variable
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and without attaching, then inserted as the first child of
        // Drawer.
        contentView = inflater.inflate(R.layout.change_password_ui,null,false);
        Drawer.addView(contentView, 0);
        setTitle(R.string.title_change_password);
        bindViews(contentView);
        // bindViews must run before these listeners are added, because textWatcher dereferences
        // edOldPassword, edNewPasswordOne and btnSaveButton.
        edOldPassword.addTextChangedListener(textWatcher);
        edNewPasswordOne.addTextChangedListener(textWatcher);
    }

    /**
     * Binds views to object.
     *
     * @param view - the view to find ids for
     */
    private void bindViews(View view) {
        oldPasswordLayout = (TextInputLayout) view.findViewById(R.id.tipOldPassword);
        newPasswordLayout = (TextInputLayout) view.findViewById(R.id.tipConfirmNewPassword);
        edOldPassword = (TextInputEditText) view.findViewById(R.id.etOldPassword);
        edNewPasswordOne = (TextInputEditText) view.findViewById(R.id.etNewPassword);
        btnSaveButton = (Button) view.findViewById(R.id.saveButton);
    }

    /**
     * This action is call when the save button is clicked
     *
     * @param view
     */
    public void onDoneButtonClicked(View view) {
        // The keyboard is hidden whether or not validation passes.
        Utils.hideKeyboard(this);
        if (isFormValid()) {
            showProgressBar();
            // Dereferences SessionManager.profileDetailObj, so that static profile must be set
            // before the user saves.
            ChangePasswordRequest request = new ChangePasswordRequest(
                    SessionManager.profileDetailObj.getProfileId(),
                    Utils.getSafeTextString(edOldPassword), Utils.getSafeTextString(edNewPasswordOne),
                    HebApplication.getSessionManager().getSessionConfirmationNumber());
            profileServicesInterface.changePassword(request).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // The progress bar is dismissed first, so both the success and error branches
                    // below start with it already gone.
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        // Check to see if we should show the dialog to cache the changed password.
                        if (FingerprintAuthSession.canStart(ChangePassword.this)
                                && FingerprintAuthSession.shouldStart(ChangePassword.this)
                                && FingerprintAuthSession.hasSavedCredentials(ChangePassword.this)) {
                            FingerprintAuthStateManager stateManager = FingerprintAuthSession.getInstance().getStateManager();
                            // The new password is cached first, then attemptSaveNewPassword runs.
                            // The confirmation snackbar and finish() wait until that dialog's
                            // onDismiss callback fires.
                            stateManager.cacheChangedPassword(ChangePassword.this, Utils.getSafeTextString(edNewPasswordOne));
                            stateManager.attemptSaveNewPassword(ChangePassword.this, new FingerprintAuthSession.CustomOnDismissForFingerprintDialog() {
                                @Override
                                public void onDismiss() {
                                    SnackbarUtils.displayShortSimpleSnackbar(contentView, getString(R.string.notification_password_changed));
                                    finish();
                                }
                            });
                        } else {
                            SnackbarUtils.displayShortSimpleSnackbar(contentView, getString(R.string.notification_password_changed));
                            finish();
                        }
                    } else {
                        // On a non-success response the screen stays open with the entered values,
                        // so the user can submit again.
                        Log.e("RetrofitErrors", "ChangePassword.onDoneButtonClicked onResponse");
                        ApiErrorLogger.showErrors(getApplicationContext(), response);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // Runs when the call fails without an HTTP response. The dialog uses the
                    // platform fragment manager with TAG as its tag.
                    ErrorMessageDialog.getNewInstance(
                            "Password Error",
                            "Error updating password. Please try again later.")
                            .show(getFragmentManager(), TAG);
                    dismissProgressBar();
                }
            });
        } else {
            // The form is invalid, so no request is sent and nothing is enqueued.
            dismissProgressBar();
        }
    }

    @Override
    protected void onResume() {
        // Analytics collection starts before super.onResume and is paused before super.onPause,
        // which keeps the two calls paired.
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    /**
     * Validates the old and new password fields.
     *
     * @return true if both fields are valid
     */
    private Boolean isFormValid() {
        ValidationUtils validationUtils = ValidationUtils.getInstance();
        // Both validators are stored in locals before they are combined, so the new-password check
        // still runs when the old-password check fails.
        boolean isValidPassword = validationUtils.validateNonEmptyEditText(oldPasswordLayout, getString(R.string.message_enter_valid_password));
        boolean isnewPassword = validationUtils.validatePasswordEditText(newPasswordLayout, getString(R.string.message_passwords_dont_match), getString(R.string.pw_requirements));
        return isValidPassword && isnewPassword;
    }

    /**
     * To check text changed for enabling and disabling button
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputed from both fields on every change. For example, old "abc" with new ""
            // gives false and disables the button, and typing one character into the new field
            // enables it.
            boolean state = !TextUtils.isEmpty(edOldPassword.getText().toString())
                    && !TextUtils.isEmpty(edNewPasswordOne.getText().toString());
            btnSaveButton.setEnabled(state);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
