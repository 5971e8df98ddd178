/*
 * Base activity for the pharmacy screens: it sends requests to the pharmacy REST service through
 * Retrofit, checks and parses each JSON response, and stores the results in fields that subclasses
 * read. Those results are the patient, the prescriptions, the pharmacy, the corporate number and
 * the order flags. A single request shows its result through displayData. A counted series lowers
 * currentCalls on each response and runs goToNext once the count reaches zero. Any failure resets
 * the counter, advances callGeneration so later responses from the same series are dropped, and
 * shows a toast. The getters for prescriptions, corporate number, pharmacy and patient fall back
 * to the launching intent's extras while their field is still null.
 */
package com.soldavex.android.activities.pharmacy.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.dialog.MagLoginDialog;
import com.soldavex.android.listeners.DefaultCancelDialogListener;
import com.soldavex.android.model.pharmacy.Patient;
import com.soldavex.android.model.pharmacy.Pharmacy;
import com.soldavex.android.model.pharmacy.Prescription;
import com.soldavex.android.services.LoginDialogService;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.pharmacy.PharmacyMode;
import com.soldavex.android.util.pharmacy.PharmacyServices;
import com.soldavex.android.util.serviceinterfaces.PharmacyServiceInterface;
import com.soldavex.android.util.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Subclasses must supply goToNext, which the series path calls when its last response arrives.
 * They can override displayData and callPharmacyServices, which are empty here.
 */
public abstract class PharmacyBaseActivity extends DrawerBaseActivity {

    private static final String TAG = PharmacyBaseActivity.class.getSimpleName();
    /**
     * Shown in the dialog that both response paths open after a contact-doctor request succeeds.
     */
    private final String CONTACT_DR_MSG = "We are contacting your prescriber. " +
            "It may take up to 72 hours for your request to be approved.";
    /**
     * Read from the intent extra "pharmacyMode" (-1 when absent) and passed to displayData on
     * every single-request success.
     */
    private int pharmacyMode;
    private List<Prescription> prescriptions;
    private String corpId;
    private List<Patient> patients;
    private Patient patient;
    private Button contactDrBtn;
    private Pharmacy pharmacy;
    /**
     * Set from the responses to SUBMIT_ORDER, ENROLL_REFILL_EXPRESS, TRANSFER_ORDER and
     * SUBMIT_NEW_ORDER; subclasses read it through isOrderSubmitted.
     */
    private boolean orderSubmitted = false;
    /**
     * Set only by a VALIDATE_PATIENT_GLOBAL_FILLID response. handleFailedResponse uses it to
     * choose between the record-mismatch toast and the generic one.
     */
    private boolean validPatient = false;
    private boolean enrolledInRefillExpress = true;
    private MagLoginDialog magLoginDialog;

    private boolean previousCallFailed;

    /**
     * Number of series responses still awaited; it is raised per queued series call and lowered
     * per handled response, and every failure sets it back to 0.
     */
    private int currentCalls = 0;

    /**
     * Changes on every failure, so responses to series requests sent before it are ignored.
     */
    private int callGeneration = 0;

    private boolean gettingStore = false;

    /**
     * Built once per activity from the application's shared Retrofit instance; both request
     * methods use it.
     */
    public PharmacyServiceInterface pharmacyServiceInterface = HebApplication.retrofit.create(PharmacyServiceInterface.class);

    public PharmacyBaseActivity() {
        this.gson = new Gson();
    }

    private Gson gson;

    /**
     * Holds the boolean result of the last CONTACT_DOCTOR series response; the dialog is shown
     * only when it is true.
     */
    private boolean responseValid = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the mode is -1, and that value is still passed to
        // PharmacyMode.getTitle and later to displayData.
        pharmacyMode = getIntent().getIntExtra("pharmacyMode", -1);
        setTitle(PharmacyMode.getTitle(pharmacyMode));
        // Passes the raw soft-input mode value 6 straight to the window.
        getWindow().setSoftInputMode(6);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any progress bar left by an in-flight request when the screen leaves the
        // foreground, since its response may come back later.
        dismissProgressBar();
    }

    public void launchReauthenticationActivity() {
        LoginDialogService.showReAuthLoginDialog(this, TAG, null, null);
    }

    /**
     * Queues one request. Every response, valid or not, goes through
     * handleResponseDoNotContinue, which shows the data through displayData.
     */
    protected final void callPharmacyServiceDoNotContinue(final JSONObject payload, final String Url
            , final int requestVariable, final PharmacyServices.PharmacyServiceCode serviceCode) {

        // The bar stays visible until a handler or a failure path dismisses it.
        showProgressBar();

        // Gson's JsonObject is needed for the POST body, so the org.json payload is re-parsed from
        // its string form.
        JsonObject jsonObject = (JsonObject) new JsonParser().parse(payload.toString());

        if (payload != null && !Url.isEmpty()) {
            retrofit2.Call<ResponseBody> call;
            // 0 is a GET request, anything else is a POST
            if (requestVariable == 0) {
                call = pharmacyServiceInterface.pharmacyGetService(Url);
            } else {
                call = pharmacyServiceInterface.pharmacyPostService(Url, jsonObject);
            }

            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-2xx status skips body parsing and goes straight to the failure
                    // handling in the else branch.
                    if (response.isSuccessful()) {
                        try {
                            // The body is read as a string and parsed; a malformed body or a read
                            // error falls into the catch blocks below as a failure.
                            JSONObject object = new JSONObject(Utils.convertResponseBodyToString(response));
                            handleResponseDoNotContinue(object, serviceCode);
                        } catch (JSONException e) {
                            Log.d(TAG, e.getLocalizedMessage());
                            handleFailedResponse(serviceCode);
                            currentCalls = 0;
                            dismissProgressBar();
                        } catch (IOException e) {
                            Log.d(TAG, e.getLocalizedMessage());
                            handleFailedResponse(serviceCode);
                            currentCalls = 0;
                            dismissProgressBar();
                        }

                        // This path never increments currentCalls, yet it still clears the counter
                        // after every successful response.
                        currentCalls = 0;
                    } else {

                        Log.d(TAG, "Failed on: " + requestVariable + " Variable code.");
                        //User Message
                        handleFailedResponse(serviceCode);
                        currentCalls = 0;
                        dismissProgressBar();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "Request failed", t);
                    //User Message
                    handleFailedResponse(serviceCode);
                    currentCalls = 0;
                    dismissProgressBar();
                }
            });
        }
    }

    /**
     * Series variant: each queued call raises currentCalls, and handleResponseCheckToContinue runs
     * goToNext only after the last response. For example, two calls queued together bring the
     * count to 2, so the first response leaves 1 and the second reaches 0 and moves on.
     */
    protected final void callPharmacyServiceContinueOnResponse(final JSONObject payload, final String Url
            , final int requestVariable, final PharmacyServices.PharmacyServiceCode serviceCode) {
        // An empty URL sends nothing: no progress bar appears and the counter is not raised.
        if (!Url.isEmpty()) {
            showProgressBar();
            JsonObject jsonObject = (JsonObject) new JsonParser().parse(payload.toString());

            if (payload != null && !Url.isEmpty()) {

                retrofit2.Call<ResponseBody> call;

                // 0 is a GET request, anything else is a POST
                if (requestVariable == 0) {
                    call = pharmacyServiceInterface.pharmacyGetService(Url);
                } else {
                    call = pharmacyServiceInterface.pharmacyPostService(Url, jsonObject);
                }

                // One more pending response in the series; the handler takes it off.
                currentCalls++;
                // The generation is captured at send time. Once any failure has advanced
                // callGeneration, this call's late response or error is ignored instead of being
                // handled twice.
                final int generation = callGeneration;
                call.enqueue(new retrofit2.Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (generation != callGeneration) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            try {
                                JSONObject object = new JSONObject(Utils.convertResponseBodyToString(response));
                                handleResponseCheckToContinue(object, serviceCode);
                            } catch (JSONException e) {
                                Log.d(TAG, e.getLocalizedMessage());
                                handleFailedResponse(serviceCode);
                                currentCalls = 0;
                                dismissProgressBar();
                            } catch (IOException e) {
                                Log.d(TAG, e.getLocalizedMessage());
                                handleFailedResponse(serviceCode);
                                currentCalls = 0;
                                dismissProgressBar();
                            }
                        } else {
                            handleFailedResponse(serviceCode);
                            currentCalls = 0;
                            dismissProgressBar();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (generation != callGeneration) {
                            return;
                        }
                        handleFailedResponse(serviceCode);
                        currentCalls = 0;
                        dismissProgressBar();
                    }
                });

            }
        }
    }

    /**
     * Returns the ids in list order. An empty list gives an empty result.
     */
    public List<String> getAllPrescriptionIds(List<Prescription> prescriptions) {
        List<String> ids = new ArrayList<>();
        for (Prescription prescription : prescriptions) {
            ids.add(prescription.getRxId());
        }
        return ids;
    }

    protected void handleResponseCheckToContinue(JSONObject response
            , PharmacyServices.PharmacyServiceCode serviceCalled) {
        // This decrement is undone only by a new series call queued inside the switch below, which
        // keeps goToNext waiting for the chained response.
        currentCalls--;
        previousCallFailed = false;

        // An unverified response skips the parsing switch and goes to the failure branch.
        if (verifyServiceData(serviceCalled, response)) {

            switch (serviceCalled) {
                case VALIDATE_PATIENT:
                    setPatient(PharmacyServices.parsePatientFromResponse(response));
                    setPrescriptions(PharmacyServices.parseValidatePatientResponse(response));
                    break;
                case PATIENT_BY_GLOBAL_FILL:

                    setPatient(PharmacyServices.parsePatientFromResponse(response));
                    List<Prescription> rx = new ArrayList<>();
                    rx.add(PharmacyServices.parsePrescriptionFromResponse(response));
                    setPrescriptions(rx);

                    break;
                case CONTACT_DOCTOR:
                    // Besides verifyServiceData, this path also requires the boolean result before
                    // showing the dialog.
                    responseValid = PharmacyServices.parseBooleanResonse(response);
                    if (responseValid) {

                        //Creating DialogBuilder
                        DialogBuilder newDialog = DialogBuilder.getNewInstance("We Are Contacting Your Doctor");
                        //Setting dialog message
                        newDialog.setMessage(CONTACT_DR_MSG);
                        //Setting click listener for the "OK" button
                        newDialog.setCustomNegativeButton("Ok", new DefaultCancelDialogListener(newDialog));
                        newDialog.show(getFragmentManager(), TAG);
                    }
                    break;
                case GET_REVO_PHARMACY:
                    // Reads the corpId field directly, not getCorpId, so the corporate number must
                    // already have been set (for example by the detailed-prescription case) and be
                    // numeric for Integer.valueOf.
                    setPharmacy(PharmacyServices.parsePharmacyResponse(response, Integer.valueOf(corpId)));
                    break;
                case SUBMIT_ORDER:
                    // The order counts as submitted only when the response lists as many refills
                    // as were sent. For example, 3 prescriptions and 3 parsed results give true; 2
                    // results give false.
                    orderSubmitted = (getPrescriptions().size() ==
                            PharmacyServices.parseSubmitRefillOrderResponse(response).size());
                    break;
                case ENROLL_REFILL_EXPRESS:
                    orderSubmitted = PharmacyServices.parseEnrollInRefillExpressResponse(response);
                    break;
                case VALIDATE_PATIENT_GLOBAL_FILLID:
                    validPatient = PharmacyServices.parseValidateByGlobalFillResponse(response);
                    break;
                case GET_DETAILED_PRESCRIPTION_INFO:
                    List<Prescription> prescriptionList = new ArrayList<>();
                    prescriptionList.add(PharmacyServices.parseDetailedPrescriptionFromResponse(response));
                    setPrescriptions(prescriptionList);

                    // Get the patient's contact preferences from the response.
                    Patient patient = PharmacyServices.parsePatientContactPrefFromResponse(response);
                    // getPatient must already return a patient, from the field or the intent's
                    // "patient" extra. The contact preferences from this response are copied onto
                    // it rather than replacing it.
                    getPatient().setEmail(patient.getEmail());
                    getPatient().setText(patient.getText());
                    getPatient().setPhone(patient.getPhone());
                    // The response is wrapped in a one-element list, so index 0 is the only
                    // prescription.
                    getPatient().setRefillExpress(prescriptionList.get(0).isRefillExpress());

                    // The next request needs the corporate number, and so does parsing the
                    // pharmacy reply in the GET_REVO_PHARMACY case.
                    setCorpId(prescriptionList.get(0).getCorporateNumber());

                    final JSONObject payload = new JSONObject();

                    // If put fails, the error is only printed and the pharmacy request is still
                    // sent.
                    try {
                        payload.put("corporateNumber", corpId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //Call store info
                    callPharmacyServiceContinueOnResponse(payload,
                            "https://openapi.grocer.example/REST/v1/pharmacy/pharmacy", 1,
                            PharmacyServices.PharmacyServiceCode.GET_REVO_PHARMACY);
                    break;
                default:
                    break;
            }

            // Runs after every verified response, including one that has just chained a new
            // request. The chained call's own showProgressBar happened earlier, so this hides it.
            dismissProgressBar();
            // If this call is the last call in a series of payloads, go to the next activity
            if (currentCalls <= 0) {
                // Trace for the detailed-prescription case: the count goes from 1 to 0, the
                // chained pharmacy call raises it back to 1, and so goToNext waits; the pharmacy
                // response then brings it to 0 and moves on.
                goToNext();
            }
        } else if (!previousCallFailed) {
            // Cancels any Volley requests tagged with this activity's TAG and clears the series
            // state before reporting the failure.
            HebApplication.getVolleyQueue().cancelAll(TAG);
            currentCalls = 0;
            dismissProgressBar();
            handleFailedResponse(serviceCalled);
            previousCallFailed = true;
        }
    }

    /**
     * Single-request handler. The cases that end in displayData dismiss the progress bar
     * themselves, and GET_DETAILED_PRESCRIPTION_INFO hands off to a second single request.
     */
    protected void handleResponseDoNotContinue(JSONObject response, PharmacyServices.PharmacyServiceCode serviceCalled) {
        // Verify the response isn't an error

        if (verifyServiceData(serviceCalled, response)) {

            switch (serviceCalled) {
                case GET_PATIENT_SUMMARY_BY_ECOM_ID:

                    // The patient list is replaced only here; subclasses read it through
                    // getPatients after displayData.
                    patients = PharmacyServices.parsePatientsGetSummariesByEcommIdResponse(response);
                    displayData(pharmacyMode);
                    dismissProgressBar();
                    break;

                case PATIENT_BY_GLOBAL_FILL:

                    setPatient(PharmacyServices.parsePatientFromResponse(response));
                    List<Prescription> rx = new ArrayList<>();
                    rx.add(PharmacyServices.parsePrescriptionFromResponse(response));
                    setPrescriptions(rx);
                    displayData(pharmacyMode);
                    dismissProgressBar();
                    break;

                case CONTACT_DOCTOR:

                    //Creating DialogBuilder
                    DialogBuilder newDialog = DialogBuilder.getNewInstance("We Are Contacting Your Doctor");
                    //Setting dialog message
                    newDialog.setMessage(CONTACT_DR_MSG);
                    //Setting click listener for the "OK" button
                    newDialog.setCustomNegativeButton("Ok", new DefaultCancelDialogListener(newDialog));
                    // Unlike the series path, this case does not check the boolean in the
                    // response. Passing verifyServiceData is enough to show the dialog.
                    newDialog.show(getFragmentManager(), TAG);

                    dismissProgressBar();
                    break;

                case GET_REVO_PHARMACY:

                    // As in the series path, corpId must already hold a numeric corporate number.
                    setPharmacy(PharmacyServices.parsePharmacyResponse(response, Integer.valueOf(corpId)));
                    displayData(pharmacyMode);
                    dismissProgressBar();
                    break;

                case GET_DETAILED_PRESCRIPTION_INFO:

                    List<Prescription> prescriptionList = new ArrayList<>();
                    prescriptionList.add(PharmacyServices.parseDetailedPrescriptionFromResponse(response));
                    setPrescriptions(prescriptionList);

                    // Get the patient's contact preferences from the response.
                    Patient patient = PharmacyServices.parsePatientContactPrefFromResponse(response);
                    getPatient().setEmail(patient.getEmail());
                    getPatient().setText(patient.getText());
                    getPatient().setPhone(patient.getPhone());
                    getPatient().setRefillExpress(prescriptionList.get(0).isRefillExpress());

                    setCorpId(prescriptionList.get(0).getCorporateNumber());

                    //Making call to fetch pharmacy details

                    final JSONObject payload = new JSONObject();

                    try {
                        payload.put("corporateNumber", corpId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The pharmacy response comes back here through
                    // callPharmacyServiceDoNotContinue and is shown by displayData.
                    callPharmacyServiceDoNotContinue(payload,
                            "https://openapi.grocer.example/REST/v1/pharmacy/pharmacy",
                            1, PharmacyServices.PharmacyServiceCode.GET_REVO_PHARMACY);


                    break;
                default:
                    break;
            }
        } else {
            // Failure handling for an unverified response; for CONTACT_DOCTOR, verifyServiceData
            // has already reset the button.
            handleFailedResponse(serviceCalled);
        }
    }

    public void onContactDrClicked(View view) {
        try {
            // Assumes the clicked button sits in a RelativeLayout row that is a direct child of a
            // ListView.
            RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
            ListView parentListView = (ListView) relativeLayout.getParent();
            int position = parentListView.getPositionForView(view);

            // The row position is offset by 2 to index the prescriptions, so position 2 maps to
            // the first prescription.
            Prescription prescription = getPrescriptions().get(position - 2);
            String rxId = prescription.getRxId();

            contactDrBtn = (Button) view;
            // Uses the patient field directly, so the patient must already be loaded or set.
            callPharmacyServiceDoNotContinue(PharmacyServices.buildContactDrPayload(rxId, patient.getPatientId()),
                    "https://openapi.grocer.example/REST/v1/pharmacy/dr/contact", 1,
                    PharmacyServices.PharmacyServiceCode.CONTACT_DOCTOR);

            // The button is disabled only after the request is queued. handleFailedResponse and a
            // failed CONTACT_DOCTOR check find it again by id and re-enable it.
            contactDrBtn.setClickable(false);
            contactDrBtn.setText("Contacting Dr.");
        } catch (JSONException je) {
            Log.d(TAG, je.getMessage());
        }
    }

    /**
     * Shared failure path for both request methods. It hides the progress bar, invalidates
     * outstanding series calls and tells the user.
     */
    private void handleFailedResponse(PharmacyServices.PharmacyServiceCode serviceCalled) {
        dismissProgressBar();
        // Series callbacks compare against this value, so responses to calls queued before this
        // point are dropped.
        callGeneration++;

        switch (serviceCalled) {
            case VALIDATE_PATIENT:
            case VALIDATE_PATIENT_GLOBAL_FILLID:
                // Only while the patient has not been validated does a validation failure show the
                // mismatch message.
                if (!validPatient) {
                    Toast.makeText(this, "The information you have entered does not match our records. Please verify and try again."
                            , Toast.LENGTH_LONG).show();
                    break;
                }
                // A valid patient falls through to the contact doctor handling
            case CONTACT_DOCTOR:

                // Looks the button up by id instead of using the stored field, which may be null
                // if no contact request came from a click.
                contactDrBtn = (Button) ButterKnife.findById(this, R.id.btnContactDr);
                contactDrBtn.setText("Contact Dr");
                contactDrBtn.setClickable(true);
                Toast.makeText(this, "We\u2019re sorry. We are unable to process your request at this time. Please try again soon.",
                        Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this, "We\u2019re sorry. We are unable to process your request at this time. Please try again soon.",
                        Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Hook that a subclass fills in to send its requests; the validation subclass calls it from
     * its next and send menu items once the form is valid.
     */
    public void callPharmacyServices() {


    }

    /**
     * Decides per service whether a response counts as success. Codes not listed here, such as
     * PATIENT_BY_GLOBAL_FILL, are accepted without a check.
     */
    protected boolean verifyServiceData(PharmacyServices.PharmacyServiceCode serviceCalled, JSONObject response) {
        boolean valid;
        switch (serviceCalled) {

            case VALIDATE_PATIENT:
                valid = PharmacyServices.verifyValidatePatientResponse(response);
                break;
            case VALIDATE_PATIENT_GLOBAL_FILLID:
                valid = PharmacyServices.verifyValidatePatientResponse(response);
                break;
            case GET_PATIENT_SUMMARY_BY_ECOM_ID:
                valid = PharmacyServices.verifyGetPatientByEcommId(response);
                break;
            case GET_DETAILED_PRESCRIPTION_INFO:
                valid = PharmacyServices.verifyGetPrescriptionDetails(response);
                break;
            case GET_REVO_PHARMACY:

                valid = PharmacyServices.verifyGetPharmacyResponse(response);
                break;
            case SUBMIT_ORDER:

                valid = PharmacyServices.verifyRefillSubmitted(response);
                break;
            case ENROLL_REFILL_EXPRESS:

                valid = PharmacyServices.verifyRefillExpress(response);
                break;
            case TRANSFER_ORDER:
                // The check also records the result in orderSubmitted, so a false response both
                // fails the call and clears the flag.
                orderSubmitted = PharmacyServices.parseBooleanResonse(response);
                valid = orderSubmitted;
                break;
            case SUBMIT_NEW_ORDER:
                orderSubmitted = PharmacyServices.parseBooleanResonse(response);
                valid = orderSubmitted;
                break;
            case CONTACT_DOCTOR:

                valid = PharmacyServices.verifyContactDr(response);

                // The contact-doctor button is re-enabled as soon as the check fails, before any
                // failure handler runs.
                if (!valid) {
                    contactDrBtn = (Button) ButterKnife.findById(this, R.id.btnContactDr);
                    contactDrBtn.setText("Contact Dr");
                    contactDrBtn.setClickable(true);
                }
                break;

            default:
                valid = true;
                break;
        }
        return valid;
    }

    /**
     * Empty hook that the single-request path calls after storing parsed data; subclasses override
     * it to render by mode.
     */
    protected void displayData(final int CurrentMode) {

    }

    public int getPharmacyMode() {
        return pharmacyMode;
    }

    public void setPharmacyMode(int pharmacyMode) {
        this.pharmacyMode = pharmacyMode;
    }

    /**
     * Lazily falls back to the intent's "prescriptions" extra; the result stays null if neither is
     * set.
     */
    public List<Prescription> getPrescriptions() {
        if (prescriptions == null) {
            fetchPrescriptionExtra();
        }
        return prescriptions;
    }

    public void setPrescriptions(List<Prescription> prescriptions) {
        this.prescriptions = prescriptions;
    }

    protected abstract void goToNext();

    public ProgressBar progressBar;

    /**
     * Falls back to the "corporateNumber" extra. The response handlers read the field itself, not
     * this getter.
     */
    public String getCorpId() {
        if (corpId == null) {
            fetchCorpIdExtra();
        }
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    /**
     * Falls back to the "pharmacy" extra while no pharmacy has been parsed or set.
     */
    public Pharmacy getPharmacy() {
        if (pharmacy == null) {
            fetchPharmacyExtra();
        }
        return pharmacy;
    }

    public void setPharmacy(Pharmacy pharmacy) {
        this.pharmacy = pharmacy;
    }

    /**
     * Each fetch reads the intent extras and changes its field only when the key is present, so an
     * earlier null is kept otherwise.
     */
    private void fetchPrescriptionExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle.get("prescriptions") != null) {
            this.prescriptions = (ArrayList<Prescription>) bundle.get("prescriptions");
        }
    }

    private void fetchCorpIdExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle.get("corporateNumber") != null) {
            this.corpId = (String) bundle.get("corporateNumber");
        }
    }

    private void fetchPharmacyExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle.get("pharmacy") != null) {
            this.pharmacy = (Pharmacy) bundle.get("pharmacy");
        }
    }

    /**
     * Public, unlike the other extra fetchers, so a subclass can reload the patient from the
     * intent on its own.
     */
    public void fetchPatientExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle.get("patient") != null) {
            this.patient = (Patient) bundle.get("patient");
        }
    }

    /**
     * The GET_DETAILED_PRESCRIPTION_INFO handlers rely on this returning a patient.
     */
    public Patient getPatient() {
        if (patient == null) {
            fetchPatientExtra();
        }
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public boolean isOrderSubmitted() {
        return orderSubmitted;
    }

    public boolean isValidPatient() {
        return validPatient;
    }

    public List<Patient> getPatients() {
        return patients;
    }

    /**
     * Lets subclasses clear or raise the series counter when they manage calls outside
     * callPharmacyServiceContinueOnResponse.
     */
    public void resetCurrentCalls() {
        this.currentCalls = 0;
    }

    public void incrementCurrentCalls() {
        this.currentCalls++;
    }

    public void setPatients(List<Patient> patients) {
        this.patients = patients;
    }

    /**
     * This class only stores the flag; subclasses set and read it.
     */
    public boolean isGettingStore() {
        return gettingStore;
    }

    public void setGettingStore(boolean gettingStore) {
        this.gettingStore = gettingStore;
    }
}
