/*
 * Walks the pharmacy flows screen by screen with Robolectric: refill, prescriber contact, row
 * deletion, refill express enrollment, transfer and scanning. The route helper starts from a push
 * payload, and follow checks and builds each next activity from the intent the previous one
 * started, so every step checks both where the app goes and what it asks the backend. Requests are
 * matched as exact "POST path" entries in the backend log, and request bodies by searching the
 * text of the backend's "pharmacy" data. Session flags are static, so the @Before method resets
 * them and each test starts as a guest unless it signs in.
 */
package com.soldavex.android.pharmacy;

import static com.soldavex.android.recipe.RecipeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.vision.barcode.Barcode;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.R;
import com.soldavex.android.activities.ShowDetailsActivity;
import com.soldavex.android.activities.pharmacy.AllPrescriptionsLanding;
import com.soldavex.android.activities.pharmacy.Confirmation;
import com.soldavex.android.activities.pharmacy.DetailedPrescriptionInfo;
import com.soldavex.android.activities.pharmacy.NavMenu;
import com.soldavex.android.activities.pharmacy.PharmacyScanHelp;
import com.soldavex.android.activities.pharmacy.PrescriptionInformation;
import com.soldavex.android.activities.scanner.PharmacyScannerActivity;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The pharmacy jobs, from the push route "pharmacy" (or the scanner) through to Confirmation, against the stub backend. */
public class PharmacyTest extends AppTestBase {

    @Before
    public void guest() {
        // Static fields keep their values between tests in the same JVM, so both flags are cleared
        // before every test.
        SessionManager.isLoggedIn = false;
        SessionManager.isRePharmacyEnrolledCheck = false;
    }

    static String screen(Activity a) {
        // The expected strings in the tests quote neighbouring texts of this window joined by " |
        // ".
        return texts(a.getWindow().getDecorView());
    }

    static void clearStarted() {
        // Empties the application's queue of started activities, so a later follow cannot pick up
        // an intent left by an earlier screen or test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Waits for the screen that the given one starts, checks its class, and opens it as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        // peek leaves the intent queued, so the wait does not consume it; get below then takes it
        // off the queue.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // A wrong destination fails here by class name before anything is built.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(expected, next).setup().get();
        // Idling lets work the new screen posted to the main looper run before callers read it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static boolean posted(String path) {
        // Only an exact log entry counts, so the path must match the logged one in full.
        return backend.log.contains("POST " + path);
    }

    /** The push route that opens the pharmacy (ShowDetailsActivity with pageName "pharmacy"). */
    static Activity route(Class<? extends Activity> expected) throws Exception {
        // The queue is cleared so that follow finds what the route screen starts and nothing
        // older.
        clearStarted();
        Bundle payload = new Bundle();
        // The page name sits in a bundle passed as the "payload" extra.
        payload.putString("pageName", "pharmacy");
        Activity route = Robolectric.buildActivity(ShowDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowDetailsActivity.class).putExtra("payload", payload)).setup().get();
        // The route screen only forwards, so the caller gets the screen it opened, checked against
        // expected.
        return follow(route, expected);
    }

    /** The refill form of NavMenu (mode 1), filled in for the stub patient. */
    static PrescriptionInformation refillForm(String dateOfBirth, String rx) throws Exception {
        NavMenu nav = (NavMenu) route(NavMenu.class);
        // The transfer label shows the menu itself is on screen before its refill button is used.
        assertTrue(screen(nav).contains("Transfer prescription"));
        nav.findViewById(R.id.btnRefillPrescription).performClick();
        PrescriptionInformation info = follow(nav, PrescriptionInformation.class);
        set(info, R.id.etFirstName, "Sam");
        set(info, R.id.etLastName, "Shopper");
        set(info, R.id.etDateOfBirth, dateOfBirth);
        set(info, R.id.etCorpNumber, "1");
        ((EditText) ((ViewGroup) ((ViewGroup) info.findViewById(R.id.prescriptionsWrapper)).getChildAt(0)).getChildAt(1)).setText(rx);
        return info;
    }

    @Test
    public void guestRefillsFromNavMenuToConfirmation() throws Exception {
        PrescriptionInformation info = refillForm("04/12/1985", "RX3001");
        // next_button is a menu item, so it is clicked through the shadow's menu rather than a
        // view.
        shadowOf(info).clickMenuItem(R.id.next_button);
        Activity statuses = follow(info, com.soldavex.android.activities.pharmacy.PrescriptionStatuses.class);
        // Reaching the statuses screen takes both the pharmacy request and the prescriptions
        // request.
        assertTrue(posted("/REST/v1/pharmacy/pharmacy") && posted("/REST/v1/pharmacy/patient/prescriptions"));
        assertTrue(screen(statuses), screen(statuses).contains("Amoxicillin 500 mg capsule | Available for Refill"));
        shadowOf(statuses).clickMenuItem(R.id.next_button);
        Activity pickup = follow(statuses, com.soldavex.android.activities.pharmacy.PickupInformation.class);
        assertTrue(screen(pickup), screen(pickup).contains("12/19/2026 after 3:00 PM | Choose another date | Pharmacy | Southside Market Pharmacy"));
        shadowOf(pickup).clickMenuItem(R.id.send_button);
        Confirmation done = follow(pickup, Confirmation.class);
        // Sending from the pickup screen posts the refill before Confirmation opens.
        assertTrue(posted("/REST/v1/pharmacy/patient/prescription/refill"));
        assertTrue(screen(done), screen(done).contains("Your refill has been requested! | 1. | Amoxicillin 500 mg capsule | 12/19/2026 after 3:00 PM"));
        // The stored request holds the pickup date in a compact form without slashes, unlike the
        // one on screen, and lists the single prescription id under the refill action.
        assertTrue(backend.data("pharmacy").toString().contains("\"pickupDate\":\"12192026 3:00 PM\",\"action\":\"REFILL\",\"prescriptionIds\":[\"RX3001\"]"));
    }

    @Test
    public void wrongBirthDateIsRefusedAndEmptyFormNotSent() throws Exception {
        PrescriptionInformation info = refillForm("01/01/1990", "RX3001");
        shadowOf(info).clickMenuItem(R.id.next_button);
        // The first wait needs both the prescriptions request and a toast, so the toast read below
        // comes from that response.
        waitFor(() -> posted("/REST/v1/pharmacy/patient/prescriptions") && ShadowToast.getTextOfLatestToast() != null);
        // A condition that never holds runs the wait to its end, so callbacks still pending from
        // the refused check have run before the toast is read.
        waitFor(() -> false);
        assertEquals("The information you have entered does not match our records. Please verify and try again.", ShadowToast.getTextOfLatestToast());
        // No started activity: the refused birth date keeps the shopper on the form.
        assertNull(shadowOf(info).getNextStartedActivity());
        // The log size is noted so the next step can show that no request went out.
        int requests = backend.log.size();
        set(info, R.id.etFirstName, "");
        // With the first name blank, the form is refused on the device with a toast.
        shadowOf(info).clickMenuItem(R.id.next_button);
        assertEquals("You must fill out all required fields to continue.", ShadowToast.getTextOfLatestToast());
        // An unchanged log size means the incomplete form sent nothing.
        assertEquals(requests, backend.log.size());
    }

    @Test
    public void expiredPrescriptionOffersToContactTheDoctor() throws Exception {
        PrescriptionInformation info = refillForm("04/12/1985", "RX3003");
        shadowOf(info).clickMenuItem(R.id.next_button);
        Activity statuses = follow(info, com.soldavex.android.activities.pharmacy.PrescriptionStatuses.class);
        // The expired prescription's row offers to contact the prescriber next to its status.
        assertTrue(screen(statuses), screen(statuses).contains("Out of Refills | Would you like us to contact your prescriber? | Atorvastatin 20 mg tablet | Expired Prescription | Contact Dr"));
        ListView list = statuses.findViewById(R.id.lvRefillStatus);
        // The third list child is the expired prescription's row, so index 2 depends on the rows
        // above it.
        list.getChildAt(2).findViewById(R.id.btnContactDr).performClick();
        // The contact request shows a fragment with this tag; the wait ends when it appears.
        assertTrue(waitFor(() -> statuses.getFragmentManager().findFragmentByTag("PharmacyBaseActivity") != null));
        // The stored request pairs the prescription id with the patient id.
        assertTrue(backend.data("pharmacy").toString().contains("\"type\":\"contactDoctor\",\"request\":{\"prescriptionId\":\"RX3003\",\"patientId\":\"PT9001\"}"));
    }

    @Test
    public void longClickDeletesAPrescriptionRow() throws Exception {
        PrescriptionInformation info = refillForm("04/12/1985", "RX3001");
        // Adds a second prescription row without passing a view.
        info.onAddAnotherPrescription(null);
        ViewGroup rows = info.findViewById(R.id.prescriptionsWrapper);
        assertEquals(2, rows.getChildCount());
        // Long-pressing the first row asks, in a support dialog fragment, whether to delete it.
        rows.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                info.getSupportFragmentManager().findFragmentByTag("deletePrescriptionDialogTag");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the deletion run before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getChildCount());
        // The remaining row was the second one and now reads #1, so labels follow position rather
        // than the order rows were added.
        assertEquals("Prescription #1", ((TextView) rows.getChildAt(0).findViewById(R.id.tvPrescriptionLabel)).getText().toString());
    }

    @Test
    public void pharmacyUserSeesPrescriptionsDetailAndEnrollsInRefillExpress() throws Exception {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        set(start, R.id.etEmail, "shopper@example.test");
        set(start, R.id.etPassword, "Groceries1");
        start.findViewById(R.id.btnLoginSS).performClick();
        // Sign-in has finished once the static flag flips, which waitFor reports as true.
        assertTrue(waitFor(() -> SessionManager.isLoggedIn));
        // With a signed-in user the route opens the prescriptions landing instead of the NavMenu
        // that guests get.
        AllPrescriptionsLanding landing = (AllPrescriptionsLanding) route(AllPrescriptionsLanding.class);
        // The landing asks the pharmacy user to sign in again before it loads the summaries.
        Dialog login = ((DialogFragment) landing.getFragmentManager().findFragmentByTag("Login Required")).getDialog();
        ((EditText) login.findViewById(R.id.etLoginPassword)).setText("Groceries1");
        ((AlertDialog) login).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The summaries load only after the password is confirmed; the wait holds until one of
        // them shows.
        assertTrue(waitFor(() -> screen(landing).contains("Lisinopril 10 mg tablet")));
        assertTrue(posted("/v2/pharmacy/patient/summaries/"));
        assertTrue(screen(landing), screen(landing).contains("Sam Shopper | Amoxicillin 500 mg capsule"));
        ListView list = landing.findViewById(R.id.lvAllPrescriptions);
        // Position 1 is the second entry, whose click opens that prescription's detail.
        list.performItemClick(list.getChildAt(1), 1, 1);
        DetailedPrescriptionInfo detail = follow(landing, DetailedPrescriptionInfo.class);
        // Either the store name or the address arriving ends the wait for the details response.
        assertTrue(waitFor(() -> screen(detail).contains("Southside") || screen(detail).contains("1200 Example Road")));
        assertTrue(posted("/REST/v1/pharmacy/patient/prescription/details"));
        assertTrue(screen(detail), screen(detail).contains("Lisinopril 10 mg tablet | Dr.Alex Doctor | 1200 Example Road | 06/30/2027"));
        detail.findViewById(R.id.rlRefillExpressDetails).performClick();
        Activity ready = follow(detail, com.soldavex.android.activities.pharmacy.ReadyNotification.class);
        // The email field is filled in with the signed-in shopper's address.
        assertEquals("shopper@example.test", ((EditText) ready.findViewById(R.id.etEmail)).getText().toString());
        shadowOf(ready).clickMenuItem(R.id.send_button);
        Confirmation done = follow(ready, Confirmation.class);
        assertTrue(posted("/REST/v1/pharmacy/refill-express"));
        assertTrue(screen(done), screen(done).contains("E-mail: | shopper@example.test"));
        // The stored enrollment names the prescription by its ids and product name, and the next
        // check finds the refill express flag.
        assertTrue(backend.data("pharmacy").toString().contains("\"rxId\":\"RX3002\",\"globalFillId\":\"GF77002\",\"prescribedProduct\":\"Lisinopril 10 mg tablet\""));
        assertTrue(backend.data("pharmacy").toString().contains("\"isRefillExpress\":true"));
    }

    @Test
    public void transferPicksAPharmacyAndSendsTheOrder() throws Exception {
        NavMenu nav = (NavMenu) route(NavMenu.class);
        nav.findViewById(R.id.btnTransferPrescription).performClick();
        Activity transfer = follow(nav, com.soldavex.android.activities.pharmacy.TransferPatientInfo.class);
        set(transfer, R.id.etFirstName, "Sam");
        set(transfer, R.id.etLastName, "Shopper");
        set(transfer, R.id.etDateOfBirth, "04/12/1985");
        set(transfer, R.id.etPrimaryPhoneNum, "512-555-0100");
        shadowOf(transfer).clickMenuItem(R.id.next_button);
        // Going on without a pharmacy sets an error on the pharmacy label and starts nothing.
        assertEquals("To continue, select your Northstar pharmacy", ((TextView) transfer.findViewById(R.id.tvSelectYourHebPharmacy)).getError().toString());
        transfer.findViewById(R.id.rlSelectYourHebPharmacy).performClick();
        // The pharmacy picker is started for a result, with "transferPharmacy" naming the flow it
        // serves.
        Intent locator = shadowOf(transfer).getNextStartedActivityForResult().intent;
        assertEquals("transferPharmacy", locator.getStringExtra("intentNavigation"));
        // The picker's intent is dropped from the queue, so the follow below finds the next screen
        // rather than the picker.
        clearStarted();
        // The result hands back store 1 and a pharmacy mode, as the picker does.
        shadowOf(transfer).receiveResult(locator, Activity.RESULT_OK, new Intent().putExtra("storeId", 1).putExtra("pharmacyMode", 3));
        assertTrue(waitFor(() -> screen(transfer).contains("1200 Example Road")));
        // The chosen store is loaded with a store GET and a pharmacy POST.
        assertTrue(backend.log.contains("GET /REST/v1/store/1") && posted("/REST/v1/pharmacy/pharmacy"));
        shadowOf(transfer).clickMenuItem(R.id.next_button);
        PrescriptionInformation info = follow(transfer, PrescriptionInformation.class);
        set(info, R.id.etPharmacyName, "Other Pharmacy");
        set(info, R.id.etPhoneNumber, "512-555-0199");
        ((EditText) ((ViewGroup) ((ViewGroup) info.findViewById(R.id.prescriptionsWrapper)).getChildAt(0)).getChildAt(4)).setText("Ibuprofen");
        // The drug name was set in the fifth child of the first row; send then goes straight to
        // Confirmation.
        shadowOf(info).clickMenuItem(R.id.send_button);
        Confirmation done = follow(info, Confirmation.class);
        assertTrue(posted("/REST/v1/pharmacy/patient/prescription/transfer"));
        assertTrue(screen(done), screen(done).contains("Sam Shopper | 04/12/1985 | 512-555-0100 | 1. | Ibuprofen | Pharmacy Location | Southside Market Pharmacy"));
        // The other pharmacy's name travels as the legal description in the transfer request.
        assertTrue(backend.data("pharmacy").toString().contains("\"legalDescription\":\"Other Pharmacy\""));
    }

    @Test
    public void scannedLabelIsConfirmedWithBirthDate() throws Exception {
        clearStarted();
        PharmacyScannerActivity scanner = Robolectric.buildActivity(PharmacyScannerActivity.class,
                PharmacyScannerActivity.newInstance(RuntimeEnvironment.getApplication(), 4)).setup().get();
        shadowOf(scanner).clickMenuItem(R.id.help);
        PharmacyScanHelp help = follow(scanner, PharmacyScanHelp.class);
        assertTrue(screen(help).contains("Point the camera at the barcode"));
        shadowOf(help).clickMenuItem(R.id.done_button);
        // Done closes only the help screen; the scanner stays for the scan below.
        assertTrue(help.isFinishing());
        Barcode code = new Barcode();
        code.displayValue = "GF77002";
        // A Barcode with only its display value set is handed to onObjectDetected directly, so no
        // camera runs.
        scanner.onObjectDetected(code);
        Activity scan = follow(scanner, com.soldavex.android.activities.pharmacy.PrescriptionInformationScan.class);
        // The scanned value is looked up, and the form comes back filled with the patient, store
        // number and drug.
        assertTrue(posted("/v1/pharmacy/patient/prescription"));
        assertTrue(screen(scan), screen(scan).contains("Sam | Shopper | Pharmacy number | 1 | Prescription | Lisinopril 10 mg tablet"));
        set(scan, R.id.etDateOfBirth, "04/12/1985");
        // Only the birth date is typed; everything else came from the scan.
        shadowOf(scan).clickMenuItem(R.id.next_button);
        Activity statuses = follow(scan, com.soldavex.android.activities.pharmacy.PrescriptionStatuses.class);
        // Going on validates the prescription, and the statuses screen then offers enrollment.
        assertTrue(posted("/REST/v1/pharmacy/patient/prescription/validation"));
        assertTrue(screen(statuses), screen(statuses).contains("Available for Enrollment | Lisinopril 10 mg tablet | Ready for Enrollment"));
    }
}
