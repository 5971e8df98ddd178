/*
 * OkHttp interceptor that adds User-Agent and apiKey headers to each request. It also adds an
 * Authorization header carrying the session's access token, unless no token is stored or the
 * request targets the OAuth token endpoint. It logs each request and response with the elapsed
 * time, and forwards a request rebuilt through the New Relic OkHttp instrumentation builder.
 */
package com.soldavex.android.util.network;

import android.os.Build;
import android.util.Log;

import com.soldavex.android.HebApplication;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor for adding headers (User-Agent, apiKey, Authorization) to all requests.
 */
public class RetrofitRequestInterceptor implements Interceptor {
    /**
     * Built once when the class loads. On a device reporting release 13 it reads "HEB 2.7
     * (com.soldavex.android; build 216; Android 13)".
     */
    private static String userAgentString = String.format(
            Locale.US, "HEB %s (%s; build %d; Android %s)",
            "2.7",
            "com.soldavex.android",
            216,
            Build.VERSION.RELEASE);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every call, so a token saved after a refresh is used by the next request; it
        // must not be null, since isEmpty is called on it.
        String accessToken = HebApplication.getSessionManager().getAccessToken();

        // Start time in nanoseconds; the logged duration is (t2 - t1) / 1e6, so 12,500,000 ns
        // shows as 12.5ms.
        long t1 = System.nanoTime();
        Log.d(RetrofitRequestInterceptor.class.getSimpleName(), String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));

        Request.Builder builder = request.newBuilder();

        // addHeader appends rather than replaces, so a User-Agent already on the request stays
        // alongside this one.
        builder.addHeader("User-Agent", userAgentString);
        builder.addHeader("apiKey", "YOUR_API_KEY");

        // The token endpoint itself must not carry the Authorization header
        if (!accessToken.isEmpty() && !isTokenRequest(request)) {
            try {
                // header() replaces any existing Authorization value; an IllegalArgumentException
                // for characters not allowed in a header value is only printed, and the request
                // goes on without the header.
                builder.header("Authorization", String.format("Basic %s", accessToken));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        Response response = chain.proceed(OkHttp3Instrumentation.build(builder));

        long t2 = System.nanoTime();

        // Only 200 counts as success here; any other code, including other 2xx codes, is logged at
        // error level.
        if (response.code() == 200) {
            Log.d(RetrofitRequestInterceptor.class.getSimpleName(), String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));
        } else {
            Log.e(RetrofitRequestInterceptor.class.getSimpleName(), String.format("Received error response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        }

        return response;
    }

    /**
     * Substring match on the whole URL, so the path also matches when it appears inside a query
     * string.
     */
    private boolean isTokenRequest (Request request) {
        return request.url().toString().contains("/auth/oauth/v2/token");
    }

}
