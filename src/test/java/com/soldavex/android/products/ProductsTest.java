/*
 * Covers product browsing with Robolectric: category drill-down, search, the product detail and
 * its sub-screens, sort and filter sheets, coupons, add-to-list and nearby stores. Public static
 * helpers poll the main looper, read what a screen and its open dialog show, tap rows found by
 * their text and follow a started intent to the next activity, and the tests chain them the way a
 * shopper taps through. Several tests append records to the backend's shared JSON data and take
 * them out again in a finally block, so later tests see the data unchanged. Static session flags
 * are reset before each test, so every test starts signed out.
 */
package com.soldavex.android.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.R;
import com.soldavex.android.activities.HebBaseActivity;
import com.soldavex.android.activities.products.Landing;
import com.soldavex.android.activities.products.ProductDetailActivity;
import com.soldavex.android.activities.products.ProductDetailView;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.activities.products.ProductImageDrillDown;
import com.soldavex.android.activities.products.ProductListActivity;
import com.soldavex.android.shoppinglist.ListsTest;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class ProductsTest extends AppTestBase {

    /** Idles the main looper until the condition holds or about eight seconds pass. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass idles the main looper, checks the condition, then sleeps 50 ms; 160 passes
        // give about eight seconds of sleep before it gives up and returns false rather than
        // failing, so callers assert on the result.
        for (int i = 0; i < 160; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checking after the idle means work posted by the previous pass has run before the
            // condition is read.
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Waits until the screen (and its open dialog) shows every text; fails with what it shows. */
    public static void shows(Activity a, String... texts) throws InterruptedException {
        // The screen is read afresh on every pass, so texts that arrive with later responses or
        // dialogs still count.
        boolean ok = waitFor(() -> Arrays.stream(texts).allMatch(t -> screen(a).contains(t)));
        // The screen's texts are the failure message, so a failed wait shows what was on screen.
        assertTrue(screen(a), ok);
    }

    @Before
    public void signedOut() {
        // Both flags are static and outlive a test, so clearing them keeps one test's sign-in out
        // of the next.
        SessionManager.isLoggedIn = false;
        SessionManager.hasRetrievedShoppingList = false;
    }

    /** The visible texts of a screen and of its open dialog (a bottom sheet, an alert), joined with " | ". */
    public static String screen(Activity a) {
        // A dialog's texts join the screen only while it is showing.
        return texts(a.getWindow().getDecorView()) + (dialog() != null ? texts(dialog()) : "");
    }

    /** The root view of the dialog showing now, or null. */
    public static View dialog() {
        // ShadowDialog gives the most recent dialog; once dismissed it is no longer showing and
        // null is returned.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** The visible view under root whose text is the given one, or null. */
    public static View find(View v, String text) {
        // A view that is not VISIBLE is skipped with its whole subtree, so text inside a hidden or
        // gone container never matches.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is a substring test, so "Milk" also matches "Whole Milk"; the search goes
        // depth first in child order and the first hit wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row (the clickable view nearest above the text) that shows the text. */
    public static void clickRow(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        // Climbs from the text to the nearest clickable ancestor; if none is clickable the loop
        // stops at the topmost view, whose parent is not a View, and clicks that.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity that a finished call starts (passing over intents for other apps), and opens it. */
    public static Activity follow(Activity from) throws Exception {
        Intent[] found = {null};
        assertTrue(waitFor(() -> {
            // Drains the queue until an intent with a component turns up; implicit intents, which
            // have no component, are taken off and dropped on the way.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null ? i : null;
            }
            return found[0] != null;
        }));
        Intent next = found[0];
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return open(type, next);
    }

    private static Intent categoryList(String id, String name) {
        // The "categoryDrillDown" list type with a category id and name makes the list screen load
        // that category.
        return new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("com.soldavex.android.util.PRODUCT_LIST_TYPE_NAME", "categoryDrillDown")
                .putExtra("categoryId", id).putExtra("categoryName", name);
    }

    @Test
    public void landingDrillsDownToCategoryProductList() throws Exception {
        Landing landing = open(Landing.class, new Intent(RuntimeEnvironment.getApplication(), Landing.class));
        assertTrue(waitFor(() -> screen(landing).contains("Dairy & Eggs")));
        // The category tap shows its subcategories on the landing itself; only the subcategory tap
        // below starts a new screen.
        clickRow(landing.getWindow().getDecorView(), "Dairy & Eggs");
        assertTrue(waitFor(() -> screen(landing).contains("Milk")));
        assertTrue(screen(landing), screen(landing).contains("Eggs"));
        clickRow(landing.getWindow().getDecorView(), "Milk");
        Activity list = follow(landing);
        assertEquals("Milk", list.getTitle().toString());
        assertTrue(waitFor(() -> screen(list).contains("Whole Milk")));
        // The log is the failure message, so a missing catalog call shows which calls were made.
        assertTrue(backend.log.toString(), backend.log.toString().contains("ProductCatalogActor/categoryProducts"));
    }

    @Test
    public void linkToAMissingCategoryShowsTheCategories() throws Exception {
        // An unknown category id arriving as a deep link still leaves the landing on the top
        // categories.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), Landing.class).putExtra("categoryId", "999").putExtra("fromDeepLink", true);
        Landing landing = open(Landing.class, link);
        assertTrue(waitFor(() -> screen(landing).contains("Dairy & Eggs")));
        assertTrue(screen(landing), screen(landing).contains("Produce"));
    }

    @Test
    public void searchShowsMatchingProducts() throws Exception {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("com.soldavex.android.util.PRODUCT_LIST_TYPE_NAME", "search").putExtra("searchTerm", "rice");
        ProductListActivity list = open(ProductListActivity.class, search);
        assertTrue(waitFor(() -> screen(list).contains("Long Grain Rice")));
        assertTrue(backend.log.toString().contains("ProductCatalogActor/searchProducts"));
        assertEquals("Search Results", list.getTitle().toString());
        // Spaghetti is in the catalog but must not show for a rice search.
        assertTrue(screen(list), !screen(list).contains("Spaghetti"));
    }

    @Test
    public void searchThatFindsNothingSaysSoWithTheWord() throws Exception {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("com.soldavex.android.util.PRODUCT_LIST_TYPE_NAME", "search").putExtra("searchTerm", "spagheti");
        ProductListActivity list = open(ProductListActivity.class, search);
        // The misspelled term is repeated in the empty-results message.
        shows(list, "No results found for spagheti");
    }

    /** Opens the Fruit list and taps the Gala Apples row; returns the screen that the tap opened. */
    private static Activity openGalaApplesFromItsRow() throws Exception {
        ProductListActivity list = open(ProductListActivity.class, categoryList("110", "Fruit"));
        assertTrue(waitFor(() -> screen(list).contains("Gala Apples")));
        clickRow(list.getWindow().getDecorView(), "Gala Apples");
        // The row tap starts the detail screen, which follow builds.
        return follow(list);
    }

    @Test
    public void productRowOpensDetailAndItsDescription() throws Exception {
        Activity detail = openGalaApplesFromItsRow();
        assertTrue(detail instanceof ProductDetailActivity);
        // Waiting for both name and price covers the product request.
        assertTrue(waitFor(() -> screen(detail).contains("Gala Apples") && screen(detail).contains("1.19")));
        assertTrue(backend.log.toString().contains("ProductCatalogActor/getProduct"));
        // The Description row opens its own screen.
        clickRow(detail.getWindow().getDecorView(), "Description");
        Activity description = follow(detail);
        assertTrue(waitFor(() -> screen(description).contains("Crisp, sweet apples")));
        shadowOf(detail).clickMenuItem(R.id.share_button);
        assertEquals("Check out this product: http://www.shop.example/product-detail/1001", com.soldavex.android.recipe.RecipeTest.shared(detail, "Gala Apples"));
    }

    /** Follows a tap on a nutrition-tags row to the tags screen and checks that it shows the tag and its picture. */
    public static void showsTagWithPicture(Activity from, String label) throws Exception {
        // The tap's started screen is taken as the tags screen.
        Activity tags = follow(from);
        shows(tags, label);
        // The picture is the view with id 1 inside the first child of the tags container.
        ImageView picture = ((ViewGroup) tags.findViewById(R.id.llSnipesDetail)).getChildAt(0).findViewById(1);
        // Picasso hands its results on after a delay on the app's clock, which await moves on; a failed load shows the placeholder
        assertNotEquals(R.drawable.no_image_for_item_place_holder, shadowOf(await(picture::getDrawable)).getCreatedFromResId());
    }

    @Test
    public void nutritionTagsRowOpensTheProductsTags() throws Exception {
        Activity detail = openGalaApplesFromItsRow();
        ViewGroup tags = detail.findViewById(R.id.llSnipes);
        // Tags are added as children after the product loads, so at least one must be there before
        // the container is tapped.
        assertTrue(waitFor(() -> tags.getChildCount() > 0));
        tags.performClick();
        showsTagWithPicture(detail, "Organic");
    }

    @Test
    public void productListLoadsTheNextPageOnScroll() throws Exception {
        JsonArray products = backend.array("products");
        // Forty products in one category: a full first page of 32, then the rest when the shopper scrolls.
        for (int k = 1; k <= 40; k++) {
            // Each copy keeps the first product's fields but gets a new id, name and category; k =
            // 1 gives "9" + 101, that is "9101", and k = 40 gives "9140".
            JsonObject p = products.get(0).getAsJsonObject().deepCopy();
            p.addProperty("productId", "9" + (100 + k));
            p.addProperty("displayName", "Apple No. " + k);
            p.add("categoryIds", new Gson().toJsonTree(new String[]{"990"}));
            products.add(p);
        }
        // Counting earlier category requests lets the check below look only at this test's
        // requests.
        long before = backend.log.stream().filter(l -> l.contains("categoryProducts")).count();
        try {
            ProductListActivity list = open(ProductListActivity.class, categoryList("990", "Apples"));
            RecyclerView rv = list.findViewById(R.id.rvAllProducts);
            // The first page holds 32 items, so the count stays there until the list is scrolled.
            assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 32));
            // Scrolling 4000 pixels down passes the end of the first page, which asks for the next
            // one.
            rv.scrollBy(0, 4000);
            assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 40));
            // Exactly two category requests: the first page and the remaining 8 products.
            assertEquals(2, backend.log.stream().filter(l -> l.contains("categoryProducts")).count() - before);
        } finally {
            // Removing 40 items from the end undoes the appends even after a failed assertion.
            for (int k = 0; k < 40; k++) {
                products.remove(products.size() - 1);
            }
        }
    }

    private static ProductListActivity produce() throws Exception {
        ProductListActivity list = open(ProductListActivity.class, categoryList("100", "Produce"));
        // Bananas showing means the Produce list has loaded.
        assertTrue(waitFor(() -> screen(list).contains("Bananas")));
        return list;
    }

    @Test
    public void sortSheetReordersTheList() throws Exception {
        ProductListActivity list = produce();
        list.findViewById(R.id.btnSortMethod).performClick();
        // The sort options open in a sheet dialog, where the wait finds the option.
        assertTrue(waitFor(() -> dialog() != null && find(dialog(), "Price: high to low") != null));
        clickRow(dialog(), "Price: high to low");
        // Positions in the screen text show the order: after sorting, Baby Carrots must come
        // before Gala Apples.
        assertTrue(waitFor(() -> screen(list).contains("Baby Carrots") && screen(list).indexOf("Baby Carrots") < screen(list).indexOf("Gala Apples")));
        // The chosen sort's label stays on the list screen.
        assertTrue(screen(list).contains("Price: high to low"));
    }

    @Test
    public void brandRefinementFiltersTheList() throws Exception {
        ProductListActivity list = produce();
        list.findViewById(R.id.btnFilterProducts).performClick();
        assertTrue(waitFor(() -> dialog() != null && find(dialog(), "Brand") != null));
        // The top level of the filter sheet also shows the store row.
        assertTrue(screen(list), screen(list).contains("Select a store"));
        clickRow(dialog(), "Brand");
        assertTrue(waitFor(() -> find(dialog(), "Green Field") != null));
        clickRow(dialog(), "Green Field");
        // The dismiss icon leaves the brand page for the top of the sheet, where Done appears and
        // the chosen brand is listed.
        dialog().findViewById(R.id.ivBottomSheetDismiss).performClick();
        assertTrue(waitFor(() -> find(dialog(), "Done") != null));
        assertTrue(screen(list), screen(list).contains("Green Field"));
        clickRow(dialog(), "Done");
        // Applying removes Bananas and keeps Baby Carrots, and the count badge shows one active
        // filter.
        assertTrue(waitFor(() -> !screen(list).contains("Bananas") && screen(list).contains("Baby Carrots")));
        assertEquals("1", ((TextView) list.findViewById(R.id.filterCountInPLT)).getText().toString());
    }

    /** Opens Produce and the sheet behind the button, taps each row but the last, rotates the screen, and waits for the rebuilt sheet to show the last row. */
    private static void rotateWithSheetOpen(int button, String... rows) throws Exception {
        // The controller is kept so the activity can be recreated, as a rotation does.
        org.robolectric.android.controller.ActivityController<ProductListActivity> controller =
                Robolectric.buildActivity(ProductListActivity.class, categoryList("100", "Produce")).setup();
        assertTrue(waitFor(() -> screen(controller.get()).contains("Bananas")));
        controller.get().findViewById(button).performClick();
        for (String row : rows) {
            assertTrue(waitFor(() -> dialog() != null && find(dialog(), row) != null));
            // Rows are compared by text with the last one, so a single-row call taps nothing: the
            // sort case rotates with the options showing, while the filter case taps Brand and
            // rotates on the brand page.
            if (!row.equals(rows[rows.length - 1])) {
                clickRow(dialog(), row);
            }
        }
        // recreate rebuilds the activity; the wait then looks for the last row in the sheet shown
        // on the new one.
        controller.recreate();
        assertTrue(waitFor(() -> dialog() != null && find(dialog(), rows[rows.length - 1]) != null));
    }

    @Test
    public void filterSheetsBrandPageOutlivesARotation() throws Exception {
        rotateWithSheetOpen(R.id.btnFilterProducts, "Brand", "Green Field");
    }

    @Test
    public void sortSheetOutlivesARotationAndChecksTheTappedOption() throws Exception {
        rotateWithSheetOpen(R.id.btnSortMethod, "Price: high to low");
        // The recreated sheet has no listener, so it stays open and shows the tapped option checked
        clickRow(dialog(), "Price: high to low");
        // The checkmark sits in the row two levels above the option's text view.
        assertTrue(waitFor(() -> ((View) find(dialog(), "Price: high to low").getParent().getParent()).findViewById(R.id.refinementCheckmark).getVisibility() == View.VISIBLE));
    }

    @Test
    public void storeFilterPicksAStoreFromTheList() throws Exception {
        ProductListActivity list = produce();
        // Location refused: the list falls back to the stores near the default zip code.
        list.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // The stores are set once the fallback lookup returns, which must happen before the sheet
        // is opened.
        assertTrue(waitFor(() -> list.getStores() != null));
        list.findViewById(R.id.btnFilterProducts).performClick();
        assertTrue(waitFor(() -> dialog() != null && find(dialog(), "Select a store") != null));
        // The first tap opens the page titled "Store", which again has a "Select a store" row; the
        // second tap on it lists the stores.
        clickRow(dialog(), "Select a store");
        assertTrue(waitFor(() -> "Store".equals(((TextView) dialog().findViewById(R.id.tvBottomSheetTitle)).getText().toString())));
        clickRow(dialog(), "Select a store");
        assertTrue(waitFor(() -> find(dialog(), "Riverside Market") != null));
        clickRow(dialog(), "Riverside Market");
        // Two dismiss taps go back two pages, from the store list to the top of the sheet.
        dialog().findViewById(R.id.ivBottomSheetDismiss).performClick();
        dialog().findViewById(R.id.ivBottomSheetDismiss).performClick();
        assertTrue(waitFor(() -> find(dialog(), "Done") != null));
        clickRow(dialog(), "Done");
        // Done applies the store, whose name becomes the filter label on the list.
        assertTrue(waitFor(() -> "Riverside Market".equals(((TextView) list.findViewById(R.id.tvFilterMethod)).getText().toString())));
        // The fallback lookup posts to the store locator.
        assertTrue(backend.log.contains("POST /REST/v1/store/locate"));
    }

    /** Opens a category's list and taps the product's row, as a shopper does; returns the detail screen. */
    static Activity detail(String categoryId, String name) throws Exception {
        // The category name is a fixed "Products", since the row is found by the product name.
        ProductListActivity list = open(ProductListActivity.class, categoryList(categoryId, "Products"));
        assertTrue(waitFor(() -> screen(list).contains(name)));
        clickRow(list.getWindow().getDecorView(), name);
        Activity detail = follow(list);
        // Waiting for the name on the detail covers its product request.
        assertTrue(waitFor(() -> screen(detail).contains(name)));
        return detail;
    }

    @Test
    public void nutritionFactsOpenFromTheDetail() throws Exception {
        Activity detail = detail("210", "Whole Milk");
        clickRow(detail.getWindow().getDecorView(), "Nutrition Facts");
        Activity facts = follow(detail);
        shows(facts, "Calories", "150");
    }

    @Test
    public void reviewsComeFromTheCommentsService() throws Exception {
        Activity detail = detail("210", "Whole Milk");
        clickRow(detail.getWindow().getDecorView(), "Ratings & Reviews");
        Activity reviews = follow(detail);
        shows(reviews, "Great milk");
        assertTrue(backend.log.stream().anyMatch(l -> l.contains("comments.getComments")));
    }

    @Test
    public void productImageOpensTheFullScreenPager() throws Exception {
        Activity detail = detail("210", "Whole Milk");
        ViewPager pager = detail.findViewById(R.id.pager);
        // The milk has three images; the wait also needs a page view so its first child can be
        // tapped.
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0));
        pager.getChildAt(0).performClick();
        Activity images = follow(detail);
        assertTrue(images instanceof ProductImageDrillDown);
        ViewPager full = images.findViewById(R.id.pager);
        // The full-screen pager shows the same three images.
        assertTrue(waitFor(() -> full.getAdapter() != null && full.getAdapter().getCount() == 3));
    }

    @Test
    public void couponsOnTheProductShowAndListInASheet() throws Exception {
        JsonArray coupons = backend.object("coupons").getAsJsonArray("coupons");
        // Three more coupons on the milk, so the module shows three and offers the whole list.
        for (int k = 1; k <= 3; k++) {
            // Copies the second coupon with ids 5101 to 5103 and new descriptions, keeping its
            // other fields.
            JsonObject c = coupons.get(1).getAsJsonObject().deepCopy();
            c.addProperty("couponID", 5100 + k);
            c.addProperty("couponDescription", "Milk deal " + k);
            coupons.add(c);
        }
        try {
            Activity detail = detail("210", "Whole Milk");
            assertTrue(waitFor(() -> screen(detail).contains("View all coupons")));
            // The module on the detail stops before the last added coupon, so only the full sheet
            // shows it.
            assertTrue(screen(detail), screen(detail).contains("Milk deal 2") && !screen(detail).contains("Milk deal 3"));
            clickRow(detail.getWindow().getDecorView(), "View all coupons");
            // The heading counts all four coupons on the milk.
            shows(detail, "4 coupons");
            RecyclerView sheet = dialog().findViewById(R.id.rvSelectedCoupons);
            // The product's name heads the four coupons
            assertEquals(5, sheet.getAdapter().getItemCount());
            assertTrue(waitFor(() -> sheet.getChildCount() > 0 && "Whole Milk".equals(((TextView) sheet.getChildAt(0)).getText().toString())));
        } finally {
            // Removes the three appended coupons even after a failed assertion.
            for (int k = 0; k < 3; k++) {
                coupons.remove(coupons.size() - 1);
            }
        }
    }

    @Test
    public void guestClippingAProductsCouponIsAskedToRegister() throws Exception {
        Activity detail = detail("210", "Whole Milk");
        assertTrue(waitFor(() -> detail.findViewById(R.id.ivDcClip) != null));
        // The clip icon is tapped while signed out.
        detail.findViewById(R.id.ivDcClip).performClick();
        assertTrue(waitFor(() -> dialog() != null && find(dialog(), detail.getString(R.string.register)) != null));
        assertTrue(screen(detail).contains(detail.getString(R.string.registration_dialog_title)));
        // The secondary action starts registration instead of clipping.
        dialog().findViewById(R.id.btnActionButtonSecondary).performClick();
        Intent register = shadowOf(detail).getNextStartedActivity();
        assertTrue(register.getComponent().getClassName().endsWith("LetsGetStartedActivity"));
        // The registration intent carries the detail's own intent under "comingFrom"; filterEquals
        // compares action, data, type, component and categories, not extras.
        assertTrue(((Intent) register.getParcelableExtra("comingFrom")).filterEquals(detail.getIntent()));
        // No clip request reaches the backend for a guest.
        assertTrue(backend.log.stream().noneMatch(l -> l.contains("coupon/clip")));
    }

    /** Picks the named list in the open add-to-list dialog and confirms. */
    static void addToList(FragmentActivity a, String list) throws Exception {
        // The dialog opens after the tap's work, so it is waited for by its fragment tag.
        assertTrue(waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("Add to List") != null));
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog)
                ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Add to List")).getDialog();
        NumberPicker picker = d.findViewById(R.id.pickerList);
        // The picker is set to the list name's index among its displayed values; a name that is
        // not shown gives -1.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(list));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static boolean listHolds(int list, String item) {
        // The index is the list's position in the shopper's array of lists; the tests pair 0 with
        // Weekly Groceries, 1 with Party and 2 with Holiday Baking.
        return backend.object("shopping_lists").getAsJsonArray("shopper@example.test").get(list).toString().contains(item);
    }

    @Test
    public void signedInShopperAddsTheProductToAListFromItsDetail() throws Exception {
        Activity detail = detail("310", "Long Grain Rice");
        // Signing in after the detail is open means the add-to-list step runs signed in.
        ListsTest.signIn((HebBaseActivity) detail);
        clickRow(detail.getWindow().getDecorView(), "Add to List");
        addToList((FragmentActivity) detail, "Party");
        assertTrue(waitFor(() -> listHolds(1, "Long Grain Rice")));
    }

    @Test
    public void signedInShopperAddsAProductFromTheList() throws Exception {
        ProductListActivity list = open(ProductListActivity.class, categoryList("310", "Pasta & Grains"));
        assertTrue(waitFor(() -> screen(list).contains("Spaghetti")));
        ListsTest.signIn(list);
        tapAddToList(list, "Spaghetti");
        addToList(list, "Holiday Baking");
        assertTrue(waitFor(() -> listHolds(2, "Spaghetti")));
    }

    private static void tapAddToList(Activity list, String product) {
        View row = find(list.getWindow().getDecorView(), product);
        // Climbs to the first ancestor holding an add-to-list button; findViewById searches a view
        // and its descendants, so that ancestor is the product's row.
        while (row.findViewById(R.id.btnAddToList) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btnAddToList).performClick();
    }

    @Test
    public void addToListDialogOutlivesARotation() throws Exception {
        org.robolectric.android.controller.ActivityController<ProductListActivity> controller =
                Robolectric.buildActivity(ProductListActivity.class, categoryList("310", "Pasta & Grains")).setup();
        assertTrue(waitFor(() -> screen(controller.get()).contains("Spaghetti")));
        ListsTest.signIn(controller.get());
        tapAddToList(controller.get(), "Spaghetti");
        assertTrue(waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("Add to List") != null));
        // Recreating with the dialog open checks that it comes back on the new activity, where
        // addToList finds it by tag.
        controller.recreate();
        addToList(controller.get(), "Weekly Groceries");
        assertTrue(waitFor(() -> listHolds(0, "Spaghetti")));
    }

    @Test
    public void nearbyStoresOpenTheProductFinderAndAStoresDetail() throws Exception {
        Activity detail = detail("210", "Whole Milk");
        // The detail's content is a fragment tagged "productDetailView", whose callbacks the test
        // calls directly.
        ProductDetailView view = (ProductDetailView) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("productDetailView");
        // No location service here: the store module asks again for the permission or offers a retry; then the
        // stores come in as the location presenter hands them over once it has a fix.
        view.onLocationPermissionGranted();
        // Either outcome ends the wait: a retry offer on screen or a started activity.
        assertTrue(waitFor(() -> screen(detail).contains("Try again") || shadowOf(detail).peekNextStartedActivity() != null));
        List<StoreDetail> stores = new ArrayList<>();
        // Each backend store record is parsed with Gson into a StoreDetail.
        backend.array("stores").forEach(e -> stores.add(new Gson().fromJson(e, StoreDetail.class)));
        // Calling the callback directly supplies the stores without a location fix.
        view.onNearbyStoresLoaded(stores);
        shows(detail, "Southside Market", "View nearby stores");
        clickRow(detail.getWindow().getDecorView(), "View nearby stores");
        assertTrue(waitFor(() -> dialog() != null && find(dialog(), "Riverside Market") != null));
        // The nearby-stores sheet also names the product.
        assertTrue(find(dialog(), "Whole Milk") != null);
        clickRow(dialog(), "Riverside Market");
        // Choosing a store fetches that store's details by its id.
        assertTrue(waitFor(() -> backend.log.contains("GET /REST/v1/store/2")));
    }
}
