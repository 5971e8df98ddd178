/*
 * Exercises the weekly ad screens against the test backend: the current list, fetched through
 * flyer endpoints, and the older list built from an item feed. The weeklyAd helper opens the first
 * seeded store's ad and waits for its deals; tests then filter by category or search, change
 * store, or add deals to a shopping list through addToList and read the backend's lists back with
 * listHolds. Each test starts signed out with no shopping list fetched, and signs in through the
 * start-path helper when it needs an account.
 */
package com.soldavex.android.weeklyad;

import static com.soldavex.android.products.ProductsTest.clickRow;
import static com.soldavex.android.products.ProductsTest.follow;
import static com.soldavex.android.products.ProductsTest.open;
import static com.soldavex.android.products.ProductsTest.screen;
import static com.soldavex.android.products.ProductsTest.shows;
import static com.soldavex.android.products.ProductsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.R;
import com.soldavex.android.activities.ShowDetailsActivity;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.activities.weeklyad.ProductDetailView;
import com.soldavex.android.activities.weeklyad.ProductList;
import com.soldavex.android.activities.weeklyad.WeeklyAdProductListActivity;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.model.weeklyad.Category;
import com.soldavex.android.startscreen.StartPathTest;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class WeeklyAdTest extends AppTestBase {

    @Before
    public void signedOut() {
        // Both session flags are static, so they are reset so that no test inherits another test's
        // sign-in or fetched lists.
        SessionManager.isLoggedIn = false;
        SessionManager.hasRetrievedShoppingList = false;
    }

    static StoreDetail store(int index) {
        // Deserialises a seeded store from the backend JSON straight into the model the app passes
        // between screens; index 0 is the ad's default store and index 2 the store picked in the
        // change-store test.
        return new Gson().fromJson(backend.array("stores").get(index), StoreDetail.class);
    }

    /** The weekly ad of the first store (Southside Market), as the store locator opens it, once its deals show. */
    static WeeklyAdProductListActivity weeklyAd() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeeklyAdProductListActivity.class).putExtra("store", store(0));
        WeeklyAdProductListActivity a = open(WeeklyAdProductListActivity.class, intent);
        // shows waits until the store name and a first deal are on screen, so callers start from a
        // loaded ad.
        shows(a, "Southside Market", "Whole Milk");
        return a;
    }

    /** Picks the named list in the open add-to-list dialog and confirms. */
    static void addToList(FragmentActivity a, String tag, String list) throws Exception {
        // The dialog fragment is added asynchronously, so its tag is awaited before the dialog is
        // read.
        assertTrue(waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null));
        AlertDialog d = (AlertDialog) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        NumberPicker picker = d.findViewById(R.id.pickerList);
        // The list is chosen by its position among the names the picker displays, so the name must
        // match exactly.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(list));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The titles of the deals the list holds (on screen or scrolled off). */
    static String deals(WeeklyAdProductListActivity a) {
        StringBuilder sb = new StringBuilder();
        // Reads the adapter's product list rather than the screen, so deals scrolled out of view
        // still count.
        a.getWeeklyAdProductArrayAdapter().getProductList().forEach(p -> sb.append(p.getTitle()).append(" | "));
        return sb.toString();
    }

    static boolean listHolds(int list, String item) {
        // list indexes the user's lists in backend order, and matching is a substring test on that
        // list's JSON text.
        return backend.object("shopping_lists").getAsJsonArray("shopper@example.test").get(list).toString().contains(item);
    }

    /** The store's weekly ad is fetched through the flyer client from the backend: publications, then each one's products. */
    @Test
    public void storesWeeklyAdIsFetchedFromTheFlyerService() throws Exception {
        weeklyAd();
        // Both flyer requests must appear: the store's publications, then the products of a
        // publication.
        assertTrue(backend.log.contains("GET /flyerkit/v3.0/publication/902/products"));
        assertTrue(backend.log.contains("GET /flyerkit/v3.0/publications/ffheb"));
    }

    @Test
    public void categoryDropDownShowsThatCategorysDeals() throws Exception {
        WeeklyAdProductListActivity a = weeklyAd();
        // The first Spinner in the window is taken to be the category drop-down.
        Spinner categories = first(a.getWindow().getDecorView(), Spinner.class);
        int produce = -1;
        // The loop keeps the position of the last category named Produce, and -1 if there is none.
        for (int i = 0; i < categories.getCount(); i++) {
            if ("Produce".equals(((Category) categories.getItemAtPosition(i)).getName())) {
                produce = i;
            }
        }
        assertTrue("no Produce category", produce >= 0);
        categories.setSelection(produce);
        // The filter must both show a produce deal and hide a dairy one.
        assertTrue(waitFor(() -> screen(a).contains("Gala Apples") && !screen(a).contains("Whole Milk")));
    }

    @Test
    public void searchShowsTheMatchingDeals() throws Exception {
        WeeklyAdProductListActivity a = weeklyAd();
        SearchView search = (SearchView) shadowOf(a).getOptionsMenu().findItem(R.id.productSearchMenuItem).getActionView();
        // Passing false sets the query without submitting it, so the list filters as the text
        // changes.
        search.setQuery("eggs", false);
        assertTrue(waitFor(() -> screen(a).contains("Large Brown Eggs") && !screen(a).contains("Whole Milk")));
        search.setQuery("caviar", false);
        // A query matching no deal shows the empty-list message.
        shows(a, a.getString(R.string.weekly_ad_no_items));
    }

    @Test
    public void signedInShopperAddsCheckedDealsToAList() throws Exception {
        StartPathTest.signIn("shopper@example.test", "Groceries1");
        WeeklyAdProductListActivity a = weeklyAd();
        a.findViewById(R.id.abPlusActionButtonWeeklyAd).performClick();
        // With nothing checked, the add button only shows a toast asking the user to check deals.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("check"));
        View row = com.soldavex.android.products.ProductsTest.find(a.getWindow().getDecorView(), "Gala Apples");
        // Climbs from the deal's title to the row that holds its checkbox.
        while (row.findViewById(R.id.checkBox) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.checkBox).performClick();
        a.findViewById(R.id.abPlusActionButtonWeeklyAd).performClick();
        addToList(a, "Add Product To List", "Party");
        // Party is the user's second list, hence index 1.
        assertTrue(backend.object("shopping_lists").toString(), waitFor(() -> listHolds(1, "Gala Apples")));
    }

    @Test
    public void changeStoreReloadsTheAdOfThePickedStore() throws Exception {
        WeeklyAdProductListActivity a = weeklyAd();
        assertTrue(deals(a), deals(a).contains("Large Brown Eggs"));
        clickRow(a.getWindow().getDecorView(), "Change store");
        Intent locator = shadowOf(a).getNextStartedActivity();
        assertEquals(EnhancedStoreLocator.class.getName(), locator.getComponent().getClassName());
        assertEquals("weeklyAd", locator.getStringExtra("intentNavigation"));
        // Hilltop Market (691) carries only the first publication: no eggs there.
        shadowOf(a).receiveResult(locator, Activity.RESULT_OK, new Intent().putExtra("store", store(2)));
        assertTrue(waitFor(() -> deals(a).contains("Whole Milk") && !deals(a).contains("Large Brown Eggs")));
    }

    @Test
    public void dealOpensItsDetailWhichAddsItToAList() throws Exception {
        StartPathTest.signIn("shopper@example.test", "Groceries1");
        WeeklyAdProductListActivity a = weeklyAd();
        clickRow(a.getWindow().getDecorView(), "Whole Milk");
        // follow opens the activity that the row click started.
        Activity detail = follow(a);
        assertTrue(detail instanceof ProductDetailView);
        shows(detail, "Whole Milk", "$3.29", "Add to List");
        clickRow(detail.getWindow().getDecorView(), "Add to List");
        addToList((FragmentActivity) detail, "Add Product To List", "Holiday Baking");
        // Holiday Baking is the user's third list, hence index 2.
        assertTrue(waitFor(() -> listHolds(2, "Whole Milk")));
    }

    /** The older weekly ad, where a push for a signed-in user leads: the store's item feed, stored and listed. */
    @Test
    public void pushOpensTheOlderWeeklyAdFromTheItemFeed() throws Exception {
        StartPathTest.signIn("shopper@example.test", "Groceries1");
        Bundle payload = new Bundle();
        payload.putString("pageName", "weeklyAd");
        // For a signed-in user, a weeklyAd push routes to the older ProductList instead of the
        // locator.
        ShowDetailsActivity router = open(ShowDetailsActivity.class, new Intent().putExtra("payload", payload));
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(ProductList.class.getName(), next.getComponent().getClassName());
        ProductList list = open(ProductList.class, next);
        shows(list, "Whole Milk", "Gala Apples");
        assertTrue(backend.log.contains("GET /feeds/itemfeed.php"));
    }

    /** A deal of the older weekly ad shows the feed's dates in its row and its detail. */
    @Test
    public void olderWeeklyAdDealShowsTheFeedsDates() throws Exception {
        // The older list can also be opened directly with a store extra, without a push.
        ProductList list = open(ProductList.class, new Intent().putExtra("store", store(0)));
        shows(list, "Whole Milk", "Expires Dec");
        clickRow(list.getWindow().getDecorView(), "Whole Milk");
        // The detail view shows the offer's date range taken from the feed.
        shows(follow(list), "Offer valid Dec 16 2026 - Dec");
    }
}
