/*
 * Collects a patient's name, date of birth and phone number for a prescription transfer, lets the
 * user pick a pharmacy through the store locator, and forwards everything to
 * PrescriptionInformation. Picking a store returns a store id through onActivityResult. That
 * triggers a store-detail lookup, then callPharmacyServices, which requests the pharmacy record.
 * When displayData later runs with the pharmacy loaded and the gettingStore flag set, it clears
 * the flag and fills the selected-pharmacy panel from storeDetail. That panel's visibility is what
 * validateForm checks. The menu handler copies the field text into a Patient before the base class
 * acts on the item, and goToNext packs store id, mode, patient and pharmacy into the next screen's
 * intent.
 */
package com.soldavex.android.activities.pharmacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.pharmacy.base.PharmacyValidationBaseActivity;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.adapter.StoreDetailsPharmacyHoursArrayAdapter;
import com.soldavex.android.model.pharmacy.Patient;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.HEBDatePicker;
import com.soldavex.android.util.pharmacy.PharmacyServices;
import com.soldavex.android.util.serviceinterfaces.StoreLocatorServiceInterface;
import com.soldavex.android.util.utils.Utils;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferPatientInfo extends PharmacyValidationBaseActivity {
    private static final String TAG = TransferPatientInfo.class.getSimpleName();

    /**
     * Retrofit service used here only for the store-detail lookup after a store is picked.
     */
    private StoreLocatorServiceInterface storeLocatorServiceInterface = HebApplication.retrofit.create(StoreLocatorServiceInterface.class);

    @NotEmpty(messageId = R.string.req_fields)
    private EditText etFirstName;

    @NotEmpty(messageId = R.string.req_fields)
    private EditText etLastName;

    @NotEmpty(messageId = R.string.req_fields)
    private EditText etDateOfBirth;

    /**
     * Accepts, for example, "(512) 555-1234", "512-555-1234" or "1 512-555-1234". Bare digits such
     * as "5125551234" fail, so the formatting watcher added in setupFields is what normally
     * supplies the separators.
     */
    @NotEmpty(messageId = R.string.req_fields)
    @RegExp(messageId = R.string.req_fields_phone,
            value = "([1]\\ )?((\\d{3}\\-)|(\\(\\d{3}\\)\\ ))(\\d{3}\\-\\d{4})")
    private EditText etPrimaryPhoneNum;

    private TextView tvSelectYourHebPharmacy;

    /**
     * Id returned by the store locator, or -1 when the result carries none. It is also sent onward
     * as the corporate number.
     */
    private int storeId;

    private StoreDetail storeDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPharmacyActivityView(R.layout.pharmacy_transfer_patient_info_ui);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        Utils.colorProgressBar(this, progressBar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Rebuilds the Patient from the current field text on every menu selection, so the base
        // class's handling of the item sees the latest values.
        Patient patient = new Patient(etFirstName.getText().toString(), etLastName.getText().toString(), etDateOfBirth.getText().toString());
        patient.setPhone(etPrimaryPhoneNum.getText().toString());

        setPatient(patient);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared on every return, including cancel, because onSelectYourHebPharmacyClicked sets
        // it before launching the locator.
        isPickingStore = false;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Matches the request code passed to startActivityForResult in
                // onSelectYourHebPharmacyClicked.
                case 2:
                    storeId = data.getIntExtra("storeId", -1);
                    setPharmacyMode((Integer) data.getExtras().get("pharmacyMode"));
                    setCorpId(String.valueOf(storeId));
                    Log.d(TAG, String.valueOf(storeId));
                    // A missing storeId extra gives -1, which skips the lookup and leaves the
                    // progress bar hidden.
                    if (storeId > 0) {
                        showProgressBar();
                        storeLocatorServiceInterface.getStoreDetail("v1", String.valueOf(storeId))
                                .enqueue(new Callback<StoreDetail>() {
                                    @Override
                                    public void onResponse(Call<StoreDetail> call, Response<StoreDetail> response) {
                                        if (response.isSuccessful()) {
                                            // The flag forces callPharmacyServices to fetch again
                                            // even when a pharmacy from an earlier pick is already
                                            // loaded. It also lets displayData refresh the panel
                                            // once that fetch completes.
                                            setGettingStore(true);
                                            callPharmacyServices();
                                            storeDetail = response.body();
                                        } else {
                                            dismissProgressBar();
                                            Toast.makeText(getBaseContext(),
                                                    "Cannot process your request at this time.",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<StoreDetail> call, Throwable t) {
                                        dismissProgressBar();
                                        Toast.makeText(getBaseContext(),
                                                "Cannot process your request at this time.",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                    break;
            }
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
    protected void goToNext() {
        // The progress bar may still be showing from the store lookup, so it is hidden before
        // leaving.
        dismissProgressBar();
        Intent i = new Intent(this, PrescriptionInformation.class);
        i.putExtra("corporateNumber", String.valueOf(storeId));
        i.putExtra("pharmacyMode", getPharmacyMode());
        i.putExtra("patient", getPatient());
        i.putExtra("pharmacy", getPharmacy());
        startActivity(i);
    }

    @Override
    public void callPharmacyServices() {
        try {
            // The fetch is skipped only when a pharmacy is already loaded and no new store
            // selection is pending. In that case the user goes straight to the next screen.
            if (getPharmacy() != null && !isGettingStore()) {
                goToNext();
            } else {
                callPharmacyServiceDoNotContinue(PharmacyServices.buildGetRevoPharmacyPayload(String.valueOf(storeId)),
                        "https://openapi.northstar.example/REST/v1/pharmacy/pharmacy", 1,
                        PharmacyServices.PharmacyServiceCode.GET_REVO_PHARMACY);
            }

        } catch (JSONException e) {
            // A payload-building failure is only logged, and no request is sent.
            e.printStackTrace();
        }
    }

    public void onSelectYourHebPharmacyClicked(View view) {
        isPickingStore = true;
        Intent i = new Intent(this, EnhancedStoreLocator.class);
        i.putExtra("intentNavigation", "transferPharmacy");
        // These extras tell the locator which flow opened it. The chosen store comes back under
        // request code 2.
        i.putExtra("intentRespond", 4);
        startActivityForResult(i, 2);
    }

    public void loadPharmacyInfo() {
        TextView pharmacyStoreName = (TextView) findViewById(R.id.tvPharmacyStoreName);
        TextView pharmacyAddress = (TextView) findViewById(R.id.tvPharmacyAddress);
        TextView pharmacyCityStateZip = (TextView) findViewById(R.id.tvPharmacyCityStateZip);
        ListView pharmacyHoursList = (ListView) findViewById(R.id.lvTransferPharmacyHours);
        RelativeLayout selectPharmacyLayout = (RelativeLayout) findViewById(R.id.rlSelectYourHebPharmacy);
        RelativeLayout selectedPharmacyLayout = (RelativeLayout) findViewById(R.id.rlSelectedHebPharmacy);

        // The hours list is filled only when a pharmacy record exists. The name and address lines
        // read storeDetail, which the successful store lookup assigns.
        if (getPharmacy() != null) {
            pharmacyHoursList.setAdapter(new StoreDetailsPharmacyHoursArrayAdapter(this, R.layout.lv_row_store_details_hours, getPharmacy().getPharmacyHours()));
        }
        pharmacyStoreName.setText(this.storeDetail.getStoreName());
        pharmacyAddress.setText(this.storeDetail.getStoreAddress());
        pharmacyCityStateZip.setText(this.storeDetail.getStoreCity() + ", " + this.storeDetail.getState() + " " + this.storeDetail.getZipCode());

        // Swapping these two panels marks the selection as made. validateForm relies on the
        // selected panel being visible.
        selectPharmacyLayout.setVisibility(View.GONE);
        selectedPharmacyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void displayData(int currentMode) {
        // Runs only for a fresh store pick: the flag is reset here, so a later call does not
        // reload the panel.
        if (getPharmacy() != null && isGettingStore()) {
            setGettingStore(false);
            loadPharmacyInfo();
        }
    }

    @Override
    protected void setupFields() {
        etFirstName = (EditText) findViewById(R.id.etFirstName);
        etLastName = (EditText) findViewById(R.id.etLastName);
        etDateOfBirth = (EditText) findViewById(R.id.etDateOfBirth);
        etPrimaryPhoneNum = (EditText) findViewById(R.id.etPrimaryPhoneNum);

        etLastName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Next on last name opens the date picker only while the date field is
                // still empty, so a filled date is not re-prompted.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (etDateOfBirth.getText().toString().isEmpty()) {
                        onClickDOBField(etDateOfBirth);
                    }
                }

                // Returning false leaves the keyboard's default Next handling in place.
                return false;
            }
        });

        tvSelectYourHebPharmacy = (TextView) findViewById(R.id.tvSelectYourHebPharmacy);

        etPrimaryPhoneNum.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        addValidationTextWatcher(etFirstName);
        addValidationTextWatcher(etLastName);
        addValidationTextWatcher(etDateOfBirth);
        addValidationTextWatcher(etPrimaryPhoneNum);
    }

    public void onClickDOBField(View view) {
        View dialogView = getLayoutInflater().inflate(R.layout.custom_picker_dialog, null, false);
        new HEBDatePicker(dialogView, this, etDateOfBirth).buildDialog();
        // Focus moves to the phone field so keyboard entry continues past the picker-driven date
        // field.
        etPrimaryPhoneNum.requestFocus();
    }

    @Override
    protected boolean validateForm() {
        // The pharmacy selection is not covered by the field annotations, so it is checked here.
        if (ButterKnife.findById(this, R.id.rlSelectedHebPharmacy).getVisibility() != View.VISIBLE) {
            // The error is shown on the "select pharmacy" prompt, because the pharmacy panel
            // itself has no input field.
            tvSelectYourHebPharmacy.setError("To continue, select your Northstar pharmacy");
            // Called only so the annotated fields also show their errors. Its result is ignored
            // because the form already fails here.
            super.validateForm();
            return false;
        }

        return super.validateForm();
    }
}
