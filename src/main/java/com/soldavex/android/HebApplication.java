/*
 * Builds the process-wide singletons in onCreate and hands them out through static getters: the
 * session, the database helper, a Volley queue, Picasso, five Retrofit clients and analytics; it
 * then starts the Marketing Cloud SDK. Every HTTP path reads the soldavex.backend system property
 * on each request: Volley through toBackend, Picasso's downloader, and the first interceptor of
 * each OkHttp client. When the property is set, each of them swaps the scheme, host and port and
 * keeps the path and query. The static fields stay null until onCreate has run, so nothing may use
 * them earlier. Home-screen entries come from Firebase Remote Config and are filtered before they
 * are returned.
 */
package com.soldavex.android;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.soldavex.android.activities.HebBaseActivity;
import com.soldavex.android.data.DatabaseHelper;
import com.soldavex.android.model.firebase.HomeScreenSequence;
import com.soldavex.android.model.firebase.HomeScreenSequenceList;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.HEBAnalytics;
import com.soldavex.android.util.HomeScreenUtils;
import com.soldavex.android.util.network.AuthenticatedRefreshInterceptor;
import com.soldavex.android.util.network.RetrofitRequestInterceptor;
import com.soldavex.android.util.network.RetrofitResponseInterceptor;
import com.soldavex.android.util.network.ServerLogInterceptor;
import com.soldavex.android.util.network.TokenAuthenticator;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DomainConfig;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The application: owns the app-wide clients (Retrofit, Volley), the database helper, the session and analytics.
 */
public class HebApplication extends Application {

    /** Remote config key holding the home screen / drawer sequence (a HomeScreenSequenceList JSON object). */
    public static final String HOME_SCREEN_SEQUENCE_KEY = "home_screen_sequence";
    private static final int TIMEOUT_SECONDS = 30;
    public static final String BACKEND_PROPERTY = "soldavex.backend";

    /**
     * The application context, set first in onCreate so the objects built after it can use it;
     * null before onCreate.
     */
    private static Context context;
    private static RequestQueue volleyQueue;
    private static DatabaseHelper databaseHelper;
    private static SessionManager sessionManager;

    public static HEBAnalytics hebAnalytics;
    public static Retrofit retrofit;
    public static Retrofit tokenRetrofit;
    public static Retrofit directRetrofit;
    private static Retrofit gigyaRetrofit;
    private static Retrofit productImageRetrofit;

    /**
     * Both values are read from DomainConfig once, when the class loads, not in onCreate, so later
     * changes to DomainConfig don't reach them.
     */
    public static String ATG_HOST = DomainConfig.getInstance().getAtgHost();
    public static Boolean isCERT1 = DomainConfig.getInstance().getEnvironment() == DomainConfig.Environment.CERT1;
    public static StoreDetail warmProductStore;
    public static int displayDensity;
    public static int cart_count;
    public static boolean hasShown;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        sessionManager = new SessionManager(context);
        databaseHelper = new DatabaseHelper(context);
        // HurlStack passes each request URL through toBackend before opening it; with the property
        // unset the URL comes back unchanged.
        volleyQueue = Volley.newRequestQueue(context, new HurlStack(HebApplication::toBackend));
        buildPicasso(context);
        buildRetrofitClients();
        hebAnalytics = HEBAnalytics.getInstance(context, this);
        sessionManager.loadSession();
        DomainConfig domainConfig = DomainConfig.getInstance();
        MarketingCloudSdk.init(this, new MarketingCloudConfig(domainConfig.getMarketingCloudAppId(),
                domainConfig.getMarketingCloudServerUrl(), true));
    }

    /** Picasso's shared instance, its downloads pointed at the backend setting like the other clients. */
    private static void buildPicasso(Context context) {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context).downloader(new UrlConnectionDownloader(context) {
                @Override
                protected HttpURLConnection openConnection(Uri uri) throws IOException {
                    // Image URLs are rewritten the same way before Picasso opens the connection,
                    // so images follow the backend setting too.
                    return super.openConnection(Uri.parse(toBackend(uri.toString())));
                }
            }).build());
        } catch (IllegalStateException alreadyBuilt) {
            // a host that creates the application more than once in one process keeps the first instance
        }
    }

    private static void buildRetrofitClients() {
        DomainConfig domainConfig = DomainConfig.getInstance();
        Gson gson = new Gson();

        // Main client: request and response interceptors, logging, and TokenAuthenticator, which
        // OkHttp consults on a 401 to decide whether to retry with new credentials.
        OkHttpClient serviceClient = baseClient()
                .addInterceptor(new RetrofitRequestInterceptor())
                .addInterceptor(new RetrofitResponseInterceptor())
                .addInterceptor(new ServerLogInterceptor())
                .authenticator(new TokenAuthenticator())
                .build();
        retrofit = build(domainConfig.getServiceBaseUrl(), serviceClient, gson);

        // Same base URL, but with no response interceptor and no authenticator, so a 401 here is
        // returned to the caller instead of being retried.
        OkHttpClient tokenClient = baseClient()
                .addInterceptor(new RetrofitRequestInterceptor())
                .addInterceptor(new ServerLogInterceptor())
                .build();
        tokenRetrofit = build(domainConfig.getServiceBaseUrl(), tokenClient, gson);

        // Uses AuthenticatedRefreshInterceptor in place of the request interceptor, and has no
        // authenticator.
        OkHttpClient directClient = baseClient()
                .addInterceptor(new AuthenticatedRefreshInterceptor())
                .addInterceptor(new RetrofitResponseInterceptor())
                .addInterceptor(new ServerLogInterceptor())
                .build();
        directRetrofit = build(domainConfig.getServiceBaseUrl(), directClient, gson);

        gigyaRetrofit = build(domainConfig.getGigyaHost(), baseClient().addInterceptor(new ServerLogInterceptor()).build(), gson);
        // Only the backend rewrite and the timeouts from baseClient apply here.
        productImageRetrofit = build(com.soldavex.android.util.UrlServices.SCENE_7, baseClient().build(), gson);
    }

    /**
     * The backend setting (system property "soldavex.backend", e.g. http://127.0.0.1:8080): when set, every
     * request goes to that scheme, host and port, keeping its path and query; unset, the code's own URLs stand.
     */
    public static String toBackend(String url) {
        // Example: with the property set to a plain-http host with no port, an https request keeps
        // its path and query but gets http, that host and port 80, because HttpUrl.port() fills in
        // the scheme's default. An unparsable property or URL, or a null URL, returns the input
        // unchanged.
        HttpUrl backend = backendUrl();
        HttpUrl original = url == null ? null : HttpUrl.parse(url);
        if (backend == null || original == null) {
            return url;
        }
        return original.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build().toString();
    }

    private static HttpUrl backendUrl() {
        // Read on every call and never cached, so setting or clearing the property at runtime
        // takes effect on the next request.
        String backend = System.getProperty(BACKEND_PROPERTY);
        return backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
    }

    private static OkHttpClient.Builder baseClient() {
        // Every client starts from here, with 30-second connect, read and write timeouts.
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    HttpUrl backend = backendUrl();
                    okhttp3.Request request = chain.request();
                    if (backend == null) {
                        return chain.proceed(request);
                    }
                    HttpUrl url = request.url().newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    private static Retrofit build(String baseUrl, OkHttpClient client, Gson gson) {
        // Retrofit requires baseUrl to end in '/' and throws otherwise. Scalars is registered
        // before Gson because Retrofit uses the first converter that accepts a type, and Gson
        // accepts any type; in the other order, String bodies would go through JSON.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Retrofit's own default on Android (callbacks on the main thread), stated so that a host that is not
                // Dalvik (Robolectric) delivers them there too.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public static Context getContext() {
        return context;
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public static Retrofit getGigyaRetrofit() {
        return gigyaRetrofit;
    }

    public static Retrofit getProductImageRetrofit() {
        return productImageRetrofit;
    }

    public static RequestQueue getVolleyQueue() {
        return volleyQueue;
    }

    /**
     * Throws NullPointerException if called before onCreate has built the queue.
     */
    public static <T> void addToQueue(Request<T> request) {
        volleyQueue.add(request);
    }

    public static DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    public static HEBAnalytics getHebAnalytics() {
        return hebAnalytics;
    }

    /** The home screen and drawer entries, from remote config, less the disabled or incomplete ones; empty when none are configured. */
    public static List<HomeScreenSequence> getHomeScreenSequence() {
        // getString yields an empty string when the key has no value, and that is mapped to no
        // list. Malformed JSON makes Gson throw, and the exception propagates to the caller.
        String json = FirebaseRemoteConfig.getInstance().getString(HOME_SCREEN_SEQUENCE_KEY);
        HomeScreenSequenceList list = json.isEmpty() ? null : new Gson().fromJson(json, HomeScreenSequenceList.class);
        List<HomeScreenSequence> valid = new ArrayList<>();
        // A null list, or a null array inside it, gives an empty result; a fresh list is built on
        // every call.
        if (list != null && list.getHomeScreenSequence() != null) {
            for (HomeScreenSequence sequence : list.getHomeScreenSequence()) {
                if (HomeScreenUtils.isValidHomeScreenSequence(sequence)) {
                    valid.add(sequence);
                }
            }
        }
        return valid;
    }

    public static StoreDetail getWarmProductStore() {
        return warmProductStore;
    }

    public static void setWarmProductStore(StoreDetail store) {
        warmProductStore = store;
    }

    public static void setDisplayDensity(int density) {
        displayDensity = density;
    }

    /** The coupon barcode cached for the signed-in user; sign-out clears the same field. */
    public static Bitmap getCouponBarcode() {
        // There is no field of its own: these methods read and write HebBaseActivity's static
        // field, so both classes share one value.
        return HebBaseActivity.couponBarcode;
    }

    public static void setCouponBarcode(Bitmap barcode) {
        HebBaseActivity.couponBarcode = barcode;
    }
}
