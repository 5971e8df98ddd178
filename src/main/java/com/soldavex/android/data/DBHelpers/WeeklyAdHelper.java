/*
 * Converts weekly-ad feed data into Category and Product records grouped by category, stores them
 * through ORMLite, and reads them back per store. getCurrentWeeklyAd keeps only publications whose
 * validity window contains the current time; getProductCategories builds in-memory categories from
 * one publication's products, while createWeeklyAdRecords builds them from rollovers and saves
 * them through addProductsToDatabase. Saving first wipes the category, product and mapping tables,
 * so each load replaces all stored weekly-ad data for every store. Reads go through
 * queryForAllCategoriesWithProducts, which attaches each category's products through the mapping
 * table in created_at order. One SimpleDateFormat instance handles the string dates parsed here.
 */
package com.soldavex.android.data.DBHelpers;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.weeklyad.Category;
import com.soldavex.android.model.weeklyad.CategoryProductMap;
import com.soldavex.android.model.weeklyad.WeeklyAdResponse;
import com.soldavex.android.services.flipp.WeeklyAdService;
import com.soldavex.android.services.flipp.model.Product;
import com.soldavex.android.services.flipp.model.Publication;
import com.soldavex.android.util.utils.Utils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Static helpers only; the shared state is the date format constant below.
 */
public class WeeklyAdHelper {

    private static final String CATEGORY_ALL = "All";
    private static final String CATEGORY_OTHER = "Other";
    /**
     * The pattern has no zone field, so parsed times are read in the device's default time zone,
     * and parse(String) ignores any text after the seconds.
     */
    private static final DateFormat WEEKLY_AD_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    private static final String TAG = WeeklyAdHelper.class.getSimpleName();

    /**
     * The comparison is strict on both ends, so a publication is included only while now is after
     * valid_from and before valid_to; one whose dates fail to parse is skipped and the rest are
     * still checked.
     */
    public static List<WeeklyAdResponse.RolloversEntity.RolloverEntity> getCurrentWeeklyAd(List<Publication> publications) {
        Date endDate;
        Date startDate;
        Date now = new Date();
        List<WeeklyAdResponse.RolloversEntity.RolloverEntity> rolloverEntityList = new ArrayList<>();

        for (Publication publication : publications) {
            try {
                startDate = getDateFormat().parse(publication.valid_from);
                endDate = getDateFormat().parse(publication.valid_to);
                if (now.after(startDate) && now.before(endDate)) {
                    rolloverEntityList.add(WeeklyAdResponse.RolloversEntity.RolloverEntity.newInstance(publication));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return rolloverEntityList;
    }

    /**
     * Builds an "All" category plus one category per distinct product category, and adds each
     * converted product both to its own category and to "All".
     */
    public static List<Category> getProductCategories(final String storeId, List<Product> weeklyAdProducts, WeeklyAdResponse.RolloversEntity.RolloverEntity rolloverEntity) {
        Category category;
        Map<String, Category> groupedCategories = new HashMap<>();
        category = createProductCategory(storeId, rolloverEntity, CATEGORY_ALL);
        groupedCategories.put(CATEGORY_ALL, category);
        // created_at records feed order (first product 0, second 1, and so on), which the product
        // query later sorts by.
        int counter = 0;
        for (Product weeklyProduct : weeklyAdProducts) {
            final com.soldavex.android.model.weeklyad.Product product = new com.soldavex.android.model.weeklyad.Product();
            // Ids combine store and product, for example store "12" and product 345 give "12:345",
            // so the same product id in two stores stays distinct.
            product.setId(storeId + ":" + weeklyProduct.id);
            product.setCreatedAt(counter++);
            product.setProductId(weeklyProduct.id);
            product.setImageUrlString(weeklyProduct.large_image_url);
            product.setLargeImageUrlString(weeklyProduct.x_large_image_url);
            // storeId must be numeric; Integer.valueOf throws NumberFormatException otherwise and
            // ends the conversion.
            product.setStoreId(Integer.valueOf(storeId));
            product.setTitle(weeklyProduct.name);

            // An empty category string maps to "Other"; the category must not be null, since
            // isEmpty() is called on it directly.
            String productCategory = weeklyProduct.category.isEmpty() ? CATEGORY_OTHER : weeklyProduct.category;
            product.setCategory(productCategory);
            try {
                // The end date is set before the start date, so if only the start string fails to
                // parse the product keeps an end date and no start date.
                product.setEndingDate(getDateFormat().parse(rolloverEntity.getEnd_date()));
                product.setStartingDate(getDateFormat().parse(rolloverEntity.getStart_date()));
            } catch (IllegalArgumentException e) {
                Log.e(WeeklyAdService.class.getSimpleName(), "convertRollOverToProduct: Error parsing date/time.", e);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            product.setPrice(weeklyProduct.getPriceText());
            product.setPromoLink(weeklyProduct.web_url);
            product.setPromoDescription(weeklyProduct.getDescriptionText());
            // Categories are created on first use, so requireNonNull below always finds the entry
            // that was just put.
            if (groupedCategories.get(product.getCategory()) == null) {
                Category productGroup = createProductCategory(storeId, rolloverEntity, product.getCategory());
                groupedCategories.put(product.getCategory(), productGroup);
            }
            Objects.requireNonNull(groupedCategories.get(product.getCategory()))
                    .getProductList().add(product);
            category.getProductList().add(product);
        }
        // The result follows HashMap order, so "All" is not guaranteed to be first.
        return new ArrayList<>(groupedCategories.values());
    }

    /**
     * Stores the older weekly-ad feed, where each rollover is one ad: it goes into "All" and into
     * a category named after its rollover category ("Other" when empty).
     */
    public static void createWeeklyAdRecords(WeeklyAdResponse response, String storeId) {
        Map<String, Category> groupedCategories = new HashMap<>();
        int counter = 0;
        // With no rollovers no category is built, yet addProductsToDatabase still runs and clears
        // the stored weekly-ad tables.
        for (WeeklyAdResponse.RolloversEntity.RolloverEntity rollover : response.getRollovers().getRollover()) {
            // "All" is created from the first rollover, so it takes that rollover's category id.
            if (groupedCategories.get(CATEGORY_ALL) == null) {
                groupedCategories.put(CATEGORY_ALL, createProductCategory(storeId, rollover, CATEGORY_ALL));
            }
            final com.soldavex.android.model.weeklyad.Product product = new com.soldavex.android.model.weeklyad.Product();
            product.setId(storeId + ":" + rollover.getId());
            product.setCreatedAt(counter++);
            product.setImageUrlString(rollover.getImageURL());
            product.setLargeImageUrlString(rollover.getImageLargeURL());
            product.setStoreId(Integer.valueOf(storeId));
            product.setTitle(rollover.getTitle());
            String categoryName = TextUtils.isEmpty(rollover.getRollover_category_name()) ? CATEGORY_OTHER : rollover.getRollover_category_name();
            product.setCategory(categoryName);
            try {
                // The item feed's dates read like "Tue, 21 Jun 2016 23:59:00 CDT".
                DateTimeFormatter formatter = DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss z").withLocale(Locale.ENGLISH);
                product.setEndingDate(formatter.parseDateTime(rollover.getEnd_date()).toDate());
                product.setStartingDate(formatter.parseDateTime(rollover.getStart_date()).toDate());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            product.setPrice(rollover.getPrice_description());
            product.setPromoLink(rollover.getOffer_url());
            product.setPromoDescription(rollover.getDescription());
            if (groupedCategories.get(categoryName) == null) {
                groupedCategories.put(categoryName, createProductCategory(storeId, rollover, categoryName));
            }
            // Each rollover lands in its own category and in "All", so it is written twice when
            // saved.
            groupedCategories.get(categoryName).getProductList().add(product);
            groupedCategories.get(CATEGORY_ALL).getProductList().add(product);
        }
        addProductsToDatabase(new ArrayList<>(groupedCategories.values()));
    }

    /**
     * The id comes from the rollover passed in, while the name comes from the argument, so
     * categories built from the same rollover carry the same id.
     */
    private static Category createProductCategory(String storeId, WeeklyAdResponse.RolloversEntity.RolloverEntity rolloverEntity, String categoryName) {
        Category category = new Category();
        category.setId(Long.valueOf(rolloverEntity.getRollover_category_id()));
        category.setName(categoryName);
        category.setStoreId(Integer.valueOf(storeId));
        category.setProductList(new ArrayList<com.soldavex.android.model.weeklyad.Product>());
        return category;
    }

    /**
     * Returns the first category with this name in this store, or null when none exists.
     */
    public static Category getCategoryByNameAndStoreId(final String categoryName, final int storeId) throws SQLException {
       final QueryBuilder<Category, Long> queryBuilder = HebApplication.getDatabaseHelper().getCategoryDao().queryBuilder();
       queryBuilder.where().eq("category_name",categoryName).and().eq("store_id", storeId);
        final List<Category> categories = HebApplication.getDatabaseHelper().getCategoryDao().query(queryBuilder.prepare());
       return Utils.isEmpty(categories) ? null : categories.get(0);
    }


    /**
     * Replaces all stored weekly-ad data: the tables are cleared, then categories, mapping rows
     * and products are inserted inside one callBatchTasks call. On any exception the tables are
     * cleared again so partial data does not remain, and the user sees a short toast; a failure of
     * that second clear is only logged.
     */
    public static void addProductsToDatabase(final List<Category> categoryList) {
        try {
            clearWeeklyAdRecords();
            final Dao<Category, Long> categoryDao = HebApplication.getDatabaseHelper().getCategoryDao();
            final Dao<com.soldavex.android.model.weeklyad.Product, String> productDao = HebApplication.getDatabaseHelper().getProductDao();
            final Dao<CategoryProductMap, Long> categoryProductMapDao = HebApplication.getDatabaseHelper().getCategoryProductMapDao();
            // Each category is inserted before its mapping rows, which refer to it.
            categoryDao.callBatchTasks(() -> {
                for (Category category : categoryList) {
                    categoryDao.create(category);
                    for (com.soldavex.android.model.weeklyad.Product product : category.getProductList()) {
                        categoryProductMapDao.create(new CategoryProductMap(category, product));
                        // createOrUpdate is needed because a product is in both its own category
                        // and "All", so its second write updates the existing row instead of
                        // inserting a duplicate id.
                        productDao.createOrUpdate(product);
                    }
                }
                return null;
            });
            return;

        } catch (Exception e) {
            try {
                Log.e(TAG, "Problem creating Weekly Ad Records", e);
                clearWeeklyAdRecords();
                Toast.makeText(HebApplication.getContext(), "Unable to load Weekly Ad at this time. Try again later.", Toast.LENGTH_SHORT).show();
            }catch (SQLException x){
                Log.e(TAG, "SqlException loading weekly Ad",x);
            }
        }
    }

    /**
     * Clears these tables for every store, not just one.
     */
    public static void clearWeeklyAdRecords() throws SQLException {
        ConnectionSource connectionSource = HebApplication.getDatabaseHelper().getConnectionSource();
        TableUtils.clearTable(connectionSource, Category.class);
        TableUtils.clearTable(connectionSource, CategoryProductMap.class);
        TableUtils.clearTable(connectionSource, com.soldavex.android.model.weeklyad.Product.class);
    }


    /**
     * Runs one product query per category of the store, attaching each result as that category's
     * product list.
     */
    public static List<Category> queryForAllCategoriesWithProducts(final int storeId) throws SQLException {
        final QueryBuilder<Category, Long> queryBuilder = HebApplication.getDatabaseHelper().getCategoryDao().queryBuilder();
        queryBuilder.where().eq("store_id", storeId);
        List<Category> categories = HebApplication.getDatabaseHelper().getCategoryDao().query(queryBuilder.prepare());
        for (Category category : categories) {
            category.setProductList(lookupProductsForCategory(category, storeId));
        }
        return categories;
    }

    /**
     * Placeholder 0 takes the category for category_id and placeholder 1 the store id, matching
     * the order in which makeProductForCategoryQuery creates its SelectArgs.
     */
    public static List<com.soldavex.android.model.weeklyad.Product> lookupProductsForCategory(final Category p_category, final int p_storeId) throws SQLException {
        final Dao<com.soldavex.android.model.weeklyad.Product, String> daOp = HebApplication.getDatabaseHelper().getProductDao();

        final PreparedQuery<com.soldavex.android.model.weeklyad.Product> productsForCategoryQuery = makeProductForCategoryQuery();

        productsForCategoryQuery.setArgumentHolderValue(0,p_category);
        productsForCategoryQuery.setArgumentHolderValue(1,p_storeId);
        return daOp.query(productsForCategoryQuery);
    }

    /**
     * Builds a query for products whose id is among the product_id values of mapping rows with a
     * given category_id and store_id, sorted by created_at ascending so products come back in feed
     * order. Both values are left as SelectArgs so the caller binds them by position.
     */
    private static PreparedQuery<com.soldavex.android.model.weeklyad.Product> makeProductForCategoryQuery() throws SQLException {

        final Dao<com.soldavex.android.model.weeklyad.Product, String> productDao = HebApplication.getDatabaseHelper().getProductDao();
        final Dao<CategoryProductMap, Long> categoryProductMapDao = HebApplication.getDatabaseHelper().getCategoryProductMapDao();
        final QueryBuilder<CategoryProductMap, Long> mainQb = categoryProductMapDao.queryBuilder();

        mainQb.selectColumns("product_id");
        Where<CategoryProductMap, Long> mainWhere = mainQb.where();

        SelectArg categoryIdSelectArg = new SelectArg();
        mainWhere.eq("category_id", categoryIdSelectArg);
        SelectArg storeIdSelectArg = new SelectArg();
        mainWhere.and().eq("store_id", storeIdSelectArg);

        final QueryBuilder<com.soldavex.android.model.weeklyad.Product, String> productQb = productDao.queryBuilder();

        productQb.orderBy("created_at", true);

        productQb.where().in("id", mainQb);

        return productQb.prepare();
    }

    private static DateFormat getDateFormat() {
        return WEEKLY_AD_DATE_FORMAT;
    }

}
