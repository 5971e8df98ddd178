/*
 * Drives the store locator screens end to end under Robolectric against the test backend,
 * asserting on the texts the views render and on the request log the backend keeps. Shared helpers
 * feed the locator: locator and locatorIntent open it with a navigation mode and a respond code,
 * search hands it an ACTION_SEARCH intent and waits for a fresh locate request, and tap and
 * confirm act on views and dialogs as a user would. Setup before each test signs out, grants
 * location, resets each seeded user's preferred store and clears the location manager singleton.
 * Tests that edit backend data restore it in a finally block.
 */
package com.soldavex.android.storelocator;

import static com.soldavex.android.startscreen.StartPathTest.open;
import static com.soldavex.android.startscreen.StartPathTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.R;
import com.soldavex.android.activities.ShowDetailsActivity;
import com.soldavex.android.activities.accountmanagement.MyAccountActivity;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.activities.storelocator.DetailsFeatures;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.activities.storelocator.StoreDetailsFeaturesActivity;
import com.soldavex.android.activities.storelocator.StoreLocatorDetails;
import com.soldavex.android.activities.weeklyad.ProductList;
import com.soldavex.android.activities.weeklyad.WeeklyAdProductListActivity;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.HebLocationManager;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Store locator jobs: search by zip or city on the map and in the list, filters, store picks, store details (current and older screens). */
public class StoreLocatorTest extends AppTestBase {

    /**
     * The request-log entry the backend records for a store search; search counts these entries to
     * tell when a new search has reached the server.
     */
    private static final String LOCATE = "POST /REST/v1/store/locate";

    @Before
    public void guestAllowingLocation() {
        // signIn waits for this flag to turn true, so it must start false here or a previous
        // test's sign-in would end that wait at once.
        SessionManager.isLoggedIn = false;
        // Location is granted by default; the no-location test denies the fine permission itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Pins each seeded user's preferred store to a known id, since the pick tests change it on
        // the backend and then assert it became 2. profile returns null for an unknown user, so a
        // missing seed user fails here with a NullPointerException.
        profile("shopper@example.test").addProperty("preferredStoreId", "1");
        profile("cook@example.test").addProperty("preferredStoreId", "691");
    }

    /** HebLocationManager is one per process and keeps the last fix: each test's app starts with its own, as a new process would. */
    @Before
    @After
    public void newLocationManager() throws Exception {
        // The field is static, so set is given a null target and needs no instance; running before
        // and after each test keeps the last fix from leaking either way.
        java.lang.reflect.Field instance = HebLocationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Scans the backend's users array by username and returns the live profile object, so later
     * reads see changes the app's requests made. Returns null when no user matches.
     */
    static JsonObject profile(String user) {
        for (JsonElement u : backend.array("users")) {
            if (u.getAsJsonObject().get("username").getAsString().equals(user)) {
                return u.getAsJsonObject().getAsJsonObject("profile");
            }
        }
        return null;
    }

    /**
     * Flattens the texts of the whole window, so assertions can match substrings of everything on
     * screen, dialogs excluded.
     */
    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until the view shows the text, then taps it (or the row holding it) as a user would. */
    static void tap(View root, String text) throws InterruptedException {
        // find yields null until the text is on screen, which keeps await waiting.
        View v = await(() -> find(root, text));
        // Climbs from the matching TextView to its first clickable ancestor, such as a list row or
        // a map info window, so the click lands where a finger would.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Awaits a condition that holds at once, only to let work queued by the click run before
        // the caller asserts.
        await(() -> true);
    }

    /**
     * Depth-first search in child order for a TextView whose whole text equals the given one. A
     * view that is not VISIBLE prunes its entire subtree, so texts in hidden panels never match.
     * Returns the first match, or null.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof test sits in the loop condition, so a plain view ends the loop without a
        // cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Submits a search the way the toolbar's search widget hands it to the screen, and waits for its stores. */
    static void search(ActivityController<EnhancedStoreLocator> c, String query, String shown) throws InterruptedException {
        // Counts the locate requests already logged, so the wait below ends only on a request made
        // for this query and not on an earlier one, such as the search at startup.
        long before = backend.log.stream().filter(LOCATE::equals).count();
        // newIntent delivers the search to the running activity, as the toolbar's search widget
        // would.
        c.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
        await(() -> backend.log.stream().filter(LOCATE::equals).count() > before ? true : null);
        // The response is rendered after it is logged, so a second wait looks for an expected
        // store name on screen.
        assertTrue(await(() -> screen(c.get()).contains(shown) ? true : null));
    }

    /** Taps the positive button of the dialog on screen. */
    static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> true);
    }

    static ActivityController<EnhancedStoreLocator> locator(Intent intent) {
        // setup drives the activity through create, start, resume and visible, so its views and
        // menu exist on return.
        return Robolectric.buildActivity(EnhancedStoreLocator.class, intent).setup();
    }

    /**
     * navigation selects what the locator does with a pick and respond goes in as an int extra;
     * the tests pair, for example, weeklyAd with 7 and pickStoreSplash with 11.
     */
    static Intent locatorIntent(String navigation, int respond) {
        return new Intent(RuntimeEnvironment.getApplication(), EnhancedStoreLocator.class)
                .putExtra("intentNavigation", navigation).putExtra("intentRespond", respond);
    }

    /**
     * Opens the push router with a payload that names only pageName, and returns the intent it
     * starts next, for the test to check or open.
     */
    static Intent push(String pageName) {
        Bundle payload = new Bundle();
        payload.putString("pageName", pageName);
        return shadowOf(open(ShowDetailsActivity.class, new Intent().putExtra("payload", payload))).getNextStartedActivity();
    }

    /**
     * Signs in through the start screen's token request, waits for the session flag, then drops
     * the navigation the start screen queued, so later getNextStartedActivity calls see only what
     * the test triggers.
     */
    static void signIn(String user, String password) throws InterruptedException {
        open(StartScreen.class, new Intent()).getToken(user, password, null, null);
        await(() -> SessionManager.isLoggedIn ? true : null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static View map(EnhancedStoreLocator a) {
        // The map is a platform fragment, looked up through getFragmentManager; its view holds the
        // marker and info-window texts that the assertions read.
        return a.getFragmentManager().findFragmentById(R.id.map).getView();
    }

    /** With location allowed and a fix on the device, the locator opens on the stores nearest to it, as markers and rows. */
    @Test
    public void opensOnTheStoresNearTheDevice() throws Exception {
        LocationManager device = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Both providers are enabled so that the simulated fix below has an enabled source.
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(device).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.47);
        fix.setLongitude(-98.52);
        fix.setTime(System.currentTimeMillis());
        shadowOf(device).simulateLocation(fix);
        EnhancedStoreLocator a = locator(locatorIntent("changeHomeStore", 0)).get();
        // The pattern checks order as well as presence: the nearer store's text must come before
        // the farther one's.
        assertTrue(await(() -> texts(map(a)).matches(".*Hilltop Market.*Southside Market.*") ? true : null));
        assertTrue(backend.log.contains(LOCATE));
        // rlList switches from map to list; rows become findable only once the list is shown,
        // hence the wait.
        a.findViewById(R.id.rlList).performClick();
        await(() -> find(a.findViewById(R.id.rlStoresListView), "Hilltop Market"));
        String list = texts(a.findViewById(R.id.rlStoresListView));
        // texts joins views with " | ", so this pins the nearest row's name, address, city line
        // and distance, and that the next row follows it.
        assertTrue(list, list.startsWith("Hilltop Market | 900 Placeholder Lane | San Antonio, TX 78201 | 0.3 miles | Southside Market"));
    }

    /** A guest's weekly-ad push opens the locator: a zip search shows the stores as markers and rows; a marker's info window opens that store's weekly ad. */
    @Test
    public void guestWeeklyAdPushFindsStoresByZipAndOpensThePickedStoresAd() throws Exception {
        Intent route = push("weeklyAd");
        // A guest's weeklyAd push is routed to the locator rather than straight to an ad.
        assertEquals(EnhancedStoreLocator.class.getName(), route.getComponent().getClassName());
        ActivityController<EnhancedStoreLocator> c = locator(route);
        EnhancedStoreLocator a = c.get();
        assertTrue(await(() -> screen(a).contains("Choose New Store") ? true : null));
        search(c, "78704", "Hilltop Market");
        // Marker order for zip 78704 differs from the order near the device: the nearest store now
        // comes third.
        assertTrue(texts(map(a)).matches(".*Southside Market.*Riverside Market.*Hilltop Market.*"));

        a.findViewById(R.id.rlList).performClick();
        await(() -> find(a.findViewById(R.id.rlStoresListView), "Southside Market"));
        String list = texts(a.findViewById(R.id.rlStoresListView));
        assertTrue(list, list.startsWith("Southside Market | 1200 Example Road | Austin, TX 78704 | 0.6 miles | Riverside Market"));
        // In list mode the map is hidden.
        assertFalse(map(a).isShown());

        a.findViewById(R.id.rlMap).performClick();
        // The first tap on a marker opens its info window; the second, on the address inside that
        // window, picks the store.
        tap(map(a), "Riverside Market");
        assertTrue(texts(map(a)).contains("Riverside Market | 45 Sample Avenue"));
        tap(map(a), "45 Sample Avenue");
        Intent weeklyAd = shadowOf(a).getNextStartedActivity();
        assertEquals(WeeklyAdProductListActivity.class.getName(), weeklyAd.getComponent().getClassName());
        // The picked store travels as a serialized StoreDetail extra, here the second seeded store
        // with id 2.
        assertEquals("2", ((StoreDetail) weeklyAd.getSerializableExtra("store")).getStoreId());
    }

    /** A row that showed a store's feature icons and is bound again to a store with no areas shows no icons. */
    @Test
    public void rowReboundToAStoreWithoutAreasShowsNoFeatureIcons() throws Exception {
        // Removes the second seeded store's areas from the shared backend data so the search
        // returns it without them; the finally block puts them back for later tests.
        JsonObject riverside = backend.array("stores").get(1).getAsJsonObject();
        JsonElement areas = riverside.remove("areas");
        try {
            ActivityController<EnhancedStoreLocator> c = locator(locatorIntent("changeHomeStore", 0));
            search(c, "78704", "Southside Market");
            androidx.recyclerview.widget.RecyclerView rows = c.get().findViewById(R.id.mapListView);
            // One holder is created by hand and bound to two positions in turn, the way a
            // RecyclerView reuses a scrolled-off row, which a short list on screen might never do
            // by itself.
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
            rows.getAdapter().bindViewHolder(row, 0);
            ViewGroup icons = row.itemView.findViewById(R.id.llStoreAttributes);
            // Precondition: the first store has areas, so its binding adds icons to the row.
            assertTrue(icons.getChildCount() > 0);
            rows.getAdapter().bindViewHolder(row, 1);
            assertTrue(texts(row.itemView).contains("Riverside Market"));
            // Binding to the store without areas must empty the icon container left over from the
            // first binding.
            assertEquals(0, icons.getChildCount());
        } finally {
            riverside.add("areas", areas);
        }
    }

    /** A city search refined to Plus stores keeps only those; the weekly ad's change-store pick returns the row's store. */
    @Test
    public void citySearchRefinedByAFeatureReturnsThePickedRow() throws Exception {
        // In weeklyAd mode a pick is returned as a result to the caller rather than opening an ad.
        ActivityController<EnhancedStoreLocator> c = locator(locatorIntent("weeklyAd", 7));
        EnhancedStoreLocator a = c.get();
        search(c, "Austin", "Riverside Market");
        // The city search for Austin leaves out the San Antonio store.
        assertFalse(screen(a).contains("Hilltop Market"));

        shadowOf(a).clickMenuItem(R.id.refineStoreLocator);
        assertTrue(a.findViewById(R.id.rlRefineStore).isShown());
        // Turns on the Plus feature switch in the refine panel; done applies it and hides the
        // panel.
        a.findViewById(R.id.sHebPlus).performClick();
        shadowOf(a).clickMenuItem(R.id.done_button);
        // The condition is inverted: it yields true only once the panel is no longer shown.
        assertTrue(await(() -> a.findViewById(R.id.rlRefineStore).isShown() ? null : true));
        assertFalse(screen(a).contains("Southside Market"));

        a.findViewById(R.id.rlList).performClick();
        tap(a.findViewById(R.id.rlStoresListView), "Riverside Market");
        // A list pick in this mode finishes the locator with RESULT_OK and an int storeId extra of
        // 2.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(2, shadowOf(a).getResultIntent().getIntExtra("storeId", 0));
    }

    /** Registration's store step: the picked store becomes the user's store on the server and goes back to the registration flow. */
    @Test
    public void registrationPickSetsTheUsersStore() throws Exception {
        // A signed-in user is needed because this mode saves the pick to the user's profile on the
        // server.
        signIn("cook@example.test", "Kitchen22");
        ActivityController<EnhancedStoreLocator> c = locator(locatorIntent("pickStoreSplash", 11));
        EnhancedStoreLocator a = c.get();
        search(c, "78741", "Riverside Market");
        a.findViewById(R.id.rlList).performClick();
        tap(a.findViewById(R.id.rlStoresListView), "Riverside Market");
        // The activity finishes only after the pick has been handled, so the wait comes before
        // checking the request log and the profile.
        assertTrue(await(() -> a.isFinishing() ? true : null));
        assertTrue(backend.log.contains("PUT /REST/v1/commerce-api/v1/profile/preferredStore"));
        assertEquals("2", profile("cook@example.test").get("preferredStoreId").getAsString());
        // This mode returns the id under the key StoreId as a String, while weeklyAd mode uses
        // storeId as an int.
        assertEquals("2", shadowOf(a).getResultIntent().getStringExtra("StoreId"));
    }

    /** My Account shows the user's store in StoreDetailsFragment; "Change my store" opens the locator, whose pick sets the store and returns to My Account. */
    @Test
    public void myAccountShowsMyStoreAndChangesIt() throws Exception {
        signIn("shopper@example.test", "Groceries1");
        MyAccountActivity account = open(MyAccountActivity.class, new Intent());
        // rlMyStore loads the store details into fragment_container, whose texts the waits below
        // read.
        account.findViewById(R.id.rlMyStore).performClick();
        View details = account.findViewById(R.id.fragment_container);
        assertTrue(await(() -> texts(details).contains("Southside Market | 1200 Example Road | Austin, TX 78704") ? true : null));
        assertTrue(texts(details), texts(details).contains("Mon-Sun:  | 6:00 AM - 11:00 PM | 5125550110 | Pharmacy hours |"));
        tap(details, "Change my store");
        // Change my store starts the locator in changeHomeStore mode; the test opens it from the
        // captured intent.
        Intent change = shadowOf(account).getNextStartedActivity();
        assertEquals("changeHomeStore", change.getStringExtra("intentNavigation"));

        ActivityController<EnhancedStoreLocator> c = locator(change);
        search(c, "78741", "Riverside Market");
        tap(map(c.get()), "Riverside Market");
        tap(map(c.get()), "45 Sample Avenue");
        assertTrue(backend.log.contains("PUT /REST/v1/commerce-api/v1/profile/preferredStore"));
        // After the PUT, the locator returns to My Account with FLAG_ACTIVITY_CLEAR_TOP rather
        // than stacking a new copy.
        assertTrue((started(MyAccountActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("2", profile("shopper@example.test").get("preferredStoreId").getAsString());
        // The session's store id is updated locally as well as on the server.
        assertEquals("2", SessionManager.getStoreId());
    }

    /** From a product: stores carrying it, one store's details (hours, phones, directions, features, weekly ad) and making it my store. */
    @Test
    public void productStoresShowDetailsAndMakeItMyStore() throws Exception {
        signIn("cook@example.test", "Kitchen22");
        // The product id goes in under two extra keys, both set to the same value.
        Intent product = locatorIntent("ProductStoreLocator", 0).putExtra("com.soldavex.android.util.PRODUCT_ID_NAME", "1001")
                .putExtra("com.soldavex.android.util.PRODUCT_ID", "1001");
        ActivityController<EnhancedStoreLocator> c = locator(product);
        EnhancedStoreLocator a = c.get();
        search(c, "78704", "Riverside Market");
        // Only stores that carry the product are listed, so the nearby store without it is
        // missing.
        assertFalse(screen(a).contains("Hilltop Market"));
        a.findViewById(R.id.rlList).performClick();
        tap(a.findViewById(R.id.rlStoresListView), "Riverside Market");
        View details = a.findViewById(R.id.fragment_container);
        assertTrue(await(() -> texts(details).contains("Riverside Market | 45 Sample Avenue | Austin, TX 78741 |") ? true : null));
        assertTrue(texts(details), texts(details).contains("2.7 miles away | Get Directions | Store hours | Open:  | 24 hours | 5125550120 | Pharmacy hours | Open:  | 24 hours | 5125550121 | Make this my store | Store features | View weekly ad"));
        // Opening a row fetches that store's details by id before they are shown.
        assertTrue(backend.log.contains("GET /REST/v1/store/2"));

        tap(details, "Get Directions");
        // Directions and phone taps each ask for confirmation first; the started intent's data
        // holds the store address or a tel URI.
        confirm();
        assertTrue(shadowOf(a).getNextStartedActivity().getData().toString().contains("45 Sample Avenue Austin"));
        tap(details, "5125550121");
        confirm();
        assertEquals("tel:5125550121", shadowOf(a).getNextStartedActivity().getData().toString());

        tap(details, "Store features");
        // The features screen is opened by hand from the intent the details view started.
        StoreDetailsFeaturesActivity features = open(StoreDetailsFeaturesActivity.class, shadowOf(a).getNextStartedActivity());
        assertTrue(screen(features), screen(features).contains("Pharmacy | 24 Hour Pharmacy"));
        assertTrue(screen(features).contains("Market Plus | Open 24 Hours"));
        tap(details, "View weekly ad");
        assertEquals(WeeklyAdProductListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Making it my store saves the pick to the profile and relabels the details as the
        // selected store.
        tap(details, "Make this my store");
        assertTrue(await(() -> texts(details).contains("My selected store") ? true : null));
        assertEquals("2", profile("cook@example.test").get("preferredStoreId").getAsString());
    }

    /** The older details screen: with no store it says so; the push route storeDetails opens it on the store the payload names, with its features and weekly ad. */
    @Test
    public void olderStoreDetailsFromThePushRoute() throws Exception {
        // Opened with no store extra, the older details screen requests store 0 and shows a
        // not-found dialog.
        open(StoreLocatorDetails.class, new Intent());
        Dialog error = await(ShadowDialog::getLatestDialog);
        assertTrue(texts(error.getWindow().getDecorView()).contains("Store Details Not Found"));
        assertTrue(backend.log.contains("GET /REST/v1/store/0"));

        Bundle payload = new Bundle();
        payload.putString("pageName", "storeDetails");
        payload.putString("storeId", "1");
        // A storeDetails push carries the store id in its payload and is routed to the older
        // details screen.
        Intent route = shadowOf(open(ShowDetailsActivity.class, new Intent().putExtra("payload", payload))).getNextStartedActivity();
        StoreLocatorDetails details = open(StoreLocatorDetails.class, route);
        assertTrue(await(() -> screen(details).contains("1200 Example Road | Austin, TX 78704") ? true : null));
        assertTrue(screen(details).contains("Mon-Sun | 6:00 AM - 11:00 PM | 5125550110 | Pharmacy hours | Mon-Fri | 8:00 AM - 9:00 PM |  Sat | 9:00 AM - 6:00 PM"));
        tap(details.findViewById(R.id.rootView), "Store features");
        DetailsFeatures features = open(DetailsFeatures.class, shadowOf(details).getNextStartedActivity());
        // The older features screen lists services as bulleted lines, joined by texts with " | ".
        assertTrue(screen(features).contains("Services | \u2022   Fuel | \u2022   Car Wash"));
        tap(details.findViewById(R.id.rootView), "View weekly ad");
        Intent weeklyAd = shadowOf(details).getNextStartedActivity();
        // The older screen's weekly ad opens the older ProductList, passing the same store.
        assertEquals(ProductList.class.getName(), weeklyAd.getComponent().getClassName());
        assertEquals("1", ((StoreDetail) weeklyAd.getSerializableExtra("store")).getStoreId());
    }

    /** Without location: services off are pointed out, a denied permission still gives a map and zip search, Refine explains it needs location, and no stores found shows its dialog. */
    @Test
    public void withoutLocationTheLocatorStillSearchesAndExplains() throws Exception {
        // With the fine permission denied and GPS off, opening the locator shows the
        // location-services dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<EnhancedStoreLocator> c = locator(locatorIntent("weeklyAd", 0));
        EnhancedStoreLocator a = c.get();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Location services are off"));
        // Simulates the user denying the permission request with request code 1; the map and
        // search must still work afterwards.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        search(c, "San Antonio", "Hilltop Market");
        shadowOf(a).clickMenuItem(R.id.refineStoreLocator);
        // Refine is refused with an explanation dialog instead of opening its panel.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Refining needs your location"));
        assertFalse(a.findViewById(R.id.rlRefineStore).isShown());

        // The search helper is not used here since it waits for a store name, and a zip with no
        // stores leads instead to the no-stores dialog.
        c.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "99999"));
        assertTrue(await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No stores found") ? true : null));
    }
}
