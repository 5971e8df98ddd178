package com.soldavex.android.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.R;
import com.soldavex.android.activities.products.Landing;
import com.soldavex.android.activities.products.ProductDetailActivity;
import com.soldavex.android.activities.products.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

public class ProductsTest extends AppTestBase {

    /** Idles the main looper until the condition holds or about eight seconds pass. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 160; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The visible texts of a screen and of its open dialog (a bottom sheet, an alert), joined with " | ". */
    public static String screen(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        if (dialog() != null) {
            collect(dialog(), sb);
        }
        return sb.toString();
    }

    /** The root view of the dialog showing now, or null. */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The visible view under root whose text is the given one, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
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
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity that a finished call starts, and opens it. */
    public static Activity follow(Activity from) throws Exception {
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return open(type, next);
    }

    private static Intent categoryList(String id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("com.soldavex.android.util.PRODUCT_LIST_TYPE_NAME", "categoryDrillDown")
                .putExtra("categoryId", id).putExtra("categoryName", name);
    }

    @Test
    public void landingDrillsDownToCategoryProductList() throws Exception {
        Landing landing = open(Landing.class, new Intent(RuntimeEnvironment.getApplication(), Landing.class));
        assertTrue(waitFor(() -> screen(landing).contains("Dairy & Eggs")));
        clickRow(landing.getWindow().getDecorView(), "Dairy & Eggs");
        assertTrue(waitFor(() -> screen(landing).contains("Milk")));
        assertTrue(screen(landing), screen(landing).contains("Eggs"));
        clickRow(landing.getWindow().getDecorView(), "Milk");
        Activity list = follow(landing);
        assertEquals("Milk", list.getTitle().toString());
        assertTrue(waitFor(() -> screen(list).contains("Whole Milk")));
        assertTrue(backend.log.toString(), backend.log.toString().contains("ProductCatalogActor/categoryProducts"));
    }

    @Test
    public void searchShowsMatchingProducts() throws Exception {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("com.soldavex.android.util.PRODUCT_LIST_TYPE_NAME", "search").putExtra("searchTerm", "rice");
        ProductListActivity list = open(ProductListActivity.class, search);
        assertTrue(waitFor(() -> screen(list).contains("Long Grain Rice")));
        assertTrue(backend.log.toString().contains("ProductCatalogActor/searchProducts"));
        assertEquals("Search Results", list.getTitle().toString());
        assertTrue(screen(list), !screen(list).contains("Spaghetti"));
    }

    @Test
    public void productRowOpensDetailAndItsDescription() throws Exception {
        ProductListActivity list = open(ProductListActivity.class, categoryList("110", "Fruit"));
        assertTrue(waitFor(() -> screen(list).contains("Gala Apples")));
        clickRow(list.getWindow().getDecorView(), "Gala Apples");
        Activity detail = follow(list);
        assertTrue(detail instanceof ProductDetailActivity);
        assertTrue(waitFor(() -> screen(detail).contains("Gala Apples") && screen(detail).contains("1.19")));
        assertTrue(backend.log.toString().contains("ProductCatalogActor/getProduct"));
        clickRow(detail.getWindow().getDecorView(), "Description");
        Activity description = follow(detail);
        assertTrue(waitFor(() -> screen(description).contains("Crisp, sweet apples")));
    }
}
