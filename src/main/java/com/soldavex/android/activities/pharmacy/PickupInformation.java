/*
 * Shows a pharmacy refill's pickup details and submits the order. onCreate reads the pharmacy,
 * corporate number and a "PharmacyDetails" flag from the intent, then fills a list whose header
 * row shows the store address and a default pickup time and whose remaining rows list pharmacy
 * hours. The choose-date dialog lets the user switch among three pickup times, updating both the
 * header text and pickUpDateSelected. The send menu item builds a REFILL payload from the header's
 * displayed time and hands it to the base class; goToNext opens Confirmation with the chosen time
 * in service format.
 */
package com.soldavex.android.activities.pharmacy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.pharmacy.base.PharmacyBaseActivity;
import com.soldavex.android.adapter.MergeAdapter;
import com.soldavex.android.adapter.StoreDetailsPharmacyHoursArrayAdapter;
import com.soldavex.android.model.pharmacy.Pharmacy;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.pharmacy.PharmacyMode;
import com.soldavex.android.util.pharmacy.PharmacyServices;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PickupInformation extends PharmacyBaseActivity {

    private static final String TAG = PickupInformation.class.getSimpleName();

    /**
     * Holds the pickup time in picker display format. It is set from pickUpTime2 when the header
     * is built and again on each dialog pick, and stays null if the pharmacy has no pickUpTime2
     * and nothing is picked.
     */
    private String pickUpDateSelected;
    private MergeAdapter mergeAdapter;
    /**
     * Read from the "PharmacyDetails" extra, defaulting to false; when true it replaces the
     * mode-based steps title.
     */
    private boolean fromPharmacyDetails;
    View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pharmacy_pickup_information_ui,
                null, false);
        // Index 0 makes the inflated content the first child of Drawer, ahead of any views already
        // in it.
        Drawer.addView(contentView, 0);
        // Looked up only after the content view is attached, since findViewById searches the
        // activity's current hierarchy.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        Utils.colorProgressBar(this, progressBar);

        ListView lvPickUpInfo = (ListView) findViewById(R.id.lvPickupInfo);

        fromPharmacyDetails = getIntent().getBooleanExtra("PharmacyDetails",
                false);
        // The pharmacy must be set before setUpMergeAdapter, which reads its store details, pickup
        // time and hours.
        setPharmacy((Pharmacy) getIntent().getParcelableExtra("pharmacy"));
        setCorpId(getIntent().getStringExtra("corpNumber"));

        setUpMergeAdapter();
        lvPickUpInfo.setAdapter(mergeAdapter);
    }

    @Override
    protected void goToNext() {
        dismissProgressBar();
        Intent intent = new Intent(this, Confirmation.class);
        // Sent in the service format; Confirmation formats it for display.
        intent.putExtra("pickUpTime", Pharmacy.formatPickUpTimeForService(pickUpDateSelected));
        intent.putExtra("prescriptions", (ArrayList) getPrescriptions());
        intent.putExtra("pharmacy", getPharmacy());
        intent.putExtra("corporateNumber", getCorpId());
        intent.putExtra("prescriptions",
                (ArrayList) getPrescriptions());
        // NEW_TASK with CLEAR_TASK empties the existing task, so Back from Confirmation does not
        // return to this screen or the steps before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("pharmacyMode", getPharmacyMode());
        startActivity(intent);
    }

    /**
     * Sets up a MergeAdapter and creates the views for each section of the ListView, adds the views and adapters to the ListView.
     * This is the merge adapter for the pick up information list view. The sections that are included in this list view is the
     * header view, which includes pharmacy information and pick up information. The next section includes a scrollable list of
     * pharmacy hours.
     */
    private void setUpMergeAdapter() {

        mergeAdapter = new MergeAdapter();
        View headerView = getLayoutInflater().inflate(
                R.layout.pharmacy_pickup_information_header, null, false);

        final TextView tvStoreNumber = ButterKnife.findById(headerView,
                R.id.tvStoreNumber);
        final TextView tvPickUpDate = ButterKnife.findById(headerView,
                R.id.tvPickUpDate);
        final TextView tvStoreStreetAddress = ButterKnife.findById(headerView,
                R.id.tvStoreStreetAddress);
        final TextView tvCityStateZip = ButterKnife.findById(headerView,
                R.id.tvCityStateZip);

        // The header defaults to the second of the pharmacy's three pickup times; without it a
        // toast is shown and the date text keeps whatever the layout holds.
        if (getPharmacy().getPickUpTime2() != null) {
            getPharmacy();
            tvPickUpDate.setText(Pharmacy
                    .formatPickUpTimeForPicker(getPharmacy()
                            .getPickUpTime2()));
            // Reading the text back stores exactly the displayed picker-format string, the same
            // format the dialog later writes.
            pickUpDateSelected = Utils.getSafeTextString(tvPickUpDate);
        } else {
            Toast.makeText(
                    this,
                    "Unable to load pickup time at this time. Please try again later",
                    Toast.LENGTH_SHORT).show();
        }

        tvStoreNumber.setText(getPharmacy().getStoreDetails().getStoreName());
        tvStoreStreetAddress.setText(getPharmacy().getStoreDetails()
                .getStoreAddress());

        // For example city "Austin", state "TX" and zip "78701" render as "Austin, TX 78701".
        tvCityStateZip.setText(getPharmacy().getStoreDetails().getStoreCity()
                + ", " + getPharmacy().getStoreDetails().getState() + " "
                + getPharmacy().getStoreDetails().getZipCode());

        // Visibility changes are applied before the header is handed to the adapter.
        handleDynamicHeaderView(headerView);

        // The header is added before the hours adapter, so it is the first row and scrolls away
        // above the hours.
        mergeAdapter.addView(headerView);

        setStepsTitle(headerView);
        // Each entry of getPharmacyHours becomes one row using lv_row_store_details_hours.
        StoreDetailsPharmacyHoursArrayAdapter pharmacyHoursArrayAdapter = new StoreDetailsPharmacyHoursArrayAdapter(
                this, R.layout.lv_row_store_details_hours, getPharmacy()
                .getPharmacyHours());
        mergeAdapter.addAdapter(pharmacyHoursArrayAdapter);
    }

    private void handleDynamicHeaderView(View headerView) {
        // Pharmacy mode 7: hide date choice, show pharmacy change option
        if (getPharmacyMode() == 7) {
            TextView tvChooseAnotherDate = (TextView) headerView
                    .findViewById(R.id.tvChooseAnotherDate);
            RelativeLayout rlChangeYourHEBPharmacy = (RelativeLayout) headerView
                    .findViewById(R.id.rlChangeYourHebPharmacy);
            tvChooseAnotherDate.setVisibility(View.GONE);
            rlChangeYourHEBPharmacy.setVisibility(View.VISIBLE);
        }
    }

    private void setStepsTitle(View view) {

        TextView tvSteps = (TextView) view.findViewById(R.id.tvSteps);
        // Coming from pharmacy details takes precedence over the title derived from the pharmacy
        // mode.
        if (fromPharmacyDetails) {
            tvSteps.setText(getString(R.string.pick_info_hot_user_title));
        } else {

            tvSteps.setText(PharmacyMode.getPickupInfoStepsTitle(getResources(),
                    getPharmacyMode()));
        }
        // A null typeface with BOLD keeps the default family and only makes it bold.
        tvSteps.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Inflates action bar menu xml.
     *
     * @param menu Menu
     * @return result of the superclass implementation
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.send_menu_text, menu);
        Utils.colorMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handle touch on actionbar menu button
     *
     * @param item MenuItem
     * @return result of the superclass implementation
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.send_button:
                callPharmacyServices(); // Send refill request
                break;
            default:
                break;
        }
        // The superclass is still called for every item, including send, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void callPharmacyServices() {
        try {
            // The time is read from the header view, which holds the same picker-format text as
            // pickUpDateSelected whenever either was set here.
            TextView tvPickUpDate = (TextView) findViewById(R.id.tvPickUpDate);
            // Payload is built from the pharmacy ID as a string, the displayed time converted to
            // service format, the order type "REFILL" and the IDs of all current prescriptions.
            JSONObject submitOrderPayload = PharmacyServices
                    .buildSubmitOrderPayload(String.valueOf(getPharmacy()
                            .getPharmacyID()), Pharmacy
                            .formatPickUpTimeForService(Utils
                                    .getSafeTextString(tvPickUpDate)), "REFILL",
                            getAllPrescriptionIds(getPrescriptions()));
            callPharmacyServiceContinueOnResponse(
                    submitOrderPayload,
                    "https://openapi.pharmacy.example/REST/v1/pharmacy/patient/prescription/refill", 1,
                    PharmacyServices.PharmacyServiceCode.SUBMIT_ORDER);
        } catch (JSONException e) {
            // A JSON failure is only logged; no request is made and the user sees no message.
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * calls analytics
     */
    @Override
    protected void onResume() {
        // Lifecycle collection is started before the superclass resume and paused in onPause, so
        // the two calls stay paired.
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    /**
     * pauses analytics lifecycle collection
     */
    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    /**
     * Unbinds all views from the onDestroy method on this activity.
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy()");
        super.onDestroy();
        // Drawables are unbound starting from the root layout after the superclass teardown.
        super.unbindDrawables(this.findViewById(R.id.rlRootView));
        System.gc();
    }

    /**
     * occurs when Choose Another Date text view is touched.
     *
     * @param view View
     */
    public void clickOnChooseDate(View view) {

        // Public with a single View parameter, the signature Android requires for a click handler
        // named in a layout's onClick attribute.
        final TextView tvPickUpDate = (TextView) findViewById(R.id.tvPickUpDate);
        final List<String> pickUpTimes = new ArrayList<>();
        final DialogBuilder pickUpTimesDialog = DialogBuilder
                .getNewInstance(getString(R.string.pharmacy_choose_another_date_label));
        pickUpTimesDialog.setCustomNegativeButton(null, null);
        pickUpTimesDialog.setCustomPositiveButton(null, null);

        // Times are added in order 1, 2, 3, so dialog positions 0, 1 and 2 map to those three
        // pickup times.
        pickUpTimes.add(Pharmacy.formatPickUpTimeForPicker(getPharmacy()
                .getPickUpTime1()));
        pickUpTimes.add(Pharmacy.formatPickUpTimeForPicker(getPharmacy()
                .getPickUpTime2()));
        pickUpTimes.add(Pharmacy.formatPickUpTimeForPicker(getPharmacy()
                .getPickUpTime3()));

        pickUpTimesDialog.setItems(pickUpTimes);
        pickUpTimesDialog
                .setListClick(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        // The position indexes the list built above; the string is passed through
                        // returnValidString before being stored and shown.
                        pickUpDateSelected = Utils.returnValidString(pickUpTimes
                                .get(position));
                        // Header text and pickUpDateSelected are updated together, so the later
                        // submit and goToNext use the same choice.
                        tvPickUpDate.setText(pickUpDateSelected);
                        pickUpTimesDialog.dismiss();
                    }
                });
        // Shown through the fragment manager under the tag "Date Times".
        pickUpTimesDialog.show(getFragmentManager(), "Date Times");

    }

}
