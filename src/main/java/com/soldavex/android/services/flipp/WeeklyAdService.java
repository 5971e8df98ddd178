/*
 * Binds the generic Flipp endpoints to the flyerkit path segment, version v3.0 and the merchant
 * id, so callers pass only ids, payloads and query options. Two helpers build the option maps for
 * common lookups: products of a rollover for a store, and publications for a store in US English.
 * Each helper constructs a fresh WeeklyAdService with the token-adding client, which also replaces
 * the shared proxy used by every instance.
 */
package com.soldavex.android.services.flipp;

import com.soldavex.android.model.weeklyad.WeeklyAdResponse;
import com.soldavex.android.services.flipp.model.Category;
import com.soldavex.android.services.flipp.model.ClipCouponPayload;
import com.soldavex.android.services.flipp.model.ClipCouponResult;
import com.soldavex.android.services.flipp.model.ClippedCouponPayload;
import com.soldavex.android.services.flipp.model.ClippedCouponResult;
import com.soldavex.android.services.flipp.model.Highlight;
import com.soldavex.android.services.flipp.model.Mystery;
import com.soldavex.android.services.flipp.model.Page;
import com.soldavex.android.services.flipp.model.Product;
import com.soldavex.android.services.flipp.model.Publication;
import com.soldavex.android.services.flipp.model.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class WeeklyAdService extends Flipp {

    /**
     * Package-private constructor for a custom base URL whose requests carry no access token.
     */
    WeeklyAdService(String url) {
        super(url);
    }

    public WeeklyAdService() {
        super();
    }

    @Override
    String getVersion() {
        return "v3.0";
    }

    public Call<String> getCopyright() {
        return super.getCopyright(PATH_BASE, getVersion());
    }

    /**
     * The options map is passed through unchanged, and the merchant segment comes from
     * MERCHANT_ID.
     */
    public Call<List<Store>> getStores(Map<String, String> options) {
        return super.getStores(PATH_BASE, getVersion(), MERCHANT_ID, options);
    }

    public Call<List<Publication>> getPublications(Map<String, String> options) {
        return super.getPublications(PATH_BASE, getVersion(), MERCHANT_ID, options);
    }

    public Call<List<Page>> getPages(int id, Map<String, String> options) {
        return super.getPages(PATH_BASE, getVersion(), id, options);
    }

    public Call<Mystery> undocumented001(int id, Map<String, String> options) {
        return super.undocumented001(PATH_BASE, getVersion(), id, options);
    }

    public Call<List<Product>> getProducts(int id, Map<String, String> options) {
        return super.getProducts(PATH_BASE, getVersion(), id, options);
    }

    public Call<List<Highlight>> getHighlights(int id, Map<String, String> options) {
        return super.getHighlights(PATH_BASE, getVersion(), id, options);
    }

    public Call<List<Category>> getCategories(int id, Map<String, String> options) {
        return super.getCategories(PATH_BASE, getVersion(), id, options);
    }

    public Call<Product> getProduct(int id, Map<String, String> options) {
        return super.getProduct(PATH_BASE, getVersion(), id, options);
    }

    public Call<ClippedCouponResult> getClippedCoupons(ClippedCouponPayload payload, Map<String, String> options) {
        return super.getClippedCoupons(PATH_BASE, getVersion(), payload, options);
    }

    public Call<ClipCouponResult> clipCoupon(ClipCouponPayload payload, Map<String, String> options) {
        return super.clipCoupon(PATH_BASE, getVersion(), payload, options);
    }

    /**
     * Puts the store number under store_code and fetches products of the publication whose id is
     * the rollover's id, converted by Integer.valueOf. The call uses the new instance's
     * token-adding client even when this instance was built with a custom URL.
     */
    public Call<List<Product>> getProducts(String storeNumber, WeeklyAdResponse.RolloversEntity.RolloverEntity rolloverEntity) {
        WeeklyAdService flippService = new WeeklyAdService();
        HashMap<String, String> options = new HashMap<>();
        options.put(Flipp.PARAM_STORE_CODE, storeNumber);
        return flippService.getProducts(Integer.valueOf(rolloverEntity.getId()), options);
    }

    /**
     * Requests publications for one store, sending store_code=123 and locale=en-US, for example,
     * as query parameters along with the access token.
     */
    public Call<List<Publication>> getWeeklyAd(String storeNumber) {
        WeeklyAdService flippService = new WeeklyAdService();
        HashMap<String, String> options = new HashMap<>();
        options.put(Flipp.PARAM_STORE_CODE, storeNumber);
        options.put(Flipp.PARAM_LOCALE, "en-US");
        return flippService.getPublications(options);
    }
}
