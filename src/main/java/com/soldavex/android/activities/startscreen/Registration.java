/*
 * Runs the account registration screen: it inflates its layout into the drawer, binds widgets,
 * collects name, email, password, a chosen store and opt-in checkboxes, and sends a create-profile
 * request that closes the screen on success. Store choice and coupon sign-up happen in other
 * activities started for a result; onActivityResult writes storeId, strZip and isStoreSelected,
 * which onRegisterClicked and validateStoreSelected later read. A store must therefore come back
 * from the store locator before the form can pass validation. Back presses go through a
 * confirmation dialog instead of closing at once.
 */
package com.soldavex.android.activities.startscreen;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.digitalcoupons.DCRegistration;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.dialog.NoInternetConnectionDialog;
import com.soldavex.android.model.digitalcoupons.DcRegistrationInfo;
import com.soldavex.android.model.requestmodels.profile.CreateProfileRequest;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.services.RetrofitProfileServices;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.utils.StringUtils;
import com.soldavex.android.util.utils.Utils;
import com.soldavex.android.util.utils.ValidationUtils;

import java.util.List;

/**
 * Activity for the registration screen
 */
public class Registration extends DrawerBaseActivity {

    private static final String ERROR_REGISTRATION_TITLE = "Registration Error";
    private static final String THANK_YOU = "Thank you for registering!";
    private static final String LOGIN_ERROR = "Could not log in";

    private static final String INVALID_EMAIL_ERR = "Invalid password: The password must be at least eight characters and contain at least one number and one letter. Please check password and try again.";
    private static final String INVALID_DATE_REG_ERR ="You must be at least 13 years of age to register on store.example";
    private static final String ALREADY_REG_EMAIL_ERR = "The email entered is already associated with a store.example account. Please try again.";
    private static final String TAG = Registration.class.getSimpleName();

    private static final String CANCEL_DIALOG_MESSAGE = "Are you sure you want to cancel registration?";
    private static final String CANCEL_DIALOG_TITLE = "Cancel Registration";
    private static final int GET_DC_REGISTRATION_REQUEST = 1;
    private static final String QUESTION_ID_JSON_KEY = "questionId";
    private static final String ANSWER_ID_JSON_KEY = "answers";
    private static final String TYPE_JSON_KEY = "type";
    private static final String EMAIL_JSON_VALUE = "email";
    private static final String DATE_FORMAT_START_MONTH = "MM-dd-yyyy";


    protected TextInputLayout firstNameLayout;
    protected TextInputLayout lastNameLayout;
    protected TextInputLayout emailLayout;
    protected TextInputLayout passwordLayout;

    protected TextInputEditText firstName;
    protected TextInputEditText lastName;
    protected TextInputEditText email;
    protected TextInputEditText password;

    protected ViewGroup rlSelectStore;
    protected ViewGroup rlSelectedStore;

    protected TextView tvSelectStore;
    protected TextView tvErrorMessage;
    protected CheckBox cbTermsAndConditions;
    protected TextView tvTermsError;

    protected TextView tvStoreName;
    protected TextView tvRegistrationStoreAddress;
    protected TextView tvRegistrationCityStateZip;

    protected CheckBox weeklyAdSwitch;
    protected CheckBox promotionalSwitch;
    protected CheckBox newsletterSwitch;

    protected ViewGroup rlDigitalCouponsRegistrationContainer;
    protected TextView tvDigitalCoupons;
    protected ImageView ivDigitalCoupons;

    protected TextView tvTermsConditions;
    protected TextView tvViewTerms;
    protected ScrollView svRootView;
    private DcRegistrationInfo dcRegistrationInfo;
    private View contentView;

    private String comingFromClass;
    private boolean isStoreSelected;
    private String storeId;
    private String strZip = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The inflated view is inserted as the drawer's first child; the widgets can only be bound
        // after this.
        super.onCreate(savedInstanceState);
        // Inflate the content view
        contentView = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.registration_ui, null, false);

        // Add it to the parent drawer
        Drawer.addView(contentView,0);
        //check from where registration activity has started
        comingFromClass = getIntent().getStringExtra("comingFrom");
        // When Utils.isEmptyStr rejects the extra, the simple class name "Registration" stands in
        // as the caller.
        if(Utils.isEmptyStr(comingFromClass)){
            comingFromClass = TAG;
        }
        // Bind all the views in the layout
        ButterKnife.inject(this);


        // Must follow inject, since tvViewTerms is null before it; the cast assumes the view's
        // text is Spannable and throws ClassCastException otherwise.
        StringUtils.removeUnderlines((Spannable) tvViewTerms.getText());

        // Make it clickable
        tvViewTerms.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Click listener for the register button
     * @param view the clicked view
     */
    public void onRegisterClicked(View view) {

        // The keyboard is hidden before validation, whatever the outcome.
        Utils.hideKeyboard(this);

        // If fields validate, call registration service.
        if (isFormValid()) {

            // Offline, no request is built and only the no-connection dialog appears.
            if (Utils.isNetworkOnline(this)){
                    // The three checkbox states become the request's personalization list.
                    List<CreateProfileRequest.PersonalizationDetails> personalizationDetails =
                            RetrofitProfileServices.getPersonalizationDetailsArray(weeklyAdSwitch.isChecked(), promotionalSwitch.isChecked(), newsletterSwitch.isChecked());

                    // Email and password are each passed in two argument positions; strZip and
                    // storeId come from the store picked in onActivityResult, and the last
                    // argument is an empty string.
                    CreateProfileRequest request =
                            new CreateProfileRequest(
                                    new CreateProfileRequest.ProfileDetails(Utils.getSafeTextString(firstName),Utils.getSafeTextString(lastName), strZip, Utils.getSafeTextString(email), Utils.getSafeTextString(email), Utils.getSafeTextString(password), Utils.getSafeTextString(password), storeId, ""), personalizationDetails
                            );

                    // The same view found by R.id.progress_bar is handed to registrationService
                    // along with the callbacks.
                    showProgressBar();


                    // The current registration call signs the new user in, then this screen
                    // closes; a failure leaves the form as it is.
                    RetrofitProfileServices.registrationService(request, Registration.this, new CustomOnSuccess() {
                        @Override
                        public void performAfterLogin() {
                            // The screen closes only on the success path.
                            finish();
                        }
                    }, findViewById(R.id.progress_bar), new CustomOnFailure() {
                        @Override
                        public void performAfterFailure() {
                        }
                    });

            }else{
                NoInternetConnectionDialog.show(this,false);
            }

        }
    }

    /**
     * Click listener for the digital coupons sign-up
     * @param view the clicked view
     */
    public void onSignUpForDigitalCoupons(View view) {
        // The sign-up result comes back to onActivityResult under GET_DC_REGISTRATION_REQUEST,
        // which is 1.
        Intent digitalCouponsRegIntent = new Intent(this, DCRegistration.class);
        digitalCouponsRegIntent.putExtra("dcRegFlow", 1);
        startActivityForResult(digitalCouponsRegIntent, GET_DC_REGISTRATION_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK, such as a cancelled sub-screen, leave the current store
        // and coupon state untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case GET_DC_REGISTRATION_REQUEST:
                    // The extra key is the simple class name, "DcRegistrationInfo"; a null value
                    // leaves the coupon row unchanged.
                    dcRegistrationInfo = (DcRegistrationInfo) data.getSerializableExtra(DcRegistrationInfo.class.getSimpleName());
                    if (dcRegistrationInfo != null) {
                        tvDigitalCoupons.setText(R.string.registration_registered_for_coupons);
                        ivDigitalCoupons.setImageResource(R.drawable.icon_checkmark);
                        // Clearing the listener stops a tap on the container from starting the
                        // sign-up again once it has succeeded.
                        rlDigitalCouponsRegistrationContainer.setOnClickListener(null);
                    }
                    break;

                    // 3 is the request code onSelectYourStoreClicked uses for the store locator.
                    case 3:
                        StoreDetail store = (StoreDetail)data.getSerializableExtra("store");

                        if(store != null) {
                            storeId = store.getStoreId();

                            tvStoreName.setText(store.getStoreName());
                            if (store.getStoreAddress() != null) {
                                tvRegistrationStoreAddress.setText(store.getStoreAddress());
                                // For example, city Springfield, state IL and zip 62701-1234
                                // display as "Springfield, IL 62701-1234".
                                tvRegistrationCityStateZip.setText(store.getStoreCity() + ", " + store.getState() + " " + store.getZipCode());
                            } else {
                                // Without a street address both address lines are hidden, and only
                                // the store name shows.
                                tvRegistrationStoreAddress.setVisibility(View.GONE);
                                tvRegistrationCityStateZip.setVisibility(View.GONE);

                            }
                            // Only the first five characters are kept, so 62701-1234 is sent as
                            // 62701.
                            strZip = cleanUpZipCode(store.getZipCode());
                            rlSelectedStore.setVisibility(View.VISIBLE);
                            tvSelectStore.setVisibility(View.GONE);
                            tvErrorMessage.setVisibility(View.GONE);
                            // This flag is the only thing validateStoreSelected checks.
                            isStoreSelected = true;
                        }
                        break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        // Analytics lifecycle collection is started on resume and paused in onPause, so the two
        // calls stay paired.
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();

    }

    @Override
    public void onBackPressed() {

        // Back does not close the screen directly; a Yes/No dialog tagged with its title decides.
        final DialogBuilder cancelDialog = DialogBuilder.getNewInstance(CANCEL_DIALOG_TITLE);
        cancelDialog.setMessage(CANCEL_DIALOG_MESSAGE);
        cancelDialog.setCustomPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                cancelDialog.dismiss();
                // Yes dismisses the dialog and then finishes the activity, discarding the form; No
                // only dismisses it and keeps the entered data.
                finish();
            }
        });

        cancelDialog.setCustomNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                cancelDialog.dismiss();
            }
        });

        cancelDialog.show(getFragmentManager(), CANCEL_DIALOG_TITLE);

    }

    /**
     * Every check runs before anything is combined, so all failing fields show their errors at
     * once, and the view scrolls to the first failure in top-down order. For example, with a bad
     * email and an unchecked terms box, both errors appear and the scroll goes to emailLayout.
     * Last name is not checked and is sent as entered.
     */
    public Boolean isFormValid() {
        boolean isStoreValid;
        boolean validated = false;
        ValidationUtils validationUtils = ValidationUtils.getInstance();

        String reqFields = getString(R.string.req_fields);

        // Each validator receives its layout plus the messages to use, and its result is stored
        // rather than short-circuited.
        boolean validFirstName = validationUtils.validateNonEmptyEditText(this.firstNameLayout, reqFields);
        boolean validEmail = validationUtils.validateEmailEditText(this.emailLayout, reqFields, getString(R.string.email_invalid));
        boolean validPassword = validationUtils.validatePasswordEditText(this.passwordLayout, reqFields, getString(R.string.pw_requirements));
        isStoreValid = validateStoreSelected();
        // The terms error text and the checkbox error are set or cleared together on every call.
        if(!cbTermsAndConditions.isChecked()) {
            tvTermsError.setVisibility(View.VISIBLE);
            cbTermsAndConditions.setError(getResources().getString(R.string.req_fields));
        } else {
            tvTermsError.setVisibility(View.GONE);
            cbTermsAndConditions.setError(null);
        }
        if(!validFirstName) {
            svRootView.scrollTo(0, firstNameLayout.getTop());
        } else if (!validEmail) {
            svRootView.scrollTo(0, emailLayout.getTop());
        } else if (!validPassword) {
            svRootView.scrollTo(0, passwordLayout.getTop());
        } else if(!isStoreValid) {
            svRootView.scrollTo(0, tvSelectStore.getTop());
        } else if(!cbTermsAndConditions.isChecked()) {
            svRootView.scrollTo(0, cbTermsAndConditions.getTop());
        }
        // The result is true only when all five checks pass.
        boolean isValid = (validFirstName && validEmail && isStoreValid && validPassword && cbTermsAndConditions.isChecked());
        if(isValid) {
            validated = true;
        }
        return validated;
    }

    /**
     * Also shows or hides tvErrorMessage, which onActivityResult hides again when a store arrives.
     */
    public boolean validateStoreSelected() {
        Boolean isValidated = false;
        if(isStoreSelected) {
            tvErrorMessage.setVisibility(View.GONE);
            isValidated = true;
        } else {
            tvErrorMessage.setVisibility(View.VISIBLE);
            isValidated = false;
        }
        return isValidated;
    }


    public void onOpenWebView(View view) {

        String url= "http://www.store.example/common/mobile/terms-and-conditions.jsp";

        // The terms page is opened through Utils.openInWebView.
        Utils.openInWebView(Registration.this, url);
    }

    public void onSelectYourStoreClicked(View view) {

        Utils.hideKeyboard(this);


        Intent storeLocatorIntent = new Intent(this, EnhancedStoreLocator.class);
        storeLocatorIntent.putExtra("intentNavigation", "registration");
        storeLocatorIntent.putExtra("intentRespond", 3);
        // Request code 3 is both passed as the "intentRespond" extra and used for the result,
        // which case 3 in onActivityResult reads from the "store" extra.
        startActivityForResult(storeLocatorIntent, 3);
    }

    /**
     * Cuts the zip code only to the first portion in case of a 5 digit + 4
     */
    private String cleanUpZipCode(String zipCode) {
        // A null zip passes through unchanged; otherwise the first five characters are kept,
        // dropping a +4 suffix.
        if(zipCode != null) {
            zipCode = zipCode.substring(0, 5);
        }
        return zipCode;
    }


}
