/*
 * Drives the app's routing through real activities under Robolectric: each helper opens an
 * activity with a crafted Intent and returns the Intent that activity starts next, so assertions
 * read the target class and its extras. deepLink chains two hops, letting SplashScreen relay the
 * path to HomeScreen and then capturing what HomeScreen opens, while push feeds
 * ShowDetailsActivity a payload Bundle. SessionManager.isLoggedIn is a static flag shared by every
 * test, so it is reset before each one, and the signed-in test has to flip it through a real
 * sign-in before pushing.
 */
package com.soldavex.android.home;

import static com.soldavex.android.home.HomeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.activities.ShowDetailsActivity;
import com.soldavex.android.activities.digitalcoupons.CouponDetailsActivity;
import com.soldavex.android.activities.digitalcoupons.CouponListActivity;
import com.soldavex.android.activities.pharmacy.AllPrescriptionsLanding;
import com.soldavex.android.activities.pharmacy.NavMenu;
import com.soldavex.android.activities.products.Landing;
import com.soldavex.android.activities.recipe.RecipeDetailView;
import com.soldavex.android.activities.startscreen.SplashScreen;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.activities.weeklyad.ProductList;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Deep links (SplashScreen's deepLinkPath through HomeScreen to the deep-link handlers) and the push router's pageName table. */
public class RoutingTest extends AppTestBase {

    /**
     * The login flag is static and outlives a test, so without this reset a sign-in in one test
     * would change the guest routes checked in another.
     */
    @Before
    public void guest() {
        SessionManager.isLoggedIn = false;
    }

    /** Opens HomeScreen with the deep link as SplashScreen passes it on and returns the screen it opens. */
    static Intent deepLink(String path) throws InterruptedException {
        Intent splash = new Intent(Intent.ACTION_MAIN).putExtra(SplashScreen.DEEP_LINK_PATH, path);
        SplashScreen screen = open(SplashScreen.class, splash);
        Intent home = await(() -> shadowOf(screen).getNextStartedActivity());
        // The splash must hand the link on to HomeScreen rather than open the target itself; the
        // next hop only makes sense if that holds.
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        HomeScreen homeScreen = open(HomeScreen.class, home);
        return await(() -> shadowOf(homeScreen).getNextStartedActivity());
    }

    /**
     * Wraps pageName in a Bundle under "payload", the shape the router reads; the router must
     * finish itself once it has routed.
     */
    static Intent push(String pageName) {
        Bundle payload = new Bundle();
        payload.putString("pageName", pageName);
        ShowDetailsActivity router = open(ShowDetailsActivity.class, new Intent().putExtra("payload", payload));
        assertTrue(router.isFinishing());
        return shadowOf(router).getNextStartedActivity();
    }

    /**
     * An implicit intent has no component, so getComponent() would be null and this call would
     * throw.
     */
    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        // The last path segment becomes the id extra: "recipe/recipe-item/7001" yields recipeId
        // "7001".
        Intent recipe = deepLink("recipe/recipe-item/7001");
        assertEquals(RecipeDetailView.class.getName(), screen(recipe));
        assertEquals("7001", recipe.getStringExtra("recipeId"));

        Intent category = deepLink("category/100");
        assertEquals(Landing.class.getName(), screen(category));
        assertEquals("100", category.getStringExtra("categoryId"));
        assertTrue(category.getBooleanExtra("fromDeepLink", false));

        Intent coupon = deepLink("digital-coupon/coupon-item/5001");
        assertEquals(CouponDetailsActivity.class.getName(), screen(coupon));
        // The backend log entries start with the HTTP method, so this confirms the coupon screen
        // asked for its details by POST.
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("POST") && l.endsWith("/coupon/couponDetails")));
        assertTrue(open(CouponDetailsActivity.class, coupon).getWindow().getDecorView().isShown());
    }

    @Test
    public void unknownCouponLinkFallsBackToTheCouponList() throws Exception {
        // Id 999 must end on the coupon list with a toast rather than on a details screen.
        Intent list = deepLink("digital-coupon/coupon-item/999");
        assertEquals(CouponListActivity.class.getName(), screen(list));
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void pushRoutesPageNamesForAGuest() {
        assertEquals(Landing.class.getName(), screen(push("productCatalog")));
        assertEquals(NavMenu.class.getName(), screen(push("pharmacy")));
        Intent weeklyAd = push("weeklyAd");
        assertEquals(EnhancedStoreLocator.class.getName(), screen(weeklyAd));
        assertEquals("weeklyAd", weeklyAd.getStringExtra("intentNavigation"));
        // A pageName the router has no entry for falls back to HomeScreen.
        assertEquals(HomeScreen.class.getName(), screen(push("somethingNew")));
        // With no payload extra at all, the router still finishes but starts nothing.
        ShowDetailsActivity noPayload = open(ShowDetailsActivity.class, new Intent());
        assertTrue(noPayload.isFinishing());
        assertNull(shadowOf(noPayload).getNextStartedActivity());
    }

    @Test
    public void pushRoutesPageNamesForASignedInPharmacyUser() throws Exception {
        StartScreen start = open(StartScreen.class, new Intent());
        // Signs in through StartScreen's token call, then waits until the static flag turns true
        // before any push.
        start.getToken("shopper@example.test", "Groceries1", null, null);
        await(() -> SessionManager.isLoggedIn ? true : null);
        Intent pharmacy = push("pharmacy");
        assertEquals(AllPrescriptionsLanding.class.getName(), screen(pharmacy));
        // The routed intent must carry pharmacyMode 8; the default 0 in the read makes a missing
        // extra fail.
        assertEquals(8, pharmacy.getIntExtra("pharmacyMode", 0));
        Intent weeklyAd = push("weeklyAd");
        assertEquals(ProductList.class.getName(), screen(weeklyAd));
        assertTrue(weeklyAd.hasExtra("store"));
        // storeDetails for this account routes with storeId 1.
        assertEquals(1, push("storeDetails").getIntExtra("storeId", 0));
    }
}
