/*
 * Fetches a store's weekly ad feed and turns it into grouped products. startUpdateService reads
 * the store id from the session's store detail and starts a service with it. makeWeeklyAdCall
 * queues a GET for the feed and hands the parsed WeeklyAdResponse to the caller's listener.
 * convertToCategoryList then sorts the feed's rollover entries into categories, building each
 * Product with convertRollOverToProduct. The progress bar given to startUpdateService is held in a
 * static field shared by every caller.
 */
package com.soldavex.android.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.soldavex.android.HebApplication;
import com.soldavex.android.model.weeklyad.Category;
import com.soldavex.android.model.weeklyad.Product;
import com.soldavex.android.model.weeklyad.WeeklyAdResponse;
import com.soldavex.android.util.network.GsonRequest;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Description: This class handles weekly ad loading.
 */
public class WeeklyAdService {

    /**
     * Name of the catch-all category for entries with no usable category id or name; when it holds
     * products it is placed last in the result.
     */
    public static final String OTHER = "Other";
    public static final String SERVICE_ERROR = "serviceError";
    private final static String TAG = WeeklyAdService.class.getSimpleName(),
            NETWORK_DOWN = "Network is down",
            FAILED_WRITE = "write failed";
    /**
     * Held weakly so a bar from a closed screen can be collected, in which case get() returns
     * null; each call to startUpdateService replaces it.
     */
    private static WeakReference<ProgressBar> progressBar;

    /**
     * The progress bar is kept in a static field through a weak reference, so it does not keep the
     * caller that passed it alive.
     */
    public static void startUpdateService(Context context, ProgressBar progressBarPassed) {
        progressBar = new WeakReference<>(progressBarPassed);
        Intent intent = new Intent(context, WeeklyAdService.class);
        // With no store detail in the session, no service is started and only an error is logged.
        if (SessionManager.profileDetailObj.getStoreDetail() == null) {
            Log.e(TAG, "Store information is null!");
        } else {
            // The store id comes in as a string, and Integer.valueOf throws NumberFormatException
            // for a value such as "12a", so nothing is started then.
            intent.putExtra("storeId", Integer.valueOf(Utils.returnValidString(SessionManager.profileDetailObj.getStoreDetail().getStoreId())).intValue());
            context.startService(intent);
        }
    }

    public static void makeWeeklyAdCall(String storeId, Response.Listener<WeeklyAdResponse> listener, Response.ErrorListener errToasted) {
        // The store id fills the pc parameter, so store 57 ends the URL with "&pc=57&current=1".
        String url = "https://weeklyad.publication.example/feeds/itemfeed.php?pid=YOUR_PID&out=json&co=US&pubid=YOUR_PUBID&pc=" + storeId + "&current=1";
        // GsonRequest parses the reply into WeeklyAdResponse; success goes to listener and failure
        // to errToasted.
        HebApplication.addToQueue(new GsonRequest<>(Request.Method.GET, url, null, WeeklyAdResponse.class, listener, errToasted));
    }

    /**
     * Result order is Featured Deals, then the named categories in HashMap iteration order (not
     * feed order), then Other; Featured Deals and Other are left out when they have no products.
     */
    public static List<Category> convertToCategoryList(WeeklyAdResponse weeklyAdResponse, String storeId) {
        List<WeeklyAdResponse.RolloversEntity.RolloverEntity> rollovers = weeklyAdResponse.getRollovers().getRollover();
        List<Category> categoryList = new ArrayList<>();

        Category featuredCategory = new Category();
        // Integer.valueOf throws NumberFormatException on a non-numeric store id before any entry
        // is read.
        featuredCategory.setStoreId(Integer.valueOf(storeId));
        featuredCategory.setName("Featured Deals");
        featuredCategory.setProductList(new ArrayList<Product>());

        Category otherCategory = new Category();
        otherCategory.setStoreId(Integer.valueOf(storeId));
        otherCategory.setName(OTHER);
        otherCategory.setProductList(new ArrayList<Product>());

        Map<String, Category> categoryMap = new HashMap<>();

        for (WeeklyAdResponse.RolloversEntity.RolloverEntity entity: rollovers) {
            // Featured is not exclusive: a featured entry in category 12 "Produce" goes into
            // Featured Deals and again into Produce, as two separate Product objects.
            if (entity.getRollover_featured()) {
                featuredCategory.getProductList().add(convertRollOverToProduct(entity, storeId));
            }
            // An empty id, an id of "0", or an empty name sends the entry to Other, even if the
            // other field is filled in.
            if (Utils.isEmptyStr(entity.getRollover_category_id()) || entity.getRollover_category_id().equalsIgnoreCase("0") ||
                    Utils.isEmptyStr(entity.getRollover_category_name())) {
                otherCategory.getProductList().add(convertRollOverToProduct(entity, storeId));
            }
            else if (categoryMap.containsKey(entity.getRollover_category_id())) {
                    // Categories are keyed by the raw id string, so "12" and "012" become two
                    // categories; the first entry seen for an id sets the category name.
                    categoryMap.get(entity.getRollover_category_id()).getProductList().add(convertRollOverToProduct(entity, storeId));
            }
            else {
                Category newCategory = new Category();
                // Long.valueOf throws NumberFormatException for a non-numeric id such as "A1",
                // which ends the whole conversion.
                if (!Utils.isEmptyStr(entity.getRollover_category_id()))
                    newCategory.setId(Long.valueOf(entity.getRollover_category_id()));
                newCategory.setName(entity.getRollover_category_name());
                newCategory.setStoreId(Integer.valueOf(storeId));
                List<Product> productList = new ArrayList<>();
                productList.add(convertRollOverToProduct(entity, storeId));
                newCategory.setProductList(productList);
                categoryMap.put(entity.getRollover_category_id(), newCategory);
            }
        }

        if (!featuredCategory.getProductList().isEmpty())
            categoryList.add(featuredCategory);

        for (Category category: categoryMap.values())
            categoryList.add(category);

        if (!otherCategory.getProductList().isEmpty())
            categoryList.add(otherCategory);

        return categoryList;
    }

    public static Product convertRollOverToProduct(WeeklyAdResponse.RolloversEntity.RolloverEntity entity, String storeId) {
        // ex. Tue, 21 Jun 2016 23:59:00 CDT
        String dateFormat = "EEE, dd MMM yyyy HH:mm:ss z";
        // Locale.ENGLISH makes the day and month names in the pattern match English text whatever
        // the device locale is.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(dateFormat).withLocale(Locale.ENGLISH);

        Product product = new Product();
        // The composite id joins store and entry id, so store 57 and entry 9001 give "57:9001" and
        // the same entry stays distinct across stores.
        product.setId(storeId + ":" + entity.getId());
        // The entry id must be numeric here, as Long.valueOf throws otherwise.
        product.setProductId(Long.valueOf(entity.getId()));
        product.setImageUrlString(entity.getImageURL());
        product.setLargeImageUrlString(entity.getImageLargeURL());
        product.setStoreId(Integer.valueOf(storeId));
        product.setTitle(entity.getTitle());
        product.setEndingDate(formatter.parseDateTime(entity.getEnd_date()).toDate());
        product.setStartingDate(formatter.parseDateTime(entity.getStart_date()).toDate());
        product.setPrice(entity.getPrice_description());
        product.setPromoLink(entity.getOffer_url());
        product.setPromoDescription(entity.getDescription());

        return product;
    }

}
