/*
 * Shows one prescription's details fetched from the pharmacy service, and links out to refill
 * status, refill express sign-up and contacting the prescriber. onCreate inflates the layout, lets
 * the generated injector fill the view fields, reads the prescription number and extra text from
 * the intent, and sends the detail request. displayData, overridden from the base class, fills
 * every section through setUpFields once the patient, pharmacy and prescription list are all
 * non-null. btnContactDr is assigned only in onResume, so the additional-info section depends on
 * onResume having run before displayData. convertResponseToPharmacy turns a location response into
 * a Pharmacy with weekend and weekday hours.
 */
package com.soldavex.android.activities.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.pharmacy.base.PharmacyBaseActivity;
import com.soldavex.android.model.PharmacyHours;
import com.soldavex.android.model.pharmacy.Pharmacy;
import com.soldavex.android.model.pharmacy.Prescription;
import com.soldavex.android.model.pharmacy.PrescriptionStatus;
import com.soldavex.android.model.responsemodels.pharmacy.PharmacyLocationInfoResponse;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.pharmacy.PharmacyServices;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Display detailed information about a given prescription.
 *
 */
public class DetailedPrescriptionInfo extends PharmacyBaseActivity {
    private static final String TAG = DetailedPrescriptionInfo.class.getSimpleName();

    /**
     * Upper bound on how many fill history rows setUpFillHistory adds; when there are fewer
     * entries, all of them are shown.
     */
    public static final int FILL_HISTORY_ITEMS = 3;
    TextView tvPrescriptionName;
    TextView tvPrescriberName;
    TextView tvPharmacyAddress;
    TextView tvExpires;
    TextView tvPrescriptionDirections;

    RelativeLayout rlRefillStatus;
    RelativeLayout rlRefillExpressDetails;
    RelativeLayout rlFillHistory;
    RelativeLayout rlAdiitionalInfo;

    Button btnContactDr;

    /**
     * Prescription number from the intent extra prescriptionNumber, sent as rxId in the detail
     * request.
     */
    private String rxId;
    /**
     * Text from the intent extra keyed additinalInfo; displayData copies it onto the fetched
     * prescription so setUpAdditionalInfo can show it.
     */
    private String additionalInfo;
    /**
     * First prescription of the service result, set in displayData; every setUp method reads it,
     * so they must run only after that assignment.
     */
    private Prescription prescription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pharmacy_hot_user_prescription_details_ui);
        ButterKnife.inject(this);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, and the getString call would
        // then throw, so the launching activity must supply the extras; the second key is spelled
        // additinalInfo.
        rxId = extras.getString("prescriptionNumber");
        additionalInfo = extras.getString("additinalInfo");

        // The request is sent on every onCreate, so a recreated activity fetches the details
        // again.
        callPharmacyServices();
    }

    @Override
    public void onResume() {
        super.onResume();
        HebApplication.hebAnalytics.collectLifecycleData(this);

        // Looked up here rather than by the injector; setUpAdditionalInfo uses this field, so it
        // stays null until the first onResume.
        btnContactDr = (Button) ButterKnife.findById(rlAdiitionalInfo, R.id.btnContactDr);

        // A logged-in user whose isRePharmacyEnrolledCheck flag is false is sent to
        // reauthentication on every resume.
        if (SessionManager.isLoggedIn && !SessionManager.isRePharmacyEnrolledCheck) {
            launchReauthenticationActivity();
        }
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    @Override
    protected void goToNext() {
    }

    @Override
    public void callPharmacyServices() {
        JSONObject jsonObject = new JSONObject();

        // A JSONException is only printed; the request below is still sent with whichever fields
        // were put before the failure.
        try {
            jsonObject.put("patientId", getPatient().getPatientId());
            jsonObject.put("rxId", rxId);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        String serviceURL = "https://openapi.grocer.example/REST/v1/pharmacy/patient/prescription/details";
        callPharmacyServiceDoNotContinue(jsonObject, serviceURL, 1, PharmacyServices.PharmacyServiceCode.GET_DETAILED_PRESCRIPTION_INFO);
    }

    @Override
    protected void displayData(int currentMode) {
        // All three parts must be present, otherwise nothing is filled and the views keep their
        // layout defaults. The list must also hold at least one entry, since get(0) throws on an
        // empty list, and any further entries are ignored.
        if (getPatient() != null && getPharmacy() != null && getPrescriptions() != null) {
            prescription = (Prescription) getPrescriptions().get(0);
            prescription.setAdditionalInfo(additionalInfo);

            setUpFields();
        }
    }

    private void setUpFields() {
        tvPrescriptionName.setText(prescription.getPrescribedProduct());
        tvPrescriberName.setText(prescription.getCompleteDoctorName());
        // The address comes from the pharmacy held by the base class, not from the prescription.
        tvPharmacyAddress.setText(getPharmacy().getStoreDetails().getStoreAddress());
        tvExpires.setText(prescription.getExpirationDate());
        tvPrescriptionDirections.setText(prescription.getSig());

        // The four sections do not depend on each other, but all of them read prescription, which
        // displayData set just before.
        setUpRefillStatusFields();
        setUpRefillExpressFields();
        setUpAdditionalInfo();
        setUpFillHistory();
    }

    private void setUpRefillStatusFields() {
        TextView tvPrescriptionStatus = (TextView) ButterKnife.findById(rlRefillStatus, R.id.tvPrescriptionStatus);
        ImageView ivStatusIcon = (ImageView) ButterKnife.findById(rlRefillStatus, R.id.ivStatusIcon);
        // PrescriptionStatus turns the raw status together with the current pharmacy mode into the
        // message, color resource and drawable used below.
        PrescriptionStatus prescriptionStatus = new PrescriptionStatus(prescription.getStatus(), getPharmacyMode());

        tvPrescriptionStatus.setText(prescriptionStatus.getMessage());
        tvPrescriptionStatus.setTextColor(this.getResources().getColor(prescriptionStatus.getColorResource()));
        ivStatusIcon.setImageResource(prescriptionStatus.getDrawableResource());

        // Only a non-refillable prescription disables the click; otherwise the clickability set in
        // the layout is kept, leaving onRefillStatusClicked reachable.
        if (!prescription.isRefillable()) {
            rlRefillStatus.setClickable(false);
        }
    }

    private void setUpRefillExpressFields() {
        RelativeLayout rlRefillExpressEnrolled = (RelativeLayout) ButterKnife.findById(rlRefillExpressDetails, R.id.rlRefillExpressEnrolled);
        RelativeLayout rlRefillExpressNotEnrolled = (RelativeLayout) ButterKnife.findById(rlRefillExpressDetails, R.id.rlRefillExpressNotEnrolled);

        // Only enrolled prescriptions change this section: the enrolled panel is shown, the
        // not-enrolled one is hidden, and the section stops being clickable. For a prescription
        // that is not enrolled, nothing here runs and the layout's defaults stay in place.
        if (prescription.isRefillExpress()) {
            rlRefillExpressDetails.setClickable(false);
            TextView tvAutoRefillPhonePreference = (TextView) ButterKnife.findById(rlRefillExpressEnrolled, R.id.tvAutoRefillPhonePreference);
            TextView tvAutoRefillTextPreference = (TextView) ButterKnife.findById(rlRefillExpressEnrolled, R.id.tvAutoRefillTextPreference);
            TextView tvAutoRefillEmailPreference = (TextView) ButterKnife.findById(rlRefillExpressEnrolled, R.id.tvAutoRefillEmailPreference);

            TextView tvNotifyByPhoneLabel = (TextView) ButterKnife.findById(rlRefillExpressEnrolled, R.id.tvNotifyByPhoneLabel);
            TextView tvNotifyByTextLabel = (TextView) ButterKnife.findById(rlRefillExpressEnrolled, R.id.tvNotifyByTextLabel);
            TextView tvNotifyByEmailLabel = (TextView) ButterKnife.findById(rlRefillExpressEnrolled, R.id.tvNotifyByEmailLabel);

            // Each contact row appears only when its value is non-null and non-empty; the email is
            // shown as given, while the phone and text numbers go through Utils.formatPhoneNumber.
            if (!(null == (getPatient().getEmail()))
                    && !getPatient().getEmail().isEmpty()) {
                tvAutoRefillEmailPreference.setText(getPatient().getEmail());
                tvNotifyByEmailLabel.setVisibility(View.VISIBLE);
                tvAutoRefillEmailPreference.setVisibility(View.VISIBLE);
            }
            if (!(null == getPatient().getPhone())
                    && !getPatient().getPhone().isEmpty()) {
                tvAutoRefillPhonePreference.setText(Utils.formatPhoneNumber(getPatient().getPhone()));
                tvNotifyByPhoneLabel.setVisibility(View.VISIBLE);
                tvAutoRefillPhonePreference.setVisibility(View.VISIBLE);
            }
            if (!(null == getPatient().getText())
                    && !getPatient().getText().isEmpty()) {
                tvAutoRefillTextPreference.setText(Utils.formatPhoneNumber(getPatient().getText()));
                tvNotifyByTextLabel.setVisibility(View.VISIBLE);
                tvAutoRefillTextPreference.setVisibility(View.VISIBLE);
            }

            rlRefillExpressDetails.setVisibility(View.VISIBLE);
            rlRefillExpressEnrolled.setVisibility(View.VISIBLE);
            rlRefillExpressNotEnrolled.setVisibility(View.GONE);
        }
    }

    private void setUpAdditionalInfo() {
        TextView tvAdditionalInfo = (TextView) ButterKnife.findById(rlAdiitionalInfo, R.id.tvAdditionalInfo);
        tvAdditionalInfo.setText(prescription.getAdditionalInfo());
        // The button is only ever made visible here, never hidden, so its starting visibility
        // comes from the layout.
        if (prescription.isAbleToContactDr()) {
            btnContactDr.setVisibility(View.VISIBLE);
        }
    }

    private void setUpFillHistory() {
        LinearLayout lvList = (LinearLayout) ButterKnife.findById(rlFillHistory, R.id.lvFillHistoryList);

        // Set layout for the text
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, 20 above and below each history row; the separators get no
        // margins and are 1 pixel tall across the full width.
        layoutParams.setMargins(0, 20, 0, 20);

        // Set layout for the line separator
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

        // The list is reversed in place rather than copied, so the reversal reaches the returned
        // list object itself.
        List<Prescription.FillHistory> fillHistory = prescription.getFillHistory();

        // Display in descending order
        Collections.reverse(fillHistory);

        // For example, five entries a to e become e, d, c, b, a after the reverse, and with the
        // limit of 3 only e, d and c are added. Each is added as a 14sp TextView built from
        // toString(), followed by a separator line. Rows are appended, so a second call would add
        // more rows below the existing ones.
        for (int i = 0; i < Math.min(fillHistory.size(), FILL_HISTORY_ITEMS); i++) {
            Prescription.FillHistory currentHistory = fillHistory.get(i);
            TextView textView = new TextView(this);
            textView.setTextSize(14);
            textView.setLayoutParams(layoutParams);
            textView.setVisibility(View.VISIBLE);
            textView.setText(currentHistory.toString());
            lvList.addView(textView);

            View line = new View(this);
            line.setLayoutParams(lineParams);
            line.setBackgroundColor(getResources().getColor(R.color.separator_color));
            lvList.addView(line);
        }
    }

    @Override
    public void onContactDrClicked(View v) {
        // Clears the static patient list held by AllPrescriptionsLanding before the request is
        // sent.
        AllPrescriptionsLanding.patients = null;
        try {
            callPharmacyServiceDoNotContinue(PharmacyServices.buildContactDrPayload(prescription.getRxId(), getPatient().getPatientId()), "/pharmacy/dr/contact", 1, PharmacyServices.PharmacyServiceCode.CONTACT_DOCTOR);
            // The button is disabled and relabelled as soon as the request is handed off, not
            // after a reply, and nothing here restores it.
            btnContactDr.setClickable(false);
            btnContactDr.setText("Contacting Dr.");
        } catch (JSONException e) {
            // If building the payload throws, the request is not sent and the button keeps its
            // state; only a debug log is written.
            Log.d(TAG, e.getMessage());
        }
    }

    public void onRefillExpressSignUpClicked(View v) {
        Intent intent = new Intent(this, ReadyNotification.class);
        intent.putExtra("patient", getPatient());
        intent.putExtra("pharmacy", getPharmacy());
        // getPrescriptions() is cast to the raw ArrayList type for putExtra, so it must be an
        // ArrayList at runtime.
        intent.putExtra("prescriptions", (ArrayList) getPrescriptions());
        intent.putExtra("corpNumber", String.valueOf(getPharmacy().getPharmacyID()));
        // pharmacyMode 10 is the same value NavMenu passes for its refill express sign-up entry.
        intent.putExtra("pharmacyMode", 10);
        startActivity(intent);
    }

    public void onRefillStatusClicked(View v) {
        Intent intent = new Intent(this, PickupInformation.class);
        intent.putExtra("patient", getPatient());
        intent.putExtra("pharmacy", getPharmacy());
        intent.putExtra("PharmacyDetails", true);
        intent.putExtra("prescriptions", (ArrayList) getPrescriptions());
        // pharmacyMode 1 is the value NavMenu uses for refilling; PharmacyDetails true is also
        // passed to the pickup screen.
        intent.putExtra("pharmacyMode", 1);
        startActivity(intent);
    }

    /**
     * Keeps only entries whose day is SUN, SAT or MON, compared ignoring case, converts their
     * times through PharmacyHours.convertMilitaryTime, and relabels MON as MON-FRI; other weekdays
     * are dropped. For a week listed MON to SUN, the result is MON-FRI, SAT, SUN in that order.
     * The kept PharmacyHours are the response's own objects, changed in place rather than copied.
     */
    public Pharmacy convertResponseToPharmacy(PharmacyLocationInfoResponse pharmacyLocationInfoResponse) {
        List<PharmacyHours> storeHoursList = new ArrayList<PharmacyHours>();

        for (PharmacyHours storeHours : pharmacyLocationInfoResponse.getOperationHours()
                .getStoreHours()) {
            //Adding Sunday and Saturday hours to list
            if (storeHours.getDay().equalsIgnoreCase("SUN")
                    || storeHours.getDay().equalsIgnoreCase("SAT")) {
                PharmacyHours pharmacyHours = storeHours;
                pharmacyHours.setCloseTime(PharmacyHours
                        .convertMilitaryTime(storeHours.getCloseTime()));
                pharmacyHours.setOpenTime(PharmacyHours
                        .convertMilitaryTime(storeHours.getOpenTime()));
                storeHoursList.add(pharmacyHours);

            }
            //Adding Monday to Friday section
            else if (storeHours.getDay().equalsIgnoreCase("MON")) {
                PharmacyHours pharmacyHours = storeHours;
                pharmacyHours.setCloseTime(PharmacyHours
                        .convertMilitaryTime(storeHours.getCloseTime()));
                pharmacyHours.setOpenTime(PharmacyHours
                        .convertMilitaryTime(storeHours.getOpenTime()));
                pharmacyHours.setDay("MON-FRI");
                storeHoursList.add(pharmacyHours);
            }
        }


        StoreDetail pharmacyStoreDetails = new StoreDetail();
        pharmacyStoreDetails.setStoreAddress(pharmacyLocationInfoResponse.getStreetAddress());
        pharmacyStoreDetails.setState(pharmacyLocationInfoResponse.getStateCode());
        pharmacyStoreDetails.setStoreCity(pharmacyLocationInfoResponse.getCity());
        pharmacyStoreDetails.setStoreName(pharmacyLocationInfoResponse.getLegalDescription());

        // Integer.valueOf throws NumberFormatException when the corporate number is not a decimal
        // integer, and a null state code makes trim() below throw.
        Pharmacy pharmacy = new Pharmacy(Integer.valueOf(pharmacyLocationInfoResponse.getCorporateNumber())
                , pharmacyStoreDetails, storeHoursList);

        pharmacy.setPickUpTime1(pharmacyLocationInfoResponse.getPickupTime1());
        pharmacy.setPickUpTime2(pharmacyLocationInfoResponse.getPickupTime2());
        pharmacy.setPickUpTime3(pharmacyLocationInfoResponse.getPickupTime3());
        pharmacy.setPharmacyPhone(Utils.formatPhoneNumber(pharmacyLocationInfoResponse.getPhoneNumber1(), pharmacyLocationInfoResponse.getStateCode().trim()));

        return pharmacy;
    }
}
