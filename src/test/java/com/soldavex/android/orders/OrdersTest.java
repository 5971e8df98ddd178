package com.soldavex.android.orders;

import static com.soldavex.android.shoppinglist.ListsTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;


import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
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
}
