/*
 * Collects how the patient wants to be notified by email, text number or phone number, plus a
 * checked choice, then enrolls the prescriptions and moves on to Confirmation. onCreate restores
 * the patient, pharmacy and corporate id from the intent, and for a logged-in session it prefills
 * phone and email. validateForm adds its own rules to the base class checks: at least one method
 * must be valid and no entered value may be malformed. callPharmacyServices copies the entries
 * onto the patient and sends an enrollment request followed by a pharmacy request. goToNext starts
 * Confirmation in a cleared task, passing the patient, pharmacy, prescriptions, mode and the
 * autorefill flag.
 */
package com.soldavex.android.activities.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.pharmacy.base.PharmacyValidationBaseActivity;
import com.soldavex.android.model.pharmacy.Patient;
import com.soldavex.android.model.pharmacy.Pharmacy;
import com.soldavex.android.util.pharmacy.PharmacyMode;
import com.soldavex.android.util.pharmacy.PharmacyServices;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadyNotification extends PharmacyValidationBaseActivity {

    private final static String TAG = ReadyNotification.class.getSimpleName();
    /**
     * Set as the base class's global error, and also placed on all three fields when no method
     * passes.
     */
    private static final String GLOBAL_ERROR_MSG = "You must enter at least one notification method.";
    private static final String FORMAT_ERROR_MSG = "Please enter a Valid Email";
    /**
     * Its checked state goes into the enrollment payload and into the autorefill extra.
     */
    private RadioButton cbRefillService;
    /**
     * etText and etPhone both hold phone numbers and both get a phone-number formatting watcher.
     */
    private EditText etText;
    private EditText etEmail;
    private EditText etPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPharmacyActivityView(R.layout.pharmacy_ready_notification_ui);

        // Init progress bar
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        Utils.colorProgressBar(this, progressBar);

        // Always marked as the last screen, whatever the mode.
        setLastScreen(true);
        setStepsTitle();
        setPatient((Patient)getIntent().getExtras().getSerializable("patient"));
        setPharmacy((Pharmacy) getIntent().getParcelableExtra("pharmacy"));
        setCorpId(getIntent().getStringExtra("corpNumber"));
        // setupFields runs after setPatient because it reads the patient to prefill the fields.
        setupFields();
        setGlobalErrorMessage(GLOBAL_ERROR_MSG);
        setCorpId(getCorpId());
    }

    @Override
    protected void setupFields() {
        cbRefillService = (RadioButton) findViewById(R.id.rbReadyNotificationAutoRefill);

        etText = (EditText)findViewById(R.id.etText);
        etEmail = (EditText)findViewById(R.id.etEmail);
        etPhone = (EditText)findViewById(R.id.etPhone);
        etText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        etPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        // Prefill happens only for a logged-in session. The phone is formatted and set only when
        // present. The email is set unconditionally, and a null email leaves the field empty.
        if (SessionManager.isLoggedIn) {
            if (getPatient().getPhone() != null) {
                etPhone.setText(Utils.formatPhoneNumber(getPatient().getPhone()));
            }
            etEmail.setText(getPatient().getEmail());
        }
    }

    /**
     * Sets the steps title based on flow mode.
     */
    private void setStepsTitle() {
        TextView tvStepsTitle = (TextView) findViewById(R.id.tvSteps);
        tvStepsTitle.setText(PharmacyMode.getRefillExpressNotificationStepsTitle(getResources(), getPharmacyMode()));
    }

    @Override
    protected void goToNext() {
        dismissProgressBar();
        // NEW_TASK with CLEAR_TASK removes the earlier screens, so Back cannot return through the
        // flow. The ArrayList cast lets the list travel as a Serializable extra.
        Intent intent = new Intent(ReadyNotification.this, Confirmation.class);
        intent.putExtra("pharmacy", getPharmacy());
        intent.putExtra("patient", getPatient());
        intent.putExtra("prescriptions", (ArrayList) getPrescriptions());
        intent.putExtra("pharmacyMode", getPharmacyMode());
        intent.putExtra("autorefill", cbRefillService.isChecked());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
    }

    @Override
    public void callPharmacyServices() {
        try {
            // The entered values are written onto the patient before the payload is built, so the
            // patient that goToNext passes on carries them.
            getPatient().setEmail(etEmail.getText().toString());
            getPatient().setPhone(etPhone.getText().toString());
            getPatient().setText(etText.getText().toString());
            // The payload carries every prescription id, the checked state and all three contact
            // strings, including blank ones.
            JSONObject enableRefillExpressPayload = PharmacyServices.buildEnableRefillExpressPayload(getAllPrescriptionIds(getPrescriptions()), cbRefillService.isChecked(), etEmail.getText().toString(), etText.getText().toString(), etPhone.getText().toString());
            String enrollRefillExpressUrl = "https://api.pharmacy.example/REST/v1/pharmacy/refill-express";
            callPharmacyServiceContinueOnResponse(enableRefillExpressPayload, enrollRefillExpressUrl, 1, PharmacyServices.PharmacyServiceCode.ENROLL_REFILL_EXPRESS);
            JSONObject pharmacyPayload = PharmacyServices.buildGetRevoPharmacyPayload(getCorpId());
            String pharmacyUrl = "https://api.pharmacy.example/REST/v1/pharmacy/pharmacy";
            // Both requests pass the count argument 1. A JSONException while building the pharmacy
            // payload leaves the enrollment request already sent.
            callPharmacyServiceContinueOnResponse(pharmacyPayload, pharmacyUrl, 1, PharmacyServices.PharmacyServiceCode.GET_REVO_PHARMACY);
        }catch (JSONException e){
            Log.d(TAG,e.getMessage());

        }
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
    protected void onDestroy() {
        Log.d(TAG, "onDestroy()");
        super.onDestroy();
        super.unbindDrawables(findViewById(R.id.rlRootView));
        System.gc();
    }

    @Override
    protected boolean validateForm() {

        // Each non-empty field is checked on its own. Phone and text must be dialable numbers, and
        // email must be a valid address. A passing field marks that a method passed; a failing one
        // sets its error and clears its validity flag. Empty fields count as neither passing nor
        // failing.
        boolean isPhoneNumbersValid = true;
        boolean isEmailValid = true;
        boolean isAtleastOneMethodPass = false;
        // Reset error.
        etPhone.setError(null);
        etText.setError(null);
        etEmail.setError(null);

        if (!etPhone.getText().toString().isEmpty()) {
            if (Utils.isDialablePhoneNumber(etPhone.getText().toString())) {
                isAtleastOneMethodPass = true;
                etPhone.setError(null);
            } else {
                isPhoneNumbersValid = false;
                etPhone.setError("Please enter a valid phone number.");
            }
        }
        if (!etText.getText().toString().isEmpty()) {
            if (Utils.isDialablePhoneNumber(etText.getText().toString())) {
                isAtleastOneMethodPass = true;
                etText.setError(null);
            } else {
                isPhoneNumbersValid = false;
                etText.setError("Please enter a valid phone number.");
            }
        }

        if (!etEmail.getText().toString().isEmpty()) {

            if (Utils.isEmailValid(etEmail.getText().toString())) {
                isAtleastOneMethodPass = true;
                etEmail.setError(null);
            } else {
                isEmailValid = false;
                etEmail.setError("Please enter a valid email.");
            }
        }

        // With no passing method, all three fields show the global message, replacing any format
        // error set above. For example, an invalid phone and two blank fields end with the global
        // message on the phone field.
        if(!isAtleastOneMethodPass) {
            etPhone.setError(GLOBAL_ERROR_MSG);
            etText.setError(GLOBAL_ERROR_MSG);
            etEmail.setError(GLOBAL_ERROR_MSG);
        }

        // First validate with the base class
        if (!super.validateForm()) {
            return false;
        }else if(!isAtleastOneMethodPass || !isEmailValid || !isPhoneNumbersValid){
            return false;
        }

        return true;
    }
}
