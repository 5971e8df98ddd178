/*
 * Activity where the user confirms a scanned prescription by entering a date of birth. onCreate
 * reads the prescription number and an optional scanner response from the intent and hands the
 * parsed JSON to the base class's handler without moving on. displayData fills the name, corporate
 * number and product labels from the patient and the first prescription while the patient is still
 * unvalidated. callPharmacyServices sends the number and the reformatted date for validation and
 * requests the pharmacy. Once the patient is valid, goToNext forwards the prescriptions, patient
 * and pharmacy to a screen chosen by the pharmacy mode.
 */
package com.soldavex.android.activities.pharmacy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.pharmacy.base.PharmacyValidationBaseActivity;
import com.soldavex.android.model.pharmacy.Prescription;
import com.soldavex.android.util.HEBDatePicker;
import com.soldavex.android.util.pharmacy.PharmacyMode;
import com.soldavex.android.util.pharmacy.PharmacyServices;
import com.soldavex.android.util.utils.Utils;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen that shows a validated scanned prescription information.
 */
public class PrescriptionInformationScan extends PharmacyValidationBaseActivity {

    private static final String TAG = PrescriptionInformationScan.class.getSimpleName();

    /**
     * The form-validation library reports the req_fields message when this field is blank.
     */
    @NotEmpty (messageId = R.string.req_fields)
    EditText etDateOfBirth;
    /**
     * The generated injector assigns these labels and displayData fills them. The text of
     * tvCorpNum is read back as the corporate id in callPharmacyServices.
     */
    TextView tvFirstName;
    TextView tvLastName;
    TextView tvCorpNum;
    TextView tvPrescriptionName;

    /**
     * Prescription number from the previous screen. It is kept until callPharmacyServices, which
     * sends it together with the date of birth.
     */
    private String globalFillId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before ButterKnife.inject, because injection looks up every
        // required view in it.
        setPharmacyActivityView(R.layout.pharmacy_prescription_info_scan_ui);
        ButterKnife.inject(this);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        Utils.colorProgressBar(this, progressBar);
        // This screen is marked as the last one only in mode 5, which is also the mode where
        // goToNext goes to Confirmation.
        setLastScreen(getPharmacyMode() == 5);
        setStepsTitle();

        // Get global fill ID and scanner response from previous screen.
        globalFillId = getIntent().getExtras().getString("prescriptionNumber");
        // A missing response skips the parsing. A response that is not valid JSON is only logged.
        String response = getIntent().getExtras().getString("scannerResponse");
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                // Handle response without continuing to the next screen.
                handleResponseDoNotContinue(json, PharmacyServices.PharmacyServiceCode.PATIENT_BY_GLOBAL_FILL);
            } catch (JSONException jsonException) {
                Log.d(TAG, jsonException.getMessage());
            }
        }
    }

    @Override
    protected void setupFields() {
        // The date-of-birth field gets the base class's validation text watcher.
        etDateOfBirth = (EditText) findViewById(R.id.etDateOfBirth);
        addValidationTextWatcher(etDateOfBirth);
    }

    /**
     * Sets the steps title based on flow mode.
     */
    private void setStepsTitle() {
        TextView tvStepsTitle = (TextView) findViewById(R.id.tvSteps);
        tvStepsTitle.setText(PharmacyMode.getPrescriptionInfoScanStepsTitle(getResources(), getPharmacyMode()));
    }

    @Override
    protected void displayData(int pharmacyMode) {
        // Only modes 4, 5 and 6 show anything. Data is shown only while the patient is not yet
        // valid and the first prescription is non-null. get(0) is read directly, so the list must
        // hold at least one entry.
        switch (pharmacyMode) {
            case 4:
            case 5:
            case 6:
                if (!isValidPatient() && getPrescriptions() != null &&
                        getPrescriptions().get(0) != null) {
                    tvFirstName.setText(getPatient().getFirstName());
                    tvLastName.setText(getPatient().getLastName());
                    tvCorpNum.setText(getPrescriptions().get(0).getCorporateNumber());
                    tvPrescriptionName.setText(getPrescriptions().get(0).getPrescribedProduct());
                }
                break;
        }
    }

    /**
     * Go to the next screen based on flow mode.
     */
    @SuppressLint("InlinedApi")
    @Override
    protected void goToNext() {
        // Modes 4 and 6 open PrescriptionStatuses. Mode 5 opens Confirmation with NEW_TASK and
        // CLEAR_TASK, so Back does not return into the earlier pharmacy screens.
        if (isValidPatient()) {
            dismissProgressBar();
            Intent intent = null;
            switch (getPharmacyMode()) {
                case 4:
                    intent = new Intent(PrescriptionInformationScan.this, PrescriptionStatuses.class);
                    break;
                case 5:
                    intent = new Intent(PrescriptionInformationScan.this, Confirmation.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    break;
                case 6:
                    intent = new Intent(PrescriptionInformationScan.this, PrescriptionStatuses.class);
                    break;
            }
            // The ArrayList cast makes the list pass as a Serializable extra, so the list returned
            // must really be an ArrayList. The corporate number is taken from the first
            // prescription.
            intent.putExtra("prescriptions", (ArrayList) getPrescriptions());
            intent.putExtra("pharmacyMode", getPharmacyMode());
            intent.putExtra("corporateNumber", getPrescriptions().get(0).getCorporateNumber());
            intent.putExtra("patient", getPatient());
            intent.putExtra("pharmacy", getPharmacy());
            startActivity(intent);
        } else if (!isValidPatient() && etDateOfBirth.getText().length() > 3) {
            Toast.makeText(PrescriptionInformationScan.this, "The information you have entered does not match our records." +
                " Please verify and try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void callPharmacyServices() {
        // The displayed corporate number is copied into the corp id first, because the pharmacy
        // payload below reads getCorpId.
        try {
            setCorpId(tvCorpNum.getText().toString());
            // The typed date is converted into the service's payload format before it goes into
            // the validation payload.
            String dob = PharmacyServices.formatPharmacyDatePayload(etDateOfBirth.getText().toString());
            JSONObject validatePatientPayload = PharmacyServices.buildValidatePatientByGlobalFillIdPayload(globalFillId, dob);
            String validatePatientUrl = "https://api.pharmacy.example/REST/v1/pharmacy/patient/prescription/validation";
            callPharmacyServiceContinueOnResponse(validatePatientPayload, validatePatientUrl, 1, PharmacyServices.PharmacyServiceCode.VALIDATE_PATIENT_GLOBAL_FILLID);
            JSONObject getPharmacyPayload = PharmacyServices.buildGetRevoPharmacyPayload(getCorpId());
            String getPharmacyUrl = "https://api.pharmacy.example/REST/v1/pharmacy/pharmacy";
            // Both requests pass the same count argument, 1. An exception while building the
            // second payload leaves the validation request already sent. An exception in the first
            // stops both requests.
            callPharmacyServiceContinueOnResponse(getPharmacyPayload, getPharmacyUrl, 1, PharmacyServices.PharmacyServiceCode.GET_REVO_PHARMACY);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        // Analytics collection starts before super.onResume and pauses before super.onPause, so
        // the two always come in pairs.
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
        // Drawables under rlRootView are unbound after super.onDestroy, and then a garbage
        // collection is requested.
        super.unbindDrawables(findViewById(R.id.rlRootView));
        System.gc();
    }

    /**
     * Public with a single View parameter, so it can serve as a click handler. It inflates the
     * picker dialog layout, gives the picker both the dialog view and etDateOfBirth, and then
     * builds the dialog.
     */
    public void onClickDOBField(View view) {
        LayoutInflater inflater = getLayoutInflater();
        View dateDialog = inflater.inflate(R.layout.custom_picker_dialog, null, false);
        HEBDatePicker datePicker = new HEBDatePicker(dateDialog, this, etDateOfBirth);
        datePicker.buildDialog();
    }
}
