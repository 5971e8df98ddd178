/*
 * Builds a read-only pharmacy confirmation screen as one ListView backed by a MergeAdapter, which
 * setupMergeAdapter fills with inflated views and list adapters in a fixed order. Which sections
 * appear depends on the integer from getPharmacyMode(). Their content comes from the patient,
 * prescription and pharmacy objects of the base class and from extras of the launching Intent. The
 * Done menu item and the back key move on to other activities. Click handlers open the scanner or
 * a refill sign-up flow, or show a confirmation dialog before leaving the app to dial the store or
 * map its address.
 */
package com.soldavex.android.activities.pharmacy;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.pharmacy.base.PharmacyBaseActivity;
import com.soldavex.android.activities.scanner.PharmacyScannerActivity;
import com.soldavex.android.adapter.MergeAdapter;
import com.soldavex.android.adapter.PharmacyConfirmationPrescriptionAdapter;
import com.soldavex.android.adapter.PharmacyRefillStatusAdapter;
import com.soldavex.android.adapter.StoreDetailsPharmacyHoursArrayAdapter;
import com.soldavex.android.model.pharmacy.Pharmacy;
import com.soldavex.android.model.pharmacy.Prescription;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.pharmacy.PharmacyMode;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

public class Confirmation extends PharmacyBaseActivity {

    /**
     * Root of the inflated screen layout, inserted at index 0 of Drawer so it sits beneath the
     * drawer's other children.
     */
    View contentView;
    /**
     * Sole adapter of the list; sections show in the order they are added, so the call order in
     * setupMergeAdapter is the on-screen order.
     */
    private MergeAdapter mergeAdapter;
    /**
     * Bold heading text, added only in modes that do not show the pick-up section.
     */
    private static final String PHARMACY_LOCATION_LABEL = "Pharmacy Location";

    private static final String TAG = Confirmation.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater lInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = lInflater.inflate(R.layout.pharmacy_confirmation_ui, null, false);
        // Adding the layout to Drawer is what puts its views in the window, so the findViewById
        // calls that follow can locate the list and progress bar.
        Drawer.addView(contentView, 0);
        ListView lv = (ListView) this.findViewById(R.id.lvConfirmation);
        // progressBar is inherited; assigning it here points the base class at this layout's bar.
        this.progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);

        mergeAdapter = new MergeAdapter();
        // The adapter is filled completely before the list is given it.
        setupMergeAdapter();
        lv.setAdapter(mergeAdapter);
    }

    @Override
    protected void goToNext(){
        Intent i;
        if(SessionManager.isLoggedIn){
            i = new Intent(this, AllPrescriptionsLanding.class);
            i.putExtra("pharmacyMode", 8);
        }
        else{
            i = new Intent(this, NavMenu.class);
        }
        startActivity(i);
        finish();
    }

    @Override
    public void callPharmacyServices(){
        // Intentionally empty
    }

    /**
     * Example for mode 7: header, patient info, prescription info, pick-up info with its date
     * hidden, the location without the bold heading, hours, store phone and the sign-up row. It
     * gets no prescription list, no auto-refill label, no notifications and no footer.
     */
    private void setupMergeAdapter(){

        getAddHeader();
        addPatientInfo();
        addPrescriptionInfo();
        addAutoRefillLabel();
        addPrescriptionsAdapter();
        addReadyNotifications();
        addPickUpInformation();
        addLocation();
        addPharmacyHoursAdapter();
        addPharmacyStoreNumber();
        addSignMeUpForRefillExpress();
        addPharmacyFooter();
    }

    private void addSignMeUpForRefillExpress(){
        // Shown in every mode except 10 and 4, the two modes that get the auto-refill label, ready
        // notifications and footer instead.
        if(getPharmacyMode() != 10 && getPharmacyMode() != 4){
            View rootView = this.getLayoutInflater().inflate(R.layout.pharmacy_confirmation_sign_up, null, false);
            mergeAdapter.addView(rootView);
        }
    }

    /**
     * Always the first section; the title text comes from PharmacyMode, and the scan button is
     * made visible only in scan modes, otherwise keeping the layout's own visibility.
     */
    private void getAddHeader(){
        View rootView = this.getLayoutInflater().inflate(R.layout.pharmacy_confirmation_header, null, false);
        TextView tvHeader = (TextView)rootView.findViewById(R.id.tvConfirmationMsg);
        tvHeader.setText(PharmacyMode.getConfirmationTitle(getPharmacyMode()));
        if(PharmacyMode.isScanMode(getPharmacyMode())){
            Button btnScan = (Button)rootView.findViewById(R.id.btnScanBarcode);
            btnScan.setVisibility(View.VISIBLE);
        }
        mergeAdapter.addView(rootView);
    }

    private void addPatientInfo(){
        // Only modes 3 and 7 add a patient block and need getPatient() to be non-null; any other
        // mode logs at error level and adds nothing.
        switch(getPharmacyMode()){
            case 3:
            case 7:

                View rootView = this.getLayoutInflater().inflate(R.layout.pharmacy_confirmation_patient_information, null, false);

                TextView tvPatientNameValue = ButterKnife.findById(rootView, R.id.tvPatientName);
                TextView tvPatientDateOfBirth = ButterKnife.findById(rootView, R.id.tvPatientDateOfBirth);
                TextView tvPatientPhoneNumber = ButterKnife.findById(rootView, R.id.tvPatientPhoneNumber);

                tvPatientNameValue.setText(getPatient().getFirstName() + " " + getPatient().getLastName());
                tvPatientDateOfBirth.setText(getPatient().getDateOfBirth());
                tvPatientPhoneNumber.setText(getPatient().getPhone());

                mergeAdapter.addView(rootView);
                break;
            default:
                Log.e(TAG, "Default case hit!");
                break;
        }
    }

    private void addPrescriptionInfo(){
        // Only mode 7 adds this block, reading all three fields from the first element of
        // getPrescriptions(), so that list must hold at least one entry in this mode or get(0)
        // throws.
        switch(getPharmacyMode()){
            case 7:
                View rootView = this.getLayoutInflater().inflate(R.layout.pharmacy_confirmation_prescription_info, null, false);

                TextView tvDoctorNameValue = ButterKnife.findById(rootView, R.id.tvDrName);
                TextView tvDoctorNumberValue = ButterKnife.findById(rootView, R.id.tvDoctorNumber);
                TextView tvPrescribedProduct = ButterKnife.findById(rootView, R.id.tvPrescribedProduct);

                tvDoctorNameValue.setText(((Prescription) getPrescriptions().get(0)).getDoctorFirstName());
                tvDoctorNumberValue.setText(((Prescription) getPrescriptions().get(0)).getDoctorNumber());
                tvPrescribedProduct.setText(((Prescription) getPrescriptions().get(0)).getPrescribedProduct());
                mergeAdapter.addView(rootView);

                break;
            default:
                Log.e(TAG, "Default case hit!");
                break;
        }
    }

    private void addAutoRefillLabel(){
        // Modes 10 and 4 only; a missing "autorefill" extra reads as false.
        if(getPharmacyMode() == 10 || getPharmacyMode() == 4) {

            boolean autoRefillBool = getIntent().getBooleanExtra("autorefill", false);

            TextView autoRefillTV = new TextView(this);

            if (autoRefillBool){
                autoRefillTV.setText(getResources().getText(R.string.pharmacy_confirmation_refill_express_prescriptions_label));
            }
            else{
                autoRefillTV.setText(getResources().getText(R.string.pharmacy_confirmation_refill_express_prescriptions_label));
            }

            mergeAdapter.addView(autoRefillTV);
        }
    }

    private void addPrescriptionsAdapter(){

        // A null or empty list adds nothing. Modes 2 and 5 get the status adapter, and mode 7 gets
        // no list because its first prescription is shown by addPrescriptionInfo. Every other mode
        // gets the confirmation adapter.
        if(getPrescriptions() != null && getPrescriptions().size() > 0){
            if(getPharmacyMode() == 2 || getPharmacyMode() == 5){
                mergeAdapter.addAdapter(new PharmacyRefillStatusAdapter(this, R.layout.lv_row_pharmacy_prescription_status, getPrescriptions(), getPharmacyMode()));
            }
            else if(getPharmacyMode() != 7){
                mergeAdapter.addAdapter(new PharmacyConfirmationPrescriptionAdapter(this, R.layout.pharmacy_confirmation_prescriptions, getPrescriptions(), getPharmacyMode()));
            }
        }
    }

    private void addReadyNotifications(){
        // Each label and value pair is made visible only when its patient field is non-null and
        // non-empty. For example, an empty email and a set phone show only the phone pair, and the
        // other rows keep their layout visibility.
        if(getPharmacyMode() == 10 || getPharmacyMode() == 4) {
            View rootView = this.getLayoutInflater().inflate(R.layout.pharmacy_confirmation_ready_notifications, null, false);

            TextView tvPhoneValue = ButterKnife.findById(rootView, R.id.tvPhone);
            TextView tvTextNumberValue = ButterKnife.findById(rootView, R.id.tvTextNumber);
            TextView tvEmailValue = ButterKnife.findById(rootView, R.id.tvEmail);
            TextView tvEmailLabel = ButterKnife.findById(rootView, R.id.tvEmailLabel);
            TextView tvPhoneLabel = ButterKnife.findById(rootView, R.id.tvPhoneLabel);
            TextView tvTextLabel = ButterKnife.findById(rootView, R.id.tvTextLabel);

            if(getPatient().getEmail() != null && !getPatient().getEmail().isEmpty()) {
                tvEmailValue.setText(getPatient().getEmail());
                tvEmailValue.setVisibility(View.VISIBLE);
                tvEmailLabel.setVisibility(View.VISIBLE);
            }
            if(getPatient().getPhone() != null && !getPatient().getPhone().isEmpty()) {
                tvPhoneValue.setText(getPatient().getPhone());
                tvPhoneLabel.setVisibility(View.VISIBLE);
                tvPhoneValue.setVisibility(View.VISIBLE);
            }
            if(getPatient().getText() != null && !getPatient().getText().isEmpty()) {
                tvTextNumberValue.setText(getPatient().getText());
                tvTextLabel.setVisibility(View.VISIBLE);
                tvTextNumberValue.setVisibility(View.VISIBLE);
            }
            mergeAdapter.addView(rootView);
        }
    }

    private void addPickUpInformation(){
        // Modes 1, 6 and 7 only; a missing "pickUpTime" extra passes null to the formatter.
        if(getPharmacyMode() == 1 || getPharmacyMode() == 6 ||
                getPharmacyMode() == 7){
            View rootView = this.getLayoutInflater().inflate(R.layout.pharmacy_confirmation_pickup_info, null, false);

            TextView tvPickupDateTimeValue = ButterKnife.findById(rootView, R.id.tvPickupDateTime);

            String pickUpTime =  getIntent().getStringExtra("pickUpTime");

            tvPickupDateTimeValue.setText(Pharmacy.formatPickUpTimeForPicker(pickUpTime));

            // In mode 7 the date text is hidden, but the rest of the pick-up layout is still
            // added.
            if(getPharmacyMode() == 7){
                tvPickupDateTimeValue.setVisibility(View.GONE);
            }

            mergeAdapter.addView(rootView);
        }
    }

    private void addLocation(){
        // The heading is added in exactly the modes that skip pick-up info, so the location block
        // always follows one of the two.
        if(getPharmacyMode() != 1 && getPharmacyMode() != 6 &&
                getPharmacyMode() != 7){
            TextView tvLocationHeaderMessage = new TextView(this);
            tvLocationHeaderMessage.setTextSize(18);
            tvLocationHeaderMessage.setText(Utils.getBoldString(PHARMACY_LOCATION_LABEL));
            mergeAdapter.addView(tvLocationHeaderMessage);
        }

        View rootView = this.getLayoutInflater().inflate(R.layout.pharmacy_confirmation_location, null, false);

        TextView tvStoreNumberValue = ButterKnife.findById(rootView, R.id.tvStoreNumber);
        TextView tvStoreStreetAddressValue = ButterKnife.findById(rootView, R.id.tvStoreStreetAddress);
        TextView tvCityStateZipValue = ButterKnife.findById(rootView, R.id.tvCityStateZip);

        tvStoreNumberValue.setText(getPharmacy().getStoreDetails().getStoreName());
        tvStoreStreetAddressValue.setText(getPharmacy().getStoreDetails().getStoreAddress());
        // City, state and ZIP are joined as "city, state zip", e.g. "Springfield, IL 62701".
        tvCityStateZipValue.setText(getPharmacy().getStoreDetails().getStoreCity() + ", " + getPharmacy().getStoreDetails().getState() + " " + getPharmacy().getStoreDetails().getZipCode());

        mergeAdapter.addView(rootView);
    }

    private void addPharmacyHoursAdapter(){
        // Adds one row per entry of the pharmacy's hours list, using the store details hours row
        // layout.
        StoreDetailsPharmacyHoursArrayAdapter pharmacyHoursAdapter = new StoreDetailsPharmacyHoursArrayAdapter(this, R.layout.lv_row_store_details_hours, getPharmacy().getPharmacyHours());
        mergeAdapter.addAdapter(pharmacyHoursAdapter);
    }

    private void addPharmacyStoreNumber() {
        View rootView = this.getLayoutInflater().inflate(R.layout.pharmacy_confirmation_store_number, null, false);

        // onStorePhoneNumberClickedRx later reads the number back from this view id.
        TextView tvStoreNumber = ButterKnife.findById(rootView, R.id.tvStoreDetailsStorePhoneNumberRx);
        tvStoreNumber.setText(getPharmacy().getPharmacyPhone());

        mergeAdapter.addView(rootView);
    }

    private void addPharmacyFooter(){
        // Last section, in modes 10 and 4 only.
        if(getPharmacyMode() == 10 || getPharmacyMode() == 4) {
            View rootView = this.getLayoutInflater().inflate(R.layout.pharmacy_confirmation_footer, null, false);
            mergeAdapter.addView(rootView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.done_menu, menu);
        // Tints the inflated done menu through Utils.colorMenu before the base class adds its own
        // items.
        Utils.colorMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // Done goes through goToNext, which finishes this activity; the base handler still
            // runs for every item.
            case R.id.done_button:
                goToNext();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onScanBarcode(View v){
        // The scanner is started with the current mode, and this activity stays on the back stack.
        startActivity(PharmacyScannerActivity.newInstance(this, getPharmacyMode()));
    }

    public void onSignUpForRefillExpress(View v){
        // Always opens PrescriptionInformation in mode 10, whatever the current mode, without
        // finishing this screen.
        Intent i = new Intent(this, PrescriptionInformation.class);
        i.putExtra("pharmacyMode", 10);
        startActivity(i);
    }

    public void onStorePhoneNumberClickedRx(View view) {
        final DialogBuilder renameListBuilder = DialogBuilder.getNewInstance(getString(R.string.are_you_sure_you_want_to_leave_the_app));

        // Looked up when the button is tapped and captured for the listener, so the number dialled
        // is whatever that view holds then.
        final TextView phoneNumber = (TextView) findViewById(R.id.tvStoreDetailsStorePhoneNumberRx);

        renameListBuilder.setCustomPositiveButton(getString(R.string.leave_app_string), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button leaves the app; the dialog is shown with an empty
                // fragment tag.
                leaveAppToPhone(phoneNumber);
                renameListBuilder.dismiss();
            }
        });
        renameListBuilder.show(getFragmentManager(), "");
    }

    public void onGetDirectionsClickedRx(final View view) {
        final DialogBuilder renameListBuilder = DialogBuilder.getNewInstance(getString(R.string.are_you_sure_you_want_to_leave_the_app));
        // Built before the dialog shows as "street city, state zip", e.g. "12 Main St Springfield,
        // IL 62701", and handed to leaveAppToMaps only if the user confirms.
        final String locationToMap = getPharmacy().getStoreDetails().getStoreAddress() + " " + getPharmacy().getStoreDetails().getStoreCity() + ", " + getPharmacy().getStoreDetails().getState() + " " + getPharmacy().getStoreDetails().getZipCode();

        renameListBuilder.setCustomPositiveButton(getString(R.string.leave_app_string), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                leaveAppToMaps(locationToMap);
                renameListBuilder.dismiss();
            }
        });
        renameListBuilder.show(getFragmentManager(), "");
    }

    @Override
    protected void onResume() {
        // Analytics collection starts before super.onResume and pauses before super.onPause, so
        // each foreground period is bracketed.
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
        // Drawables under rlRootView are released after the base teardown has run.
        super.unbindDrawables(findViewById(R.id.rlRootView));
        System.gc();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        // The loop calls popBackStack once per entry counted at the start; the pops are queued, so
        // the count read each pass does not shrink while it runs.
        for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
        // Opens NavMenu without calling super.onBackPressed, so this method does not finish the
        // activity.
        startActivity(new Intent(this, NavMenu.class));
    }
}
