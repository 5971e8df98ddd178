/*
 * Reads the status bar and navigation bar heights from the framework's dimen resources by name,
 * returning 0 when the platform has no such resource. The action bar and toolbar heights come from
 * the theme's actionBarSize attribute.
 */
package com.soldavex.android.util.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Heights of the system and app bars, in pixels.
 */
public class DisplayUtils {

    public static int getStatusBarHeight(Activity activity) {
        return dimen(activity, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            // Converts the attribute to pixels at the current density. For example, 56dp at a
            // density of 3.0 gives 168px.
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        // The theme has no actionBarSize, so 0 is returned.
        return 0;
    }

    public static int getToolbarHeight(Context context) {
        // Reads the AppCompat attribute first. getDimension gives the default 0 when the theme
        // leaves it unset.
        TypedArray styled = context.getTheme().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.actionBarSize});
        int height = (int) styled.getDimension(0, 0);
        // The TypedArray is recycled after the value is read and before returning.
        styled.recycle();
        // A zero AppCompat height falls back to the framework attribute.
        return height == 0 ? getActionBarHeight(context) : height;
    }

    /** True when the device draws its navigation keys on screen (no hardware menu and back keys). */
    public static boolean isSoftNavigation(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // Soft navigation is reported only when both the menu key and the back key are absent.
        return !hasMenuKey && !hasBackKey;
    }

    private static int dimen(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 for an unknown name, which leads to the 0 fallback below.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
