/*
 * Reads, inserts and deletes legacy marketing bug rows tied to shopping items by a generated_id
 * column. Each method fetches the marketing bug DAO from the application's database helper. The
 * bulk add and bulk delete walk each shopping item's in-memory bug list inside one callBatchTasks
 * call, so the rows written or removed are the ones the items carry, not ones queried from the
 * table. The query methods and the delete by id work purely from column values.
 */
package com.soldavex.android.data.DBHelpers;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.productcatalog.LegacyMarketingBug;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class MarketingBugHelper {
	
	private static final String TAG = MarketingBugHelper.class.getSimpleName();


	public static List<LegacyMarketingBug> getAllMarketingBugs() throws SQLException {
        return HebApplication.getDatabaseHelper().getMarketingBugDao().queryForAll();
    }
	
	public static List<LegacyMarketingBug> getAllMarketingBugsForShoppingItem(ShoppingItem item) throws SQLException {
		// Matches rows whose generated_id equals the item's generated id; an item with no stored
		// bugs yields an empty list.
		return HebApplication.getDatabaseHelper().getMarketingBugDao().queryForEq("generated_id", item.getGeneratedId());
	}

    public static List<LegacyMarketingBug> getAllMarketingBugsForListOfShoppingItem(List<ShoppingItem> itemList) throws SQLException {
        Dao<LegacyMarketingBug, Integer> marketingBugDao = HebApplication.getDatabaseHelper().getMarketingBugDao();
        QueryBuilder<LegacyMarketingBug, Integer> queryBuilder = marketingBugDao.queryBuilder();
        // The items themselves are handed to the IN clause as its values, and the prepared query
        // runs on the same DAO.
        queryBuilder.where().in("generated_id", itemList);
        PreparedQuery<LegacyMarketingBug> preparedQuery = queryBuilder.prepare();
        List<LegacyMarketingBug> legacyMarketingBug = marketingBugDao.query(preparedQuery);
        return legacyMarketingBug;
    }

    public static void addMarketingBugsForShoppingItems(final List<ShoppingItem> shoppingItems) throws Exception {
		final Dao<LegacyMarketingBug, Integer> marketingBugDao = HebApplication.getDatabaseHelper().getMarketingBugDao();
		// All creates run inside one batch call on the DAO rather than as separate standalone
		// writes.
		marketingBugDao.callBatchTasks(new Callable<Void>() {
            @Override
			public Void call() throws Exception {
		        for(ShoppingItem item : shoppingItems){
                    for (LegacyMarketingBug bug : item.getLegacyMarketingBugs()) {
                        // The back-reference is set before create so the stored row points at this
                        // item.
                        bug.setShoppingItem(item);
                        marketingBugDao.create(bug);
                    }
		        }
		        return null;
		    }
		});
	}

    public static void deleteAllMarketingBugsForListOfShoppingItems(final List<ShoppingItem> shoppingItems) throws Exception {
        final Dao<LegacyMarketingBug, Integer> marketingBugDao = HebApplication.getDatabaseHelper().getMarketingBugDao();
        marketingBugDao.callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for(ShoppingItem item : shoppingItems) {
                    for (LegacyMarketingBug bug : item.getLegacyMarketingBugs()) {
                        // Deletes by the bug objects each item holds, so table rows the items no
                        // longer carry are left in place.
                        marketingBugDao.delete(bug);
                    }
                }
                return null;
            }
        });
    }

    public static void deleteAllMarketingBugsByShoppingItemId(Integer shoppingItemId, boolean genericId) throws SQLException {
        DeleteBuilder<LegacyMarketingBug, Integer> marketingBugDeleteBuilder = HebApplication.getDatabaseHelper().getMarketingBugDao().deleteBuilder();
        SelectArg shoppingItemGeneratedId = new SelectArg();
        // Removes every bug row whose generated_id equals the given id, bound through a SelectArg
        // that is filled before delete runs.
        marketingBugDeleteBuilder.where().eq("generated_id", shoppingItemGeneratedId);
        shoppingItemGeneratedId.setValue(shoppingItemId);
        marketingBugDeleteBuilder.delete();

    }

}
