/*
 * Scans a pharmacy barcode, looks up its display value with the pharmacy service and then either
 * opens the prescription screen or reports that the prescription was not found and restarts the
 * camera. A detected barcode goes to callPharmacyService, which enqueues an asynchronous request,
 * and the callback decides the next screen. The screen's mode is read from the launching intent in
 * onResume and forwarded when a patient is found. Stopping the screen cancels pending lookups, and
 * the failure callback checks for that cancellation so a stopped screen does not restart the
 * camera.
 */
package com.soldavex.android.activities.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.pharmacy.PharmacyScanHelp;
import com.soldavex.android.activities.pharmacy.PrescriptionInformationScan;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.barcodescanner.BarcodeCaptureActivity;
import com.soldavex.android.util.pharmacy.PharmacyServices;
import com.soldavex.android.util.serviceinterfaces.PharmacyServiceInterface;
import com.soldavex.android.util.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PharmacyScannerActivity extends BarcodeCaptureActivity {
    public static final String TAG = PharmacyScannerActivity.class.getSimpleName();
    /**
     * onStop passes this tag to Utils.cancelServiceCalls to cancel pending pharmacy lookups.
     */
    public static final String callPharmacyServiceTag = TAG + "callPharmacyService";
    /**
     * Set from the response's patient lastName; a null value or the text "null" sends the flow
     * down the not-found branch.
     */
    private String lastName;

    /**
     * Read from the launching intent on every resume, with -1 when the extra is absent, and passed
     * on to PrescriptionInformationScan.
     */
    private int pharmacyMode;


    /**
     * @param context the context to put this on top of.
     * @return the construction intent for this
     */
    public static Intent newInstance(Context context, int pharmacyMode) {
        // Of these extras, pharmacyMode is the only one this class reads back, in onResume.
        Intent intent = new Intent(context, PharmacyScannerActivity.class);

        intent.putExtra("AutoFocus", true);
        intent.putExtra("UseFlash", false);
        intent.putExtra("AutoCapture", true);
        intent.putExtra("pharmacyMode", pharmacyMode);
        intent.putExtra("scanType", "pharmacyScan");
        return intent;
    }

    @Override
    public void onObjectDetected(Barcode data) {
        // The barcode's display value is used as the global fill id for the lookup.
        String privacyString = data.displayValue;

        try {
            // A JSONException while building the payload is only logged, so no request is sent and
            // the camera is not restarted here.
            callPharmacyService(privacyString,
                    PharmacyServices.buildGetPateintByGlobalFillIdPayload(privacyString),
                    "https://openapi.grocer.example/REST/v1/pharmacy/patient/prescription");
        } catch (JSONException e) {
            Log.d(TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        HebApplication.hebAnalytics.collectLifecycleData(this);

        // Reading this on each resume picks up the current intent's mode before any lookup
        // completes.
        pharmacyMode = getIntent().getIntExtra("pharmacyMode", -1);
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here lets onFailure see isCanceled() and skip restarting the camera for a
        // screen that is no longer visible.
        Utils.cancelServiceCalls(callPharmacyServiceTag);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.help_menu, menu);
        Utils.colorMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.help:
                this.startActivity(new android.content.Intent(this, PharmacyScanHelp.class));
                Utils.hideKeyboard(this);
                break;
            default:
                Log.e(TAG, "Default case hit!");
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * This method gets a response asynchronously from the PharmacyServiceInterface
     *
     * @param globalFillId prescription number
     * @param payload      JSON payload to be sent as the body of the request
     */
    protected final void callPharmacyService(final String globalFillId, JSONObject payload, String url) {
        // A null payload or an empty url skips the request; the error is logged and the progress
        // bar is dismissed.
        if (payload != null && !url.isEmpty()) {
            PharmacyServiceInterface psi = HebApplication.retrofit.create(PharmacyServiceInterface.class);
            JSONObject object = new JSONObject();
            try {
                // The request body holds only the scanned id, under the key from the string
                // resource; if the put fails, the trace is printed and an empty object is sent.
                object.put(getString(R.string.barcode_scanner_global_fill_id), globalFillId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The org.json text is reparsed with Gson because the service method takes a Gson
            // JsonObject.
            final Call<ResponseBody> getPatientInfoByGlobalFillCall = psi.getPatientInfoByGlobalFill("v1",
                    (JsonObject) new JsonParser().parse(object.toString()));
            getPatientInfoByGlobalFillCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The bar is dismissed first, so every branch below leaves it hidden.
                    dismissProgressBar();

                    JSONObject responseBody = new JSONObject();
                    //Successful response
                    if (response.isSuccessful()) {
                        try {
                            String stringResponse = Utils.convertResponseBodyToString(response);
                            responseBody = new JSONObject(stringResponse);
                            JSONObject patientJSON = responseBody
                                    .getJSONObject("patient");
                            // A missing patient object or lastName key throws a JSONException,
                            // which is only logged.
                            lastName = patientJSON.getString("lastName");
                        } catch (JSONException e) {
                            Log.d(TAG, e.getLocalizedMessage());
                        } catch (IOException e) {
                            Log.d(TAG, e.getLocalizedMessage());
                        }
                        // For example, a body of {"patient":{"lastName":null}} makes getString
                        // return the text "null", so this branch shows the not-found toast and
                        // restarts scanning.
                        if (lastName == null || lastName.equals("null")) {
                            //Prescription number could not be found
                            Toast.makeText(PharmacyScannerActivity.this, getString(R.string
                                    .barcode_scanner_prescription_not_found), Toast
                                    .LENGTH_SHORT).show();
                            startCameraSource();
                        } else {
                            //Prescription number was found successfully
                            Intent patientFoundIntent = new Intent(PharmacyScannerActivity
                                    .this, PrescriptionInformationScan.class);
                            // The whole response text is forwarded so the next screen can read the
                            // patient details.
                            patientFoundIntent.putExtra(
                                    "scannerResponse",
                                    responseBody.toString()
                            );
                            patientFoundIntent.putExtra(
                                    "prescriptionNumber",
                                    globalFillId
                            );
                            patientFoundIntent.putExtra("pharmacyMode", pharmacyMode);
                            PharmacyScannerActivity.this.startActivity(patientFoundIntent);
                            // Finishing removes the scanner from the back stack once a patient is
                            // found.
                            PharmacyScannerActivity.this.finish();

                        }
                    } else {
                        //401 error
                        if (response.code() == 401) {
                            // A 401 is passed to RetrofitErrors together with the call and this
                            // callback; any other failing code is reported as not found and
                            // scanning restarts.
                            new RetrofitErrors(response, PharmacyScannerActivity.this,
                                    getPatientInfoByGlobalFillCall, this);
                        } else {
                            //Prescription number could not be found
                            Toast.makeText(PharmacyScannerActivity.this, getString(R.string
                                    .barcode_scanner_prescription_not_found), Toast
                                    .LENGTH_SHORT).show();
                            startCameraSource();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure the bar is dismissed and scanning resumes, unless the
                    // call was cancelled when the screen stopped.
                    Log.d(TAG, "Request failed", t);
                    dismissProgressBar();
                    if (!call.isCanceled()) {
                        startCameraSource();
                    }
                }
            });
        } else {
            Log.e(TAG, getString(R.string.barcode_scanner_this_should_not_happen));
            dismissProgressBar();
        }
    }


}
