/*
 * Runs the screen where a user replaces a temporary password. onCreate adds the
 * change_temporary_password layout to the drawer and binds its fields through ButterKnife.
 * onDoneButtonClicked validates the three inputs, then sends them with the session's profile id
 * through the Retrofit profile service. A 2xx reply shows a toast and restarts at HomeScreen in a
 * fresh task, other replies go to RetrofitErrors, and a failed call shows an error dialog. The
 * progress bar is shown while the call is pending and hidden in both callbacks, and back is
 * blocked, so the screen is left only through a successful change.
 */
package com.soldavex.android.activities.accountmanagement;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.requestmodels.profile.ChangePasswordRequest;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.soldavex.android.util.utils.ValidationUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Class used to change password
 */
public class ChangeTemporaryPassword extends DrawerBaseActivity {

    private static final String TAG = ChangeTemporaryPassword.class.getSimpleName();
    private static final String TITLE = "Change Password";
    private static final String PASSWORD_CHANGE = "Password Changed";
    private static final String INVALID_FIELDS = "Fields are not valid";

    /**
     * Built when the activity object is created, so HebApplication.retrofit must already be set by
     * then.
     */
    private ProfileServicesInterface profileServicesInterface =
            (ProfileServicesInterface) HebApplication.retrofit.create(ProfileServicesInterface.class);
    protected TextInputLayout tempPasswordLayout;
    protected TextInputLayout newPasswordLayout;
    protected TextInputLayout confirmPasswordLayout;
    protected TextInputEditText etTemporaryPassword;
    protected TextInputEditText edNewPasswordOne;
    protected TextInputEditText edNewPasswordTwo;


    protected ProgressBar progressBar;
    private View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = getLayoutInflater().inflate(R.layout.change_temporary_password, null);
        // The layout must be in the drawer before ButterKnife.inject, since the injector finds the
        // fields' views by id in this activity. colorProgressBar below in turn needs progressBar
        // already set by inject.
        Drawer.addView(contentView, 0);
        this.setTitle(TITLE);

        ButterKnife.inject(this);

        if (getActionBar() != null) {
            getActionBar().setIcon(new ColorDrawable(getResources().getColor(R.color.transparent)));
        }

        Utils.colorProgressBar(this, progressBar);
    }

    public void onDoneButtonClicked(View view) {
        Utils.hideKeyboard(this);
        Utils.hideSoftKeyboard(this, edNewPasswordTwo);
        if (isFormValid()) {
            progressBar.setVisibility(View.VISIBLE);
            // SessionManager.profileDetailObj must be non-null when Done is pressed. The request
            // carries the temporary password, the new password and the repeated new password as
            // typed.
            final Call<JSONObject> changePassword = profileServicesInterface.changePassword(new ChangePasswordRequest(
                    SessionManager.profileDetailObj.getProfileId(),
                    new ChangePasswordRequest.ProfileDetails(Utils.getSafeTextString(etTemporaryPassword)
                            , Utils.getSafeTextString(edNewPasswordOne), Utils.getSafeTextString(edNewPasswordTwo))));
            changePassword.enqueue(new retrofit2.Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful())  {
                        Toast.makeText(getBaseContext(), PASSWORD_CHANGE, Toast.LENGTH_SHORT).show();
                        Intent changeTempPassword = new Intent(getBaseContext(), HomeScreen.class);
                        // CLEAR_TASK together with NEW_TASK discards the current task, so this
                        // screen is gone and back from HomeScreen cannot return to it.
                        changeTempPassword.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(changeTempPassword);
                    } else {
                        // Non-2xx replies are handed to RetrofitErrors together with the call and
                        // this callback.
                        new RetrofitErrors(response, ChangeTemporaryPassword.this, changePassword, this);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    ErrorMessageDialog.getNewInstance("Password Error", "Error updating password. Please try again later.")
                            .show(getFragmentManager(), TAG);
                }
            });
        }
    }

    /**
     * Uses the non-short-circuit & so all three checks run even after one fails. For example, a
     * bad temporary password still lets the new and confirm fields be checked, and the result is
     * true only if all three pass.
     */
    private Boolean isFormValid() {
        ValidationUtils validationUtils = ValidationUtils.getInstance();
        String requirements = this.getString(R.string.pw_requirements);;

        boolean valid = validationUtils.validatePasswordEditText(tempPasswordLayout, requirements, requirements);
        valid = valid & validationUtils.validatePasswordEditText(newPasswordLayout, requirements, requirements);
        valid = valid & validationUtils.validateFieldsMatch(newPasswordLayout, confirmPasswordLayout, this.getString(R.string.message_passwords_dont_match));
        return valid;
    }

    @Override
    protected void onResume() {
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    @Override
    public void onBackPressed() { Toast.makeText(this, "Change in password is required", Toast.LENGTH_LONG).show(); }
}
