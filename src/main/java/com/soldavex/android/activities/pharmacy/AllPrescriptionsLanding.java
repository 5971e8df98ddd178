package com.soldavex.android.activities.pharmacy;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.pharmacy.base.PharmacyBaseActivity;
import com.soldavex.android.adapter.PharmacyLandingAllPrescriptionListAdapter;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.dialog.NoInternetConnectionDialog;
import com.soldavex.android.model.pharmacy.Patient;
import com.soldavex.android.model.pharmacy.Prescription;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.pharmacy.PharmacyServices;
import com.soldavex.android.util.serviceinterfaces.PharmacyServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This activity class sets up the pharmacy landing screen listing the patients and their prescriptions
 */
public class AllPrescriptionsLanding extends PharmacyBaseActivity {

    private static final String TAG = AllPrescriptionsLanding.class.getSimpleName();
    private final static String TITLE = "Rx Profile";

    ListView allPrescriptions;
    Spinner currentPatientSpinner;

    public PharmacyServiceInterface pharmacyServiceInterface = HebApplication.retrofit.create(PharmacyServiceInterface.class);

    /**
     * Static, so the list is shared by every instance and outlives a single screen until onDestroy
     * clears it. onResume treats a non-null list as cached data and skips the service call.
     */
    protected static List<Patient> patients;
    private String selectedRxId;
    private String selectedAdditionalInfo;
    /**
     * Starts at the first patient. It is updated on each selection and reapplied when displayData
     * runs again after returning from the background.
     */
    private int spinnerPosition = 0;

    private View contentView;

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // Set the activity title
        setTitle(TITLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pharmacy_hot_user_landing_ui, null, false);
        Drawer.addView(contentView, 0);

        // Looked up directly because the injector binds only the spinner and the list.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        Utils.colorProgressBar(this, progressBar);
        ButterKnife.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Track lifecycle analytics
        HebApplication.hebAnalytics.collectLifecycleData(this);

        // Check network connectivity
        if (Utils.isNetworkOnline(this)) {

            // If re-authentication is required for the pharmacy enrollment
            if (SessionManager.isLoggedIn && !SessionManager.isRePharmacyEnrolledCheck) {
                // A logged-in user whose pharmacy enrollment has not been rechecked goes to
                // re-authentication first. Nothing is loaded or shown in that case.
                launchReauthenticationActivity();
            }
            // Re-authentication is not required; make a service call or display patient data
            else {
                // The summary is fetched only when logged in with nothing cached. Otherwise the
                // cached list is shown. displayData draws only when getPatients() returns a list.
                if (SessionManager.isLoggedIn && patients == null) {
                    callPharmacyServices();
                } else {
                    setPatients(patients);
                    displayData(getPharmacyMode());
                }
            }
        }
        // Network connection not available.
        else {
            // Without a network connection nothing is fetched or redrawn.
            NoInternetConnectionDialog.show(this);
        }
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dropping the static cache forces a fresh fetch the next time this screen is created.
        patients = null;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pharmacy_landing_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_button:
                Intent intent = new Intent(this, NavMenu.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing. This screen moves on only through onSelectPrescription and the menu.
     */
    @Override
    protected void goToNext() {
        return;
    }

    /**
     * Used to call the appropriate pharmacy service.
     */
    @Override
    public void callPharmacyServices() {

        // Show progress bar
        progressBar.setVisibility(View.VISIBLE);
        // The summary request takes an empty JSON body. The activity is captured so the callbacks
        // can check isFinishing and show dialogs.
        final Call<ResponseBody> patientSummaryCall = pharmacyServiceInterface.getPatientSummary(new JsonObject());
        final Activity activity = this;

        // Call patient summary service to get patients with their prescriptions.
        patientSummaryCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // When response.isSuccessful() is false, RetrofitErrors gets the response, the call and this
                // callback, and a long toast is shown.
                if(response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    JSONObject reponseJson = null;
                    try {
                        reponseJson = new JSONObject(Utils.convertResponseBodyToString(response));

                        // Process the response including handling of any potential errors related to data
                        handleResponseDoNotContinue(reponseJson,
                                PharmacyServices.PharmacyServiceCode.GET_PATIENT_SUMMARY_BY_ECOM_ID);

                    } catch (JSONException e) {
                        Log.d(TAG, e.getLocalizedMessage());
                        progressBar.setVisibility(View.GONE);
                        // A dialog needs a live activity window. If the activity is finishing, a
                        // short toast on the base context is shown instead.
                        if(!((Activity) activity).isFinishing()) {
                            AlertDialog.Builder builder;
                            builder = new AlertDialog.Builder((Activity) activity);
                            builder.setTitle("Pharmacy Error");
                            String errorDetail = "We\u2019re sorry. We are unable to " +
                                    "process your request at this time. Please try again soon.";

                            builder.setMessage(errorDetail);
                            builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Choosing Ok leaves for NavMenu and finishes this screen, so
                                    // it is not left behind in the back stack.
                                    Intent intent = new Intent((Activity) activity, NavMenu.class);
                                    ((Activity) activity).finish();
                                    ((Activity) activity).startActivity(intent);
                                }
                            });

                            builder.create();
                            builder.show();
                        } else {
                            Toast.makeText(getBaseContext(), "Cannot process your request at this time.", Toast.LENGTH_SHORT).show();
                            Log.d(TAG, "Activity was destroyed, could not perform dialog");
                        }

                    } catch (IOException e) {
                        Log.d(TAG, e.getLocalizedMessage());
                        progressBar.setVisibility(View.GONE);
                        if(!((Activity) activity).isFinishing()) {
                            // This path shows the message as a dialog fragment rather than an
                            // AlertDialog, tagged "Pharmacy Error".
                            ((Activity)activity).getFragmentManager().beginTransaction()
                                    .add(ErrorMessageDialog.getNewInstance("Pharmacy Error", "We\u2019re sorry. We are unable to " +
                                            "process your request at this time. Please try again soon."), "Pharmacy Error")
                                    .commitAllowingStateLoss();

                        } else {
                            Toast.makeText(getBaseContext(), "Cannot process your request at this time.", Toast.LENGTH_SHORT).show();
                            Log.d(TAG, "Activity was destroyed, could not perform dialog");
                        }
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                    new RetrofitErrors<>(response, AllPrescriptionsLanding.this, patientSummaryCall, this);
                    Toast.makeText(AllPrescriptionsLanding.this, "We\u2019re sorry. We are unable to " +
                            "process your request at this time. Please try again soon.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "Request failed", t);
                progressBar.setVisibility(View.GONE);
                if(!((Activity) activity).isFinishing()) {
                    ((Activity)activity).getFragmentManager().beginTransaction()
                            .add(ErrorMessageDialog.getNewInstance("Pharmacy Error", "We\u2019re sorry. We are unable to " +
                                    "process your request at this time. Please try again soon."), "Pharmacy Error")
                            .commitAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Displays the patients and their respective prescriptions on the ui.
     *
     * @param currentMode Current pharmacy mode
     */
    @Override
    protected void displayData(final int currentMode) {

        // patients is reassigned from getPatients(), so the spinner adapter and both item
        // listeners index the same list.
        if (getPatients() != null) {
            patients = getPatients();
            // Set the array adapter for current patients spinner
            ArrayAdapter<Patient> patientsArrayAdapter = new ArrayAdapter<>(
                    this, R.layout.pharmacy_patient_spinner_layout, patients);
            currentPatientSpinner.setAdapter(patientsArrayAdapter);

            // Used to track on which instance of this activity the action take place
            // so as to apply relevant methods on the view components of this instance
            final Activity allPrescriptionsActivity = this;
            // Spinners also report their initial selection, so the prescription list is filled
            // without user action once the adapter is set.
            currentPatientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Remembered so the setSelection call below can restore it when displayData
                    // runs again.
                    spinnerPosition = position;
                    // Set the prescription adapter for the selected patient
                    allPrescriptions.setAdapter(new PharmacyLandingAllPrescriptionListAdapter(
                            allPrescriptionsActivity, R.layout.lv_row_pharamcy_hot_user_landing_prescription,
                            patients.get(position).getPrescriptions(), getPharmacyMode()));

                    // Set the currently selected patient
                    setPatient(patients.get(position));

                    // List view listener to capture any list item click event
                    // and further perform actions on the same
                    allPrescriptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        // The position indexes getPatient().getPrescriptions(). This is the same
                        // list the adapter was built from, because setPatient ran with the
                        // selected patient just before.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Capture the currently selected prescription's number and additional info
                            selectedRxId = ((Prescription) getPatient().getPrescriptions().get(position)).getRxId();
                            selectedAdditionalInfo = ((Prescription) getPatient().getPrescriptions().get(position)).getAdditionalInfo();
                            onSelectPrescription();
                        }
                    });
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Retain the last selected value on spinner;
            // specifically applies to the condition when the app comes back from background
            currentPatientSpinner.setSelection(spinnerPosition);
        }
    }

    /**
     * Action to perform on selection of any prescription
     * The Patient and respective prescription's number and additional info is passed to the
     * Detailed Prescription Info activity
     */
    public void onSelectPrescription() {
        // With no current patient, the summary is fetched again instead of opening the details.
        if (getPatient() != null) {
            Intent pharmacyRXInfo = new Intent(this, DetailedPrescriptionInfo.class);
            pharmacyRXInfo.putExtra("pharmacyMode", 9);

            // Pass on the patient details and the selected prescription's number
            // and additional info to the detailed prescription info activity
            pharmacyRXInfo.putExtra("patient", getPatient());
            pharmacyRXInfo.putExtra("prescriptionNumber", selectedRxId);
            // Extras are matched by exact key on the receiving side, so these names, including
            // additinalInfo, must stay as they are.
            pharmacyRXInfo.putExtra("additinalInfo", selectedAdditionalInfo);
            startActivity(pharmacyRXInfo);
        } else {
            callPharmacyServices();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
