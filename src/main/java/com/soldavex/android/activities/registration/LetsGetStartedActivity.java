/*
 * Collects first name, last name, email, password and a terms checkbox, and submits them as a
 * profile-creation request. Every text change, focus change or checkbox toggle reruns
 * canEnableSignUp, which enables the create-account button only when first name, email and
 * password are non-empty and the terms are checked. A click then runs the stricter validators in
 * isFormValid, and on success the form goes to the registration service with success and failure
 * callbacks. Success starts the barcode service, shows a welcome toast, then opens the store
 * picker and passes on the originating Intent inherited from the base class.
 */
package com.soldavex.android.activities.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalnorex.clicktalesdk.Dalnorex;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.HebBaseActivity;
import com.soldavex.android.activities.startscreen.PickStoreSplashActivity;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.databinding.HebCollapsingToolbarLayoutBinding;
import com.soldavex.android.databinding.RegistrationLetsGetStartedBasicInfoBinding;
import com.soldavex.android.model.requestmodels.profile.CreateProfileRequest;
import com.soldavex.android.services.CreateBarcodeService;
import com.soldavex.android.services.RetrofitProfileServices;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.TextViewUtils;
import com.soldavex.android.util.utils.Utils;
import com.soldavex.android.util.utils.ValidationUtils;

public class LetsGetStartedActivity extends RegistrationBaseActivity implements TextWatcher,
                                                                               View.OnFocusChangeListener
{
    RegistrationLetsGetStartedBasicInfoBinding contentLayoutBinding;
    private ProgressBar progressBar;
    private static final String TAG = "LetsGetStartedActivity";
    /**
     * Sent as the store argument of each profile request built by getProfileRequest.
     */
    public static final String DEFAULT_STORE = "691";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);                            // Prevents screenshots of this screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        HebApplication.getHebAnalytics().logEvent("Registration_Start", "", "");
        HebCollapsingToolbarLayoutBinding toolBar = DataBindingUtil.setContentView(this, R.layout.heb_collapsing_toolbar_layout);
        toolBar.toolbar.setTitle(R.string.lets_get_started_title);
        setSupportActionBar(toolBar.toolbar);

        // Inflating the registration form and inserting it into the toolbar layout's wrapper
        contentLayoutBinding = RegistrationLetsGetStartedBasicInfoBinding.inflate(getLayoutInflater());
        toolBar.rlWrapper.addView(contentLayoutBinding.rlRegistrationBasicInfo);
        // Starts disabled; canEnableSignUpButton turns it on once the required fields are filled
        // and the terms are checked.
        contentLayoutBinding.btnCreateAccount.setEnabled(false);
        contentLayoutBinding.rlRegistrationBasicInfo.clearFocus();

        // Setting the hero image on the collapsingToolbarLayout
        toolBar.ivHero.setImageDrawable(getResources().getDrawable(R.drawable.photo_letsgetstarted));

        //Setting the progress bar to be used
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // Must run after contentLayoutBinding is assigned, because it attaches listeners to the
        // bound fields.
        setFocusListeners();
        contentLayoutBinding.btnCreateAccount.setOnClickListener(v -> onRegisterClicked());
        Utils.showKeyboard(this, contentLayoutBinding.etFirstName);
        contentLayoutBinding.etFirstName.requestFocus();
        // The cast requires the terms text to already be a Spannable; its underlines are removed,
        // and the movement method then makes its links respond to taps.
        TextViewUtils.removeUnderlines((Spannable) contentLayoutBinding.tvViewTerms.getText());
        contentLayoutBinding.tvViewTerms.setMovementMethod(LinkMovementMethod.getInstance());

        setOffsetChangeListener(toolBar.appbar, toolBar.toolbar, toolBar.frame);
    }

    public void onRegisterClicked() {
        Utils.hideKeyboard(this);
        // Runs the full validators even though the button was enabled, because enabling only
        // checks for non-empty text.
        if (isFormValid())
        {
            progressBar.setVisibility(View.VISIBLE);
            // Disabled during the request so a second tap cannot send another registration; the
            // failure callback turns it back on.
            contentLayoutBinding.btnCreateAccount.setEnabled(false);
            
            final HebBaseActivity.CustomOnSuccess onSuccess = new HebBaseActivity.CustomOnSuccess() {
                @Override
                public void performAfterLogin() {
                    HebApplication.getHebAnalytics().trackAction("Registration Successful");
                    HebApplication.getHebAnalytics().setFirstTimeUser(true);
                    progressBar.setVisibility(View.GONE);
                    ContextCompat.startForegroundService(getActivity(), new Intent(getActivity(), CreateBarcodeService.class));
                    // The success message is a format string filled with the first name of the
                    // profile stored in the session. The store picker opens from the callback
                    // passed to the toast helper.
                    showSuccessToast(getActivity(), String.format(getResources().getString(R.string.registration_success_message), SessionManager.getProfileDetail(getActivity()).getFirstName()), () -> {
                        //Now we will open the store splash to choose a store
                        gotToSelectStore();
                    });
                }
            };
            final HebBaseActivity.CustomOnFailure onFailure = new HebBaseActivity.CustomOnFailure() {
                @Override
                public void performAfterFailure() {
                    contentLayoutBinding.btnCreateAccount.setEnabled(true);
                }
            };

            RetrofitProfileServices.registrationService(getProfileRequest(), this, onSuccess, progressBar, onFailure);
        } else {
            String errorMessage = getResources().getString(R.string.req_fields);
            // Only the terms checkbox gets an error here: checked clears it with null, and
            // unchecked shows the required-fields message. The text fields already received their
            // errors from isFormValid.
            String termsErrorMessage = contentLayoutBinding.cbTermsConditions.isChecked() ? null : errorMessage;
            contentLayoutBinding.cbTermsConditions.setError(termsErrorMessage);
        }
    }
    
    /**
     * Registers this activity as the focus listener and text watcher on three fields. Last name
     * gets neither, which matches canEnableSignUp not requiring it.
     */
    public void setFocusListeners() {
        contentLayoutBinding.etFirstName.setOnFocusChangeListener(this);
        contentLayoutBinding.etEmail.setOnFocusChangeListener(this);
        contentLayoutBinding.etPassword.setOnFocusChangeListener(this);
        contentLayoutBinding.etFirstName.addTextChangedListener(this);
        contentLayoutBinding.etEmail.addTextChangedListener(this);
        contentLayoutBinding.etPassword.addTextChangedListener(this);
        
        contentLayoutBinding.cbTermsConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            canEnableSignUpButton();
        });
    }
    
    
    @Override
    protected void onResume() {
        // Analytics lifecycle collection starts before super.onResume and is paused in onPause
        // before super.onPause.
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
        // Re-applied on every resume so the first name, last name, email and password input
        // layouts stay masked.
        hidePIIViews();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    private void hidePIIViews() {
        Dalnorex.maskView(contentLayoutBinding.tipFirstName);
        Dalnorex.maskView(contentLayoutBinding.tipLastName);
        Dalnorex.maskView(contentLayoutBinding.tipEmail);
        Dalnorex.maskView(contentLayoutBinding.tipPassword);
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    /**
     * Both onTextChanged and afterTextChanged recheck the button, so each edit evaluates it twice.
     * The result is the same both times because the check only reads the current state.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        canEnableSignUpButton();
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        canEnableSignUpButton();
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        canEnableSignUpButton();
    }
    
    public void canEnableSignUpButton() {
        
        if (canEnableSignUp())
            contentLayoutBinding.btnCreateAccount.setEnabled(true);
        else
            contentLayoutBinding.btnCreateAccount.setEnabled(false);
    }
    
    /**
     * Returns false when first name, email or password is empty or the terms box is unchecked. For
     * example, all three filled but the box unchecked gives false. Last name and email format are
     * not checked here.
     */
    public Boolean canEnableSignUp() {
        // Checking if the terms and conditions and all the fields are filled
        if (TextUtils.isEmpty(contentLayoutBinding.etFirstName.getText().toString()) ||
                TextUtils.isEmpty(contentLayoutBinding.etEmail.getText().toString()) ||
                TextUtils.isEmpty(contentLayoutBinding.etPassword.getText().toString()) ||
                !contentLayoutBinding.cbTermsConditions.isChecked())
            return false;

        return true;
    }
    
    /**
     * Each validator runs as its own statement, so all three fields show their errors at once
     * instead of stopping at the first failure. The terms checkbox is only read here and is not
     * given an error.
     */
    public Boolean isFormValid() {

        ValidationUtils validationUtils = ValidationUtils.getInstance();
        String errorMessage = getString(R.string.req_fields);
        boolean isFullnameValid = validationUtils.validateNonEmptyEditText(contentLayoutBinding.tipFirstName, errorMessage); 
        boolean isEmailValid = validationUtils.validateEmailEditText(contentLayoutBinding.tipEmail, errorMessage, getString(R.string.email_invalid));
        boolean isPasswordValid = validationUtils.validatePasswordEditText(contentLayoutBinding.tipPassword, errorMessage, getString(R.string.pw_requirements));
        
        // When the password is invalid, the edit text also shows the password helper text; a valid
        // password clears any earlier error.
        if(!isPasswordValid){
            contentLayoutBinding.etPassword.setError(getResources().getString(R.string.password_helper));
        } else {
            contentLayoutBinding.etPassword.setError(null);
        }
        
        return (isFullnameValid && isEmailValid && isPasswordValid && contentLayoutBinding.cbTermsConditions.isChecked());
    }

    public CreateProfileRequest getProfileRequest(){
        // Argument order is first name, last name, email, password, store. Last name may be empty,
        // since nothing validates it.
        CreateProfileRequest cpr = new CreateProfileRequest(contentLayoutBinding.etFirstName.getText().toString(), contentLayoutBinding.etLastName.getText().toString(),contentLayoutBinding.etEmail.getText().toString(), contentLayoutBinding.etPassword.getText().toString(), DEFAULT_STORE);
        return cpr;
    }
    /**
     * Finishing first keeps this screen off the back stack; the home screen still starts because
     * finish only schedules the teardown.
     */
    public void clickedContinueNoRegister(View v) {
        HebApplication.getHebAnalytics().trackAction("Registration Skip");
        finish();
        startActivity(new Intent(this, HomeScreen.class));
    }


    /**
     * Gives the anonymous callbacks above a handle on this activity for contexts and intents.
     */
    public Activity getActivity()
    {
        return this;
    }

    /**
     * Forwards the originating Intent read by the base class, which may be null, and leaves this
     * activity on the back stack.
     */
    public void gotToSelectStore(){
        Intent startActivityIntent = new Intent(this, PickStoreSplashActivity.class);
        startActivityIntent.putExtra("comingFrom", comingFromClass);
        startActivity(startActivityIntent);
    }
}
