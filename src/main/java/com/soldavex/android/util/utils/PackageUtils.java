/*
 * Opens an installed app through its launch intent. Otherwise it opens the app's listing, first
 * with the market: scheme and, if nothing handles that, with a web link made from
 * Constants.PLAY_STORE_LINK_TO_APP plus the package name.
 */
package com.soldavex.android.util.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.soldavex.android.util.Constants;

/**
 * Starts another app by package name; when it is not installed, opens its store listing.
 */
public class PackageUtils {

    public static void launchApp(Activity activity, String packageName) {
        // A null launch intent means the package is not installed or has no launcher activity.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAY_STORE_LINK_TO_APP + packageName)));
        }
    }
}
