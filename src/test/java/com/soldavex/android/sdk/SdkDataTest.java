/*
 * Runs with the plain Robolectric runner and no app test base. Each test builds one piece of
 * third-party data code directly and checks its output. The cases are an analytics batch's JSON
 * round trip, an order's cart precondition and trimming, ad config parsing with scheme completion,
 * review query encoding, and an ORM raw query that runs and can be cancelled.
 */
package com.soldavex.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.OperationCanceledException;

import com.j256.ormlite.android.compat.ApiCompatibility;
import com.j256.ormlite.android.compat.ApiCompatibilityUtils;
import com.renmelia.etpushsdk.ETPreconditionException;
import com.renmelia.etpushsdk.data.PiCart;
import com.renmelia.etpushsdk.data.PiCartItem;
import com.renmelia.etpushsdk.data.PiOrder;
import com.renmelia.etpushsdk.data.WamaItem;
import com.tornerix.androidsdk.config.ConfigParser;
import com.tornerix.androidsdk.config.Config;
import com.valdelio.DisplayParams;
import com.valdelio.types.Equality;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/** The SDK data code that no screen calls: each test does the host's part. */
@RunWith(RobolectricTestRunner.class)
public class SdkDataTest {

    @Test
    public void analyticsBatchJsonReadsBackItsEvents() throws Exception {
        WamaItem item = new WamaItem();
        item.setApiKey("key-1");
        item.setUserId("user-1");
        item.setEtAppId("app-1");
        item.setDeviceId("device-1");
        item.setPushEnabled(true);
        item.setManufacturer("maker");
        item.setPlatform("Android");
        item.setPlatformVersion("15");
        item.setDeviceType("phone");
        // One lifecycle call with a start and end 60 s apart and two message ids produces the two
        // events counted below.
        item.addLifecycleEvents(new Date(1000), new Date(61000), true, Arrays.asList("m-1", "m-2"));
        String json = item.toJsonString();
        JSONObject data = new JSONObject(json);
        assertEquals("key-1", data.getString("api_key"));
        assertEquals(2, data.getJSONObject("payload").getJSONArray("events").length());
        // Parsing the JSON string back must restore the user id and both events.
        WamaItem back = new WamaItem(json);
        assertEquals("user-1", back.getUserId());
        assertEquals(2, back.getEvents().size());
        // The events array must serialise identically after the round trip, not just have the same
        // length.
        assertEquals(data.getJSONObject("payload").getJSONArray("events").toString(),
                new JSONObject(back.toJsonString()).getJSONObject("payload").getJSONArray("events").toString());
    }

    @Test
    public void orderNeedsACartWithItems() throws Exception {
        // Item name and order number are trimmed: " milk " becomes "milk" and " A-17 " becomes
        // "A-17".
        PiOrder order = new PiOrder(new PiCart(Collections.singletonList(new PiCartItem(" milk ", 2, 3.5))), " A-17 ", 0.0, 1.0);
        assertEquals("A-17", order.getOrderNumber());
        assertEquals("milk", order.getCart().getCartItems().get(0).getItem());
        try {
            // An order built on an empty cart must throw ETPreconditionException; reaching fail
            // means it was accepted.
            new PiOrder(new PiCart(Collections.emptyList()), "A-18", 0.0, 0.0);
            fail("an empty cart was taken");
        } catch (ETPreconditionException expected) {
        }
    }

    @Test
    public void adDataConfigIsReadFromItsJson() throws Exception {
        // The services URLs are scheme-relative, and polling is switched on by the string "true"
        // rather than a JSON boolean.
        Config config = ConfigParser.parse(new JSONObject("{\"params\":{\"enable_config_polling\":\"true\"},\"publisher\":{\"uuid\":\"p-1\"},"
                + "\"site\":{\"name\":\"shop\"},\"services\":{\"event\":\"//events.test/e\",\"pixel\":\"//px.test/p\"}}"));
        assertEquals("p-1", config.publisherUuid);
        assertEquals("shop", config.siteName);
        assertEquals("https://events.test/e", config.eventUrl);
        assertEquals("https://px.test/p", config.pixelUrl);
        assertTrue(config.configPollingEnabled);
    }

    @Test
    public void reviewsQueryCarriesFiltersAndLimit() {
        // The anonymous subclass gives the test a way to call buildQueryString from inside the
        // type.
        var params = new DisplayParams() {
            String query() {
                return buildQueryString(null, null);
            }
        };
        params.addFilter("ProductId", Equality.EQUAL, "a b&c");
        params.setLimit(10);
        // Each parameter starts with '&', EQUAL is written as "eq", and the value is form-encoded,
        // so "a b&c" becomes "a+b%26c".
        assertEquals("&filter=ProductId:eq:a+b%26c&limit=10", params.query());
    }

    @Test
    public void rawQueryRunsAndCanBeCancelled() {
        // A null path gives an in-memory database that disappears when the test ends.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE item (name TEXT)");
        db.execSQL("INSERT INTO item VALUES ('milk'), ('eggs')");
        ApiCompatibility compat = ApiCompatibilityUtils.getCompatibility();
        // The "<>" condition with "eggs" bound leaves only milk, so exactly one row is read;
        // try-with-resources closes the cursor.
        try (Cursor cursor = compat.rawQuery(db, "SELECT name FROM item WHERE name <> ?", new String[]{"eggs"}, compat.createCancellationHook())) {
            assertTrue(cursor.moveToFirst());
            assertEquals("milk", cursor.getString(0));
            assertFalse(cursor.moveToNext());
        }
        ApiCompatibility.CancellationHook hook = compat.createCancellationHook();
        // The hook is cancelled before the query is issued, so running the query must fail.
        hook.cancel();
        try {
            // getCount forces the query to execute, which is where OperationCanceledException is
            // expected.
            compat.rawQuery(db, "SELECT name FROM item", null, hook).getCount();
            fail("a cancelled query ran");
        } catch (OperationCanceledException expected) {
        }
    }
}
