/*
 * Implements java.net.CookieStore by delegating to an in-memory store taken from a new
 * CookieManager, logging calls and rewriting cookies on the way in. The delegate mStore is static,
 * so all instances share the store created by the latest constructor, and cookies in the static
 * cookieList are copied into it at construction. add files each cookie under a URI built from its
 * domain with its path cleared; get, getCookies, getURIs, remove and removeAll pass straight
 * through.
 */
package com.soldavex.android.util.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class PersistentCookieStore implements CookieStore {


    private static final String TAG = "PersistentCookieStore";
    private static final String PREFS_NAME = PersistentCookieStore.class.getName();
    private static final String PREF_SESSION_COOKIE = "session_cookie";
    private static final String PREF_DEFAULT_STRING = "";
    private Context mContext;
    private static List<HttpCookie> cookieList = new ArrayList<>();

    /**
     * Replaced by each constructor call, after which earlier instances read and write the new
     * store.
     */
    public static CookieStore mStore;

    public PersistentCookieStore(Context context) {
        // Keeps the application context, not the one passed in, so a passed Activity is not held.
        mContext = context.getApplicationContext();

        // wrap the default store and intercept each call for debugging
        mStore = new CookieManager().getCookieStore();
        if (!cookieList.isEmpty()) {
            for (HttpCookie cookie : cookieList) {
                Log.d("Cookies from list: ", cookie.getName());
                // Each cookie is filed under a URI made from its domain, the same way add files
                // cookies.
                mStore.add(URI.create(cookie.getDomain()), cookie);
            }
        }
    }

    @Override
    public void add(URI uri, HttpCookie httpCookie) {
        Log.d(TAG, uri.getPath());
        // The request URI is used only for the log line; the cookie's domain becomes the key, and
        // the cookie's path is set to empty before storing.
        uri = URI.create(httpCookie.getDomain());
        httpCookie.setPath("");
        // Rewrites one specific value of the CURR_SESSION_STORE cookie to another before storing;
        // other cookies are stored unchanged.
        if (httpCookie.getName().equals("CURR_SESSION_STORE") && httpCookie.getValue().equals("680")) {
            httpCookie.setValue("691");
        }


        mStore.add(uri, httpCookie);
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        // Returns the delegate's list unchanged; the loop only logs cookie names.
        List<HttpCookie> list = mStore.get(uri);
        Log.d("PersistentCookieStore", "URI" + uri.getPath());

        for (HttpCookie httpCookie : list) {
            Log.d(TAG, "Store: " + httpCookie.getName());
        }
        return list;
    }


    @Override
    public List<HttpCookie> getCookies() {
        List<HttpCookie> cookies = mStore.getCookies();
        Log.d(TAG, "getURIs: " + cookies.size());
        return cookies;
    }

    @Override
    public List<URI> getURIs() {
        List<URI> list = mStore.getURIs();
        Log.d(TAG, "getURIs: " + list.toString());
        return list;
    }

    @Override
    public boolean remove(URI uri, HttpCookie httpCookie) {
        return mStore.remove(uri, httpCookie);
    }

    @Override
    public boolean removeAll() {
        return mStore.removeAll();
    }

    // persist session cookie
    private String getJsonSessionCookieString() {
        return getPrefs().getString(PREF_SESSION_COOKIE, PREF_DEFAULT_STRING);
    }

    /**
     * Serializes the whole HttpCookie with Gson and stores it with the cookie's domain as the
     * preference key.
     */
    private void saveSessionCookie(HttpCookie cookie) {
        Gson gson = new Gson();
        String sessionCookieJsonString = gson.toJson(cookie);

        SharedPreferences.Editor prefsEditor = getPrefs().edit();
        prefsEditor.putString(cookie.getDomain(), sessionCookieJsonString);
        prefsEditor.apply();
    }

    private SharedPreferences getPrefs() {
        return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

}
