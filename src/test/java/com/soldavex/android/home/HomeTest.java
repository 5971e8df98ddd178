/*
 * Robolectric tests of the home screen and its navigation drawer, mostly as a guest, against the
 * stub backend. Home taps start ShowDetailsActivity, so routed opens that screen with the tap's
 * intent and returns what it starts, which is the real destination. Other checks cover the hero
 * image, leaving the app for an external item only after a confirm dialog, and search and scan
 * from home. They also check the manifest setup each search screen needs, and the drawer's guest
 * and signed-in states, including contact links and sign-out.
 */
package com.soldavex.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.activities.storelocator.StoreLocatorDetails;
import com.soldavex.android.R;
import com.soldavex.android.activities.ContactUsActivitiy;
import com.soldavex.android.activities.ShowDetailsActivity;
import com.soldavex.android.activities.products.ProductListActivity;
import com.soldavex.android.activities.scanner.ProductScannerActivity;
import com.soldavex.android.activities.shoppinglist.Lists;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The home screen (items from remote config, featured hero, search and scan) and the navigation drawer, as a guest. */
public class HomeTest extends AppTestBase {

    @Before
    public void guest() {
        // The static sign-in flag carries over from earlier tests, so each test starts as a guest.
        SessionManager.isLoggedIn = false;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible before it
        // is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen ShowDetailsActivity opens for the intent that a tap started. */
    public static Intent routed(Intent showDetails) {
        // Fails early if the tap went anywhere other than ShowDetailsActivity.
        assertEquals(ShowDetailsActivity.class.getName(), showDetails.getComponent().getClassName());
        return shadowOf(open(ShowDetailsActivity.class, showDetails)).getNextStartedActivity();
    }

    @Test
    public void homeShowsItemsAndHeroAndATapOpensItsScreen() throws Exception {
        String heroUrl = backend.object("featured_content").getAsJsonArray("content").get(0).getAsJsonObject().get("image").getAsString();
        // Dropping the hero URL from Picasso's memory cache makes this test fetch the image again,
        // so its GET shows up in the backend log checked below.
        com.squareup.picasso.Picasso.with(org.robolectric.RuntimeEnvironment.getApplication()).invalidate(heroUrl);
        HomeScreen home = open(HomeScreen.class, new Intent());
        assertEquals("Weekly Ad", ((TextView) home.findViewById(R.id.tvNavIcon0)).getText().toString());
        assertEquals("Shopping List", ((TextView) home.findViewById(R.id.tvNavIcon2)).getText().toString());
        ViewGroup rows = home.findViewById(R.id.llNavItems);
        assertEquals(5, rows.getChildCount());
        assertEquals("Products", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // the sixth item opens the store's details page, not the locator, and is titled for it
        assertEquals("My Store", ((TextView) rows.getChildAt(2).findViewById(R.id.tvTitle)).getText().toString());
        rows.getChildAt(2).performClick();
        assertEquals(StoreLocatorDetails.class.getName(), routed(shadowOf(home).getNextStartedActivity()).getComponent().getClassName());
        View hero = home.findViewById(R.id.ivHero);
        // The content description is set once the featured content loads; await holds until it is
        // non-null.
        assertEquals("This week's deals", await(hero::getContentDescription));
        assertTrue(backend.log.contains("GET /REST/v1/content/getcontent"));
        // The ternary gives null until the hero has a bitmap, so the wait ends when the image is
        // in place.
        assertTrue(await(() -> ((android.widget.ImageView) hero).getDrawable() instanceof android.graphics.drawable.BitmapDrawable ? true : null));
        assertTrue(backend.log.contains("GET /images/featured/weekly-deals.png"));
        // getCreatedFromResId tells which drawable resource the first nav icon was built from.
        assertEquals(R.drawable.icon_weeklyad, shadowOf(((android.widget.ImageView) home.findViewById(R.id.ivNavIcon0)).getDrawable()).getCreatedFromResId());

        home.findViewById(R.id.rlNavIcon2).performClick();
        Intent list = routed(shadowOf(home).getNextStartedActivity());
        assertEquals(Lists.class.getName(), list.getComponent().getClassName());
        assertTrue(open(Lists.class, list).getWindow().getDecorView().isShown());

        hero.performClick();
        // Unlike the nav items, the hero's intent is read directly, and its payload bundle must
        // name the weeklyAd page.
        Intent weeklyAd = shadowOf(home).getNextStartedActivity();
        assertEquals("weeklyAd", weeklyAd.getBundleExtra("payload").getString("pageName"));
    }

    @Test
    public void externalItemAsksBeforeLeavingTheApp() {
        HomeScreen home = open(HomeScreen.class, new Intent());
        ViewGroup rows = home.findViewById(R.id.llNavItems);
        View shopOnline = rows.getChildAt(4);
        assertEquals("Shop Online", ((TextView) shopOnline.findViewById(R.id.tvTitle)).getText().toString());
        shopOnline.performClick();
        // Nothing starts on the tap itself; the app must ask first.
        assertNull(shadowOf(home).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work queued by the positive button run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/shop", browser.getDataString());
    }

    @Test
    public void searchFromHomeOpensProductListAndScanOpensScanner() {
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class, new Intent()).setup();
        HomeScreen home = controller.get();
        // The controller is kept so newIntent can hand an ACTION_SEARCH to the running home
        // screen, the way Android delivers a search to a singleTop activity.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "milk"));
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("milk", results.getStringExtra("searchTerm"));
        // The product list must be told it shows search results.
        assertEquals("search", results.getStringExtra("com.soldavex.android.util.PRODUCT_LIST_TYPE_NAME"));

        shadowOf(home).clickMenuItem(R.id.productScanMenuItem);
        assertEquals(ProductScannerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everySearchScreenReceivesItsOwnSearches() throws Exception {
        android.content.pm.PackageManager pm = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
        java.util.Set<String> searchers = new java.util.HashSet<>();
        // Collects every activity in the app's package that resolves an ACTION_SEARCH intent.
        pm.queryIntentActivities(new Intent(Intent.ACTION_SEARCH).setPackage("com.soldavex.android"), 0).forEach(r -> searchers.add(r.activityInfo.name));
        for (Class<?> screen : new Class<?>[]{HomeScreen.class, ProductListActivity.class, com.soldavex.android.activities.products.Landing.class,
                com.soldavex.android.activities.products.ProductListNoTabs.class, com.soldavex.android.activities.recipe.Landing.class,
                com.soldavex.android.activities.recipe.RecipeLandingActivity.class, com.soldavex.android.activities.digitalcoupons.CouponListActivity.class,
                com.soldavex.android.activities.digitalcoupons.Coupons.class, com.soldavex.android.activities.shoppinglist.ListItems.class,
                com.soldavex.android.activities.storelocator.EnhancedStoreLocator.class, com.soldavex.android.activities.weeklyad.ProductList.class,
                com.soldavex.android.activities.weeklyad.WeeklyAdProductListActivity.class}) {
            android.content.ComponentName name = new android.content.ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), screen);
            android.content.pm.ActivityInfo info = pm.getActivityInfo(name, android.content.pm.PackageManager.GET_META_DATA);
            // The screen name is the failure message, so a failing check names the class;
            // singleTop means a search started from the screen reaches the existing instance
            // instead of creating a new one.
            assertEquals(screen.getName(), android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
            // Each screen must point android.app.searchable at the same R.xml.searchable config.
            assertEquals(R.xml.searchable, info.metaData.getInt("android.app.searchable"));
            assertTrue(searchers.contains(screen.getName()));
        }
    }

    @Test
    public void drawerShowsGuestHeaderAndOpensContactUsAndItsItems() {
        HomeScreen home = open(HomeScreen.class, new Intent());
        NavigationView nav = home.findViewById(R.id.nav_view);
        View header = nav.getHeaderView(0);
        // A guest sees the cold-user header and not the signed-in one, and log out is hidden.
        assertTrue(header.findViewById(R.id.rlDrawerColdUser).getVisibility() == View.VISIBLE);
        assertTrue(header.findViewById(R.id.rlDrawerHotUser).getVisibility() == View.GONE);
        Menu menu = nav.getMenu();
        assertFalse(menu.findItem(R.id.log_out).isVisible());
        // Item 4 is found by a literal id, not an R.id, and must be titled Products with an icon.
        assertEquals("Products", menu.findItem(4).getTitle().toString());
        assertTrue(menu.findItem(4).getIcon() != null);

        home.onNavigationItemSelected(menu.findItem(4));
        // Advancing 300 ms runs work the selection queued on the main looper before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent products = shadowOf(home).getNextStartedActivity();
        assertEquals("productCatalog", products.getBundleExtra("payload").getString("pageName"));

        home.onNavigationItemSelected(menu.findItem(R.id.contact_us));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent contact = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactUsActivitiy.class.getName(), contact.getComponent().getClassName());
        ContactUsActivitiy contactUs = open(ContactUsActivitiy.class, contact);
        WebView web = contactUs.findViewById(R.id.wvCommentCard);
        // The contact page is loaded from the stub backend's URL, not a fixed host.
        assertEquals(backend.url() + "/pages/contact-us.html", shadowOf(web).getLastLoadedUrl());
        // The WebViewClient is called directly, as the WebView would be for a clicked link; a tel
        // link must become an ACTION_DIAL intent with the same data.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:5125550100");
        Intent dial = shadowOf(contactUs).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5125550100", dial.getDataString());
        // A mailto link must become ACTION_SEND, with the address in EXTRA_EMAIL and the subject
        // taken from its query.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:help@grocer.example?subject=Hello");
        Intent mail = shadowOf(contactUs).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("help@grocer.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void drawerOfASignedInUserShowsTheirNameAndSignsOut() throws Exception {
        StartScreen start = open(StartScreen.class, new Intent());
        // getToken is given null for both callbacks; the await below holds until the static flag
        // says signed in.
        start.getToken("shopper@example.test", "Groceries1", null, null);
        await(() -> SessionManager.isLoggedIn ? true : null);
        HomeScreen home = open(HomeScreen.class, new Intent());
        NavigationView nav = home.findViewById(R.id.nav_view);
        View header = nav.getHeaderView(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.rlDrawerHotUser).getVisibility());
        assertEquals("Sam Shopper", ((TextView) header.findViewById(R.id.name)).getText().toString());
        MenuItem logOut = nav.getMenu().findItem(R.id.log_out);
        assertTrue(logOut.isVisible());

        home.onNavigationItemSelected(logOut);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Each poll takes one started intent; one for another screen gives null and is dropped, so
        // the wait ends on the StartScreen intent.
        Intent next = await(() -> {
            Intent i = shadowOf(home).getNextStartedActivity();
            return i == null || StartScreen.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        assertEquals(StartScreen.class.getName(), next.getComponent().getClassName());
        // Sign-out must reach the backend and clear the static flag, not only change screens.
        assertTrue(backend.log.stream().anyMatch(l -> l.endsWith("/ProfileActor/logout")));
        assertFalse(SessionManager.isLoggedIn);
    }
}
