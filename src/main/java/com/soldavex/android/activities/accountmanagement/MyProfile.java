/*
 * Shows the signed-in user's profile (first name, last name, email and three email-subscription
 * switches) and lets the user edit and save it. onCreate inflates the layout into the drawer,
 * binds the views and starts getProfile. getProfile stores the fetched details, sets the
 * subscription flags through hasSubscriptions and fills a read-only form with disableInputFields.
 * The edit menu item unlocks the form and the done item validates it. updateProfile then sends the
 * fields and switch states, copies the saved values into the session profile and closes the
 * screen. The isEdited flag decides which of the two menu items is shown.
 */
package com.soldavex.android.activities.accountmanagement;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.model.profile.EmailSubscriptions;
import com.soldavex.android.model.requestmodels.profile.CreateProfileRequest;
import com.soldavex.android.model.requestmodels.profile.UpdateProfileRequest;
import com.soldavex.android.model.responsemodels.profile.AtgProfile;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.services.RetrofitProfileServices;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.soldavex.android.util.utils.ValidationUtils;

import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity to Show My profile Information..
 */
public class MyProfile extends DrawerBaseActivity {
    private static final String TAG = MyProfile.class.getSimpleName();
    private static final String PROFILE_DETAILS = "profileDetails";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String EMAIL = "email";
    private static final String DOB = "DOB";
    private static final String PROFILE_UPDATE = "Profile is updated";
    private static final String DATE_FORMAT_START_MONTH = "MM-dd-yyyy";

    DateTimeFormatter parser = DateTimeFormat.forPattern("MM/dd/yyyy");

    protected TextInputLayout firstNameLayout;
    protected TextInputLayout lastNameLayout;
    protected TextInputLayout emailLayout;
    protected View placeHolder;

    protected TextInputEditText firstName;
    protected TextInputEditText lastName;
    protected TextInputEditText emailAddress;

    protected Switch swWeeklyAd;
    protected Switch swPromotional;
    protected Switch swNewsLetter;



    private boolean isEdited = false;
    private View contentView;
    /**
     * Created when the activity instance is built, so the application's shared retrofit instance
     * must already exist by then.
     */
    private ProfileServicesInterface profileServicesInterface = HebApplication.retrofit.create(ProfileServicesInterface.class);

    /**
     * These flags hold the subscription states read by hasSubscriptions. disableInputFields copies
     * them onto the switches.
     */
    public boolean isWeeklyAd;
    public boolean isPromos = false;
    public boolean isMonthlyNewsletts;



    /**
     * Inflating the layout and adding it at index 0 of the drawer must come before
     * ButterKnife.inject, because the injector looks the views up by id and fails on any it cannot
     * find.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.my_profile_ui, null, false);
        Drawer.addView(contentView, 0);
        ButterKnife.inject(this);

        getProfile();
    }



    /**
     * Fetches the profile for the session's profile id asynchronously, with the progress bar shown
     * until a response or failure arrives. A successful body updates the session manager's copy
     * and the profileDetail field before the form is filled. The subscription flags must be set
     * before disableInputFields runs, because that method copies them onto the switches.
     */
    public void getProfile(){
        showProgressBar();
        final Call getProfile = profileServicesInterface.getUserProfile(SessionManager.profileDetailObj.getProfileId());
        getProfile.enqueue(new Callback<AtgProfile>(){
            @Override
            public void onResponse(Call<AtgProfile> call, Response<AtgProfile> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    HebApplication.getSessionManager().updateProfile(response.body().getProfileDetails());
                    profileDetail = response.body().getProfileDetails();
                    hasSubscriptions(profileDetail.getEmailSubscription());


                    disableInputFields();

                } else if (response.code() == 401) {
                    new RetrofitErrors(response, MyProfile.this, getProfile, this);
                } else {
                    Toast.makeText(getBaseContext(), "Unable to load profile at this time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AtgProfile> call, Throwable t){
                Toast.makeText(getBaseContext(), "Unable to load profile at this time", Toast.LENGTH_SHORT).show();
                dismissProgressBar();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        Utils.colorMenu(this, menu);
        return true;
    }



    /**
     * Exactly one of edit and done is visible, depending on isEdited. The null check keeps a menu
     * without these items from crashing.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem edit = menu.findItem(R.id.edit_button);
        MenuItem done = menu.findItem(R.id.done_button);
        if (edit != null && done != null) {
            edit.setVisible(!isEdited);
            done.setVisible(isEdited);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Edit unlocks the form, sets isEdited and invalidates the menu, so onPrepareOptionsMenu swaps
     * in the done item. Done does not touch isEdited, so the done item stays visible if validation
     * or the request fails.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit_button:
                onEditButtonClicked();
                item.setVisible(false);
                isEdited = true;
                invalidateOptionsMenu();
                break;
            case R.id.done_button:
                onDoneButtonClicked();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the form to read-only from profileDetail and the stored flags and clears isEdited. It
     * runs after both loading and saving, so profileDetail must be set before it is called.
     */
    private void disableInputFields() {
        isEdited = false;
        firstName.setText(profileDetail.getFirstName());
        lastName.setText(profileDetail.getLastName());
        emailAddress.setText(profileDetail.getEmail());
        swWeeklyAd.setChecked(isWeeklyAd);
        swNewsLetter.setChecked(isMonthlyNewsletts);
        swPromotional.setChecked(isPromos);

        firstName.setEnabled(false);
        lastName.setEnabled(false);
        emailAddress.setEnabled(false);
        swWeeklyAd.setEnabled(false);
        swPromotional.setEnabled(false);
        swNewsLetter.setEnabled(false);
        // setBackgroundTintList exists only from API 21 on, so older devices skip the tint.
        if (Build.VERSION.SDK_INT >= 21) {
            firstName.setBackgroundTintList(getResources().getColorStateList(R.color.edit_text_color));
            lastName.setBackgroundTintList(getResources().getColorStateList(R.color.edit_text_color));
            emailAddress.setBackgroundTintList(getResources().getColorStateList(R.color.edit_text_color));
        }
        // Gives focus to the placeholder view so that no disabled text field keeps the cursor.
        placeHolder.requestFocus();
    }

    private void onEditButtonClicked() {
        firstName.setEnabled(true);
        lastName.setEnabled(true);
        emailAddress.setEnabled(true);
        swWeeklyAd.setEnabled(true);
        swPromotional.setEnabled(true);
        swNewsLetter.setEnabled(true);
        firstName.requestFocus();
        Utils.showKeyboard(this, firstName);
    }

    /**
     * Nothing is sent unless every validated field passes.
     */
    private void onDoneButtonClicked() {
        if (isFormValid()) {
            updateProfile();
        }
    }



    /**
     * The request carries the trimmed-safe text of the three fields, null as the fourth profile
     * detail, and a personalization list built from the current states of the three switches.
     */
    private void updateProfile(){
        List<CreateProfileRequest.PersonalizationDetails> personalizationDetailsArray = RetrofitProfileServices.getPersonalizationDetailsArray(swWeeklyAd.isChecked(), swPromotional.isChecked(), swNewsLetter.isChecked());
        final UpdateProfileRequest request = new UpdateProfileRequest(
                SessionManager.profileDetailObj.getProfileId(),
                new UpdateProfileRequest.ProfileDetails(
                        Utils.getSafeTextString(firstName),
                        Utils.getSafeTextString(lastName),
                        Utils.getSafeTextString(emailAddress),
                        null),personalizationDetailsArray);

        // Overwrites the profile id given to the constructor with the one from
        // getProfileDetail(this), so the latter is the id that is sent.
        request.setProfileId(SessionManager.getProfileDetail(this).getProfileId());

        final Call updateProfile = profileServicesInterface.updateProfile(request);
        showProgressBar();
        updateProfile.enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                dismissProgressBar();
                // On success the session copy is updated from the edited fields before
                // disableInputFields redraws the form from profileDetail. Then the menu is
                // refreshed and the activity finishes.
                if (response.isSuccessful()) {
                    Toast.makeText(MyProfile.this, PROFILE_UPDATE, Toast.LENGTH_LONG).show();
                    updateProfileInSharePreference();
                    disableInputFields();
                    invalidateOptionsMenu();
                    finish();

                } else {
                    new RetrofitErrors(response, MyProfile.this, updateProfile, this);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // On a network failure the form stays editable and the user is told the update
                // did not go through.
                dismissProgressBar();
                Toast.makeText(getBaseContext(), "Unable to update profile at this time", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "Profile update failed", t);
            }
        });

    }



    /**
     * Analytics collection starts before the superclass resumes and is paused before the
     * superclass pauses.
     */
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

    /**
     * Only the name and email are written into profileDetail before it is handed to the session
     * manager. The subscription values in profileDetail are left unchanged.
     */
    private void updateProfileInSharePreference() {
        profileDetail.setFirstName(Utils.getSafeTextString(firstName));
        profileDetail.setLastName(Utils.getSafeTextString(lastName));
        profileDetail.setEmail(Utils.getSafeTextString(emailAddress));
        HebApplication.getSessionManager().updateProfile(profileDetail);
    }

    /**
     * Both validators run before the results are combined, so the first-name error and the email
     * error can show at the same time. The last name is not checked.
     */
    private Boolean isFormValid() {
        ValidationUtils validationUtils = ValidationUtils.getInstance();
        String requiredMessage = getString(R.string.req_fields);
        boolean isFirstNameValid = validationUtils.validateNonEmptyEditText(firstNameLayout, requiredMessage);
        boolean isEmailValid = validationUtils.validateEmailEditText(emailLayout, requiredMessage, getString(R.string.email_invalid));
        return isFirstNameValid && isEmailValid;
    }

    /**
     * Walks the subscriptions and sets the flag whose id matches one of three fixed ids. A
     * non-empty answer means subscribed. Ids outside those three are ignored, and a flag with no
     * matching entry keeps its previous value. getId must parse as an integer, or Integer.valueOf
     * throws NumberFormatException.
     */
    public void hasSubscriptions(List<EmailSubscriptions> emailSubscriptionsList) {
        for (EmailSubscriptions subscription : emailSubscriptionsList) {
            if (Integer.valueOf(subscription.getId()) == 200007) {
                isWeeklyAd = !subscription.getAnswer().isEmpty();
            } else if (Integer.valueOf(subscription.getId()) == 200005) {
                isPromos = !subscription.getAnswer().isEmpty();
            } else if (Integer.valueOf(subscription.getId()) == 200003) {
                isMonthlyNewsletts = !subscription.getAnswer().isEmpty();
            }
        }
    }




}
