/*
 * Background loader that runs one of four database queries, chosen by queryType, and caches the
 * last result for reuse. param holds a category name or a search term, depending on the query.
 * loadInBackground switches on the query type, and deliverResult stores each result in objectList
 * but forwards it only while the loader is started. onStartLoading hands back a cached non-empty
 * list at once and otherwise forces a fresh load; onReset cancels work and drops the cache. SQL
 * errors are logged, and the result then stays at the previously cached list.
 */
package com.soldavex.android.activities.weeklyad;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.util.Log;

import com.soldavex.android.HebApplication;
import com.soldavex.android.data.DBHelpers.WeeklyAdHelper;
import com.soldavex.android.data.DatabaseHelper;
import com.soldavex.android.model.weeklyad.Category;
import com.soldavex.android.model.weeklyad.Product;
import com.soldavex.android.util.utils.Utils;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

/**
 * This class is used to load in the database objects.
 */
public class WeeklyAdLoader extends AsyncTaskLoader<List<?>> {
    private static final String TAG = WeeklyAdLoader.class.getSimpleName();

    /**
     * Accepted values of queryType; any other value logs an error and returns the cached list
     * unchanged.
     */
    public static final int QUERY_TYPE_CATEGORY = 0;
    public static final int QUERY_TYPE_PRODUCT = 1;
    public static final int QUERY_TYPE_SHOPPING_LIST = 2;
    public static final int QUERY_TYPE_SEARCH = 3;

    private int queryType;
    private String param;
    private List<?> objectList;
    private Integer storeId;
    private DatabaseHelper databaseHelper;

    /**
     * storeId is parsed with Integer.valueOf, so a null or non-numeric string throws
     * NumberFormatException here.
     */
    public WeeklyAdLoader(Context context, int queryType, String param, String storeId) {
        super(context);
        this.queryType = queryType;
        this.param = param;
        this.storeId = Integer.valueOf(storeId);
    }

    @Override
    public List<?> loadInBackground() {
        // Starting from the cached list means that a failed query or a missing category returns
        // the previous result, which is null on the first load.
        List<?> result = objectList;
        switch (queryType) {
            case QUERY_TYPE_CATEGORY:
                try {
                    // Only categories of this store are queried.
                    result = WeeklyAdHelper.queryForAllCategoriesWithProducts(storeId);
                } catch (SQLException e) {
                    Log.e(TAG, e.getMessage());
                }
                break;
            case QUERY_TYPE_PRODUCT:
                //param holds the category name here
                databaseHelper = HebApplication.getDatabaseHelper();
                try {
                    // If the category is not found for this store, result is left unchanged rather
                    // than set to an empty list.
                    Category cat = WeeklyAdHelper.getCategoryByNameAndStoreId(param, storeId);
                    if (cat != null) {
                        result = WeeklyAdHelper.lookupProductsForCategory(cat, storeId);
                    }
                } catch (SQLException e) {
                    Log.e(TAG, e.getMessage());
                }
                break;
            case QUERY_TYPE_SEARCH:
                String search = param;
                try {
                    result = searchForProducts(search);
                } catch (SQLException e) {
                    Log.e(TAG, e.getMessage());
                }
                break;
            case QUERY_TYPE_SHOPPING_LIST:
                databaseHelper = HebApplication.getDatabaseHelper();
                try {
                    // Shopping lists are queried without any storeId filter.
                    result = databaseHelper.getShoppingListDao().queryForAll();
                } catch (SQLException ex) {
                    Log.e(TAG, ex.getMessage());
                }
                break;
            default:
                Log.e(TAG, "Default case hit!");
        }
        return result;
    }

    /**
     * Search the store's products whose title matches the search term.
     *
     * @param search Search term.
     * @return {@link List} List of matching products.
     * @throws SQLException Database exception.
     */
    private List<Product> searchForProducts(String search) throws SQLException {
        // Builds WHERE store_id = storeId AND title LIKE the pattern from Utils.makeLikePattern,
        // on the Product DAO keyed by String.
        databaseHelper = HebApplication.getDatabaseHelper();
        QueryBuilder<Product, String> builder = databaseHelper.getProductDao().queryBuilder();
        Where<Product, String> where = builder.where();
        where.eq("store_id", storeId).and()
                .like("title", Utils.makeLikePattern(search));
        PreparedQuery<Product> query = builder.prepare();
        return databaseHelper.getProductDao().query(query);
    }

    @Override
    public void deliverResult(List<?> result) {
        objectList = result;
        // While stopped, the result is still cached, so the next onStartLoading delivers it
        // without querying again.
        if (isStarted()) {
            super.deliverResult(objectList);
        }
    }

    @Override
    protected void onStartLoading() {
        // An empty cached list counts as no cache; for example, a search that found 0 products
        // runs again on every start.
        if (!isNullOrEmpty(objectList)) {
            deliverResult(objectList);
            return;
        }
        if (takeContentChanged()) {
            forceLoad();
        } else if (isNullOrEmpty(objectList)) {
            forceLoad();
        }
    }

    /**
     * Check to see if the list provided is null or empty.
     * @param list {@link List} object list to check status for.
     * @return True if null or empty, false otherwise.
     */
    private boolean isNullOrEmpty(List<?> list) {
        return null == list || list.isEmpty();
    }

    @Override
    protected void onStopLoading() {
        // Cancels any pending or running load when the loader is stopped.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        // Stops loading first, then clears the cache so that a later start queries again.
        onStopLoading();
        if (objectList != null) {
            objectList = null;
        }
    }
}
