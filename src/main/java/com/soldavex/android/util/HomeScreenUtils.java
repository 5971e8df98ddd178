/*
 * Builds the home screen's navigation items from remote sequence entries and routes taps on them.
 * getHomeScreenItems drops entries that need a login, auto-enroll or a curbside store when those
 * are missing, and wraps each remaining entry in an item whose click calls handleHomeItemClick.
 * That method tracks an analytics action and then dispatches on the entry type: external links
 * open as a URL view, internal ones go through a deep link, and app links launch a package. The
 * external and app paths may first show a confirmation dialog, decided by shouldShowDialog.
 * Confirming a show-once dialog records its key in the activity's private preferences so the
 * dialog does not appear again.
 */
package com.soldavex.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.HomeScreenNavigationItem;
import com.soldavex.android.model.firebase.Analytics;
import com.soldavex.android.model.firebase.HomeScreenSequence;
import com.soldavex.android.model.firebase.Link;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DeepLinkUtils;
import com.soldavex.android.util.utils.DialogUtils;
import com.soldavex.android.util.utils.PackageUtils;
import com.soldavex.android.util.utils.RemoteConfigUtils;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenUtils {

    /**
     * The loop reads each entry's link URL and title with no null checks;
     * isValidHomeScreenSequence rejects entries where those are null.
     */
    public static List<HomeScreenNavigationItem> getHomeScreenItems(AppCompatActivity activity, List<HomeScreenSequence> homeScreenSequence) {
        List<HomeScreenNavigationItem> homeScreenNavigationItemList = new ArrayList<>();

        for (HomeScreenSequence sequence : homeScreenSequence) {
            // Coupon redemption is skipped unless the user is logged in and auto-enroll is
            // enabled. Any entry whose title contains "curbside", ignoring case, is skipped unless
            // the user is logged in and the session store supports curbside. A logged-out user
            // therefore sees neither kind.
            if ((sequence.getLink().getUrl().equals("show-coupon-redemption") && (!com.soldavex.android.util.sessionmanagement.SessionManager.isLoggedIn ||
                    !RemoteConfigUtils.getInstance().isAutoEnrollEnabled())) ||
                    (sequence.getTitle().toLowerCase().contains("curbside") && (!com.soldavex.android.util.sessionmanagement.SessionManager.isLoggedIn ||
                            !Utils.isCurbSideStore(com.soldavex.android.util.sessionmanagement.SessionManager.getStoreId())))) {
                continue;
            }
            // Each item's click listener captures this activity and this sequence, so a tap routes
            // through handleHomeItemClick with the entry's own link.
            homeScreenNavigationItemList.add(
                    new HomeScreenNavigationItem(
                            sequence.getPosition(),
                            sequence.getTitle(),
                            Utils.getDrawableResourceId(activity, sequence.getButtonIcon(), "icon_heblogo"),
                            Utils.getDrawableResourceId(activity, sequence.getMenuIcon(), "side_nav_heb"),
                            "",
                            view -> handleHomeItemClick(activity, sequence)));
        }
        return homeScreenNavigationItemList;
    }

    /**
     * All navigation sits inside the analytics null check, so tapping an entry with no analytics
     * object does nothing.
     */
    public static void handleHomeItemClick(Activity activity, HomeScreenSequence sequence) {
        Link link = sequence.getLink();
        Analytics analytics = sequence.getAnalytics();
        String homeLinkType = sequence.getType();
        if (analytics != null) {
            // A null or blank action is not tracked, but navigation still proceeds.
            if (analytics.getAction() != null && !analytics.getAction().trim().isEmpty()) {
                HebApplication.getHebAnalytics().trackAction(analytics.getAction());
            }

            // Type strings other than the three cases fall through with no navigation.
            switch (homeLinkType) {
                case "external":
                    handleUrlClick(activity, analytics.getEvent(), link);
                    break;
                case "internal":
                    DeepLinkUtils.goToDeepLink(link.getUrl(), activity);
                    break;
                case "app":
                    showLaunchAppDialog(activity, sequence.getTitle(), link);
                    break;
            }
        }
    }

    private static void handleUrlClick(Activity activity, String eventName, Link link) {
        final String firstViewKey = link.getFirstViewKey();
        final String message = link.getMessage();
        final String linkWithOptionalParameters = getLinkWithOptionalParameters(link.getUrl(), activity);

        // Confirming stores the first-view key and then navigates. Cancelling stores nothing, so a
        // show-once dialog appears again on the next tap.
        if(shouldShowDialog(activity, link)) {
            DialogUtils.showAlertDialog(
                    activity,
                    activity.getString(R.string.dialog_exit_app_title),
                    message,
                    true,
                    new DialogUtils.OnDialogButtonClick() {
                        @Override
                        public void onPositiveButtonClick(DialogInterface dialog) {
                            // The key is written before the browser opens, so the flag is recorded
                            // even if this activity is then paused.
                            setSharedPrefKey(activity, firstViewKey);
                            navigateToUrl(activity, eventName, linkWithOptionalParameters);
                        }

                        @Override
                        public void onNegativeButtonClick(DialogInterface dialog) {
                            // Do nothing
                        }
                    });
        } else {
            navigateToUrl(activity, eventName, linkWithOptionalParameters);
        }
    }

    private static void showLaunchAppDialog(Activity activity, String title, Link link) {
        final String firstViewKey = link.getFirstViewKey();
        final String message = link.getMessage();
        final String url = link.getUrl();
        // This follows the same dialog rule as external links, but uses the entry title as the
        // dialog title and launches the app only after OK.
        if(shouldShowDialog(activity, link)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, (dialog, id) -> {
                        setSharedPrefKey(activity, firstViewKey);
                        PackageUtils.launchApp(activity, url);
                    })
                    .setNegativeButton(R.string.cancel, null);
            builder.show();
        } else {
            PackageUtils.launchApp(activity, url);
        }
    }

    /**
     * Never yields false. Always yields true when the message is not blank. Once yields true only
     * when both key and message are non-blank and the preference stored under that key is not
     * already true. Any other setting yields false. Example: once, key "promo", message "Leaving
     * app", and "promo" stored as true gives false.
     */
    private static boolean shouldShowDialog(Activity activity, Link link){
        final String firstViewKey = link.getFirstViewKey();
        final String message = link.getMessage();

        boolean result = false;
        if (!Link.isShowDialogNever(link)) {
            if (Link.isShowDialogAlways(link)) {
                result = (message != null && !message.trim().isEmpty());
            } else if (Link.isShowDialogOnce(link)){
                // Activity.getPreferences is scoped to the calling activity's class, so a
                // different activity keeps its own show-once flags.
                result = (firstViewKey != null && !firstViewKey.trim().isEmpty() &&
                        (message != null && !message.trim().isEmpty())) && !activity.getPreferences(Context.MODE_PRIVATE).getBoolean(firstViewKey,false);
            }
        }
        return result;
    }

    /**
     * The entry's enabled flag must be exactly TRUE, and its link, URL, position, title and type
     * must all be non-null. Internal entries skip the show-dialog key check because the internal
     * path never shows a dialog.
     */
    public static boolean isValidHomeScreenSequence(HomeScreenSequence sequence) {
        return sequence.getEnabled() != null && sequence.getEnabled() && sequence.getLink() != null && sequence.getLink().getUrl() !=  null &&
                sequence.getPosition() != null && sequence.getTitle() != null && sequence.getType() != null &&
                (HomeScreenSequence.isInternal(sequence.getType()) || Link.isValidShowDialogKey(sequence.getLink()));
    }

    /**
     * The event is logged with the current store id before the ACTION_VIEW intent starts, so the
     * log happens even if no app handles the URL.
     */
    private static void navigateToUrl(final Activity activity, final String eventName, final String url){
        HebApplication.getHebAnalytics().logEvent(eventName, "storeId", SessionManager.getStoreId());
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
    }

    /**
     * Blank or null keys write nothing, so an always-shown dialog with no key leaves preferences
     * untouched. apply() saves asynchronously.
     */
    private static void setSharedPrefKey(final Activity activity, final String key){
        if(key != null && !key.trim().isEmpty()) {
            SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putBoolean(key, true);
            editor.apply();
        }
    }

    private static String getLinkWithOptionalParameters(String link, Context context) {
        return link;

    }
}
