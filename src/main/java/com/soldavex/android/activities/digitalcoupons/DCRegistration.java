/*
 * Activity for signing a customer up for digital coupons by phone number, with an optional PIN, a
 * terms checkbox and an SMS opt-in. onCreate reads the flow mode from the intent; outside the full
 * registration flow it asks AccountUtils for the account status. It then prefills the phone, PIN
 * and checkboxes from the returned account and participation lists, and sets the button label and
 * enabled state through setupIncomplete or setupStandard. On submit, isFormValid gates the
 * request: an incomplete registration posts straight away, and otherwise checkListSubscription
 * first confirms the number is not already verified. The remote-config auto-enroll flag hides the
 * PIN and SMS opt-in, and routes posts to the SMS registration endpoint instead of the coupon one.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.dalnorex.clicktalesdk.Dalnorex;
import com.google.android.material.textfield.TextInputEditText;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.databinding.DigitalCouponsRegisterUiBinding;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.RegistrationInfo;
import com.soldavex.android.model.digitalcoupons.CouponAccountInfo;
import com.soldavex.android.model.digitalcoupons.CouponListSubscriptionsResponse;
import com.soldavex.android.model.digitalcoupons.DcRegistrationInfo;
import com.soldavex.android.services.RetrofitCouponRegistrationService;
import com.soldavex.android.util.Constants;
import com.soldavex.android.util.account.AccountUtils;
import com.soldavex.android.util.utils.RemoteConfigUtils;
import com.soldavex.android.util.utils.Utils;
import com.soldavex.android.util.utils.ValidationUtils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that allows customer to sign up and register for digital coupons.
 */
public class DCRegistration extends DrawerBaseActivity {

    public static final String TAG = DCRegistration.class.getSimpleName();

    /**
     * Values for the "dcRegFlow" intent extra; only FULL_REGISTRATION_FLOW is compared in this
     * class, so any other value, including the default 0, takes the account-status path.
     */
    public static final int FULL_REGISTRATION_FLOW = 1;
    public static final int COUPONS_REGISTRATION_FLOW = 2;
    private static final String REGISTRATION_ERROR_TITLE = "Registration Error";
    private DigitalCouponsRegisterUiBinding binding;
    private int flowMode;
    private RegistrationInfo registrationInfo;
    /**
     * Matches exactly "(ddd) ddd-dddd"; the phone watcher uses it to tell whether reformatting
     * produced a complete number, and Linkify uses it to turn such numbers into tel: links.
     */
    private Pattern phonePattern = Pattern.compile(
            "^\\(\\d{3}\\)\\s\\d{3}\\-\\d{4}$");
    /**
     * Set to true when a submit fails form validation.
     */
    private boolean submitTried = false;
    /**
     * Formatted number from the customer's active PCR/DCC account; stays null until
     * loadRetrofitPCRPhoneAndPin finds one. It is compared to the field text to pick the button
     * label and to block saving an unchanged number.
     */
    private String originalPhoneNumber;
    /**
     * True after setupIncomplete; lets submit skip the subscription check and allows submitting an
     * unchanged number as a resend.
     */
    private boolean incompleteRegistration;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inflated layout is inserted at index 0 of the base activity's drawer instead of
        // being passed to setContentView.
        binding = DigitalCouponsRegisterUiBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        Drawer.addView(view, 0);
        // Makes the links in this text view respond to taps.
        binding.tvSignUpText3.setMovementMethod(LinkMovementMethod.getInstance());

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, which selects the account-status path.
        flowMode = intent.getIntExtra("dcRegFlow", 0);
        if (flowMode == FULL_REGISTRATION_FLOW) {
            //Get the account information
            registrationInfo = (RegistrationInfo) getIntent().getSerializableExtra("registrationInfo");
            //Registration flow hides the home icon
            if (getActionBar() != null) {
                getActionBar().setDisplayShowHomeEnabled(false);
            }
        }

        // Returns immediately in the full flow, so completeSetup never runs there and no PIN or
        // terms listeners toggle the submit button in that flow.
        loadDCCustomerInformation();
        binding.etPhone.requestFocus();
        setupPhoneMatching();
        // With auto-enroll on, the PIN input and SMS opt-in are hidden, and every later check
        // skips the PIN.
        if (RemoteConfigUtils.getInstance().isAutoEnrollEnabled()) {
            binding.tipPin.setVisibility(View.GONE);
            binding.tvSmsSignUpText.setVisibility(View.GONE);
            binding.cbSmsSignUpText.setVisibility(View.GONE);
        } else {
            setTitle(R.string.digital_coupons_title);
        }
        binding.btnSubmitDcRegistration.setOnClickListener((View onClickView) -> {
            onSubmitButtonClicked();
        });
    }

    /**
     * Adds the TextChangedListener to the phone number edit text.
     */
    private void setupPhoneMatching() {
        TextInputEditText phoneNumber = binding.etPhone;
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips everything but digits, then groups the first ten characters into "(ddd)
                // ddd-dddd": "5125551234" becomes "(512) 555-1234". With fewer than ten digits
                // nothing is replaced; with more, the extra digits trail the last group, for
                // example "(512) 555-12349".
                String filteredPhone = s.toString().replaceAll("[^\\d]", "");
                filteredPhone = filteredPhone.replaceFirst("(.{3})(.{3})(.{4})",
                        "($1) $2-$3");

                // Any text that does not end up as a complete formatted number unchecks the terms
                // box, which disables submit through the checkbox listener once it is installed.
                if (!phonePattern.matcher(filteredPhone.toString()).matches()) {
                    binding.cbTermsConditions.setChecked(false);
                    // break out early
                    return;
                }

                // setText below fires this watcher again; the second pass sees text already equal
                // to its formatted form and stops here, which prevents endless recursion.
                if (filteredPhone.contentEquals(s.toString())) {
                    return;
                }

                phoneNumber.setText(filteredPhone);
                // Moves the cursor to the end, because replacing the whole text would otherwise
                // reset it.
                phoneNumber.setSelection(phoneNumber.length());
            }
        });

    }

    /**
     * Requests customer's information from the DCC services.
     */
    private void loadDCCustomerInformation() {
        // If this came from the registration flow, we don't care what the account status is, so we
        // can save a call.
        if (flowMode == FULL_REGISTRATION_FLOW) {
            return;
        }

        // The progress bar is dismissed in each of the three callback branches below.
        showProgressBar();

        AccountUtils.getSmsRegistrationStatus(new AccountUtils.AccountStatusListener() {
            @Override
            public void onAccountStatusResponse(AccountUtils.AccountStatus status, List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMACCOUNTEntity> account_list, List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity> part_list) {
                dismissProgressBar();
                invalidateOptionsMenu();
                // An INCOMPLETE status labels the button as a resend. checkEnableSaveButton then
                // runs before account_list is applied, so originalPhoneNumber may still be null,
                // and setButtonText picks the save label.
                if (status == AccountUtils.AccountStatus.INCOMPLETE) {
                    setupIncomplete();

                    checkEnableSaveButton();
                } else {
                    setupStandard();
                }

                // Either list may be null. Phone and PIN are applied before participations, so
                // originalPhoneNumber is already set when checking the terms box fires
                // checkEnableSaveButton.
                if (account_list != null) {
                    loadRetrofitPCRPhoneAndPin(account_list);
                }

                if (part_list != null) {
                    loadRetrofitParticipations(part_list, status);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                dismissProgressBar();
                Toast.makeText(getApplicationContext(), Constants.DIGITAL_COUPON_USER_STATUS_ERROR, Toast.LENGTH_LONG).show();
                // A failed status request closes the screen instead of leaving an unusable form.
                finish();
            }

            // A non-success HTTP reply shows the API errors but keeps the screen open as a
            // standard registration.
            @Override
            public void onNotSuccess(Response response, Call call, Callback callback) {
                Log.e("RetrofitErrors", "DCRegistration.loadDCCustomerInformation onNotSuccess");
                ApiErrorLogger.showErrors(DCRegistration.this, response);
                dismissProgressBar();
                setupStandard();
            }
        });
    }

    /**
     * Setting up Incomplete Registration.
     */
    private void setupIncomplete() {
        incompleteRegistration = true;
        // Both setup methods set the mode flag and default label, then call completeSetup to
        // attach the listeners.
        binding.btnSubmitDcRegistration.setText(getString(R.string.resend_text_message));
        completeSetup();
    }

    /**
     * Setting up Standard Registration.
     */
    private void setupStandard() {
        incompleteRegistration = false;
        binding.btnSubmitDcRegistration.setText(getString(R.string.save));
        completeSetup();
    }

    /**
     * This will complete the creation of registration.
     */
    private void completeSetup() {
        // Adds another phone watcher in addition to the one attached in onCreate.
        setupPhoneMatching();
        if (!RemoteConfigUtils.getInstance().isAutoEnrollEnabled()) {
            // The PIN watcher exists only when the PIN field is shown, so with auto-enroll on, PIN
            // edits never re-evaluate the button.
            binding.etPin.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    checkEnableSaveButton();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // not implemented.
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // not implemented.
                }
            });
        }

        // setOnCheckedChangeListener replaces any earlier listener, so repeated setup calls leave
        // just one terms listener.
        binding.cbTermsConditions.setOnCheckedChangeListener((CompoundButton buttonView, boolean
                isChecked) -> {
            checkEnableSaveButton();
        });
    }

    /**
     * Triggers the functions need to check if we should let the saved button be enabled.
     */
    private void checkEnableSaveButton() {
        // The label is updated before the enabled state, so a disabled button still shows the
        // current label.
        setButtonText();
        if (canEnableSave()) {
            binding.btnSubmitDcRegistration.setEnabled(true);
        } else {
            binding.btnSubmitDcRegistration.setEnabled(false);
        }
    }

    /**
     * Swaps button text between Save and Resend Text depending on if the phone number
     * is the same as the original.
     */
    private void setButtonText() {
        // When originalPhoneNumber is null, equals returns false and the button reads Save.
        if (binding.etPhone.getText().toString().equals(originalPhoneNumber)) {
            binding.btnSubmitDcRegistration.setText(getString(R.string.resend_text_message));
        } else {
            binding.btnSubmitDcRegistration.setText(getString(R.string.save));
        }
    }

    /**
     * Function for telling if the save button can be enabled by checking that all fields
     * are completed and the terms and condition has been checked.
     *
     * @return {@link Boolean} Saying if we can enable save button or not.
     */
    private boolean canEnableSave() {
        String phoneText = binding.etPhone.getText().toString();
        // The checks run in order, and the first failing one returns false: the PIN (unless
        // auto-enroll is on), then an empty phone, then an unchanged number outside an incomplete
        // registration, then the terms box.
        if (!RemoteConfigUtils.getInstance().isAutoEnrollEnabled() && TextUtils.isEmpty(binding.etPin.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(phoneText)) {
            return false;
        }
        // Example: the account number "(512) 555-1234" left unchanged disables the button for a
        // standard registration, but stays allowed as a resend when incompleteRegistration is
        // true.
        if (phoneText.equals(originalPhoneNumber) && !incompleteRegistration) {
            return false;
        }
        if (binding.cbTermsConditions.isChecked()) {
            return true;
        }
        return false;
    }

    /**
     * Handles a click on the Sign up or Save button.
     * Validates, then calls the proper service if valid.
     */
    private void onSubmitButtonClicked() {
        Utils.hideKeyboard(this);
        // Validate the form, then register.
        if (isFormValid()) {
            // An incomplete registration posts straight away, because the number already belongs
            // to this customer; a standard one first checks whether the number is verified
            // elsewhere.
            if (incompleteRegistration) {
                if (RemoteConfigUtils.getInstance().isAutoEnrollEnabled()) {
                    callSmsRegistration();

                } else {
                    callDcCouponRegistration();
                }
            } else {
                checkListSubscription(getPhoneNumber());
            }
        } else {
            submitTried = true;
        }
    }

    /**
     *  Calls function to get success dialog. Used to clean up anonymous function call.
     */
    private void getOnSuccessConfirmationDialog() {
        // Runs only after a successful post. The callback reports RESULT_OK to the caller and
        // closes the screen.
        showSuccessToast(this, getString(R.string.text_message_success_toast), () -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * Calls the DC registration service to register the user for digital coupons.
     */
    private void callDcCouponRegistration() {
        showProgressBar();

        // Sends the digits-only phone, the raw PIN and the SMS opt-in state.
        RetrofitCouponRegistrationService.postCouponRegistration(new DcRegistrationInfo(getPhoneNumber(), getPin(),
                binding.cbSmsSignUpText.isChecked())).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a non-success reply dismisses the progress bar here; on success the screen
                // finishes through the confirmation callback.
                if (response.isSuccessful()) {
                    getOnSuccessConfirmationDialog();
                } else {
                    Log.e("RetrofitErrors", "DCRegistration.callDcCouponRegistration onResponse");
                    ApiErrorLogger.showErrors(DCRegistration.this, response);
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A transport failure shows a generic error dialog rather than the API error
                // handler, since there is no response to show.
                ErrorMessageDialog.getNewInstance(REGISTRATION_ERROR_TITLE,
                        "We\u2019re sorry. We are unable to process your request at this time. Please try again soon.")
                        .show(getFragmentManager(), "");
                dismissProgressBar();
            }
        });
    }

    /**
     * Calls Retrofit service to register the user SMS registration.
     */
    private void callSmsRegistration() {
        showProgressBar();

        // SMS registration sends no PIN and always opts in to texts.
        RetrofitCouponRegistrationService.postSMSRegistration(new DcRegistrationInfo(getPhoneNumber(), "", true)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    getOnSuccessConfirmationDialog();
                } else {
                    Log.e("RetrofitErrors", "DCRegistration.callSmsRegistration onResponse");
                    ApiErrorLogger.showErrors(DCRegistration.this, response);
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                ErrorMessageDialog.getNewInstance(REGISTRATION_ERROR_TITLE,
                        "We\u2019re sorry. We are unable to process your request at this time. Please try again soon.")
                        .show(getFragmentManager(), "");
                dismissProgressBar();
            }
        });
    }

    /**
     * Checks if the registration form has valid information in it.
     *
     * @return {@link Boolean} checking if the form is valid.
     */
    private boolean isFormValid() {
        String errMessage = getString(R.string.phone_format);
        ValidationUtils validationUtils = ValidationUtils.getInstance();

        // The same message is passed for both error arguments.
        boolean isPhoneNumberValid = validationUtils.validatePhoneNumberEditText(binding.tipPhoneNumber, errMessage, errMessage);

        if (!RemoteConfigUtils.getInstance().isAutoEnrollEnabled()) {
            String pinErrMessage = getString(R.string.pin_requirements);
            // Both validators run before the final expression, so the phone and PIN fields each
            // show their error in the same pass; the terms box adds no error of its own.
            boolean isPinValid = validationUtils.validPinEditText(binding.tipPin, pinErrMessage, pinErrMessage);

            return isPhoneNumberValid && isPinValid && binding.cbTermsConditions.isChecked();
        }

        return isPhoneNumberValid && binding.cbTermsConditions.isChecked();
    }

    /**
     * Takes the phone number from the text field and returns a Substring of only numbers
     * for use when creating the DcRegistrationInfo.
     *
     * @return String
     */
    private String getPhoneNumber() {
        if (binding.etPhone.getText() == null) {
            return "";
        }
        // Example: "(512) 555-1234" becomes "5125551234".
        return Utils.removeNonDigits(binding.etPhone.getText().toString());
    }

    /**
     * Takes the pin from the text field and returns a String
     * for use when creating the DcRegistrationInfo.
     *
     * @return String
     */
    private String getPin() {
        if (binding.etPin.getText() == null) {
            return "";
        }
        return binding.etPin.getText().toString();
    }

    /**
     * fills existing phone number and pin in that exists on the customer account.
     *
     * @param accountList program accounts of the customer
     */
    private void loadRetrofitPCRPhoneAndPin(List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMACCOUNTEntity> accountList) {
        for (int i = 0; i < accountList.size(); i++) {
            CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMACCOUNTEntity account = accountList.get(i);
            String accountType = account.getACCOUNT_TYPE_CD();
            String statusCd = account.getPROGRAM_ACCOUNT_STATUS_CD();
            // Only accounts with status code "P" and type PCR or DCC are used; if several match,
            // each one overwrites the fields in turn.
            if (accountType != null && statusCd != null && "P".equals(statusCd)) {
                if ("PCR".equals(accountType) || "DCC".equals(accountType)) {
                    // Get Alternate id
                    String altId = account.getAMS_ALTERNATE_ID();
                    // A missing ID, the literal text "null" or an empty ID clears the phone field
                    // and switches to standard setup.
                    if (altId == null || "null".equals(altId) || TextUtils.isEmpty(altId)) {
                        binding.etPhone.setText("");
                        setupStandard();
                    } else {
                        // Format as (xxx) xxx-xxxx
                        String s = "(" + altId.substring(0, 3) + ") " + altId.substring(3, 6) + "-" + altId.substring(6, 10);
                        // Assumes altId has at least ten characters, and drops any past the tenth:
                        // "5125551234" becomes "(512) 555-1234".
                        originalPhoneNumber = s;
                        // This fires the phone watcher, which finds the text already formatted and
                        // leaves it unchanged.
                        binding.etPhone.setText(altId == null ? "" : originalPhoneNumber);
                        // Without auto-enroll, an account that already has a number is shown
                        // read-only: every input and the submit button are disabled and the
                        // registered message is shown.
                        if (!RemoteConfigUtils.getInstance().isAutoEnrollEnabled()) {
                            String pin = account.getAMS_ALTERNATE_ID_VERFICATION_TEXT();
                            binding.etPin.setText(pin == null ? "" : pin);
                            binding.etPhone.setEnabled(false);
                            binding.etPhone.clearFocus();
                            binding.tipPhoneNumber.setEnabled(false);
                            binding.tipPhoneNumber.setFocusable(false);
                            binding.etPin.setEnabled(false);
                            binding.etPin.clearFocus();
                            binding.tipPin.setEnabled(false);
                            binding.tipPin.setFocusable(false);
                            binding.cbSmsSignUpText.setEnabled(false);
                            binding.cbTermsConditions.setEnabled(false);
                            binding.btnSubmitDcRegistration.setEnabled(false);
                            binding.tvSignUpText.setText(getResources().getString(R.string.digital_coupon_registered_text));
                            Linkify.addLinks(binding.tvSignUpText, Linkify.WEB_URLS);
                            // Numbers in the message that match the "(ddd) ddd-dddd" pattern
                            // become dialable tel: links.
                            Linkify.addLinks(binding.tvSignUpText, phonePattern, "tel:");
                            binding.tvSignUpText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * load participations.
     *
     * @param participations program participations of the customer
     * @param status account status of the customer
     */
    private void loadRetrofitParticipations(List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity> participations, AccountUtils.AccountStatus status) {
        for (int i = 0; i < participations.size(); i++) {
            CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity plist = participations.get(i);
            String statusCd = plist.getSTATUS();
            List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity.PARTICIPATIONTYPEEntity> ptypes = plist.getPARTICIPATION_TYPE();
            // Only participations with a type list and a non-empty status are considered, and each
            // type entry below sets both checkboxes again.
            if (ptypes != null && !statusCd.isEmpty()) {
                for (int j = 0; j < ptypes.size(); j++) {
                    CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity.PARTICIPATIONTYPEEntity ptype = ptypes.get(j);
                    String partypeDesc = ptype.getPARTICIPATION_TYPE_DESC();
                    String partypeStatus = ptype.getSTATUS();
                    // The terms box depends only on the account status: it is checked for ACTIVE
                    // or INCOMPLETE, whatever the participation data.
                    if ((status == AccountUtils.AccountStatus.ACTIVE || status == AccountUtils.AccountStatus.INCOMPLETE)) {
                        binding.cbTermsConditions.setChecked(true);
                    } else {
                        binding.cbTermsConditions.setChecked(false);
                    }
                    if (!RemoteConfigUtils.getInstance().isAutoEnrollEnabled()) {
                        // Without auto-enroll, each type entry sets the SMS box: checked only for
                        // description "TEXT" with status "A".
                        if ("TEXT".equals(partypeDesc) && "A".equals(partypeStatus)) {
                            binding.cbSmsSignUpText.setChecked(true);
                        } else {
                            binding.cbSmsSignUpText.setChecked(false);
                        }
                    }
                }
            }
        }

    }

    /**
     * Makes request to DCC for list subscriptions
     *
     * @param number phone number to check
     */
    private void checkListSubscription(String number) {
        showProgressBar();

        RetrofitCouponRegistrationService.postCouponListSubscription(number).enqueue(new Callback<CouponListSubscriptionsResponse>() {
            @Override
            public void onResponse(Call<CouponListSubscriptionsResponse> call, Response<CouponListSubscriptionsResponse> response) {
                // The reply needs a non-null listsubscriptionsresponse before its success and
                // verified flags are read.
                if (response.isSuccessful() && response.body().getListsubscriptionsresponse() != null) {
                    boolean success = response.body().getListsubscriptionsresponse().isSuccess();
                    boolean verified = response.body().getListsubscriptionsresponse().isVerified();
                    // Registration proceeds only when the lookup succeeded and the number is not
                    // yet verified. Any other combination shows the "already associated" toast,
                    // with wording chosen by the auto-enroll flag.
                    if (success && !verified) {
                        if (RemoteConfigUtils.getInstance().isAutoEnrollEnabled()) {
                            callSmsRegistration();
                        } else {
                            callDcCouponRegistration();
                        }
                    } else {
                        String toastText = getString(R.string.digital_coupons_already_associated_ff_false);
                        if (RemoteConfigUtils.getInstance().isAutoEnrollEnabled()) {
                            toastText = getString(R.string.digital_coupons_already_associated_ff_true);
                        }
                        Toast.makeText(DCRegistration.this, toastText, Toast.LENGTH_LONG).show();
                        dismissProgressBar();
                    }
                } else {
                    Log.e("RetrofitErrors", "DCRegistration.checkListSubscription onResponse");
                    ApiErrorLogger.showErrors(DCRegistration.this, response);
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<CouponListSubscriptionsResponse> call, Throwable t) {
                // A network failure only shows a toast; the form stays filled so the user can
                // retry.
                dismissProgressBar();
                Toast.makeText(DCRegistration.this, "Unable to register new account at this time. Please try again.",
                        Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void onResume() {
        // Analytics lifecycle collection is started before super.onResume and paused before
        // super.onPause.
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
        // The phone field is masked for the session-recording SDK each time the screen resumes.
        hidePIIViews();
    }

    /**
     * Mask PII data
     */
    private void hidePIIViews() {
        Dalnorex.maskView(binding.etPhone);
    }
    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

}
