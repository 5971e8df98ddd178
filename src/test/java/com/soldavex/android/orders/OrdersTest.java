package com.soldavex.android.orders;

import static com.soldavex.android.shoppinglist.ListsTest.signIn;
import static com.soldavex.android.shoppinglist.ListsTest.texts;
import static com.soldavex.android.shoppinglist.ListsTest.until;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;


import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.cart.OrderDetails;
import com.soldavex.android.activities.cart.OrderHistory;
import com.soldavex.android.activities.cart.OrderLookup;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrdersTest extends AppTestBase {

    @Test
    public void guestLookupWithWrongEmailStaysOnForm() throws Exception {
        HebApplication.getSessionManager().logoutUser();
        OrderLookup lookup = Robolectric.buildActivity(OrderLookup.class, new Intent()).setup().get();
        ((EditText) lookup.findViewById(R.id.etOrderNumber)).setText("O20003");
        ((EditText) lookup.findViewById(R.id.etOrderLookupEmail)).setText("someone@example.test");
        lookup.submitButtonClick(null);
        until(() -> backend.log.stream().anyMatch(l -> l.endsWith("guestOrderLookup")));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(lookup).getNextStartedActivity());
    }

    @Test
    public void signedInHistoryShowsTheUsersOrders() throws Exception {
        signIn(Robolectric.buildActivity(OrderLookup.class, new Intent()).setup().get());
        OrderHistory history = Robolectric.buildActivity(OrderHistory.class, new Intent()).setup().get();
        until(() -> backend.log.stream().anyMatch(l -> l.endsWith("getAllOrders")));
        until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return texts(history.findViewById(R.id.rvOrderHistory)).toString().contains("O20001");
        });
        assertTrue(texts(history.findViewById(R.id.rvOrderHistory)).toString().contains("O20002"));
    }

    @Test
    public void guestLookupOpensTheOrderDetails() throws Exception {
        HebApplication.getSessionManager().logoutUser();
        OrderLookup lookup = Robolectric.buildActivity(OrderLookup.class, new Intent()).setup().get();
        ((EditText) lookup.findViewById(R.id.etOrderNumber)).setText("O20003");
        ((EditText) lookup.findViewById(R.id.etOrderLookupEmail)).setText("visitor@example.test");
        lookup.findViewById(R.id.btnOrderLookupSubmit).performClick();
        Intent[] next = {null};
        until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return (next[0] = shadowOf(lookup).getNextStartedActivity()) != null;
        });
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, next[0]).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String shown = texts(details.findViewById(R.id.rlOrderSummary)).toString();
        assertTrue(shown, shown.contains("O20003"));
    }
}
