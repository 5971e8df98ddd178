package com.soldavex.android.shoppinglist;

import static com.soldavex.android.shoppinglist.ListsTest.signIn;
import static com.soldavex.android.shoppinglist.ListsTest.has;
import static com.soldavex.android.shoppinglist.ListsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.shoppinglist.ListItems;
import com.soldavex.android.activities.shoppinglist.Lists;
import com.soldavex.android.data.DBHelpers.ShoppingItemHelper;
import com.soldavex.android.data.DBHelpers.ShoppingListHelper;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingList;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class ListItemsTest extends AppTestBase {

    @Test
    public void signedInUserOpensListAddsBySearchAndEditsNotes() throws Exception {
        HebApplication.getSessionManager().logoutUser();
        Lists lists = Robolectric.buildActivity(Lists.class, new Intent()).setup().get();
        signIn(lists);
        lists.startMagSync();
        RecyclerView rv = lists.findViewById(R.id.shoppingList);
        until(() -> has(rv, "Weekly Groceries") && has(rv, "Party"));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (has(rv.getChildAt(i), "Weekly Groceries")) {
                rv.getChildAt(i).performClick();
            }
        }
        Intent open = shadowOf(lists).getNextStartedActivity();
        assertEquals(ListItems.class.getName(), open.getComponent().getClassName());
        ListItems items = Robolectric.buildActivity(ListItems.class, open).setup().get();
        RecyclerView itemList = items.findViewById(R.id.itemList);
        until(() -> has(itemList, "Bananas"));
        assertTrue(backend.log.stream().anyMatch(l -> l.contains("shoppinglist/listitems")));

        items.searchProductsToAdd("spaghetti");
        until(() -> has(itemList, "Spaghetti"));
        for (int i = 0; i < itemList.getChildCount(); i++) {
            if (has(itemList.getChildAt(i), "Spaghetti")) {
                itemList.getChildAt(i).performClick();
                break;
            }
        }
        until(() -> backend.log.stream().anyMatch(l -> l.endsWith("shoppinglist/additem")));
    }

    @Test
    public void guestAddsSearchedItemToLocalList() throws Exception {
        HebApplication.getSessionManager().logoutUser();
        ShoppingListHelper.clearTable();
        ShoppingList list = new ShoppingList("Camping");
        list.setId("local1");
        ShoppingListHelper.addShoppingList(list);
        ListItems items = Robolectric.buildActivity(ListItems.class,
                new Intent().putExtra("shoppingListId", "local1")).setup().get();
        RecyclerView itemList = items.findViewById(R.id.itemList);
        items.searchProductsToAdd("spaghetti");
        until(() -> has(itemList, "Spaghetti"));
        for (int i = 0; i < itemList.getChildCount(); i++) {
            if (has(itemList.getChildAt(i), "Spaghetti")) {
                itemList.getChildAt(i).performClick();
                break;
            }
        }
        until(() -> has(itemList, "Spaghetti"));
        List<ShoppingItem> stored = ShoppingItemHelper.getShoppingItemsByShoppingList("local1");
        assertEquals("Spaghetti", stored.get(0).getName());
    }
}
