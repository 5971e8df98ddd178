/*
 * Tests the app's surrounding screens (home menus and drawer, connection loss, per-screen search
 * handling, sunset, what's new, gateway failure, comment card) by opening activities under
 * Robolectric and checking views, dialogs, started intents and the backend's request log.
 * Remote-config state lives in the backend's "remote_config" object, which tests change through
 * config; each test snapshots it first and writes it back afterwards, then refetches so the next
 * test starts from the same values. search, dialog and redemptionSheet all poll with await until
 * something appears, because backend answers arrive on other threads and reach the UI through the
 * main looper.
 */
package com.soldavex.android.home;

import static com.soldavex.android.startscreen.StartPathTest.open;
import static com.soldavex.android.startscreen.StartPathTest.signIn;
import static com.soldavex.android.startscreen.StartPathTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.coupons.CouponsTest;
import com.soldavex.android.R;
import com.soldavex.android.activities.WsagDown;
import com.soldavex.android.activities.digitalcoupons.CouponListActivity;
import com.soldavex.android.activities.digitalcoupons.CouponRedemptionFragment;
import com.soldavex.android.activities.instructional.WhatsNewActivity;
import com.soldavex.android.activities.products.Landing;
import com.soldavex.android.activities.products.ProductListActivity;
import com.soldavex.android.activities.recipe.RecipeLandingActivity;
import com.soldavex.android.activities.recipe.RecipeList;
import com.soldavex.android.activities.startscreen.SplashScreen;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.activities.sunset.SunsetActivity;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/** The app's shell around the areas: barcode sheet, rate, no-connection, search routing, sunset, what's new, gateway down. */
public class ShellTest extends AppTestBase {

    /**
     * A snapshot of the backend's remote-config object taken before each test, used to undo
     * config() changes afterwards.
     */
    private JsonObject savedConfig;

    @Before
    public void guest() {
        SessionManager.isLoggedIn = false;
        // deepCopy matters: config() mutates the live object in place, so a plain reference would
        // "restore" the modified values.
        savedConfig = backend.object("remote_config").deepCopy();
    }

    @After
    public void restoreConfig() throws Exception {
        // Writes every saved key back over what the test set, then refetches so the app itself
        // sees the restored values, not just the backend.
        savedConfig.entrySet().forEach(e -> backend.object("remote_config").add(e.getKey(), e.getValue()));
        refetch();
    }

    /** Sets remote-config values on the backend and has the app fetch them. */
    static void config(String... keyValues) throws Exception {
        // Arguments are key/value pairs: config("a", "1", "b", "2") sets a=1 and b=2; an odd count
        // would read past the array's end.
        for (int i = 0; i < keyValues.length; i += 2) {
            backend.object("remote_config").addProperty(keyValues[i], keyValues[i + 1]);
        }
        refetch();
    }

    static void refetch() throws Exception {
        Task<Boolean> fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // fetchAndActivate is asynchronous; polling isComplete waits for it to end, whether it
        // succeeded or not.
        await(() -> fetch.isComplete() ? true : null);
    }

    /** Opens the screen, waits for its first call, and sends it a search as Android does to a single-top screen. */
    static <T extends Activity> T search(Class<T> type, String firstCall, String query) throws Exception {
        // Only log entries after this index count, so calls made by earlier screens can't satisfy
        // the wait.
        int before = backend.log.size();
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent()).setup();
        // A null firstCall skips waiting. The new entries are copied into a list before streaming,
        // so the check works on a fixed copy while the backend keeps appending.
        await(() -> firstCall == null || new java.util.ArrayList<>(backend.log.subList(before, backend.log.size())).stream().anyMatch(l -> l.contains(firstCall)) ? true : null);
        // the screen's first call has reached the backend: let its answer land before searching
        for (int i = 0; i < 5; i++) {
            // Each of the five rounds both runs posted main-thread work for 100 ms and sleeps 100
            // ms of real time, so answers from background threads get about half a second to land.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // newIntent hands the search to the existing activity, the way a single-top screen
        // receives a repeat launch.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
        return controller.get();
    }

    /** Waits for a shown dialog that holds the given text. */
    static Dialog dialog(String text) throws InterruptedException {
        // Returns null while no showing dialog holds the text, which keeps await polling.
        return await(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && withText(d.getWindow().getDecorView(), text) != null).findFirst().orElse(null));
    }

    @Test
    public void signedInHomeShowsTheBarcodeSheet() throws Exception {
        // auto_enroll_enabled is set before HomeScreen opens, so the screen builds its menu with
        // the flag on.
        config("auto_enroll_enabled", "true");
        HomeScreen guestHome = open(HomeScreen.class, new Intent());
        // A guest's home hides the barcode item; the same item must be visible once signed in.
        assertFalse(shadowOf(guestHome).getOptionsMenu().findItem(R.id.hebBarcodeMenuItem).isVisible());
        HomeScreen home = open(HomeScreen.class, signIn("shopper@example.test", "Groceries1"));
        assertTrue(shadowOf(home).getOptionsMenu().findItem(R.id.hebBarcodeMenuItem).isVisible());
        Dialog sheet = redemptionSheet(home, R.id.hebBarcodeMenuItem);
        assertTrue(sheet.isShowing());
        assertEquals("Sam Shopper", ((TextView) sheet.findViewById(R.id.tvName)).getText().toString());
    }

    /** Taps the menu item and waits for the coupon redemption sheet that it opens. */
    static Dialog redemptionSheet(AppCompatActivity a, int menuItem) throws InterruptedException {
        shadowOf(a).clickMenuItem(menuItem);
        return await(() -> {
            // The fragment is absent until it is attached, and its dialog is null until created,
            // so both cases return null to keep waiting.
            CouponRedemptionFragment f = (CouponRedemptionFragment) a.getSupportFragmentManager().findFragmentByTag(CouponRedemptionFragment.TAG);
            return f == null ? null : f.getDialog();
        });
    }

    @Test
    public void signingOutDropsTheCachedBarcodeSoTheNextUsersSheetShowsTheirs() throws Exception {
        config("auto_enroll_enabled", "true");
        HomeScreen shopper = open(HomeScreen.class, signIn("shopper@example.test", "Groceries1"));
        Dialog sheet = redemptionSheet(shopper, R.id.hebBarcodeMenuItem);
        // Each account gets its own barcode from the backend; comparing across two sign-ins shows
        // the second sheet isn't reusing the first.
        assertEquals("880000001", CouponsTest.barcode(sheet));
        // Calls the drawer's selection handler directly with the log-out item instead of opening
        // the drawer.
        shopper.onNavigationItemSelected(((NavigationView) shopper.findViewById(R.id.nav_view)).getMenu().findItem(R.id.log_out));
        // Inverted poll: yields true only once the static flag has gone false.
        await(() -> SessionManager.isLoggedIn ? null : true);
        // The cached barcode must be cleared on sign-out, or the next user's sheet could show the
        // previous one.
        assertNull(HebApplication.getCouponBarcode());
        HomeScreen cook = open(HomeScreen.class, signIn("cook@example.test", "Kitchen22"));
        assertEquals("1000002", CouponsTest.barcode(redemptionSheet(cook, R.id.hebBarcodeMenuItem)));
    }

    @Test
    public void digitalCouponsTileOpensTheCouponListWhereAClipShowsOnSelectedAndRedeems() throws Exception {
        config("auto_enroll_enabled", "true");
        HomeScreen home = open(HomeScreen.class, signIn("shopper@example.test", "Groceries1"));
        assertEquals("Digital Coupons", ((TextView) home.findViewById(R.id.tvNavIcon1)).getText().toString());
        home.findViewById(R.id.rlNavIcon1).performClick();
        Intent routed = HomeTest.routed(shadowOf(home).getNextStartedActivity());
        assertEquals(CouponListActivity.class.getName(), routed.getComponent().getClassName());
        CouponListActivity list = open(CouponListActivity.class, routed);
        // The list fills asynchronously, so the row is awaited before clipping it.
        await(() -> withText(list.getWindow().getDecorView(), "Save $0.50 on Gala Apples"));
        CouponsTest.clipFromRow(list, "Save $0.50 on Gala Apples");
        ((TabLayout) list.findViewById(R.id.tlCouponTabs)).getTabAt(CouponListActivity.SELECTED_COUPON_POSITION).select();
        View selected = list.findViewById(R.id.rvSelectedCoupons);
        assertNotNull(await(() -> withText(selected, "Save $0.50 on Gala Apples")));
        // The redeem button opens the same redemption sheet as home's barcode item, with the same
        // signed-in name.
        assertEquals("Sam Shopper", ((TextView) redemptionSheet(list, R.id.redeem_button).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void drawerRatesTheApp() throws Exception {
        HomeScreen home = open(HomeScreen.class, new Intent());
        home.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.rate_this_app));
        // The store link is started through the application, so it is read from the application's
        // shadow rather than the activity's.
        Intent market = await(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.soldavex.android", market.getDataString());
    }

    @Test
    public void lostConnectionShowsTheNoConnectionDialogs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HomeScreen> home = Robolectric.buildActivity(HomeScreen.class, new Intent()).setup();
        // Reports the active Wi-Fi network as disconnected; the app only notices once the
        // connectivity broadcast below is sent.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The receiver records the state in the "network_connected" preferences; waiting for that
        // key shows the broadcast was handled.
        await(() -> app.getSharedPreferences("network_connected", 0).contains("network_connected") ? true : null);
        // Pausing and resuming the screen is the point at which the no-connection dialog is
        // expected.
        home.pause().resume();
        assertNotNull(withText(dialog(app.getString(R.string.network_no_connection)).getWindow().getDecorView(), app.getString(R.string.network_try_again)));

        Activity recipes = open(com.soldavex.android.activities.recipe.Landing.class, new Intent());
        ((androidx.appcompat.app.AlertDialog) dialog("No Network Connection")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effects are posted to the main looper, so it is drained before checking
        // isFinishing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(recipes.isFinishing());
    }

    @Test
    public void searchesGoWhereTheirScreenSends() throws Exception {
        // Passing null means no backend call is awaited before searching.
        Landing products = search(Landing.class, null, "milk");
        Intent results = shadowOf(products).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("milk", results.getStringExtra("searchTerm"));

        search(CouponListActivity.class, "/coupon/", "eggs");
        // A coupon search must reach the backend as this GET.
        assertTrue(await(() -> backend.log.contains("GET /REST/v2/coupon/search") ? true : null));

        // The recipe screen's first call is awaited so its quick-search data is in place before
        // the query arrives.
        search(com.soldavex.android.activities.recipe.Landing.class, "/recipe/quickSearchParameters", "spaghetti");
        assertEquals(RecipeList.class.getName(), started(RecipeList.class).getComponent().getClassName());
        assertTrue(backend.log.contains("POST /REST/v1/search/advanced"));
    }

    @Test
    public void sunsetUpgradesDismissesAndGoesToTheWeb() throws Exception {
        // The deep-link path given to the sunset screen must survive the dismiss and reach
        // SplashScreen.
        SunsetActivity sunset = open(SunsetActivity.class, new Intent().putExtra("deepLinkPath", "category/100"));
        assertEquals("This app is retiring", ((TextView) sunset.findViewById(R.id.title)).getText().toString());
        TextView upgrade = sunset.findViewById(R.id.defaultAction);
        assertEquals("Get the new app", upgrade.getText().toString());
        upgrade.performClick();
        Intent store = shadowOf(sunset).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("com.example.grocer.curbside", store.getData().getQueryParameter("id"));
        // Tapping upgrade also records that the dialog was seen.
        assertTrue(sunset.getSharedPreferences(SunsetActivity.SUNSET, 0).getBoolean(SunsetActivity.DIALOG_VIEWED, false));

        sunset.findViewById(R.id.defaultDismissText).performClick();
        Intent splash = shadowOf(sunset).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
        assertEquals("category/100", splash.getStringExtra("deepLinkPath"));
        assertTrue(sunset.isFinishing());

        // Switching sunset_state changes where dismiss leads: here it opens the website instead of
        // the splash.
        config("sunset_state", SunsetActivity.GO_TO_DOT_COM);
        SunsetActivity again = open(SunsetActivity.class, new Intent());
        again.findViewById(R.id.defaultDismissText).performClick();
        assertEquals("https://www.grocer.example/", shadowOf(again).getNextStartedActivity().getDataString());
    }

    @Test
    public void whatsNewShowsItsPageAndDoneGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both the fingerprint feature and detected hardware are set, so the what's-new page
        // offers fingerprint login setup.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        ((org.robolectric.shadows.ShadowFingerprintManager) org.robolectric.shadow.api.Shadow.extract(
                app.getSystemService(android.hardware.fingerprint.FingerprintManager.class))).setIsHardwareDetected(true);
        WhatsNewActivity whatsNew = open(WhatsNewActivity.class, new Intent());
        assertEquals(app.getString(R.string.instructional_setup_fingerprint_login), ((TextView) whatsNew.findViewById(R.id.tvTitleText)).getText().toString());
        TextView done = whatsNew.findViewById(R.id.tvDoneText);
        assertTrue(done.isShown());
        // A height above zero confirms the done text was laid out, not merely marked visible.
        assertTrue(done.getHeight() > 0);
        assertFalse(whatsNew.findViewById(R.id.activity_help_skip_textview).isShown());
        done.performClick();
        assertEquals(StartScreen.class.getName(), shadowOf(whatsNew).getNextStartedActivity().getComponent().getClassName());
        // Done must record hasFinishedTutorial and go on to StartScreen.
        assertTrue(whatsNew.getSharedPreferences("instructional", 0).contains("hasFinishedTutorial"));
    }

    @Test
    public void downGatewayShowsWsagDownAndTheErrorDialog() throws Exception {
        // The server's handler threads append while the test thread reads, so a copy-on-write list
        // keeps both sides consistent.
        java.util.List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free loopback port.
        HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/", exchange -> {
            calls.add(exchange.getRequestURI().getPath());
            // Every path answers 418 with no body (length -1), so each backend call fails.
            exchange.sendResponseHeaders(418, -1);
            exchange.close();
        });
        gateway.start();
        // The app takes its backend base URL from this property, so pointing it here makes every
        // call hit the failing server.
        System.setProperty("soldavex.backend", "http://127.0.0.1:" + gateway.getAddress().getPort());
        try {
            // Opening order history against the failing server makes the app start WsagDown, which
            // is then opened from that started intent.
            open(com.soldavex.android.activities.cart.OrderHistory.class, new Intent());
            WsagDown down = open(WsagDown.class, started(WsagDown.class));
            // The error message is the first child of the screen's content view.
            TextView message = (TextView) ((ViewGroup) down.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(down.getString(R.string.server_unavailable_error_message), message.getText().toString());

            RecipeLandingActivity recipes = open(RecipeLandingActivity.class, new Intent());
            // Waits until the recipe screen's request has hit the server and failed before
            // tapping.
            await(() -> calls.contains("/REST/v1/recipe/quickSearchParameters") ? true : null);
            recipes.findViewById(R.id.button2).performClick();
            assertTrue(dialog("Quick Recipe Finder Error").isShowing());
        } finally {
            System.setProperty("soldavex.backend", backend.url());
            gateway.stop(0);
        }
    }

    @Test
    public void opinionLabCardClosesWhenItReturnsToTheApp() {
        com.soldavex.android.activities.OpinionLabComment card = open(com.soldavex.android.activities.OpinionLabComment.class, new Intent());
        android.webkit.WebView web = card.findViewById(R.id.wvCommentCard);
        // The card's web view must have loaded a URL carrying this query value.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("custom_var=137"));
        // A help-site link returns false, so the web view loads it itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://help.grocer.example/faq"));
        // The done URL is intercepted and closes the card, which is what isFinishing then
        // confirms.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://android-beta.grocer.example/done"));
        assertTrue(card.isFinishing());
    }
}
