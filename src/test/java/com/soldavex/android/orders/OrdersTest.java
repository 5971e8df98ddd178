/*
 * Drives the order screens through Robolectric against the inherited backend, covering guest
 * lookup, signed-in history and cancelling. Each test builds an activity, reads the intent that
 * activity started and builds the next screen from it, so navigation is checked without a real
 * task stack. The shared helpers confirm a cancel through the latest alert dialog, read an order
 * back from the backend's "orders" array and find a history row by its text. Assertions read both
 * the screen texts and the backend log, so a test can tell which request path the app chose.
 */
package com.soldavex.android.orders;

import static com.soldavex.android.shoppinglist.ListsTest.signIn;
import static com.soldavex.android.shoppinglist.ListsTest.textsAfterLayout;
import static com.soldavex.android.shoppinglist.ListsTest.until;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.accountmanagement.MyAccount;
import com.soldavex.android.activities.cart.OrderDetails;
import com.soldavex.android.activities.cart.OrderHistory;
import com.soldavex.android.activities.cart.OrderLookup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The qualifiers fix the device configuration for every test here, so layout sizes and resource
 * choices are the same on each run.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 window
public class OrdersTest extends AppTestBase {

    @Test
    public void guestLookupWithWrongEmailStaysOnForm() throws Exception {
        // Signing out first makes the lookup take the guest path, which the log check below
        // depends on.
        HebApplication.getSessionManager().logoutUser();
        OrderLookup lookup = Robolectric.buildActivity(OrderLookup.class, new Intent()).setup().get();
        ((EditText) lookup.findViewById(R.id.etOrderNumber)).setText("O20003");
        ((EditText) lookup.findViewById(R.id.etOrderLookupEmail)).setText("someone@example.test");
        // Calls the submit handler directly with a null view instead of clicking the button.
        lookup.submitButtonClick(null);
        // The wait ends once a log line ends with the guest lookup name, so the request has gone
        // out before the looper is idled.
        until(() -> backend.log.stream().anyMatch(l -> l.endsWith("guestOrderLookup")));
        // Idling runs whatever the response posted to the main thread; without it the next check
        // could pass only because the callback had not run yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No started activity means the mismatched email kept the shopper on the form.
        assertEquals(null, shadowOf(lookup).getNextStartedActivity());
    }

    @Test
    public void signedInHistoryShowsTheUsersOrders() throws Exception {
        signIn(Robolectric.buildActivity(OrderLookup.class, new Intent()).setup().get());
        OrderHistory history = Robolectric.buildActivity(OrderHistory.class, new Intent()).setup().get();
        // Waiting for the list request first keeps the next loop from polling before any data can
        // come back.
        until(() -> backend.log.stream().anyMatch(l -> l.endsWith("getAllOrders")));
        // Each pass idles because the list is filled from main-thread callbacks; the loop stops
        // once the first order id is in the laid-out rows.
        until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return textsAfterLayout(history.findViewById(R.id.rvOrderHistory)).toString().contains("O20001");
        });
        // Once one order is shown the list is bound, so the second id is checked once without
        // waiting.
        assertTrue(textsAfterLayout(history.findViewById(R.id.rvOrderHistory)).toString().contains("O20002"));
    }

    @Test
    public void guestLookupOpensTheOrderDetails() throws Exception {
        HebApplication.getSessionManager().logoutUser();
        OrderLookup lookup = Robolectric.buildActivity(OrderLookup.class, new Intent()).setup().get();
        ((EditText) lookup.findViewById(R.id.etOrderNumber)).setText("O20003");
        ((EditText) lookup.findViewById(R.id.etOrderLookupEmail)).setText("visitor@example.test");
        // Unlike the wrong-email test, this one clicks the real button, so the click wiring is
        // covered too.
        lookup.findViewById(R.id.btnOrderLookupSubmit).performClick();
        // A one-element array lets the lambda keep the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] next = {null};
        until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off the queue, so it is stored at the moment
            // it is read.
            return (next[0] = shadowOf(lookup).getNextStartedActivity()) != null;
        });
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, next[0]).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String shown = textsAfterLayout(details.findViewById(R.id.rlOrderSummary)).toString();
        assertTrue(shown, shown.contains("O20003"));
        Button cancel = cancel(details);
        // The label changes only after the cancel call succeeds, so this wait marks the end of the
        // round trip.
        until(() -> "Cancel Request Submitted".equals(cancel.getText().toString()));
        assertTrue(backend.log.stream().anyMatch(l -> l.endsWith("guestCancelOrder")));
        // The backend's own record is checked, not only the screen.
        assertEquals("CANCELLED", order("O20003").get("status").getAsString());
    }

    /** Taps the order's cancel button and answers yes; returns the button. */
    static Button cancel(OrderDetails details) {
        Button cancel = details.findViewById(R.id.bShipToHomeCancelButton);
        // A hidden cancel button fails here before any tap is made.
        assertEquals(View.VISIBLE, cancel.getVisibility());
        tap(cancel);
        // The tap opens a confirmation alert whose positive button is taken from the latest alert
        // dialog, so no other alert may open in between.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return cancel;
    }

    static JsonObject order(String id) {
        // Returns the first entry whose "id" equals the given one, or null when no entry matches.
        for (JsonElement e : backend.array("orders")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first child of root (a row) whose texts include the given text. */
    static View row(ViewGroup root, String text) {
        // Only direct children are checked, so root must be the list itself; the first matching
        // row wins.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (textsAfterLayout(root.getChildAt(i)).toString().contains(text)) {
                return root.getChildAt(i);
            }
        }
        return null;
    }

    /** Signs in, opens the order history from (the older) MyAccount, then the order (loggedInOrderLookup); returns its details. */
    static OrderDetails openFromHistory(String id) throws Exception {
        // The account screen hosts the sign-in and shows the entry that starts order history.
        MyAccount account = Robolectric.buildActivity(MyAccount.class, new Intent()).setup().get();
        signIn(account);
        withText(account.getWindow().getDecorView(), "Track orders").performClick();
        Intent orders = shadowOf(account).getNextStartedActivity();
        assertEquals(OrderHistory.class.getName(), orders.getComponent().getClassName());
        OrderHistory history = Robolectric.buildActivity(OrderHistory.class, orders).setup().get();
        ViewGroup rv = history.findViewById(R.id.rvOrderHistory);
        // Rows appear only after the history request returns, so the wait covers that load.
        until(() -> row(rv, id) != null);
        row(rv, id).performClick();
        Intent[] next = {null};
        until(() -> (next[0] = shadowOf(history).getNextStartedActivity()) != null);
        assertEquals(OrderDetails.class.getName(), next[0].getComponent().getClassName());
        // The details intent follows the signed-in lookup, which this log check confirms.
        assertTrue(backend.log.stream().anyMatch(l -> l.endsWith("loggedInOrderLookup")));
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, next[0]).setup().get();
        // Idling lets the details screen bind the looked-up order before callers read its views.
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    @Test
    public void signedInUserOpensAnOrderSeesItsRowsAndCancelsTheShippedItems() throws Exception {
        OrderDetails details = openFromHistory("O20004");
        ViewGroup shipped = details.findViewById(R.id.llShipToHomeCardContainer);
        ViewGroup pickup = details.findViewById(R.id.llPickUpCardContainer);
        String shown = textsAfterLayout(shipped).toString();
        // The shipped group must list its item with both the tracking and the details links.
        assertTrue(shown, shown.contains("Cast Iron Skillet") && shown.contains("Track Order") && shown.contains("See More Details"));
        assertEquals("100 Main St", ((TextView) details.findViewById(R.id.tvShipToHomeAddress)).getText().toString());
        shown = textsAfterLayout(pickup).toString();
        // The pickup group offers a barcode instead of tracking.
        assertTrue(shown, shown.contains("Whole Milk") && shown.contains("Show Barcode") && !shown.contains("Track Order"));
        assertTrue(textsAfterLayout(details.findViewById(R.id.rlChooseCreditCardChosen)).toString().contains("Visa ending in 1111"));

        shipped.findViewById(R.id.btnSeeMoreDetails).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The details dialog is found by its fragment tag.
        DialogFragment more = (DialogFragment) details.getFragmentManager().findFragmentByTag("CUSTOM_PICKER_DIALOG_TAG");
        assertTrue(textsAfterLayout(more.getDialog().getWindow().getDecorView()).toString().contains("Engraving : Sam"));
        more.dismiss();

        Button cancel = cancel(details);
        until(() -> "Cancel Request Submitted".equals(cancel.getText().toString()));
        assertTrue(backend.log.stream().anyMatch(l -> l.endsWith("loggedInCancelOrder")));
        assertEquals("CANCELLED", order("O20004").get("status").getAsString());
    }

    @Test
    public void signedInPickupOrderCancelsOnceThenTheServersRefusalShows() throws Exception {
        OrderDetails first = openFromHistory("O20001");
        // A second details screen is built from the same intent before cancelling, so it still
        // offers the cancel button after the order is cancelled through the first.
        OrderDetails stale = Robolectric.buildActivity(OrderDetails.class, first.getIntent()).setup().get();
        Button cancel = cancel(first);
        until(() -> "Cancel Request Submitted".equals(cancel.getText().toString()));
        // No ship-to-home group: the code sends the guest cancel, which the server takes from the owner's session.
        assertEquals("CANCELLED", order("O20001").get("status").getAsString());
        // Cancelling from the stale screen asks again for an order that is already cancelled.
        Button again = cancel(stale);
        until(() -> "This order can no longer be cancelled.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button goes back to the plain cancel label instead of staying
        // submitted.
        assertEquals(stale.getString(R.string.cancel), again.getText().toString());
    }
}
