/*
 * Wraps the ShoppingList ORMLite Dao, which is keyed by String ids, with single and batch creates
 * and updates, deletes, lookups, a name check and a full table clear. Only addShoppingList refuses
 * duplicate names, by calling hasShoppingListWithName before it creates. The batch add, the rename
 * and the updates write without that check.
 */
package com.soldavex.android.data.DBHelpers;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Class to perform CRUD operations on ShoppingList
 *
 */
public class ShoppingListHelper {

    private static final String TAG = ShoppingListHelper.class.getSimpleName();

    /**
     * Inserts all the lists inside one callBatchTasks run, without checking names for duplicates.
     */
    public static void addShoppingLists(final List<ShoppingList> shoppingLists) throws Exception {
        final Dao<ShoppingList, String> shoppingListDao = HebApplication.getDatabaseHelper().getShoppingListDao();
        shoppingListDao.callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for(ShoppingList shopList : shoppingLists) {
                   shoppingListDao.create(shopList);
                }
                return null;
            }
        });
    }

    /**
     * Method adds the given shopping list to the ShoppingList table
     *
     * @param shoppingList  shopping  list
     * @return  boolean, false = list not added
     * @throws SQLException throw exception
     */
    public static boolean addShoppingList(ShoppingList shoppingList) throws SQLException {
        Dao<ShoppingList, String> shoppingListDao = HebApplication.getDatabaseHelper().getShoppingListDao();
        if(hasShoppingListWithName(shoppingList.getName()))
            return false;
        shoppingListDao.create(shoppingList);
        return true;
    }

    /**
     * Returns the row count from Dao.delete. This method removes only the list row and issues no
     * delete on the item tables.
     */
    public static int deleteShoppingList(ShoppingList shoppingList) throws SQLException {
        Dao<ShoppingList, String> shoppingListDao = HebApplication.getDatabaseHelper().getShoppingListDao();
        return shoppingListDao.delete(shoppingList);
    }

    /**
     * Collection form of the delete. It returns the number of rows Dao.delete reports for all the
     * given lists.
     */
    public static int deleteShoppingList(Collection<ShoppingList> shoppingLists) throws SQLException {
        Dao<ShoppingList, String> shoppingListDao = HebApplication.getDatabaseHelper().getShoppingListDao();
        return shoppingListDao.delete(shoppingLists);
    }

    public static List<ShoppingList> getAllShoppingLists() throws SQLException {
        Dao<ShoppingList, String> shoppingListDao = HebApplication.getDatabaseHelper().getShoppingListDao();
        return shoppingListDao.queryForAll();
    }

    /**
     * Method retrieves shopping list by id from the database
     *
     * @param shoppingListId id of list to retrieve
     * @return list
     * @throws SQLException throw exception
     */
    public static ShoppingList getShoppingList(String shoppingListId) throws SQLException {
        // Yields null when no list has this id, as ORMLite's queryForId does.
        Dao<ShoppingList, String> shoppingListDao = HebApplication.getDatabaseHelper().getShoppingListDao();
        return shoppingListDao.queryForId(shoppingListId);
    }

    /**
     * Method changes the name of the shopping list.
     *
     * @param list  shopping list
     * @param newListName new name of the list
     * @return ShoppingList
     * @throws SQLException throw exception
     */
    public static ShoppingList renameShoppingList(ShoppingList list, String newListName) throws SQLException {
        // The passed object is renamed in memory before the update, so it stays changed even if
        // the update throws. The new name is not checked against the names of other lists.
        Dao<ShoppingList, String> shoppingListDao = HebApplication.getDatabaseHelper().getShoppingListDao();
        list.setName(newListName);
        shoppingListDao.update(list);
        return list;
    }

    public static void updateShoppingList(ShoppingList shoppingList) throws SQLException {
        Dao<ShoppingList, String> shoppingListDao = HebApplication.getDatabaseHelper().getShoppingListDao();
        shoppingListDao.update(shoppingList);
    }

    /**
     * Updates every list inside one callBatchTasks run.
     */
    public static void updateShoppingList(final List<ShoppingList> shoppingLists) throws Exception {
        final Dao<ShoppingList, String> shoppingListDao = HebApplication.getDatabaseHelper().getShoppingListDao();
        shoppingListDao.callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for(ShoppingList list : shoppingLists) {
                    shoppingListDao.update(list);
                }
                return null;
            }
        });
    }

    /**
     * True when at least one list has this name, matched exactly as the database compares it. The
     * name is bound through a SelectArg.
     */
    public static boolean hasShoppingListWithName(String name) throws SQLException {
        Dao<ShoppingList, String> shoppingListDao = HebApplication.getDatabaseHelper().getShoppingListDao();
        SelectArg selectByIDArg = new SelectArg();
        PreparedQuery<ShoppingList> query = shoppingListDao.queryBuilder().where().eq("name", selectByIDArg).prepare();
        selectByIDArg.setValue(name);
        List<ShoppingList> lists = shoppingListDao.query(query);
        return lists.size() > 0 ? true: false;
    }

    /**
     * Deletes every row of the ShoppingList table but keeps the table itself.
     */
    public static void clearTable() throws SQLException {
        TableUtils.clearTable(HebApplication.getDatabaseHelper().getConnectionSource(), ShoppingList.class);
    }
}
