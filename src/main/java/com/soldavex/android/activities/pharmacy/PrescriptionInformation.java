/*
 * An activity that collects patient or pharmacy details and a growing list of prescription rows,
 * using a different layout depending on the inherited pharmacy mode. Each row inflated into
 * prescriptionsWrapper owns one Prescription in prescriptionList at the same index. A
 * CustomTextWatcher copies each typed value into that Prescription, and the row's tag records its
 * index. A long-click stores the row index in positionToDelete and opens a confirmation dialog,
 * whose callback removes the list entry and the view and renumbers the rest. callPharmacyServices
 * builds request payloads from the form and the list, and goToNext then reads the inherited
 * patient and prescriptions to pick the next activity or show a toast.
 */
package com.soldavex.android.activities.pharmacy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.pharmacy.base.PharmacyValidationBaseActivity;
import com.soldavex.android.activities.scanner.PharmacyScannerActivity;
import com.soldavex.android.dialog.DeletePrescriptionDialog;
import com.soldavex.android.model.pharmacy.Patient;
import com.soldavex.android.model.pharmacy.Prescription;
import com.soldavex.android.util.HEBDatePicker;
import com.soldavex.android.util.pharmacy.PharmacyMode;
import com.soldavex.android.util.pharmacy.PharmacyServices;
import com.soldavex.android.util.utils.Utils;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the delete dialog's listener so the dialog can call onDeletePrescription back on this
 * activity.
 */
public class PrescriptionInformation extends PharmacyValidationBaseActivity implements DeletePrescriptionDialog.DeletePrescriptionDialogListener {
    private static final String TAG = PrescriptionInformation.class.getSimpleName();

    /**
     * Prefixed to a 1-based row number, so the third row reads "Prescription #3".
     */
    private static final String PRESCRIPTION_LABEL = "Prescription #";

    /**
     * Compared with prescriptionList.size() in onAddAnotherPrescription, so the row created in
     * onCreate counts toward the limit.
     */
    private static final int MAX_NUMBER_OF_PRESCRIPTIONS = 10;

    private static final String MAX_PRESCRIPTIONS_ADDED_ERR_MESSAGE = "Sorry you can only add a maximum of " + MAX_NUMBER_OF_PRESCRIPTIONS + " prescriptions at a time.";

    private static final String DELETE_PRESCRIPTION_DIALOG_TAG = "deletePrescriptionDialogTag";

    /**
     * Child i of this layout is the row for prescriptionList.get(i), and its tag is i.
     */
    private LinearLayout prescriptionsWrapper;

    /**
     * Kept in step with the rows: addPrescription appends to both, and onDeletePrescription
     * removes from both at the same index.
     */
    private List<Prescription> prescriptionList = new ArrayList<Prescription>();

    @NotEmpty(messageId = R.string.req_fields)
    private EditText etFirstName;

    @NotEmpty(messageId = R.string.req_fields)
    private EditText etLastName;

    @NotEmpty(messageId = R.string.req_fields)
    private EditText etDateOfBirth;

    private EditText etPrescriptionNumber;

    private TextView etDrugName;

    @NotEmpty(messageId = R.string.req_fields)
    private EditText etCorpNumber;

    @NotEmpty(messageId = R.string.req_fields)
    private EditText etPharmacyName;

    /**
     * Accepts an optional leading "1 ", then either "512-" or "(512) ", then "555-0123". So "1
     * (512) 555-0123" and "512-555-0123" pass, but bare digits such as "5125550123" do not.
     */
    @NotEmpty(messageId = R.string.req_fields)
    @RegExp(value = "([1]\\ )?((\\d{3}\\-)|(\\(\\d{3}\\)\\ ))(\\d{3}\\-\\d{4})",
            messageId = R.string.req_fields_phone)
    private EditText etPhoneNumber;

    private ImageView ivCorpHelp;

    private MenuItem navigationItem;

    private RelativeLayout prescriptionInfoView;

    private ScrollView svWrapper;

    private ScrollView svWrapperView;

    /**
     * Set to a row index by a long-click and back to -1 once onDeletePrescription has used it.
     */
    private int positionToDelete = -1;

    /**
     * Part of the activity life-cycle. Will be called when the activity gets created.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, and which layout is used depends
        // on the pharmacy mode being readable this early.
        setPharmacyActivityView(getHeaderResource());
        setLastScreen(showSend());
        setStepsTitle();
        setStepsDescription();
        prescriptionInfoView = (RelativeLayout) ButterKnife.findById(this, R.id.rlRootView);
        svWrapper = (ScrollView) findViewById(R.id.svWrapper);
        prescriptionsWrapper = (LinearLayout) findViewById(R.id.prescriptionsWrapper);
        // Builds the first row without scrolling. svWrapper and prescriptionsWrapper must already
        // be bound because addPrescription uses both.
        addPrescription(false);
        ivCorpHelp = (ImageView) findViewById(R.id.ivCorpHelp);
        // Looks up the same view id as svWrapper, so both fields refer to one ScrollView.
        svWrapperView = (ScrollView) findViewById(R.id.svWrapper);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HebApplication.hebAnalytics.collectLifecycleData(this);
        // Switches to the non-scan variant of the current mode on each resume, which undoes the
        // scan mode chosen in onScanBarcode.
        setPharmacyMode(PharmacyMode.getNonScanMOde(getPharmacyMode()));
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    /**
     * True only in mode 3, and this value is passed to setLastScreen.
     */
    private boolean showSend() {
        boolean showSend = false;
        if (getPharmacyMode() == 3) {
            showSend = true;
        }
        return showSend;
    }

    @Override
    protected void setupFields() {
        // Mode 3 binds only the pharmacy name and phone fields, and other modes bind only the
        // patient fields. Each branch's fields stay unbound in the other mode.
        if (getPharmacyMode() == 3) {
            etPharmacyName = (EditText) this.findViewById(R.id.etPharmacyName);
            etPhoneNumber = (EditText) this.findViewById(R.id.etPhoneNumber);
            // The formatting watcher inserts separators as the user types digits, so input can
            // reach one of the shapes the @RegExp pattern on this field accepts.
            etPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            addValidationTextWatcher(etPharmacyName, false);
            addValidationTextWatcher(etPhoneNumber);
        } else {
            etFirstName = (EditText) this.findViewById(R.id.etFirstName);
            etLastName = (EditText) this.findViewById(R.id.etLastName);
            // On the keyboard "next" action, the date picker opens only while the birth-date field
            // is empty. Returning false leaves the default action handling in place.
            etLastName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // 5 is IME_ACTION_NEXT
                    if (actionId == 5) {
                        if (etDateOfBirth.getText().toString().isEmpty()) {
                            onClickDOBField(etDateOfBirth);
                        }
                    }
                    return false;
                }
            });

            // The editor listener above reads etDateOfBirth only when it fires, by which time this
            // assignment has run.
            etDateOfBirth = (EditText) this.findViewById(R.id.etDateOfBirth);
            etCorpNumber = (EditText) this.findViewById(R.id.etCorpNumber);
            addValidationTextWatcher(etFirstName);
            addValidationTextWatcher(etLastName);
            addValidationTextWatcher(etDateOfBirth);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean supperValue = super.onCreateOptionsMenu(menu);
        // The first menu item is kept so the help overlay can hide and restore it. The menu must
        // have at least one item.
        navigationItem = menu.getItem(0);
        return supperValue;
    }

    /**
     * Shows the date of birth picker.
     *
     * @param view
     */
    public void onClickDOBField(View view) {

        // Rebinds the field on every call because this runs both from the layout's click handler
        // and from the last-name editor listener.
        etDateOfBirth = (EditText) this.findViewById(R.id.etDateOfBirth);
        View content = getLayoutInflater().inflate(R.layout.custom_picker_dialog, null, false);
        HEBDatePicker picker = new HEBDatePicker(content, this, etDateOfBirth);
        picker.buildDialog();
        // Focus moves to the corporate-number field right after the picker dialog is built.
        etCorpNumber.requestFocus();
    }

    private int getHeaderResource() {
        int headerResourceId;
        if (getPharmacyMode() == 3) {
            headerResourceId = R.layout.pharmacy_prescription_info_transfer_rx_ui;
        } else {
            headerResourceId = R.layout.pharmacy_prescription_info_ui;
        }
        return headerResourceId;
    }

    private void setStepsTitle() {
        TextView tvSteps = (TextView) findViewById(R.id.tvSteps);
        tvSteps.setText(PharmacyMode.getPrescriptionInfoStepsTitle(getResources(), getPharmacyMode()));
    }

    /**
     * In mode 3 the directions text is not set.
     */
    private void setStepsDescription() {
        if (getPharmacyMode() != 3) {
            TextView tvSteps = (TextView) findViewById(R.id.tvDirections);
            tvSteps.setText(PharmacyMode.getPrescriptionInfoDescription(getResources(), getPharmacyMode()));
        }
    }

    /**
     * Used after a deletion: tags are reset to the current child index so later long-clicks remove
     * the right entry. For example, with rows 0, 1 and 2, deleting 1 moves the old row 2 to index
     * 1, giving it tag 1 and the label "Prescription #2".
     */
    private void updatePrescriptions() {
        final int totalChildrenCount = prescriptionsWrapper.getChildCount();
        for (int i = 0; i < totalChildrenCount; i++) {
            View row = prescriptionsWrapper.getChildAt(i);
            row.setTag(i);
            TextView label = (TextView) row.findViewById(R.id.tvPrescriptionLabel);
            label.setText(PRESCRIPTION_LABEL + (i + 1));
        }
    }

    /**
     * Check the current pharmacy ui mode and handles all the information that needs to be sent
     * to the next activity.
     */
    @Override
    protected void goToNext() {
        // intent stays null on every failure path, and also for any mode not handled by the
        // switch. In that case the default errorMsg is shown.
        Intent intent =  null;
        String errorMsg = "Cannot process your request at this time.";
        switch (getPharmacyMode()) {
            case 1:
            case 10:
                // Modes 1 and 10 go to PrescriptionStatuses, reading the corporate number from the
                // on-screen field.
                if (PharmacyServices.checkIfAnyPrescriptionsWhereFound(getPrescriptions())) {
                    intent = new Intent(this, PrescriptionStatuses.class);
                    intent.putExtra("pharmacy", getPharmacy());
                    intent.putExtra("corporateNumber", etCorpNumber.getText().toString());
                } else {
                    errorMsg = "The information you have entered does not match our records. Please verify and try again.";
                }
                break;
            case 3:
                // Mode 3 first copies the local list into the inherited prescriptions and then
                // shares mode 2's check.
                setPrescriptions(prescriptionList);
                // fall through
            case 2:
                if (PharmacyServices.checkIfAnyPrescriptionsWhereFound(getPrescriptions())) {
                    intent = new Intent(this, Confirmation.class);
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so Back from
                    // Confirmation does not return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("pharmacy", getPharmacy());
                    // Uses the stored corporate id rather than the field, because the mode 3
                    // layout never binds etCorpNumber.
                    intent.putExtra("corporateNumber", getCorpId());
                } else {
                    errorMsg = "The information you have entered does not match our records. Please verify and try again.";
                }
                break;
        }

        if (intent != null) {
            intent.putExtra("patient", getPatient());
            // The cast selects putExtra's Serializable overload. It throws ClassCastException if
            // getPrescriptions returns a List that is not an ArrayList.
            intent.putExtra("prescriptions", (ArrayList) getPrescriptions());
            intent.putExtra("pharmacyMode", getPharmacyMode());
            startActivity(intent);
        } else {
            Toast.makeText(PrescriptionInformation.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void callPharmacyServices() {
        // The ids are collected once from the current rows and reused by both request payloads
        // below.
        List<String> pIds = getAllPrescriptionIds(prescriptionList);
        try {
            switch (getPharmacyMode()) {
                case 1:
                case 4:
                case 6:
                case 10:
                    // For modes 1, 4, 6 and 10, the patient and corporate id are stored even when
                    // no request is sent. Requests go out only while at least one row exists.
                    setCorpId(etCorpNumber.getText().toString());
                    Patient patient = new Patient(etFirstName.getText().toString(), etLastName.getText().toString(), etDateOfBirth.getText().toString());
                    setPatient(patient);
                    if (prescriptionList.size() > 0) {
                        JSONObject validatePatient = PharmacyServices.buildValidatePatientPayload(patient, pIds, etCorpNumber.getText().toString());
                        String endPointAddressRevo = "https://api.pharmacy.example/REST/v1/pharmacy/pharmacy";
                        // The pharmacy lookup by corporate id is issued before the patient
                        // validation. Both use the same third argument and are told apart by their
                        // service code.
                        callPharmacyServiceContinueOnResponse(PharmacyServices.buildGetRevoPharmacyPayload(getCorpId()),
                                endPointAddressRevo,
                                1,
                                PharmacyServices.PharmacyServiceCode.GET_REVO_PHARMACY);

                        String endPointAddress = "https://api.pharmacy.example/REST/v1/pharmacy/patient/prescriptions";
                        callPharmacyServiceContinueOnResponse(validatePatient,
                                endPointAddress,
                                1,
                                PharmacyServices.PharmacyServiceCode.VALIDATE_PATIENT);
                    }
                    break;
                // Modes 2 and 5 send the same two requests as above but without the row-count
                // check.
                case 2:
                case 5:
                    patient = new Patient(etFirstName.getText().toString(), etLastName.getText().toString(), etDateOfBirth.getText().toString());
                    setPatient(patient);
                    setCorpId(etCorpNumber.getText().toString());
                    JSONObject validatePatient = PharmacyServices.buildValidatePatientPayload(patient, pIds, etCorpNumber.getText().toString());
                    String endPointAddressRevo = "https://api.pharmacy.example/REST/v1/pharmacy/pharmacy";
                    callPharmacyServiceContinueOnResponse(PharmacyServices.buildGetRevoPharmacyPayload(getCorpId()),
                            endPointAddressRevo,
                            1,
                            PharmacyServices.PharmacyServiceCode.GET_REVO_PHARMACY);

                    String endPointAddress = "https://api.pharmacy.example/REST/v1/pharmacy/patient/prescriptions";
                    callPharmacyServiceContinueOnResponse(validatePatient,
                            endPointAddress,
                            1,
                            PharmacyServices.PharmacyServiceCode.VALIDATE_PATIENT);
                    break;
                case 3:
                    // Mode 3 reuses the patient stored by an earlier step instead of reading
                    // patient fields, which this layout does not bind.
                    patient = getPatient();
                    setPatient(patient);
                    // Every "/" is stripped from the first pickup time before it enters the
                    // payload, so a value like "a/b" is sent as "ab".
                    JSONObject transferOrder = PharmacyServices.buildTransferPrecriptionPayload(patient, getCorpId(), etPharmacyName.getText().toString(), etPhoneNumber.getText().toString(), prescriptionList, getPharmacy().getPickUpTime1().replaceAll("/", ""));
                    // Only the transfer endpoint is passed through servicesUrlBuilder. The other
                    // endpoints are used as written.
                    endPointAddress = PharmacyServices.servicesUrlBuilder("https://api.pharmacy.example/REST/v1/pharmacy/patient/prescription/transfer");
                    callPharmacyServiceContinueOnResponse(transferOrder,
                            endPointAddress,
                            1,
                            PharmacyServices.PharmacyServiceCode.TRANSFER_ORDER);

                    break;
            }
        } catch (JSONException e) {
            // A JSONException stops the switch at the failing payload build, so no request for
            // that step is sent.
            Log.d(TAG, e.getCause().toString());
        }
    }

    public void onAddAnotherPrescription(View view) {
        // With 10 rows, size 10 is not below 10, so the toast is shown and no row is added.
        if (prescriptionList.size() < MAX_NUMBER_OF_PRESCRIPTIONS) {
            addPrescription(true);
        } else {
            Toast.makeText(this, MAX_PRESCRIPTIONS_ADDED_ERR_MESSAGE, Toast.LENGTH_SHORT).show();
        }
    }

    private void addPrescription(boolean jumpToEnd) {
        RelativeLayout prescriptionRow;
        Prescription prescription = new Prescription();
        // The new Prescription is appended first, so size() is already this row's 1-based number.
        // That value feeds the label, the id offset and the size() - 1 tag.
        prescriptionList.add(prescription);
        CharSequence prescriptionLabel = PRESCRIPTION_LABEL + prescriptionList.size();
        if (3 == getPharmacyMode()) {
            prescriptionRow = (RelativeLayout) getLayoutInflater().inflate(R.layout.lv_row_pharmacy_transfer_rx_prescriptions, null, false);
            etDrugName = (TextView) prescriptionRow.findViewById(R.id.etDrugName);
            // Drug name is required, so its watcher gets an error message. Strength and
            // prescription number get null, which makes them optional in this layout.
            etDrugName.addTextChangedListener(new CustomTextWatcher(prescription, R.id.etDrugName, "Drug name is required.", etDrugName));
            // Each row's field gets a distinct id offset by its row number, for example
            // first_prescription + 2 for the second row. The watcher captured R.id.etDrugName
            // before this change, so its switch still matches.
            etDrugName.setId(R.id.first_prescription + prescriptionList.size());
            etPrescriptionNumber = (EditText) prescriptionRow.findViewById(R.id.etPrescriptionNumber);
            EditText etDrugStrength = (EditText) prescriptionRow.findViewById(R.id.etDrugStrength);
            etDrugStrength.addTextChangedListener(new CustomTextWatcher(prescription, R.id.etDrugStrength, null, etDrugStrength));
            // Only mode 3 rows get an underlined label.
            prescriptionLabel = Utils.getUnderlinedString(prescriptionLabel.toString());
            Utils.addSetErrorNullTextWatcher(etDrugName);
            etPrescriptionNumber.addTextChangedListener(new CustomTextWatcher(prescription, R.id.etPrescriptionNumber, null, etPrescriptionNumber));
        } else {
            prescriptionRow = (RelativeLayout) getLayoutInflater().inflate(R.layout.lv_row_pharmacy_prescriptions, null, false);
            etPrescriptionNumber = (EditText) prescriptionRow.findViewById(R.id.etPrescriptionNumber);
            // Non-mode-3 rows offset the prescription-number id the same way. Their watcher also
            // keeps the layout id captured on the next line.
            etPrescriptionNumber.setId(R.id.prescription + prescriptionList.size());
            Utils.addSetErrorNullTextWatcher(etPrescriptionNumber);
            etPrescriptionNumber.addTextChangedListener(new CustomTextWatcher(prescription, R.id.etPrescriptionNumber, "Prescription # is required.", etPrescriptionNumber));
        }
        prescriptionRow.setTag(prescriptionList.size() - 1);
        TextView label = (TextView) prescriptionRow.findViewById(R.id.tvPrescriptionLabel);
        label.setText(prescriptionLabel);

        prescriptionRow.setOnLongClickListener(new View.OnLongClickListener() {
            /**
             * Called when a view has been clicked and held.
             *
             * @param v The view that was clicked and held.
             * @return true if the callback consumed the long click, false otherwise.
             */
            @Override
            public boolean onLongClick(View v) {
                // The index is read from the tag at click time, so renumbering by
                // updatePrescriptions is respected.
                positionToDelete = (Integer)v.getTag();
                displayDeletePrescriptionDialog(positionToDelete);
                // Returning false reports the long-click as not consumed.
                return false;
            }
        });
        prescriptionsWrapper.addView(prescriptionRow);
        if (jumpToEnd) {
            // Posting delays the scroll until the new row has been added to the layout. etDrugName
            // and etPrescriptionNumber always hold the most recently added row's views, so focus
            // lands in the new row.
            svWrapper.post(new Runnable() {
                public void run() {
                    svWrapper.fullScroll(View.FOCUS_DOWN);
                    if (3 == getPharmacyMode()) {
                        etDrugName.requestFocus();
                    } else {
                        etPrescriptionNumber.requestFocus();
                    }
                }
            });
        }
    }

    public void onScanBarcode(View view) {
        // Starts the scanner in the scan variant of the current mode. onResume switches back to
        // the non-scan variant on return.
        Intent intent = PharmacyScannerActivity.newInstance(this, PharmacyMode.getScanMode(getPharmacyMode()));
        startActivity(intent);
    }

    /**
     * Opens the barcode scanner.
     *
     * @param view
     */
    public void onCloseHelpImage(View view) {
        // Starts the scanner exactly as onScanBarcode does.
        Intent intent = PharmacyScannerActivity.newInstance(this, PharmacyMode.getScanMode(getPharmacyMode()));
        startActivity(intent);
    }

    public void onCorpHelpClicked(View view) {
        // Shows the help image over a black background and hides the form and the first menu item.
        // onCloseCorpHelpClicked and onBackPressed restore all four.
        prescriptionInfoView.setBackgroundColor(Color.BLACK);
        navigationItem.setVisible(false);
        ivCorpHelp.setVisibility(View.VISIBLE);
        svWrapperView.setVisibility(View.GONE);
    }

    public void onCloseCorpHelpClicked(View view) {
        ivCorpHelp.setVisibility(View.GONE);
        navigationItem.setVisible(true);
        prescriptionInfoView.setBackgroundColor(Color.WHITE);
        svWrapperView.setVisibility(View.VISIBLE);
    }

    /**
     * Prevent back stack from going back when the help info is still shown.
     */
    @Override
    public void onBackPressed() {
        // The null check covers a layout without the help image. While the image is visible, Back
        // only closes the overlay and the activity stays open.
        if (ivCorpHelp != null && ivCorpHelp.getVisibility() == View.VISIBLE) {
            prescriptionInfoView.setBackgroundColor(Color.WHITE);
            ivCorpHelp.setVisibility(View.GONE);
            svWrapperView.setVisibility(View.VISIBLE);
            navigationItem.setVisible(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy()");
        super.onDestroy();
        // Drawables under the root view are unbound after the superclass teardown.
        super.unbindDrawables(findViewById(R.id.rlRootView));
        System.gc();
    }

    /**
     * Marks every empty required field of the prescription rows and combines
     * the result with the base form validation.
     *
     * @return true when the validation succeeds
     */
    @Override
    protected boolean validateForm() {
        boolean hasSetEmptyFields = false;
        // Every row is checked without stopping at the first empty one, so each empty row gets its
        // own error.
        for (int i = 0; i < prescriptionsWrapper.getChildCount(); i++) {
            if (getPharmacyMode() != 3) {
                RelativeLayout prescriptionRow = (RelativeLayout) prescriptionsWrapper.getChildAt(i);
                // Relies on the child order of the row layouts: child 1 in ordinary rows and child
                // 4 in mode 3 rows are the fields treated as required.
                TextView rxEditText = (TextView) prescriptionRow.getChildAt(1);
                if (rxEditText.getText().toString().isEmpty()) {
                    rxEditText.setError("Please complete all required fields.");
                    hasSetEmptyFields = true;
                }
            } else if (getPharmacyMode() == 3) {
                RelativeLayout prescriptionRow = (RelativeLayout) prescriptionsWrapper.getChildAt(i);
                TextView rxEditText = (TextView) prescriptionRow.getChildAt(4);
                if (rxEditText.getText().toString().isEmpty()) {
                    rxEditText.setError("Please complete all required fields.");
                    hasSetEmptyFields = true;
                }
            }
        }
        // super.validateForm() is evaluated first, so its field errors appear even when a row is
        // empty. Both checks must pass.
        return super.validateForm() && !hasSetEmptyFields;
    }

    @Override
    public void onDeletePrescription(DeletePrescriptionDialog dialog) {
        // The list entry and the view are removed at the same index, which keeps the two in step.
        prescriptionList.remove(positionToDelete);
        RelativeLayout viewToDeleteData = (RelativeLayout)prescriptionsWrapper.getChildAt(positionToDelete);
        // Clears any error set on the row's text views before the row is removed.
        for(int i=0; i<viewToDeleteData.getChildCount(); i++){
            View view = viewToDeleteData.getChildAt(i);
            if(view instanceof TextView){
                ((TextView) view).setError(null);
            }
        }

        prescriptionsWrapper.removeViewAt(positionToDelete);
        // Renumbers the remaining rows and resets their tags to match the shortened list.
        updatePrescriptions();
        positionToDelete = -1;
    }

    private void displayDeletePrescriptionDialog(int position) {
        FragmentManager fm = getSupportFragmentManager();
        // The dialog receives the position, but the delete callback uses positionToDelete rather
        // than anything read back from the dialog.
        DeletePrescriptionDialog dialog = DeletePrescriptionDialog.getNewInstance(position);
        dialog.show(fm, DELETE_PRESCRIPTION_DIALOG_TAG);
    }

    /**
     * Binds one field of a row to the Prescription created with that row, writing each change into
     * the matching property.
     */
    private class CustomTextWatcher implements TextWatcher {
        private Prescription prescription;
        private int viewId;
        /**
         * A null or empty message means the field is optional and never gets an error from this
         * watcher.
         */
        private final String errorMessage;
        View view;

        public CustomTextWatcher(Prescription prescription, int viewId, String message, View view) {
            this.prescription = prescription;
            this.viewId = viewId;
            this.view = view;
            this.errorMessage = message;
        }

        /**
         * This method is called to notify you that, within <code>s</code>,
         * the <code>count</code> characters beginning at <code>start</code>
         * are about to be replaced by new text with length <code>after</code>.
         * It is an error to attempt to make changes to <code>s</code> from
         * this callback.
         *
         * @param s
         * @param start
         * @param count
         * @param after
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * This method is called to notify you that, within <code>s</code>,
         * the <code>count</code> characters beginning at <code>start</code>
         * have just replaced old text that had length <code>before</code>.
         * It is an error to attempt to make changes to <code>s</code> from
         * this callback.
         *
         * @param s
         * @param start
         * @param before
         * @param count
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change clears the error first and sets it again only for a required field that
            // is now empty. For example, deleting the last character of a drug name shows "Drug
            // name is required."
            if (view instanceof EditText) {
                EditText etView = (EditText) view;
                etView.setError(null);
                if (errorMessage != null && !errorMessage.isEmpty() && etView.getText().toString().isEmpty()) {
                    etView.setError(errorMessage);
                }
            }
            if (s != null) {
                // Switches on the layout id given at construction, not the view's current id,
                // which addPrescription may already have offset.
                switch (viewId) {
                    case R.id.etPrescriptionNumber:
                        prescription.setRxId(s.toString());
                        break;

                    case R.id.etDrugStrength:
                        prescription.setPrescriptionStrength(s.toString());
                        break;

                    case R.id.etDrugName:
                        prescription.setPrescribedProduct(s.toString());
                        break;
                }
            }
        }

        /**
         * This method is called to notify you that, somewhere within
         * <code>s</code>, the text has been changed.
         * It is legitimate to make further changes to <code>s</code> from
         * this callback, but be careful not to get yourself into an infinite
         * loop, because any changes you make will cause this method to be
         * called again recursively.
         * (You are not told where the change took place because other
         * afterTextChanged() methods may already have made other changes
         * and invalidated the offsets.  But if you need to know here,
         * you can use {@link android.text.Spannable#setSpan} in {@link #onTextChanged}
         * to mark your place and then look up from here where the span
         * ended up.
         *
         * @param s
         */
        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
