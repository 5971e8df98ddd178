/*
 * Records and removes checked-off shopping items as rows keyed by an item name and a shopping list
 * id. It gets the DAO from the application's shared database helper. Each ShoppingItem overload
 * unpacks the item into its name and its list's id, then hands off to the string-based method, so
 * the row shape is set in one place. Inserts log SQL errors and swallow them, while the delete
 * methods let SQLException reach the caller.
 */
package com.soldavex.android.data.DBHelpers;

import android.util.Log;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.shoppinglist.CheckedOffShoppingItems;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;

public class CheckedOffShoppingItemHelper {

    private static final String TAG = CheckedOffShoppingItemHelper.class.getSimpleName();

    /**
     * Creates one row per call with no duplicate check, so adding the same pair twice stores two
     * rows; any SQLException is logged as a warning and not rethrown, even though the signature
     * declares it.
     */
    public static void addCheckedOffShoppingItem(String shoppingItemName, String shoppingListName) throws SQLException {
        try {
            Dao<CheckedOffShoppingItems,Integer> checkedOffShoppingItemsDao = HebApplication.getDatabaseHelper().getCheckedOffShoppingItemsDao();
            checkedOffShoppingItemsDao.create(new CheckedOffShoppingItems(shoppingItemName, shoppingListName));
        }catch (SQLException ex){
            // log error but don't fail method
            Log.w(TAG,ex);
        }
    }

    public static void addCheckedOffShoppingItem(ShoppingItem shoppingItem) throws SQLException {
        // The list's id, not its display name, fills the shoppingListName parameter.
        addCheckedOffShoppingItem(shoppingItem.getName(), shoppingItem.getShoppingList().getId());
    }

    public static void deleteCheckedOffShoppingItems(String shoppingListName) throws SQLException {
        DeleteBuilder<CheckedOffShoppingItems, Integer> checkedOffShoppingItemsDeleteBuilder = HebApplication.getDatabaseHelper().getCheckedOffShoppingItemsDao().deleteBuilder();
        // A SelectArg makes the value a bound query parameter; it can be set after the where
        // clause is built because its value is read only when delete() runs.
        SelectArg shoppingListId = new SelectArg();
        // Matches on the list column alone, so every checked-off row of that list goes, whatever
        // the item name.
        checkedOffShoppingItemsDeleteBuilder.where().eq("shopping_list_id", shoppingListId);
        shoppingListId.setValue(shoppingListName);
        checkedOffShoppingItemsDeleteBuilder.delete();
    }

    public static void deleteCheckedOffShoppingItems(ShoppingItem shoppingItem) throws SQLException {
        // Hands off to the single-item delete matched by both name and list id, so only that
        // item's rows are removed, not the whole list's.
        deleteCheckedOffShoppingItem(shoppingItem.getName(), shoppingItem.getShoppingList().getId());
    }

    public static void deleteCheckedOffShoppingItem(String shoppingItemName, String shoppingListName) throws SQLException {
        DeleteBuilder<CheckedOffShoppingItems, Integer> deleteBuilder = HebApplication.getDatabaseHelper().getCheckedOffShoppingItemsDao().deleteBuilder();
        SelectArg selectShoppingItemId = new SelectArg();
        SelectArg selectShoppingListId = new SelectArg();
        deleteBuilder.where().eq("shopping_item_id", selectShoppingItemId).and().eq("shopping_list_id", selectShoppingListId);
        selectShoppingItemId.setValue(shoppingItemName);
        selectShoppingListId.setValue(shoppingListName);
        deleteBuilder.delete();
    }

    public static void deleteCheckedOffShoppingItem(ShoppingItem shoppingItem) throws SQLException {
        // Nothing happens if the item, its name or its shopping list is null.
        if(shoppingItem != null)
            if(shoppingItem.getName() != null)
                if(shoppingItem.getShoppingList() != null)
                    deleteCheckedOffShoppingItem(shoppingItem.getName(), shoppingItem.getShoppingList().getId());
    }

    public static void deleteCheckedOffShoppingItem(List<ShoppingItem> shoppingItems) throws SQLException {
        // Issues one DELETE per element through the per-item overload; an empty list issues none.
        for(ShoppingItem checkedOffiItem : shoppingItems)
            deleteCheckedOffShoppingItems(checkedOffiItem);
    }
}
