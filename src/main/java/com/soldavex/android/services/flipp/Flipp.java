package com.soldavex.android.services.flipp;

import com.google.gson.Gson;
import com.soldavex.android.HebApplication;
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
import com.soldavex.android.util.network.RetrofitRequestInterceptor;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Flipp class that processes data into Retrofit calls.
 */

public abstract class Flipp implements FlippService {
    /**
     * Query parameter names: the interceptor adds access_token itself, and the rest are keys for
     * the option maps that endpoint methods send as query parameters.
     */
    static final String PARAM_ACCESS_TOKEN = "access_token";
    static final String PARAM_STORE_CODE = "store_code";
    static final String PARAM_POSTAL_CODE = "postal_code";
    static final String PARAM_LOCALE = "locale";
    static final String PARAM_DISPLAY_TYPE = "display_type";
    static final String PARAM_PAGE = "page";

    protected static final String PATH_BASE = "flyerkit";
    protected static final String MERCHANT_ID = "ffheb";

    private static final String URL_BASE = "https://api.flipp.com";
    /**
     * Written by both constructors and read by every forwarding method.
     */
    private static FlippService service;

    /**
     * Flag bits for createDisplayTypeQueryParameter. Each is a distinct power of two, so they can
     * be OR-ed together; for example, FLYER_ITEM | VIDEO = 3.
     */
    static final int FLYER_ITEM     =  1;
    static final int VIDEO          =  2;
    static final int LINKOUT        =  4;
    static final int PAGE_LINK      =  8;
    static final int IFRAME         = 16;
    static final int COUPON         = 32;

    /**
     * Marks int arguments that are expected to hold the flag bits above. It has no members and
     * does not limit the values the compiler accepts.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface NavigationMode {}

    Flipp() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RetrofitRequestInterceptor() {
                    @Override
                    public synchronized Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.request();
                        // Every request except the copyright page carries the access token
                        if(!chain.request().url().encodedPath().contains("copyright")) {
                            HttpUrl url = request.url().newBuilder()
                                    .addQueryParameter(PARAM_ACCESS_TOKEN, "YOUR_FLIPP_ACCESS_TOKEN")
                                    .build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HebApplication.toBackend(URL_BASE))
                .client(client)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        service = retrofit.create(FlippService.class);
    }

    /**
     * Same Retrofit setup on a caller-given base URL, but with Retrofit's default HTTP client, so
     * no access token is added.
     */
    Flipp(String url) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HebApplication.toBackend(url))
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        service = retrofit.create(FlippService.class);
    }

    /**
     * Turns flag bits into comma-separated display type codes, emitted in fixed bit order whatever
     * order the caller combined them in. For example, FLYER_ITEM | COUPON (33) gives "1,25". Bits
     * outside the six flags are ignored, so 0 or 64 selects nothing and throws.
     */
    public String createDisplayTypeQueryParameter(@NavigationMode int mode) throws IllegalArgumentException {
        String parameter = "";
        if ((mode & FLYER_ITEM) != 0) {
            parameter += appendDisplayType(parameter, "1");
        }

        if ((mode & VIDEO) != 0) {
            parameter += appendDisplayType(parameter, "3");
        }

        if ((mode & LINKOUT) != 0) {
            parameter += appendDisplayType(parameter, "5");
        }

        if ((mode & PAGE_LINK) != 0) {
            parameter += appendDisplayType(parameter, "7");
        }

        if ((mode & IFRAME) != 0) {
            parameter += appendDisplayType(parameter, "15");
        }

        if ((mode & COUPON) != 0) {
            parameter += appendDisplayType(parameter, "25");
        }

        if (parameter.isEmpty()) {
            throw new IllegalArgumentException("No display type selected");
        }

        return parameter;
    }

    /**
     * Returns the bare value for the first code and a comma-prefixed value after that; the caller
     * appends the result, so the string never starts with a comma.
     */
    private String appendDisplayType(String parameter, String value) {
        if (parameter.isEmpty()) {
            return value;
        } else {
            return "," + value;
        }
    }

    /**
     * Version path segment that subclasses pass to the forwarding methods. It is not read in this
     * class.
     */
    abstract String getVersion();

    /**
     * Each forwarding method returns the proxy's unexecuted Call; nothing is sent until the caller
     * runs execute or enqueue.
     */
    @Override
    public Call<String> getCopyright(String pathBase, String version) {
        return service.getCopyright(pathBase, version);
    }

    @Override
    public Call<List<Store>> getStores(String pathBase, String version, String merchantId, Map<String, String> queryMap) {
        return service.getStores(pathBase, version, merchantId, queryMap);
    }

    @Override
    public Call<List<Publication>> getPublications(String pathBase, String version, String merchantId, Map<String, String> queryMap) {
        return service.getPublications(pathBase, version, merchantId, queryMap);
    }

    @Override
    public Call<List<Page>> getPages(String pathBase, String version, int id, Map<String, String> queryMap) {
        return service.getPages(pathBase, version, id, queryMap);
    }

    @Override
    public Call<Mystery> undocumented001(String pathBase, String version, int id, Map<String, String> queryMap) {
        return service.undocumented001(pathBase, version, id, queryMap);
    }

    @Override
    public Call<List<Product>> getProducts(String pathBase, String version, int id, Map<String, String> queryMap) {
        return service.getProducts(pathBase, version, id, queryMap);
    }

    @Override
    public Call<List<Highlight>> getHighlights(String pathBase, String version, int id, Map<String, String> queryMap) {
        return service.getHighlights(pathBase, version, id, queryMap);
    }

    @Override
    public Call<List<Category>> getCategories(String pathBase, String version, int id, Map<String, String> queryMap) {
        return service.getCategories(pathBase, version, id, queryMap);
    }

    @Override
    public Call<Product> getProduct(String pathBase, String version, int id, Map<String, String> queryMap) {
        return service.getProduct(pathBase, version, id, queryMap);
    }

    @Override
    public Call<ClippedCouponResult> getClippedCoupons(String pathBase, String version, ClippedCouponPayload payload, Map<String, String> queryMap) {
        return service.getClippedCoupons(pathBase, version, payload, queryMap);
    }

    @Override
    public Call<ClipCouponResult> clipCoupon(String pathBase, String version, ClipCouponPayload payload, Map<String, String> queryMap) {
        return service.clipCoupon(pathBase, version, payload, queryMap);
    }
}
