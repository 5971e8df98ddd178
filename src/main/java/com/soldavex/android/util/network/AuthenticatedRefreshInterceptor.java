/*
 * Adds headers to every request passing through OkHttp before forwarding it down the chain: an
 * apikey header, plus a Basic Authorization header when the session holds an access token. The
 * response returned is whatever chain.proceed yields for the rebuilt request. intercept is
 * synchronized, so calls on one instance run one at a time.
 */
package com.soldavex.android.util.network;

import android.content.SharedPreferences;

import com.soldavex.android.HebApplication;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticatedRefreshInterceptor implements Interceptor {

    public static final String ACCESS_TOKEN = "Authorization";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String COOKIE = "Cookie";

    private static final String TAG = RetrofitRequestInterceptor.class.getSimpleName();

    private static final String PREF_NAME = "H-E-B";
    private static final String ATG_HOST = "atg-host";
    private SharedPreferences pref;
    private static final int PRIVATE_MODE = 0;


    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder;
        Request request = chain.request();
        requestBuilder = request.newBuilder();

        pref = HebApplication.getContext().getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        HttpUrl url = request.url().newBuilder().build();

       // header() replaces any existing value with the same name rather than adding a second one.
       requestBuilder.header("apikey", "YOUR_API_KEY")
                    .url(url);
        String accessToken = HebApplication.getSessionManager().getAccessToken();
        // getAccessToken must not return null here; an empty token means no Authorization header
        // is sent.
        if (!accessToken.isEmpty()) {
            requestBuilder.header(ACCESS_TOKEN, String.format("Basic %s", accessToken));
        }

        // The atg-host header is only sent for the certWsag build type
        if ("prod".equals("certWsag")) {
            requestBuilder.header(ATG_HOST, HebApplication.ATG_HOST);
        }

        request = requestBuilder.build();
        return chain.proceed(request);
    }
}
