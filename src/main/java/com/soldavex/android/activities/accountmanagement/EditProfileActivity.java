/*
 * Shows the user's profile in an editable form and saves the first name, last name and email.
 * onCreate adds the bound layout to the drawer and fetches the profile through ProfileManager. On
 * success, updateProfileUi binds the profile, disables Save and installs watchers that enable Save
 * once a field differs from the loaded value. Saving validates the form and asks for confirmation
 * when the email changed (ignoring case). It then sends the update, writes the form values into
 * the stored profile and closes. The profileDetail field is shared by the watchers, the email
 * comparison and the shared-preferences write.
 */
package com.soldavex.android.activities.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalnorex.clicktalesdk.Dalnorex;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.databinding.EditProfileUiBinding;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.requestmodels.profile.UpdateProfileWsagRequest;
import com.soldavex.android.model.responsemodels.profile.AtgProfile;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.SnackbarUtils;
import com.soldavex.android.util.utils.Utils;
import com.soldavex.android.util.utils.ValidationUtils;
import com.elvivan.gandalf.ApiErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edit profile
 */
public class EditProfileActivity extends DrawerBaseActivity {
    private static final String TAG = "EditProfile";
    EditProfileUiBinding editProfileUiBinding;
    /**
     * Starts as the session copy from onCreate and is replaced by the fetched profile in
     * updateProfileUi. The text watchers and the email check compare against whichever copy is
     * current.
     */
    private ProfileDetail profileDetail;
    private ProfileManager profileManager;

    /**
     * Entry point of activity.
     * @param savedInstanceState bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editProfileUiBinding = EditProfileUiBinding.inflate(getLayoutInflater());
        // The binding's root view is inserted as the first child of Drawer.
        Drawer.addView(editProfileUiBinding.clRootView, 0);
        profileDetail = SessionManager.getProfileDetail(this);
        profileManager = new ProfileManager();
        setHomeUpIcon(R.drawable.ic_arrow_back_white_24dp);
        // The toolbar's navigation icon simply closes the activity.
        toolbar.setNavigationOnClickListener(v -> finish());
        getProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first name, last name and email fields are passed to Dalnorex.maskView on every
        // resume, not only the first.
        hidePIIViews();
    }

    private void hidePIIViews() {
        Dalnorex.maskView(editProfileUiBinding.etFirstName);
        Dalnorex.maskView(editProfileUiBinding.etLastName);
        Dalnorex.maskView(editProfileUiBinding.etEmail);
    }

    private void getProfile() {
        Utils.safeProgressBarShow(this);
        // A progress indicator is shown before the fetch, and each of the three listener outcomes
        // dismisses it.
        profileManager.fetchUserProfile(new ProfileManager.OnProfileRequestListener() {
            @Override
            public void onProfileSuccess(ProfileDetail profileDetail) {
                Utils.safeProgressBarDismiss(EditProfileActivity.this);
                updateProfileUi(profileDetail);
            }

            @Override
            public void onProfileNotSuccess(Response<AtgProfile> response, Call<AtgProfile> call, Callback<AtgProfile> callback) {
                Utils.safeProgressBarDismiss(EditProfileActivity.this);
                Log.e("RetrofitErrors", "EditProfileActivity.getProfile onProfileNotSuccess");
                ApiErrorLogger.showErrors(EditProfileActivity.this, response);
            }

            @Override
            public void onProfileFailure(Exception exception, Call<AtgProfile> call, Callback<AtgProfile> callback) {
                Utils.safeProgressBarDismiss(EditProfileActivity.this);
                // On failure only a toast appears. The form is left unbound and Save has no click
                // listener, because those are set in updateProfileUi.
                Toast.makeText(getBaseContext(), getString(R.string.unable_to_load_profile), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateProfileUi(ProfileDetail profileDetail) {
        // Stored before binding, so the watchers and the email comparison use the freshly fetched
        // values.
        this.profileDetail = profileDetail;
        editProfileUiBinding.setProfile(this.profileDetail);
        // Save starts disabled, and the watchers only ever enable it, so reverting an edit leaves
        // it enabled.
        editProfileUiBinding.btnSaveProfile.setEnabled(false);

        setFocusListeners();

        editProfileUiBinding.btnSaveProfile.setOnClickListener(v -> {
            if (isFormValid()) {
                if (!this.profileDetail.getEmail().equalsIgnoreCase(editProfileUiBinding.etEmail.getText().toString())) {
                    // Cancel does nothing beyond closing the dialog, so nothing is sent. OK calls
                    // updateProfile.
                    new AlertDialog.Builder(EditProfileActivity.this)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.edit_profile_email_warning)
                            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                                // lets dismiss the dialog
                            })
                            .setPositiveButton(getString(R.string.ok), (dialog, which) -> updateProfile()).create().show();
                } else {
                    updateProfile();
                }
            }
        });
        //Change password section
        editProfileUiBinding.tvChangePassword.setOnClickListener(v -> startActivity(new Intent(EditProfileActivity.this, ChangePassword.class)));
    }

    private void setFocusListeners() {
        editProfileUiBinding.etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables Save only when the first name differs from the loaded one and is
                // non-empty, so clearing the field never enables it.
                if (!s.toString().equals(profileDetail.getFirstName()) && !TextUtils.isEmpty(editProfileUiBinding.etFirstName.getText().toString())) {
                    editProfileUiBinding.btnSaveProfile.setEnabled(true);
                }
            }
        });

        editProfileUiBinding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the first name: the email must differ from the loaded value and be
                // non-empty.
                if (!s.toString().equals(profileDetail.getEmail()) && !TextUtils.isEmpty(editProfileUiBinding.etEmail.getText().toString())) {
                    editProfileUiBinding.btnSaveProfile.setEnabled(true);
                }
            }
        });

        editProfileUiBinding.etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the other two fields, there is no emptiness check here, so clearing the
                // last name enables Save. isFormValid does not require a last name either.
                if (!s.toString().equals(profileDetail.getLastName())) {
                    editProfileUiBinding.btnSaveProfile.setEnabled(true);
                }
            }
        });
    }

    private Boolean isFormValid() {
        ValidationUtils validationUtils = ValidationUtils.getInstance();
        String requiredFields = getString(R.string.req_fields);
        // Both validators run before their results are combined, so each field's check happens
        // even when the other fails. The last name is not validated.
        boolean isValidFirstName = validationUtils.validateNonEmptyEditText(editProfileUiBinding.tipFirstName, requiredFields);
        boolean isValidEmail = validationUtils.validateEmailEditText(editProfileUiBinding.tipEmail, requiredFields,
                getString(R.string.email_invalid));

        return isValidFirstName && isValidEmail;
    }

    /**
     * This action is calls when the save button is clicked in edit profile view
     */
    private void updateProfile() {
        // The profile id comes from SessionManager.profileDetailObj, not from the fetched
        // profileDetail. The name and email fields are read at the moment Save is confirmed.
        UpdateProfileWsagRequest updateProfileWsagRequest = new UpdateProfileWsagRequest(Utils.getSafeTextString(editProfileUiBinding.etEmail),
                Utils.getSafeTextString(editProfileUiBinding.etFirstName), Utils.getSafeTextString(editProfileUiBinding.etLastName), SessionManager.profileDetailObj.getProfileId());
        showProgressBar();
        profileManager.updateUserProfile(updateProfileWsagRequest, new ProfileManager.OnProfileRequestListener() {
            @Override
            public void onProfileSuccess(ProfileDetail profileDetail) {
                // The profile passed to this callback is not used. The stored copy is rebuilt from
                // the form fields in updateProfileInSharePreference, and then the activity
                // finishes.
                SnackbarUtils.displayShortSimpleSnackbar(editProfileUiBinding.clRootView, getString(R.string.profile_updated));
                updateProfileInSharePreference();
                finish();
            }

            @Override
            public void onProfileNotSuccess(Response<AtgProfile> response, Call<AtgProfile> call, Callback<AtgProfile> callback) {
                // The activity stays open after a non-success response, with the edits still in
                // the form.
                dismissProgressBar();
                Log.e("RetrofitErrors", "EditProfileActivity.updateProfile onProfileNotSuccess");
                ApiErrorLogger.showErrors(EditProfileActivity.this, response);
            }

            @Override
            public void onProfileFailure(Exception exception, Call<AtgProfile> call, Callback<AtgProfile> callback) {
                // Shows a toast, dismisses the progress bar and logs the exception; the activity
                // stays open for another attempt.
                Toast.makeText(EditProfileActivity.this, R.string.unable_to_update_profile, Toast.LENGTH_SHORT).show();
                dismissProgressBar();
                Log.e(TAG, "Error updating profile", exception);
            }
        });
    }

    /**
     * Saves the edited name and email to the stored profile.
     */

    private void updateProfileInSharePreference() {
        // Overwrites the fields of the profile currently held in profileDetail with the form text,
        // then persists that whole object through the session manager.
        profileDetail.setFirstName(Utils.getSafeTextString(editProfileUiBinding.etFirstName));
        profileDetail.setLastName(Utils.getSafeTextString(editProfileUiBinding.etLastName));
        profileDetail.setEmail(Utils.getSafeTextString(editProfileUiBinding.etEmail));
        HebApplication.getSessionManager().saveProfileToSharedPrefs(profileDetail);
    }
}
