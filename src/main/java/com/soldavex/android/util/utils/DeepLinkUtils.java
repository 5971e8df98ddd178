package com.soldavex.android.util.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.soldavex.android.activities.ShowDetailsActivity;
import com.soldavex.android.activities.deeplinking.DeepLinkDispatcher;
import com.soldavex.android.activities.digitalcoupons.CouponRedemptionFragment;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.activities.storesign.HomeScreen;

import java.util.Arrays;
import java.util.List;

/**
 * Routes an internal link (home screen items, featured content, a deep link path) to its screen:
 * the pages of ShowDetailsActivity's pageName table and the coupon redemption sheet ("show-coupon-redemption", the
 * home item HomeScreenUtils shows to auto-enrolled users); any other path goes to the deep-link handlers (coupon,
 * recipe, category).
 * Also sends a signed-out user to the start screen and remembers where to go back after login.
 */
public class DeepLinkUtils {

    private static final String TAG = DeepLinkUtils.class.getSimpleName();

    public static final String COMING_FROM = "comingFrom";
    public static final String COMING_FROM_LOGIN = "ComingFromALoginClass";
    private static final List<String> PAGE_NAMES = Arrays.asList("productCatalog", "digitalCoupon", "selectedCoupon",
            "recipeBox", "shoppingList", "storeDetails", "pharmacy", "myProfile", "weeklyAd");
    private static final String COUPON_REDEMPTION = "show-coupon-redemption";

    /** The screen to open after a login started from goToStartScreen, and the class below it on the back stack. */
    public static Intent loginIntent;
    public static Class<?> loginClass = HomeScreen.class;

    public static void goToDeepLink(String url, Activity activity) {
        if (TextUtils.isEmpty(url) || activity == null) {
            return;
        }
        String path = toPath(url);
        String first = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        if (PAGE_NAMES.contains(first)) {
            Bundle payload = new Bundle();
            payload.putString("pageName", first);
            activity.startActivity(new Intent(activity, ShowDetailsActivity.class).putExtra("payload", payload));
        } else if (COUPON_REDEMPTION.equals(path) && activity instanceof FragmentActivity) {
            CouponRedemptionFragment.showCouponRedemptionBottomSheet(((FragmentActivity) activity).getSupportFragmentManager());
        } else {
            Log.d(TAG, "Deep link to handlers: " + path);
            new DeepLinkDispatcher(path, activity).openDeepLink();
        }
    }

    /**
     * Opens the start screen. With comingFromLogin, the current screen is remembered and reopened after a
     * successful login (StartScreen reads loginIntent and loginClass).
     */
    public static void goToStartScreen(Activity activity, boolean comingFromLogin) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, StartScreen.class);
        if (comingFromLogin) {
            loginIntent = new Intent(activity.getIntent()).setClass(activity, activity.getClass());
            loginClass = HomeScreen.class;
            intent.putExtra(COMING_FROM, COMING_FROM_LOGIN);
        }
        activity.startActivity(intent);
    }

    /** "scheme://host/a/b", "/a/b" and "a/b" all give "a/b"; for a custom scheme the host is the first segment. */
    static String toPath(String url) {
        String path = url.trim();
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if (scheme != null && (scheme.equals("http") || scheme.equals("https"))) {
            path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        } else if (scheme != null && path.contains("://")) {
            path = path.substring(path.indexOf("://") + 3);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }
}
