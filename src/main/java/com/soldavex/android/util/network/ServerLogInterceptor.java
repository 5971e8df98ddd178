/*
 * OkHttp interceptor that passes each request on unchanged; when the response status is 300 or
 * higher, it logs a "server_error" analytics event with the status code and the URL path.
 */
package com.soldavex.android.util.network;

import android.net.Uri;

import com.soldavex.android.HebApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor to log event to the analytics tool to track server errors
 * */

public class ServerLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();

        Response response = chain.proceed(request);
        int status = response.code();

        if (status >= 300){

            // Any Throwable raised while logging is swallowed, so analytics failures cannot
            // replace the response returned to the caller.
            try {

                // Uses the response's request, which is the last one sent if redirects were
                // followed.
                String url = response.request().url().toString();
                String endPoint =  Uri.parse(url).getPath();
                String cleanedEndPoint = endPoint;

                HebApplication.getHebAnalytics().logEvent("server_error", Integer.toString(status), cleanedEndPoint);

            } catch (Throwable ignored) {

            }
        }

        return response;
    }



}
