// Stand-in for the Crashlytics crash-reporting kit (not served by any registry): keys and logs go to
// CrashlyticsCore, which keeps them in memory and writes them to logcat; nothing is uploaded.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static Crashlytics fallback;

    public final CrashlyticsCore core = new CrashlyticsCore();

    /** The kit given to Fabric.with; before that, one kept here so that calls still have a target. */
    public static synchronized Crashlytics getInstance() {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        if (kit != null) {
            return kit;
        }
        if (fallback == null) {
            fallback = new Crashlytics();
        }
        return fallback;
    }

    public static void setString(String key, String value) {
        getInstance().core.setString(key, value);
    }

    public static void logException(Throwable throwable) {
        getInstance().core.logException(throwable);
    }
}
