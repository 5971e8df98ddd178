// Stand-in for Crashlytics' core kit (crash report keys, user and breadcrumb log; not served by any
// registry): keeps the values in memory and writes them to logcat.
package com.crashlytics.android.core;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CrashlyticsCore {

    private static final String TAG = "CrashlyticsCore";

    private final Map<String, String> keys = new ConcurrentHashMap<>();

    public void setString(String key, String value) {
        if (key != null) {
            keys.put(key, String.valueOf(value));
        }
    }

    public void setBool(String key, boolean value) {
        setString(key, Boolean.toString(value));
    }

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void logException(Throwable throwable) {
        Log.w(TAG, "logged exception", throwable);
    }

    public void setUserIdentifier(String identifier) {
        setString("userIdentifier", identifier);
    }

    public void setUserName(String name) {
        setString("userName", name);
    }

    public void setUserEmail(String email) {
        setString("userEmail", email);
    }
}
