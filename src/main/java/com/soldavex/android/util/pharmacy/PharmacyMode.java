/*
 * Holds the integer pharmacy mode codes, plus static lookups that turn a mode into a screen title,
 * a confirmation message or step text. REFILL, REFILL_STATUS and REFILL_EXPRESS each pair with a
 * scan variant, and getScanMode and getNonScanMOde switch between the two members of a pair. The
 * title and confirmation lookups give both members of a pair the same text. The step lookups read
 * strings from the passed Resources and return empty text for modes they do not handle. Everything
 * is static and keyed only by the int, so any int can be passed; unknown values fall to each
 * switch's default.
 */
package com.soldavex.android.util.pharmacy;

import android.content.res.Resources;

import com.soldavex.android.R;

/**
 * This class houses all the building chunks for a pharmacy activity launch
 *
 */
public class PharmacyMode {

    /**
     * Matches no case label, so it gets the default everywhere: title "Pharmacy", confirmation
     * "Confirmation", isScanMode false, empty step text, and both scan/non-scan mappers return -1
     * unchanged.
     */
    public static final int MODE_ERROR = -1;
    /**
     * REFILL - Indicates processing for refilling a Rx
     */
    public static final int REFILL = 1;

    /**
     * REFILL_STATUS - Indicates processing for checking refill status
     */
    public static final int REFILL_STATUS = 2;

    /**
     * TRANSFER_RX - Indicates processing for transferring a Rx
     */
    public static final int TRANSFER_RX = 3;

    /**
     * REFILL_EXPRESS_SCAN - Indicates processing for managing Refill Express alerts for a Rx
     */
    public static final int REFILL_EXPRESS_SCAN = 4;

    /**
     * REFILL STATUS SCAN - indicates processing for checking refill status through scanning
     */
    public static final int REFILL_STATUS_SCAN = 5;

    /**
     * REFILL SCAN - indicates processing for refilling a Rx through scanning
     */
    public static final int REFILL_SCAN = 6;

    /**
     * REQUEST NEW RX - Indicates processing for requesting a new Rx from a doctor (new patient)
     */
    public static final int REQUEST_NEW_RX = 7;

    /**
     * LANDING HOT USER - indicates processing for launching from the hot user landing screen
     */
    public static final int LANDING_HOT_USER = 8;

    /**
     * RX details- Indicates processing for a Rx details option
     */
    public static final int RX_DETAILS = 9;

    /**
     * Refill express for the profile flow
     * */
    public static final int REFILL_EXPRESS = 10;

    /*
     * Title of the pharmacy launch
     */
    private String title;

    /**
     * The constructor is private, so only this class can create instances; the static lookups
     * below never need one.
     */
    private PharmacyMode(String title) {
        this.title = title;
    }

    /**
     * Returns appropriate title based on pharmacy mode
     */
    public static String getTitle(int pharmacyMode) {

        // Scan and non-scan members of a pair share a title here, so switching a mode with
        // getScanMode or getNonScanMOde leaves the title unchanged; e.g. 1 and 6 both give
        // "Refill". LANDING_HOT_USER and RX_DETAILS have their own titles here but fall to empty
        // text in every step lookup.
        switch (pharmacyMode) {
            case REFILL:
                return "Refill";
            case REFILL_STATUS:
                return "Refill Status";
            case TRANSFER_RX:
                return "Transfer Prescription";
            case REFILL_EXPRESS_SCAN:
            case REFILL_EXPRESS:
                return "Refill Express";
            case REQUEST_NEW_RX:
                return "Request New Rx";
            case LANDING_HOT_USER:
                return "My Pharmacy";
            case REFILL_SCAN:
                return "Refill";
            case REFILL_STATUS_SCAN:
                return "Refill Status";
            case RX_DETAILS:
                return "Rx Details";
            default:
                return "Pharmacy";
        }
    }


    //------------------------- CHECKING MODES

    public static boolean isScanMode(int mode) {
        // True only for codes 4, 5 and 6, the values getScanMode can produce from a non-scan mode.
        switch (mode) {
            case REFILL_SCAN :
            case REFILL_STATUS_SCAN:
            case REFILL_EXPRESS_SCAN:
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps the three non-scan modes that have scan variants and returns every other code
     * unchanged. That makes the call idempotent: getScanMode(REFILL) gives 6, and getScanMode(6)
     * stays 6. TRANSFER_RX (3) comes back as 3, so isScanMode stays false for it.
     */
    public static int getScanMode(int mode) {
        switch (mode) {
            case PharmacyMode.REFILL:
                return PharmacyMode.REFILL_SCAN;
            case PharmacyMode.REFILL_EXPRESS:
                return PharmacyMode.REFILL_EXPRESS_SCAN;
            case PharmacyMode.REFILL_STATUS:
                return PharmacyMode.REFILL_STATUS_SCAN;
        }
        return mode;
    }

    /**
     * Inverse of getScanMode for the same three pairs, so a round trip restores the mode: 10 → 4 →
     * 10. Non-scan and unpaired codes pass through unchanged.
     */
    public static int getNonScanMOde(int mode) {
        switch (mode) {
            case PharmacyMode.REFILL_SCAN:
                return PharmacyMode.REFILL;
            case PharmacyMode.REFILL_EXPRESS_SCAN:
                return PharmacyMode.REFILL_EXPRESS;
            case PharmacyMode.REFILL_STATUS_SCAN:
                return PharmacyMode.REFILL_STATUS;
        }
        return mode;
    }


    //---------------- CONFIRMATION PAGE RESOURCES

    /**
     *
     * Strings needed on confirmation page
     */

    private static final String REFILL_CONFIRMATION_MSG =
            "Your refill has been requested!";

    /**
     * Like the other constants here, this is returned as-is by getConfirmationTitle for the modes
     * mapped to it.
     */
    private static final String REFILL_EXPRESS_CONFIRMATION_MSG =
            "Thanks for signing up for Refill Express!";

    private static final String REQUEST_RX_CONFIRMATION_MSG =
            "We are contacting your prescriber; please allow 1-2 business days for your request to be processed.";

    private static final String TRANSFER_RX_CONFIRMATION_MSG =
            "We are contacting the other pharmacy; it may take up to 24 hours for your request to be processed.";

    private static final String REFILL_STATUS_CONFIRMATION_MSG =
            "Your Refill Status";

    /**
     * Returns appropriate confirmation message based on pharmacy mode
     */

    public static String getConfirmationTitle(int pharmacyMode) {
        // Returns a full confirmation sentence rather than a short title for most modes, and
        // treats scan and non-scan variants alike. LANDING_HOT_USER, RX_DETAILS and MODE_ERROR get
        // the generic "Confirmation".
        switch (pharmacyMode) {
            case REFILL:
            case REFILL_SCAN:
                return REFILL_CONFIRMATION_MSG;
            case REQUEST_NEW_RX:
                return REQUEST_RX_CONFIRMATION_MSG;
            case TRANSFER_RX:
                return TRANSFER_RX_CONFIRMATION_MSG;
            case REFILL_EXPRESS_SCAN:
            case REFILL_EXPRESS:
                return REFILL_EXPRESS_CONFIRMATION_MSG;
            case REFILL_STATUS:
            case REFILL_STATUS_SCAN:
                return REFILL_STATUS_CONFIRMATION_MSG;
            default:
                return "Confirmation";
        }
    }


    // Request pick up
    public static CharSequence getPickupInfoStepsTitle(Resources resources, int pharmacyMode) {
        // Only the two refill modes have pickup step text: REFILL reads the "one" string and
        // REFILL_SCAN reads the "two" string. Every other mode, including the refill express
        // modes, gets empty text.
        switch(pharmacyMode) {
            case PharmacyMode.REFILL:
                return resources.getText(R.string.pharmacy_pickup_info_steps_title_one);
            case PharmacyMode.REFILL_SCAN:
                return resources.getText(R.string.pharmacy_pickup_info_steps_title_two);
            default:
                return "";
        }
    }

    // Prescription Status step title
    public static CharSequence getPrescriptionStatusStepsTitle(Resources resources, int pharmacyMode) {
        // Non-scan refill and refill express share the "one" string, and their scan variants share
        // the "two" string. Status, transfer and the remaining modes get empty text.
        switch(pharmacyMode) {
            case PharmacyMode.REFILL:
            case PharmacyMode.REFILL_EXPRESS:
                return resources.getText(R.string.pharmacy_prescription_status_steps_title_one);
            case PharmacyMode.REFILL_SCAN:
            case PharmacyMode.REFILL_EXPRESS_SCAN:
                return resources.getText(R.string.pharmacy_prescription_status_steps_title_two);
            default:
                return "";
        }
    }

    // Prescription info step title
    public static CharSequence getPrescriptionInfoStepsTitle(Resources resources, int pharmacyMode) {
        // Covers only non-scan modes. Scan modes are answered by
        // getPrescriptionInfoScanStepsTitle, so a caller must pick the method that matches
        // isScanMode.
        switch(pharmacyMode) {
            case PharmacyMode.REFILL:
                return resources.getText(R.string.prescription_info_steps_refill);
            case PharmacyMode.REFILL_STATUS:
                return resources.getText(R.string.prescription_info_steps_status);
            case PharmacyMode.TRANSFER_RX:
                return resources.getText(R.string.prescription_info_steps_transfer_rx);
            case PharmacyMode.REFILL_EXPRESS:
                return resources.getText(R.string.prescription_info_steps_refill_express);
            default:
                return "";
        }
    }

    // Prescription info step description
    public static CharSequence getPrescriptionInfoDescription(Resources resources, int pharmacyMode) {
        // TRANSFER_RX has a step title above but no description here, so it gets empty text.
        switch(pharmacyMode) {
            case PharmacyMode.REFILL:
                return resources.getText(R.string.prescription_info_description_refill);
            case PharmacyMode.REFILL_STATUS:
                return resources.getText(R.string.prescription_info_description_refill_status);
            case PharmacyMode.REFILL_EXPRESS:
                return resources.getText(R.string.prescription_info_description_refill_express);
            default:
                return "";
        }
    }

    // Prescription info scan step title
    public static CharSequence getPrescriptionInfoScanStepsTitle(Resources resources, int pharmacyMode) {
        // Counterpart of getPrescriptionInfoStepsTitle for the three scan modes. Non-scan modes,
        // including REFILL, get empty text here.
        switch(pharmacyMode) {
            case PharmacyMode.REFILL_SCAN:
                return resources.getText(R.string.pharmacy_prescription_info_steps_refill_scan);
            case PharmacyMode.REFILL_STATUS_SCAN:
                return resources.getText(R.string.pharmacy_prescription_info_steps_refill_status_scan);
            case PharmacyMode.REFILL_EXPRESS_SCAN:
                return resources.getText(R.string.pharmacy_prescription_info_steps_refill_express_scan);
            default:
                return "";
        }
    }

    // Refill express notification step title
    public static CharSequence getRefillExpressNotificationStepsTitle(Resources resources, int pharmacyMode) {
        // Only the two refill express modes produce text, with a separate string for the scan
        // variant.
        switch(pharmacyMode) {
            case PharmacyMode.REFILL_EXPRESS_SCAN:
                return resources.getText(R.string.refill_express_services_step_scan);
            case PharmacyMode.REFILL_EXPRESS:
                return resources.getText(R.string.refill_express_services_step);
            default:
                return "";
        }
    }

}
