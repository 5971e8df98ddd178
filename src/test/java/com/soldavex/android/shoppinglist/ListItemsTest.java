/*
 * Drives the shopping-list item screens against the test backend and the local database.
 * openSignedIn logs out, signs in on Lists, syncs and taps a list. It then builds ListItems from
 * the intent that tap started. Helpers find rows by their text, open an item's detail screen and
 * return its result by hand through receiveResult. Signed-in tests check the backend log and its
 * stored shopping_lists JSON as well as the local helpers. Guest tests clear the local list table
 * and seed a single list, local1, before opening ListItems on it.
 */
package com.soldavex.android.shoppinglist;

import static com.soldavex.android.shoppinglist.ListsTest.signIn;
import static com.soldavex.android.shoppinglist.ListsTest.has;
import static com.soldavex.android.shoppinglist.ListsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.products.ProductDetailActivity;
import com.soldavex.android.activities.shoppinglist.ListItemDetailView;
import com.soldavex.android.activities.shoppinglist.ListItems;
import com.soldavex.android.activities.shoppinglist.Lists;
import com.soldavex.android.data.DBHelpers.ShoppingItemHelper;
import com.soldavex.android.data.DBHelpers.ShoppingListHelper;
import com.soldavex.android.data.DBHelpers.StageShoppingListHelper;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.util.ExactTargetEmail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ListItemsTest extends AppTestBase {

    /** Signs in on the lists screen, taps the named list and returns its items screen with the server's items pulled. */
    static ListItems openSignedIn(String name) throws Exception {
        // Logging out first gives sign-in the same starting state whatever an earlier test left
        // behind.
        HebApplication.getSessionManager().logoutUser();
        Lists lists = Robolectric.buildActivity(Lists.class, new Intent()).setup().get();
        signIn(lists);
        // This sync pulls the server's lists that the wait below looks for.
        lists.startMagSync();
        RecyclerView rv = lists.findViewById(R.id.shoppingList);
        // A fresh database holds a local default list; the server's lists (with "Party") replace it.
        until(() -> has(rv, name) && has(rv, "Party"));
        // Only rows laid out on screen are children of the RecyclerView, so the named list must be
        // among the visible ones.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (has(rv.getChildAt(i), name)) {
                rv.getChildAt(i).performClick();
            }
        }
        // The tap only records an intent; the items screen is built from it separately.
        Intent open = shadowOf(lists).getNextStartedActivity();
        assertEquals(ListItems.class.getName(), open.getComponent().getClassName());
        ListItems items = Robolectric.buildActivity(ListItems.class, open).setup().get();
        // The wait is for Bananas whatever name is passed, so the helper expects a list that holds
        // that item.
        until(() -> has(items.findViewById(R.id.itemList), "Bananas"));
        return items;
    }

    /**
     * Waits until the name shows, then returns the first child row containing it; the
     * AssertionError is thrown if the row is gone by the time it is scanned.
     */
    static View itemRow(RecyclerView itemList, String name) throws Exception {
        until(() -> has(itemList, name));
        for (int i = 0; i < itemList.getChildCount(); i++) {
            if (has(itemList.getChildAt(i), name)) {
                return itemList.getChildAt(i);
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** The position on screen of the row that shows the name, or -1. */
    static int row(RecyclerView itemList, String name) {
        // Unlike itemRow this does not wait, so callers evaluate it inside until; -1 means the row
        // is not laid out.
        for (int i = 0; i < itemList.getChildCount(); i++) {
            if (has(itemList.getChildAt(i), name)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the item, opens its detail screen, types the notes and goes back; ListItems gets the result. */
    static void editNotes(ListItems items, String name, String was, String notes) throws Exception {
        // The tap goes to the row's frameLayout child, which is what opens the detail screen.
        itemRow(items.findViewById(R.id.itemList), name).findViewById(R.id.frameLayout).performClick();
        // Taking the started intent consumes it, unlike openDetail, which only peeks and leaves it
        // for its caller.
        Intent open = shadowOf(items).getNextStartedActivityForResult().intent;
        assertEquals(ListItemDetailView.class.getName(), open.getComponent().getClassName());
        ListItemDetailView detail = Robolectric.buildActivity(ListItemDetailView.class, open).setup().get();
        EditText field = detail.findViewById(R.id.etItemNotes);
        // The field must show the notes stored before the edit; the second call in the notes test
        // uses this to prove the server's value came back.
        assertEquals(was, field.getText().toString());
        field.setText(notes);
        // Pressing back makes the detail screen set its result, which is then delivered to
        // ListItems by hand.
        detail.onBackPressed();
        shadowOf(items).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    @Test
    public void signedInUserAddsSeveralItemsBySearchAndAllShow() throws Exception {
        ListItems items = openSignedIn("Weekly Groceries");
        RecyclerView itemList = items.findViewById(R.id.itemList);
        // Opening the list pulled its items from the server's listitems endpoint.
        assertTrue(backend.log.stream().anyMatch(l -> l.contains("shoppinglist/listitems")));

        for (String[] pick : new String[][] {{"spaghetti", "Spaghetti"}, {"rice", "Long Grain Rice"}}) {
            // The search results appear in the same itemList, and tapping a result row adds that
            // product to the list.
            items.searchProductsToAdd(pick[0]);
            itemRow(itemList, pick[1]).performClick();
            // The list comes back whole from the server, so what was there stays.
            until(() -> has(itemList, pick[1]) && has(itemList, "Bananas"));
        }
        // The added item is also stored locally under L100, the id of Weekly Groceries.
        assertTrue(has(itemList, "Spaghetti") && ShoppingItemHelper.findByName("Spaghetti", "L100") != null);
    }

    @Test
    public void signedInNotesGoToTheServerAndComeBackOnTheNextPull() throws Exception {
        ListItems items = openSignedIn("Weekly Groceries");
        editNotes(items, "Bananas", "not too ripe", "a little green");
        // The edit is sent to the updateitem endpoint, and the backend's stored lists must then
        // hold the new notes.
        until(() -> backend.log.stream().anyMatch(l -> l.endsWith("shoppinglist/updateitem")));
        assertTrue(backend.object("shopping_lists").toString().contains("\"a little green\""));
        // Clearing the local items makes the next screen's items come from the server, so the
        // notes read back below must have round-tripped.
        ShoppingItemHelper.deleteAllShoppingItemsByShoppingListId("L100", false);
        ListItems again = Robolectric.buildActivity(ListItems.class, items.getIntent()).setup().get();
        until(() -> has(again.findViewById(R.id.itemList), "Bananas"));
        editNotes(again, "Bananas", "a little green", "a little green");
    }

    /** Taps the item and opens its detail screen. */
    static ListItemDetailView openDetail(ListItems items, String name) throws Exception {
        itemRow(items.findViewById(R.id.itemList), name).findViewById(R.id.frameLayout).performClick();
        Intent open = shadowOf(items).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ListItemDetailView.class, open).setup().get();
    }

    @Test
    public void signedInQuantityChangeGoesToTheServer() throws Exception {
        ListItems items = openSignedIn("Weekly Groceries");
        // Bananas starts at a quantity of 6, so the change to 8 is visible.
        assertTrue(has(itemRow(items.findViewById(R.id.itemList), "Bananas"), "Qty. 6"));
        ListItemDetailView detail = openDetail(items, "Bananas");
        ((EditText) detail.findViewById(R.id.etQuantity)).setText("8");
        detail.onBackPressed();
        // This takes the intent that openDetail only peeked at, matching it to the result being
        // delivered.
        Intent open = shadowOf(items).getNextStartedActivityForResult().intent;
        shadowOf(items).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // The first list in the shopper's array on the backend is Weekly Groceries, and its JSON
        // must carry the new quantity.
        until(() -> backend.object("shopping_lists").getAsJsonArray("shopper@example.test").get(0).toString().contains("\"quantity\":8"));
        // The local copy must match too; get() throws if no Bananas row is stored.
        assertEquals(8, (int) ShoppingItemHelper.getShoppingItemsByShoppingList("L100").stream()
                .filter(i -> "Bananas".equals(i.getName())).findFirst().get().getQuantity());
    }

    @Test
    public void itemDetailOpensTheProductById() throws Exception {
        ListItemDetailView detail = openDetail(openSignedIn("Weekly Groceries"), "Bananas");
        TextView more = detail.findViewById(R.id.tvMoreDetails);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // A one-element array lets the polling lambda keep the intent it captured.
        Intent[] next = {null};
        until(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(ProductDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // The product screen is reached by a getProduct call by id, not by a search.
        assertTrue(backend.log.contains("GET /REST/v1/rest/model/atg/commerce/catalog/ProductCatalogActor/getProduct"));
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, next[0]).setup().get();
        until(() -> has(product.getWindow().getDecorView(), "Bananas"));
    }

    @Test
    public void signedInUserCopiesTheItemsToAnotherList() throws Exception {
        ListItems items = openSignedIn("Weekly Groceries");
        shadowOf(items).clickMenuItem(R.id.copy_list);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) items.getFragmentManager().findFragmentByTag("")).getDialog();
        NumberPicker picker = dialog.findViewById(R.id.pickerList);
        // Party is chosen by its position among the names the picker displays.
        picker.setValue(java.util.Arrays.asList(picker.getDisplayedValues()).indexOf("Party"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> items.getString(R.string.shopping_list_success).equals(ShadowToast.getTextOfLatestToast()));
        // The second list in the backend's array is expected to be Party, now holding the copied
        // items.
        String party = backend.object("shopping_lists").getAsJsonArray("shopper@example.test").get(1).toString();
        assertTrue(party, party.contains("Bananas") && party.contains("Whole Milk"));
    }

    @Test
    public void signedInUserChecksOffOneItemAndRemovesAnother() throws Exception {
        ListItems items = openSignedIn("Weekly Groceries");
        RecyclerView itemList = items.findViewById(R.id.itemList);
        TextView checkedOff = items.findViewById(R.id.tvShoppingItemCheckOffCount);
        String format = items.getString(R.string.items_checked_off);
        // One item is checked off at the start, Bananas makes two, and the delete below brings the
        // count back to one, so paper towels was the item already checked.
        assertEquals(String.format(format, 1), checkedOff.getText().toString());
        itemRow(itemList, "Bananas").findViewById(R.id.cbShoppingItemCheckbox).performClick();
        assertEquals(String.format(format, 2), checkedOff.getText().toString());
        // Checked items sort below the unchecked ones, each group by name.
        until(() -> row(itemList, "Whole Milk") >= 0 && row(itemList, "Whole Milk") < row(itemList, "Bananas") && row(itemList, "Bananas") < row(itemList, "paper towels"));

        deleteInDeleteMode(items, itemList, "paper towels");
        // The row must be gone from the screen and a deleteitem call logged before the backend's
        // list is read.
        until(() -> !has(itemList, "paper towels") && backend.log.stream().anyMatch(l -> l.endsWith("shoppinglist/deleteitem")));
        String groceries = backend.object("shopping_lists").getAsJsonArray("shopper@example.test").get(0).toString();
        assertTrue(groceries, !groceries.contains("paper towels") && groceries.contains("Bananas"));
        assertEquals(String.format(format, 1), checkedOff.getText().toString());
    }

    @Test
    public void signedInEmailFirstPushesTheStagedItemsThenOpensTheForm() throws Exception {
        ListItems items = openSignedIn("Weekly Groceries");
        // An item staged while offline (as a failed copy leaves it) is sent by the sync the e-mail action runs first.
        ShoppingItem offline = new ShoppingItem("Coffee", "unknownItem", null, null, 1, "", "", null, null, null, null, false, false, null);
        offline.setShoppingList(ShoppingListHelper.getShoppingList("L100"));
        // Staging the item locally means only the sync run by the e-mail action can get it to the
        // server.
        StageShoppingListHelper.addItemToStageTable(1, offline);
        shadowOf(items).clickMenuItem(R.id.email_button);
        Intent[] next = {null};
        until(() -> (next[0] = shadowOf(items).getNextStartedActivity()) != null);
        assertEquals(ExactTargetEmail.class.getName(), next[0].getComponent().getClassName());
        assertEquals("L100", next[0].getStringExtra("shoppingListId"));
        // Coffee on the server and an empty stage table show that the sync ran and finished before
        // the e-mail form opened.
        assertTrue(backend.object("shopping_lists").getAsJsonArray("shopper@example.test").get(0).toString().contains("Coffee"));
        assertTrue(StageShoppingListHelper.getAllStageShoppingItemsForUser().isEmpty());
    }

    /** Picks the item in delete mode, taps the delete button and confirms. */
    private static void deleteInDeleteMode(ListItems items, RecyclerView itemList, String name) throws Exception {
        // In delete mode, tapping a row selects it and the plus action button asks to delete the
        // selection; the confirm dialog is looked up by the screen's local class name.
        shadowOf(items).clickMenuItem(R.id.delete_button);
        itemRow(itemList, name).findViewById(R.id.frameLayout).performClick();
        items.findViewById(R.id.abPlusActionButtonShoppingList).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ((DialogFragment) items.getFragmentManager().findFragmentByTag(items.getLocalClassName())).getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Signs out and leaves one local list, "Camping" (local1), on the device. */
    private static ShoppingList guestList() throws Exception {
        HebApplication.getSessionManager().logoutUser();
        // Clearing the table leaves Camping as the only list, which the last test relies on when
        // nothing can be copied.
        ShoppingListHelper.clearTable();
        ShoppingList list = new ShoppingList("Camping");
        list.setId("local1");
        ShoppingListHelper.addShoppingList(list);
        return list;
    }

    @Test
    public void guestDeletingOneItemKeepsTheRecipesItems() throws Exception {
        ShoppingList list = guestList();
        // All three items share r1, and the flour is of the recipe kind, so the test checks that
        // deleting Jam removes no item beyond Jam itself.
        for (String[] given : new String[][]{{"Bread", "unknownItem"}, {"Jam", "unknownItem"}, {"2 cups flour", "recipe"}}) {
            ShoppingItem item = new ShoppingItem(given[0], given[1], null, null, 1, "", "", null, null, null, "r1", false, false, null);
            item.setShoppingList(list);
            ShoppingItemHelper.addShoppingItem(item);
        }
        ListItems items = Robolectric.buildActivity(ListItems.class, new Intent().putExtra("shoppingListId", "local1")).setup().get();
        RecyclerView itemList = items.findViewById(R.id.itemList);
        until(() -> has(itemList, "Bread") && has(itemList, "2 cups flour"));
        deleteInDeleteMode(items, itemList, "Jam");
        // Idling lets the delete finish before the database is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShoppingItemHelper.findByName("Jam", "local1"));
        assertTrue(ShoppingItemHelper.findByName("Bread", "local1") != null && ShoppingItemHelper.findByName("2 cups flour", "local1") != null);
    }

    @Test
    public void guestAddsSearchedItemToLocalList() throws Exception {
        guestList();
        ListItems items = Robolectric.buildActivity(ListItems.class,
                new Intent().putExtra("shoppingListId", "local1")).setup().get();
        RecyclerView itemList = items.findViewById(R.id.itemList);
        items.searchProductsToAdd("spaghetti");
        until(() -> has(itemList, "Spaghetti"));
        for (int i = 0; i < itemList.getChildCount(); i++) {
            if (has(itemList.getChildAt(i), "Spaghetti")) {
                itemList.getChildAt(i).performClick();
                // Stopping after the first matching row means only one Spaghetti is added.
                break;
            }
        }
        until(() -> has(itemList, "Spaghetti"));
        editNotes(items, "Spaghetti", "", "whole wheat");
        // The list was empty before, so the added Spaghetti is the first stored item.
        List<ShoppingItem> stored = ShoppingItemHelper.getShoppingItemsByShoppingList("local1");
        assertEquals("Spaghetti", stored.get(0).getName());
        assertEquals("whole wheat", stored.get(0).getNotes());
        shadowOf(items).clickMenuItem(R.id.copy_list);
        // With Camping the only list, copying is refused with a toast instead of a list picker.
        assertEquals(items.getString(R.string.notification_no_lists_to_copy), ShadowToast.getTextOfLatestToast());
    }
}
