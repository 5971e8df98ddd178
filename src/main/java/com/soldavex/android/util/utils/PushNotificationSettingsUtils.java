/*
 * Stores three boolean flags in a private SharedPreferences file, opened through the application
 * context on every call. Unset flags read as defaults: general push on, location push off,
 * permission not asked. Writes use apply(), so they reach disk in the background while later reads
 * in this process see the new values at once.
 */
package com.soldavex.android.util.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldavex.android.HebApplication;

/**
 * The user's push notification choices (general push, location based push) and whether the location push
 * permission has been asked, kept in the app's preferences.
 */
public class PushNotificationSettingsUtils {

    private static final String PREF_NAME = "push_notification_settings";
    private static final String KEY_GENERAL_PUSH = "general_push_enabled";
    private static final String KEY_LOCATION_PUSH = "location_push_enabled";
    private static final String KEY_ASKED_LOCATION_PUSH = "location_push_permission_asked";

    private static SharedPreferences preferences() {
        return HebApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getGeneralPushSettings() {
        // Defaulting to true means a fresh install counts as opted in to general push.
        return preferences().getBoolean(KEY_GENERAL_PUSH, true);
    }

    public static boolean getLocationPushSettings() {
        return preferences().getBoolean(KEY_LOCATION_PUSH, false);
    }

    /** A null value leaves that setting as it is. */
    public static void setPushSettings(Boolean generalPush, Boolean locationPush) {
        // One editor carries both changes, so they are applied together.
        SharedPreferences.Editor editor = preferences().edit();
        if (generalPush != null) {
            editor.putBoolean(KEY_GENERAL_PUSH, generalPush);
        }
        if (locationPush != null) {
            editor.putBoolean(KEY_LOCATION_PUSH, locationPush);
        }
        // apply() does not block the caller and reports no write failure.
        editor.apply();
    }

    public static void recordLocationBasedPushPermissionAsk() {
        // Only ever set to true here. Nothing in this class clears it.
        preferences().edit().putBoolean(KEY_ASKED_LOCATION_PUSH, true).apply();
    }

    public static boolean hasAskedPermission() {
        return preferences().getBoolean(KEY_ASKED_LOCATION_PUSH, false);
    }
}
