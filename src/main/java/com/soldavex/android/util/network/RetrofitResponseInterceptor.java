/*
 * OkHttp interceptor that lets the request complete, then merges any Set-Cookie headers of the
 * response into a per-host cookie set kept in SharedPreferences. Stored cookies are Gson JSON
 * strings; they are read back into okhttp3.Cookie objects, replaced by name when a new cookie
 * arrives, and written back as a string set keyed by host. intercept and saveSessionCookies share
 * the pref, preferences and host fields, so both are synchronized, and saveSessionCookies must run
 * after intercept has filled those fields. The response is returned unchanged.
 */
package com.soldavex.android.util.network;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.soldavex.android.HebApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitResponseInterceptor implements Interceptor {
    public static final String  SET_COOKIE   = "Set-cookie";
    private SharedPreferences    pref;
    HashSet<String>                 preferences;
    private String                  host;
    private static final String  LOGGED_IN_COOKIES     = "logged_in_cookies";
    private static final String  PREF_COOKIES          = "pref_cookies";
    private static final String  PREF_NAME             = "H-E-B";
    private static final String TAG = "RetrofitResponseInterce";
    private static final int     PRIVATE_MODE          = 0;

    @Override
    public synchronized Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // The chain proceeds first; cookie handling works on the finished response and never
        // alters it.
        Response originalResponse = chain.proceed(request);
        pref = HebApplication.getContext().getSharedPreferences(PREF_NAME, PRIVATE_MODE);


        host = originalResponse.request().url().host();
         // Copies the stored set, since saveSessionCookies clears and refills it and the set
         // returned by SharedPreferences must not be changed.
         preferences = new HashSet<String>(pref.getStringSet(host, new HashSet<String>()));
        String j;
        Cookie c;


        List<Cookie> cookies = new ArrayList<>();

        ArrayList<String> list = new ArrayList<>(preferences);
        for (String a : list) {
            // Each stored entry is the Gson JSON form of a Cookie, rebuilt here.
            cookies.add(new Gson().fromJson(a, Cookie.class));
        }

        Cookie existingCookie;
        // Without Set-Cookie headers nothing is written, and the host's stored set stays as it
        // was.
        if (!originalResponse.headers(SET_COOKIE).isEmpty()) {
            for(int i = 0; i < originalResponse.headers(SET_COOKIE).size(); i++) {

                j = originalResponse.headers(SET_COOKIE).get(i).toString();
                // Parses against the request URL, which supplies the default domain and path. A
                // header OkHttp cannot parse yields null and is skipped.
                c = Cookie.parse(originalResponse.request().url(), j);
                if (c == null) {
                    continue;
                }
                // A stored cookie with the same name is dropped so the new one replaces it; for
                // example, a new SESSION value overwrites the stored SESSION.
                for (int k = 0; k < cookies.size(); k++) {
                    existingCookie = cookies.get(k);
                    if (existingCookie.name().equals(c.name())) {
                        cookies.remove(k);
                    }
                }
                Log.d(TAG, "intercept: new cookie " + c.name() );
                cookies.add(c);
            }

            // Saves once after all headers are merged, together with the cookies kept from earlier
            // responses.
            saveSessionCookies(cookies);

        }

        return originalResponse;
    }

    private synchronized void saveSessionCookies(List<Cookie> cookies) {

        // The set is rebuilt from the merged list, so afterwards it holds exactly those non-null
        // cookies.
        preferences.clear();

        for(Cookie c : cookies) {
            if(c != null) {
                String json = new Gson().toJson(c);
                preferences.add(json);
            }
        }

        // Saved under the request host, and only when the list is non-empty and the first
        // cookie and its c() value are non-null; otherwise nothing is written.
        if(!cookies.isEmpty() && cookies.get(0) != null && cookies.get(0).domain() != null) {
            String domain = host;
            SharedPreferences.Editor edit = pref.edit();
            // Removing the key before putting the new set replaces the host's entry in a single
            // apply.
            edit.remove(domain);
            edit.putStringSet(domain, preferences);
            Log.d(TAG, "saveSessionCookies: adding new" + preferences.size());
            edit.apply();
        }

    }


}
