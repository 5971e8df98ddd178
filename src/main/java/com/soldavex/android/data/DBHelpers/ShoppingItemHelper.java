/*
 * Stores and loads ShoppingItem rows with ORMLite and keeps the side tables in step. Adding or
 * deleting items also adds or removes their notes through NotesToShoppingItemHelper and, where it
 * applies, their checked-off entries through CheckedOffShoppingItemHelper. Items are matched by
 * name within a shopping list in two places: when a newly added item is merged into an existing
 * one, and when the checked state is restored from the checked-off table on load.
 */
package com.soldavex.android.data.DBHelpers;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.shoppinglist.CheckedOffShoppingItems;
import com.soldavex.android.model.shoppinglist.NotesToShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.util.utils.Utils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ShoppingItemHelper {

    /**
     * Returned by addShoppingItem instead of a create result when the item was merged into an
     * existing one.
     */
    public static final int ITEM_UPDATE_CODE = -1;

    /**
     * If an item with the same name is already in the same list, the quantities are summed (2
     * stored plus 3 added gives 5). The new item's notes replace the old ones only when it has
     * any, and the checked-off table is written only for newly created items. Otherwise the method
     * returns what Dao.create gives, which ORMLite defines as the number of rows created.
     */
    public static int addShoppingItem(ShoppingItem shoppingItem) throws SQLException {
        Dao<ShoppingItem, Integer> DaoShoppingItem = HebApplication.getDatabaseHelper().getShoppingItemDao();

        ShoppingItem foundItem = ShoppingItemHelper.findByName(shoppingItem.getName(), shoppingItem.getShoppingList().getId());
        if(foundItem != null) {
            foundItem.setQuantity(shoppingItem.getQuantity() + foundItem.getQuantity());
            DaoShoppingItem.update(foundItem);
            if (!Utils.isEmpty(shoppingItem.getSystemNotes())) {
                foundItem.setSystemNotes(shoppingItem.getSystemNotes());
                NotesToShoppingItemHelper.addNotesToShoppingItem(foundItem);
            }
            return ITEM_UPDATE_CODE;
        } else {
            int id = DaoShoppingItem.create(shoppingItem);
            NotesToShoppingItemHelper.addNotesToShoppingItem(shoppingItem);
            if(shoppingItem.isChecked()) CheckedOffShoppingItemHelper.addCheckedOffShoppingItem(shoppingItem);
            return id;
        }
    }

    /**
     * Unlike the single-item add, this does no name merging. Every item is inserted inside one
     * batch, and the marketing bugs and notes are written afterwards, outside that batch.
     */
    public static void addShoppingItem(final List<ShoppingItem> shoppingItems) throws Exception {
        final Dao<ShoppingItem, Integer> shoppingItemDao = HebApplication.getDatabaseHelper().getShoppingItemDao();
        shoppingItemDao.callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for(ShoppingItem shopItem : shoppingItems) {
                    shoppingItemDao.create(shopItem);
                }
                return null;
            }
        });
        MarketingBugHelper.addMarketingBugsForShoppingItems(shoppingItems);
        NotesToShoppingItemHelper.addNotesToShoppingItem(shoppingItems);
    }

    /**
     * Both values are bound through SelectArg placeholders instead of being placed in the SQL
     * text. Returns the first match, or null if there is none.
     */
    public static ShoppingItem findByName(String name, String shoppingListId) throws SQLException  {
        Dao<ShoppingItem, Integer> shoppingItemDao = HebApplication.getDatabaseHelper().getShoppingItemDao();
        QueryBuilder<ShoppingItem, Integer> queryBuilder = shoppingItemDao.queryBuilder();
        SelectArg nameArg = new SelectArg();
        SelectArg shoppingListIdArg = new SelectArg();
        queryBuilder.where().eq("name", nameArg).and().eq("shopping_list_id", shoppingListIdArg);
        nameArg.setValue(name);
        shoppingListIdArg.setValue(shoppingListId);
        PreparedQuery<ShoppingItem> query = queryBuilder.prepare();
        List<ShoppingItem> items = shoppingItemDao.query(query);
        if(Utils.isEmpty(items)) return null;
        return items.get(0);
    }

    public static void deleteAllShoppingItemsByShoppingListId(String shoppingListId, boolean isMoveShoppingItems) throws SQLException {
        Dao<ShoppingItem, Integer> shoppingItemDao = HebApplication.getDatabaseHelper().getShoppingItemDao();
        // Notes are removed first because their ids are formed from the items, and the items must
        // still be readable before the delete below.
        NotesToShoppingItemHelper.deleteNotesToShoppingItem(getShoppingItemsByShoppingList(shoppingListId));
        DeleteBuilder<ShoppingItem, Integer> shoppingItemDeleteBuilder = shoppingItemDao.deleteBuilder();
        SelectArg selectByIDArg = new SelectArg();
        shoppingItemDeleteBuilder.where().eq("shopping_list_id", selectByIDArg);
        selectByIDArg.setValue(shoppingListId);
        shoppingItemDeleteBuilder.delete();
        // Checked-off rows for the list are removed only when isMoveShoppingItems is true.
        if(isMoveShoppingItems) CheckedOffShoppingItemHelper.deleteCheckedOffShoppingItems(shoppingListId);
    }

    public static void deleteShoppingItem(ShoppingItem shoppingItem) throws SQLException {
        HebApplication.getDatabaseHelper().getShoppingItemDao().delete(shoppingItem);
        NotesToShoppingItemHelper.deleteNotesToShoppingItem(shoppingItem);
        CheckedOffShoppingItemHelper.deleteCheckedOffShoppingItem(shoppingItem);
    }

    public static void deleteShoppingItem(List<ShoppingItem> shoppingItems) throws SQLException {
        HebApplication.getDatabaseHelper().getShoppingItemDao().delete(shoppingItems);
        try {
            NotesToShoppingItemHelper.deleteNotesToShoppingItem(shoppingItems);
        } catch (Exception e) {
            // A failure in the notes cleanup is rethrown as an SQLException that keeps only the
            // original message. The checked-off cleanup below then does not run.
            throw new SQLException(e.getMessage());
        }
        CheckedOffShoppingItemHelper.deleteCheckedOffShoppingItem(shoppingItems);
    }

    /**
     * Checked flags are not read from the item rows. Each loaded item is marked checked when any
     * checked-off row of the same list has the same name. This only ever sets items to checked and
     * never clears the flag.
     */
    public static List<ShoppingItem> getShoppingItemsByShoppingList(String shoppingListId) throws SQLException {
        List<ShoppingItem> shoppingItems = HebApplication.getDatabaseHelper().getShoppingItemDao().queryForEq("shopping_list_id", shoppingListId);
        List<CheckedOffShoppingItems> checked = getCheckedOffShoppingItems(shoppingListId);
        for(ShoppingItem item : shoppingItems) {
            for(CheckedOffShoppingItems i : checked) {
                if(i.getShoppingItemName().equals(item.getName())){
                    item.setChecked(true);
                }
            }
        }
        return shoppingItems;
    }

    public static ShoppingItem getShoppingItemById(int id) throws SQLException {
        ShoppingItem item = HebApplication.getDatabaseHelper().getShoppingItemDao().queryForId(id);
        NotesToShoppingItem notesToShoppingItem = NotesToShoppingItemHelper.getNotesToShoppingItemById(Utils.formNotesToShoppingItemId(item));
        // Notes are copied into a new ArrayList, so the item holds a plain list and not the row's
        // foreign collection.
        if(notesToShoppingItem != null) item.setSystemNotes(new ArrayList<>(notesToShoppingItem.getNotes()));
        return item;
    }

    public static List<CheckedOffShoppingItems> getCheckedOffShoppingItems(String shoppingListId) throws SQLException {
        Dao<CheckedOffShoppingItems, Integer> DaoCheckedOffShoppingItems = HebApplication.getDatabaseHelper().getCheckedOffShoppingItemsDao();
        SelectArg selectByIDArg = new SelectArg();
        PreparedQuery<CheckedOffShoppingItems> validAnswersQuery = DaoCheckedOffShoppingItems.queryBuilder().where()
                .eq("shopping_list_id", selectByIDArg).prepare();
        selectByIDArg.setValue(shoppingListId);
        return DaoCheckedOffShoppingItems.query(validAnswersQuery);
    }
}
