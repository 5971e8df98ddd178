/*
 * Shows the patient's prescriptions grouped by status in a single list, and from the Next menu
 * item passes the eligible ones on to the next screen. onCreate adds the layout to the drawer,
 * restores the patient from the intent and builds a MergeAdapter out of a steps title, section
 * headers and one row adapter per group. onCreateOptionsMenu shows Next only when some
 * prescription qualifies in the current mode; otherwise it shows Done and a toast. Next calls
 * callPharmacyServices, which goes straight to goToNext. goToNext narrows the shared prescription
 * list to the qualifying entries and starts the activity for that mode.
 */
package com.soldavex.android.activities.pharmacy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.pharmacy.base.PharmacyBaseActivity;
import com.soldavex.android.adapter.MergeAdapter;
import com.soldavex.android.adapter.PharmacyRefillStatusAdapter;
import com.soldavex.android.model.pharmacy.Patient;
import com.soldavex.android.model.pharmacy.Prescription;
import com.soldavex.android.model.pharmacy.PrescriptionStatus;
import com.soldavex.android.util.pharmacy.PharmacyMode;
import com.soldavex.android.util.pharmacy.PrescriptionComparer;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrescriptionStatuses extends PharmacyBaseActivity {

    private static final String TAG = PrescriptionStatuses.class.getSimpleName();
    /**
     * Header titles and their info lines for the status sections. The info for the available
     * section is empty, and its header hides the info line.
     */
    private static final String OUT_ACTION = "Out of Refills";
    private static final String NO_ACTION_ACTION = "No Action Available";
    private static final String AVAILABLE_ACTION = "Available for Refill";
    private static final String OUT_ACTION_INFO ="Would you like us to contact your prescriber?";
    private static final String NO_ACTION_ACTION_INFO = "Please call your Northfield pharmacy.";
    private static final String AVAILABLE_ACTION_INFO = "";
    /**
     * Shown from onCreateOptionsMenu when no prescription qualifies for Next.
     */
    private static final String NO_ELIGIBLE_PRESCRIPTIONS = "The prescriptions you entered are not eligible at this time.";
    private MenuItem itemNext;
    private MergeAdapter mergeAdapter;
    View contentView ;

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflator.inflate(R.layout.pharmacy_refill_status_ui, null, false);
        // The inflated content is inserted as the first child of Drawer, ahead of the drawer's
        // other children.
        Drawer.addView(contentView, 0);

        // Only the patient is restored from the intent in this class. Prescriptions, mode and
        // pharmacy are read through base-class getters.
        setPatient((Patient) getIntent().getExtras().getSerializable("patient"));

        ListView lstRefillStatus = (ListView) findViewById(R.id.lvRefillStatus);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        Utils.colorProgressBar(this, progressBar);
        // The merged adapter is fully built before it is set, so every section is present on first
        // display.
        setupMergeAdapter();
        lstRefillStatus.setAdapter(mergeAdapter);
    }

    /**
     * Setup the merged adapter based on flow modes and prescription statuses. This method is called
     * in the onCreate() of this activity.
     */
    private void setupMergeAdapter() {
        mergeAdapter = new MergeAdapter();
        // The steps title is added first, so it always heads the list.
        mergeAdapter.addView(getSetStepsTitle());
        List<Prescription> availablePrescriptions = new ArrayList<Prescription>();
        List<Prescription> outOfRefillPrescriptions = new ArrayList<Prescription>();
        List<Prescription> noActionAvailablePrescriptions = new ArrayList<Prescription>();
        // Each prescription's status is wrapped for the current mode and grouped by its colour.
        // Green goes to available. Red whose message equals "Unable to Refill", ignoring case,
        // goes to no-action; any other red goes to out-of-refills. Every other colour goes to
        // no-action. For example, a red "unable to refill" status lands in the no-action list.
        for (Prescription prescription : getPrescriptions()) {
            PrescriptionStatus prescriptionStatus = new PrescriptionStatus(prescription.getStatus(), getPharmacyMode());
            if (prescriptionStatus.getColorResource() == R.color.TextGreen) {
                availablePrescriptions.add(prescription);
            } else if (prescriptionStatus.getColorResource() == R.color.HEBred) {
                if (prescriptionStatus.getMessage().equalsIgnoreCase("Unable to Refill")) {
                    noActionAvailablePrescriptions.add(prescription);
                } else {
                    outOfRefillPrescriptions.add(prescription);
                }
            } else {
                noActionAvailablePrescriptions.add(prescription);
            }
        }
        // Handle adapter changes based on various flow modes and prescription status
        if (getPharmacyMode() == 10 || getPharmacyMode() == 4) {
            if (!availablePrescriptions.isEmpty()) {
                // The three-argument header hides the info line. The two-argument form shows it.
                mergeAdapter.addView(getSetHeader("Available for Enrollment", AVAILABLE_ACTION_INFO, View.GONE));
                mergeAdapter.addAdapter(new PharmacyRefillStatusAdapter(PrescriptionStatuses.this, R.layout.lv_row_pharmacy_prescription_status, availablePrescriptions, getPharmacyMode()));
            }
            if (!outOfRefillPrescriptions.isEmpty()) {
                mergeAdapter.addView(getSetHeader(NO_ACTION_ACTION, NO_ACTION_ACTION_INFO));
                mergeAdapter.addAdapter(new PharmacyRefillStatusAdapter(PrescriptionStatuses.this, R.layout.lv_row_pharmacy_prescription_status, outOfRefillPrescriptions, getPharmacyMode()));
            }
            if (!noActionAvailablePrescriptions.isEmpty()) {
                mergeAdapter.addView(getSetHeader(NO_ACTION_ACTION, NO_ACTION_ACTION_INFO));
                mergeAdapter.addAdapter(new PharmacyRefillStatusAdapter(PrescriptionStatuses.this, R.layout.lv_row_pharmacy_prescription_status, noActionAvailablePrescriptions, getPharmacyMode()));
            }
        } else {
            // In every other mode the available prescriptions are sorted with PrescriptionComparer
            // before display. Out-of-refills gets its own header asking about contacting the
            // prescriber.
            if (!availablePrescriptions.isEmpty()) {
                mergeAdapter.addView(getSetHeader(AVAILABLE_ACTION, AVAILABLE_ACTION_INFO, View.GONE));
                Collections.sort(availablePrescriptions, new PrescriptionComparer());
                mergeAdapter.addAdapter(new PharmacyRefillStatusAdapter(PrescriptionStatuses.this, R.layout.lv_row_pharmacy_prescription_status, availablePrescriptions, getPharmacyMode()));
            }
            if (!outOfRefillPrescriptions.isEmpty()) {
                mergeAdapter.addView(getSetHeader(OUT_ACTION, OUT_ACTION_INFO));
                mergeAdapter.addAdapter(new PharmacyRefillStatusAdapter(PrescriptionStatuses.this, R.layout.lv_row_pharmacy_prescription_status, outOfRefillPrescriptions, getPharmacyMode()));
            }
            if (!noActionAvailablePrescriptions.isEmpty()) {
                mergeAdapter.addView(getSetHeader(NO_ACTION_ACTION, NO_ACTION_ACTION_INFO));
                mergeAdapter.addAdapter(new PharmacyRefillStatusAdapter(PrescriptionStatuses.this, R.layout.lv_row_pharmacy_prescription_status, noActionAvailablePrescriptions, getPharmacyMode()));
            }
        }
    }

    /**
     * Returns the steps title view.
     */
    private View getSetStepsTitle() {
        @SuppressLint("InflateParams") View stepsTitle = getLayoutInflater().inflate(R.layout.pharmacy_refill_status_steps_title, null, false);
        TextView tvStepsTitle = (TextView) stepsTitle.findViewById(R.id.tvStepsTitle);
        // The title text comes from PharmacyMode for the current mode.
        tvStepsTitle.setText(PharmacyMode.getPrescriptionStatusStepsTitle(getResources(), getPharmacyMode()));
        return stepsTitle;
    }

    /**
     * Handle which menu options show based on whether prescriptions are eligible for Rx Services.
     */
    @SuppressLint("InlinedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.next_and_done_menu, menu);
        itemNext = menu.findItem(R.id.next_button);
        MenuItem itemDone = menu.findItem(R.id.done_button);
        // Next starts hidden. It becomes visible if any prescription qualifies:
        // isCanBeRefillExpress in modes 4 and 10, isRefillable in modes 1 and 6. Any other mode
        // leaves it hidden. These tests match the filters in goToNext, so when Next is visible,
        // goToNext's filter keeps at least one prescription.
        itemNext.setVisible(false);
        boolean rxServicesAvailable = false;
        switch (getPharmacyMode()) {
            case 4:
            case 10:
                for (Prescription prescription : getPrescriptions()) {
                    if (prescription.isCanBeRefillExpress()) {
                        itemNext.setVisible(true);
                        rxServicesAvailable = true;
                    }
                }
                break;
            case 1:
            case 6:
                for (Prescription prescription : getPrescriptions()) {
                    if (prescription.isRefillable()) {
                        itemNext.setVisible(true);
                        rxServicesAvailable = true;
                    }
                }
                break;
        }
        // This code only ever makes Done visible; its starting visibility comes from the menu
        // resource. The null check covers a menu that lacks the Done item.
        if (!rxServicesAvailable) {
            if(itemDone != null) {
                itemDone.setVisible(true);
            }
            Toast.makeText(PrescriptionStatuses.this, NO_ELIGIBLE_PRESCRIPTIONS, Toast.LENGTH_LONG).show();
        }
        Utils.colorMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the options items - done, next buttons.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done goes to AllPrescriptionsLanding with mode 8 for a logged-in session, and to NavMenu
        // otherwise. Every case still returns the superclass result.
        switch (item.getItemId()) {
            case R.id.next_button:
                callPharmacyServices();
                break;
            case R.id.done_button:
                Intent intent;
                if (SessionManager.isLoggedIn) {
                    intent = new Intent(this, AllPrescriptionsLanding.class);
                    intent.putExtra("pharmacyMode", 8);
                } else {
                    intent = new Intent(this, NavMenu.class);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void goToNext() {
        // Nothing happens when no pharmacy is set. Modes 1 and 6 keep refillable prescriptions and
        // go to PickupInformation. Modes 4 and 10 keep those for which isCanBeRefillExpress is
        // true and go to ReadyNotification. For example, three prescriptions with one refillable
        // in mode 1 pass a list of one.
        dismissProgressBar();
        if(getPharmacy() != null) {
            List<Prescription> refillablePrescriptions = new ArrayList<>();
            Intent intent = null;
            switch (getPharmacyMode()) {
                case 1:
                case 6:
                    for (Prescription prescription : getPrescriptions()) {
                        if (prescription.isRefillable()) {
                            refillablePrescriptions.add(prescription);
                        }
                    }
                    intent = new Intent(PrescriptionStatuses.this, PickupInformation.class);
                    intent.putExtra("pharmacy", getPharmacy());
                    break;
                case 4:
                case 10:
                    for (Prescription prescription : getPrescriptions()) {
                        if (prescription.isCanBeRefillExpress()) {
                            refillablePrescriptions.add(prescription);
                        }
                    }
                    intent = new Intent(this, ReadyNotification.class);
                    break;
            }
            // The base-class list is replaced with the filtered one before the size check. The
            // list therefore stays narrowed even when nothing is started, and a later Next filters
            // only these entries.
            setPrescriptions(refillablePrescriptions);

            // Proceed only if prescription list is not null and contains at least one prescription.
            if (getPrescriptions() != null && getPrescriptions().size() > 0) {
                // The corporate number passed here comes from getCorpId, not from a prescription.
                intent.putExtra("prescriptions", (ArrayList) getPrescriptions())
                        .putExtra("pharmacy", getPharmacy())
                        .putExtra("patient", getPatient())
                        .putExtra("corporateNumber", getCorpId())
                        .putExtra("pharmacyMode", getPharmacyMode());

                startActivity(intent);
            }
        }
    }

    @Override
    public void callPharmacyServices() {
        // This screen makes no service call, so Next leads straight to goToNext.
        goToNext();
    }

    private View getSetHeader(String action, String actionInfo) {
        // Overload that leaves the info line visible.
        return getSetHeader(action,actionInfo,View.VISIBLE);
    }

    /**
     * Builds one section header from the header layout. The action title is underlined, and the
     * caller decides whether the info line shows, for example View.GONE for the available
     * section's empty text.
     */
    private View getSetHeader(String action, String actionInfo, int visibility) {
        @SuppressLint("InflateParams") View header = getLayoutInflater().inflate(R.layout.pharmacy_refill_status_header, null, false);
        TextView tvOutAction = (TextView) header.findViewById(R.id.tvAction);
        TextView tvOutActionInfo = (TextView) header.findViewById(R.id.tvActionInfo);
        tvOutAction.setText(Utils.getUnderlinedString(action));
        tvOutActionInfo.setText(actionInfo);
        tvOutActionInfo.setVisibility(visibility);
        return header;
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
        super.onDestroy();
        // As in onCreate, the root view's drawables are unbound after the superclass teardown, and
        // then a collection is requested.
        super.unbindDrawables(findViewById(R.id.rlRootView));
        System.gc();
    }
}
