/*
 * Opens the app's SQLite database through ORMLite, using the pre-generated config file for table
 * mapping. It owns the schema lifecycle plus a cache of one DAO per entity. A fresh install
 * creates all ten tables and seeds the default shopping list. Any version upgrade drops every
 * table and reruns that creation, so local data does not survive an upgrade. onSwitchUserStatus
 * resets only the shopping list, shopping item and marketing bug tables.
 */
package com.soldavex.android.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.LegacyMarketingBug;
import com.soldavex.android.model.shoppinglist.CheckedOffShoppingItems;
import com.soldavex.android.model.shoppinglist.Note;
import com.soldavex.android.model.shoppinglist.NotesToShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.model.shoppinglist.StageShoppingItem;
import com.soldavex.android.model.weeklyad.Category;
import com.soldavex.android.model.weeklyad.CategoryProductMap;
import com.soldavex.android.model.weeklyad.Product;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.Serializable;
import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper implements Serializable {
	private static final String TAG = DatabaseHelper.class.getSimpleName();
	
	/**
	 * Raising this number triggers onUpgrade on the next open, which wipes and recreates all
	 * tables.
	 */
	private static final int DATABASE_VERSION = 38;

    private static final String DATABASE_NAME = "heb.db";
	
	// SUPPLY NAME OF DEFAULT SHOPPING LIST
	public static final String DEFAULT_SHOPPING_LIST = "Weekly Groceries";
	
	// cached DAOs, created lazily
    private Dao<Category, Long> categoryDao = null;
    private Dao<Product, String> productDao = null;
    private Dao<CategoryProductMap, Long> categoryProductMapDao = null;
    private Dao<ShoppingList, String> shoppingListDao = null;
    private Dao<ShoppingItem, Integer> shoppingItemDao = null;
    private Dao<LegacyMarketingBug, Integer> marketingBugDao = null;
    private Dao<StageShoppingItem, Integer> stageShoppingItemDao = null;
    private Dao<CheckedOffShoppingItems, Integer> checkedOffShoppingItemsDao = null;
    private Dao<Note, Long> noteDao = null;
    private Dao<NotesToShoppingItem, Integer> notesToShoppingItemDao = null;
    
    public DatabaseHelper(Context context) {
        // The null is the cursor factory, and R.raw.ormlite_config is the file written by
        // DatabaseConfigUtil.
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
    }
    
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			// A failure partway through is rethrown unchecked, aborting the open with the tables
			// made so far left in place.
			TableUtils.createTable(connectionSource, Category.class);
			TableUtils.createTable(connectionSource, Product.class);
			TableUtils.createTable(connectionSource, CategoryProductMap.class);
			TableUtils.createTable(connectionSource, ShoppingList.class);
			TableUtils.createTable(connectionSource, ShoppingItem.class);
			TableUtils.createTable(connectionSource, StageShoppingItem.class);
			TableUtils.createTable(connectionSource, CheckedOffShoppingItems.class);
			TableUtils.createTable(connectionSource, Note.class);
			TableUtils.createTable(connectionSource, NotesToShoppingItem.class);
			TableUtils.createTable(connectionSource, LegacyMarketingBug.class);

            //create default shopping list entry
            ShoppingList shoppingList = new ShoppingList(DEFAULT_SHOPPING_LIST);
            // The seed row goes in only after its table exists; the DAO is fetched and cached here
            // on first use.
            getShoppingListDao().create(shoppingList);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
			// The true flag ignores errors, so a table that never existed does not stop the drop
			// sequence.
			TableUtils.dropTable(connectionSource, Category.class, true);
			TableUtils.dropTable(connectionSource, Product.class, true);
			TableUtils.dropTable(connectionSource, CategoryProductMap.class, true);
			TableUtils.dropTable(connectionSource, ShoppingList.class, true);
			TableUtils.dropTable(connectionSource, ShoppingItem.class, true);
			TableUtils.dropTable(connectionSource, StageShoppingItem.class, true);
			TableUtils.dropTable(connectionSource, CheckedOffShoppingItems.class, true);
			TableUtils.dropTable(connectionSource, Note.class, true);
			TableUtils.dropTable(connectionSource, NotesToShoppingItem.class, true);
			TableUtils.dropTable(connectionSource, LegacyMarketingBug.class, true);
            // Recreating through onCreate also reinserts the default list, so an upgraded install
            // starts with exactly that one list.
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
	}

    /**
     * Recreate the shopping list, shopping item and marketing bug tables
     * and add the default shopping list again.
     */
	public void onSwitchUserStatus() {
        // Uses the helper's own connection source, since no source is passed into this method.
        ConnectionSource connectionSource = this.getConnectionSource();
        try {
            // The category, product, staged item, checked-off and note tables keep their rows.
            TableUtils.dropTable(connectionSource, ShoppingList.class, true);
            TableUtils.dropTable(connectionSource, ShoppingItem.class, true);
            TableUtils.dropTable(connectionSource, LegacyMarketingBug.class, true);
            TableUtils.createTable(connectionSource, ShoppingList.class);
            TableUtils.createTable(connectionSource, ShoppingItem.class);
            TableUtils.createTable(connectionSource, LegacyMarketingBug.class);

            //create default shopping list entry
            ShoppingList shoppingList = new ShoppingList(DEFAULT_SHOPPING_LIST);
            getShoppingListDao().create(shoppingList);

            Log.d(TAG, "Success  dropping/creating tables...");
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
	}

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Because this override does not call the framework method, opening with a lower version
        // only logs and keeps the schema as it is.
        Log.e(TAG, "Database Can't Be Downgraded!");
    }
	
	/**
	 * The first call builds the DAO through ORMLite's getDao and stores it, and later calls return
	 * the stored one until freeDaos clears it; every getter below follows this pattern.
	 */
	public Dao<Category, Long> getCategoryDao() throws SQLException {
        if (categoryDao == null) {
            categoryDao = getDao(Category.class);
        }
        return categoryDao;
    }

    public Dao<Product, String> getProductDao() throws SQLException {
        if (productDao == null) {
            productDao = getDao(Product.class);
        }
        return productDao;
    }

    public Dao<CategoryProductMap, Long> getCategoryProductMapDao() throws SQLException {
        if (categoryProductMapDao == null) {
            categoryProductMapDao = getDao(CategoryProductMap.class);
        }
        return categoryProductMapDao;
    }
    
    public Dao<ShoppingList, String> getShoppingListDao() throws SQLException {
        if (shoppingListDao == null) {
            shoppingListDao = getDao(ShoppingList.class);
        }
        return shoppingListDao;
    }
    
    public Dao<ShoppingItem, Integer> getShoppingItemDao() throws SQLException {
        if (shoppingItemDao == null) {
            shoppingItemDao = getDao(ShoppingItem.class);
        }
        return shoppingItemDao;
    }
    
    public Dao<StageShoppingItem, Integer> getStageShoppingItemDao() throws SQLException {
        if (stageShoppingItemDao == null) {
            stageShoppingItemDao = getDao(StageShoppingItem.class);
        }
        return stageShoppingItemDao;
    }
    
    public Dao<CheckedOffShoppingItems, Integer> getCheckedOffShoppingItemsDao() throws SQLException {
        if (checkedOffShoppingItemsDao == null) {
            checkedOffShoppingItemsDao = getDao(CheckedOffShoppingItems.class);
        }
        return checkedOffShoppingItemsDao;
    }

    /**
     * freeDaos does not clear this cache, nor the notes-to-item or marketing bug ones, so these
     * stay for the helper's lifetime.
     */
    public Dao<Note, Long> getNoteDao() throws SQLException {
        if (noteDao == null) {
        noteDao = getDao(Note.class);
        }
        return noteDao;
    }

    public Dao<NotesToShoppingItem, Integer> getNotesToShoppingItemDao() throws SQLException {
        if (notesToShoppingItemDao == null) {
        notesToShoppingItemDao = getDao(NotesToShoppingItem.class);
        }
        return notesToShoppingItemDao;
    }
    
    public Dao<LegacyMarketingBug, Integer> getMarketingBugDao() throws SQLException {
    	if (marketingBugDao == null) {
    		marketingBugDao = getDao(LegacyMarketingBug.class);
    	}
    	return marketingBugDao;
    }
    
    /**
     * Clear some of the cached DAOs.
     */
    public void freeDaos() {
    	// Seven of the ten caches are cleared, while the note, notes-to-item and marketing bug
    	// DAOs stay; cleared ones are rebuilt by their getters on next use.
    	categoryDao = null;
        productDao = null;
        categoryProductMapDao = null;
        shoppingListDao = null;
        shoppingItemDao = null;
        stageShoppingItemDao = null;
        checkedOffShoppingItemsDao = null;
    }
}
