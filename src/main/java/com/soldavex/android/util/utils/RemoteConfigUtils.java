/*
 * Lazily created singleton that reads the auto_enroll_enabled flag from Firebase Remote Config.
 */
package com.soldavex.android.util.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Typed access to the remote config flags the app reads.
 */
public class RemoteConfigUtils {

    public static final String AUTO_ENROLL_ENABLED = "auto_enroll_enabled";

    private static RemoteConfigUtils instance;

    public static synchronized RemoteConfigUtils getInstance() {
        if (instance == null) {
            instance = new RemoteConfigUtils();
        }
        return instance;
    }

    public boolean isAutoEnrollEnabled() {
        // Gives the active config's value, or false when the key has none.
        return FirebaseRemoteConfig.getInstance().getBoolean(AUTO_ENROLL_ENABLED);
    }
}
