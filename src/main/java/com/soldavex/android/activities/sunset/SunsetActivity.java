/*
 * Shows a screen whose texts come from Firebase Remote Config and sends the user either to a Play
 * Store listing or on to the splash screen. The main action button marks the screen as viewed and
 * opens the store listing for the package named in remote config. The dismiss text branches on the
 * "sunset_state" config value: it opens a web URL, asks for a double confirmation, or skips ahead.
 * A boolean under DIALOG_VIEWED in the "sunset" preferences file is set on the update and bypass
 * paths but not on the web URL path. Analytics events are logged when the screen is viewed, when
 * upgrade is pressed and when dismiss is pressed.
 */
package com.soldavex.android.activities.sunset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.soldavex.android.R;
import com.soldavex.android.activities.startscreen.SplashScreen;
import com.soldavex.android.databinding.ActivitySunsetBinding;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.util.sessionmanagement.SessionManager;

public class SunsetActivity extends AppCompatActivity {
    /**
     * Key of the boolean that setViewed writes as true in the preferences file named by SUNSET.
     */
    public static final String DIALOG_VIEWED = "com.soldavex.android.activities.sunset.SunsetActivity.DIALOG_VIEWED";
    public static final String SUNSET = "sunset";
    /**
     * Values compared with the "sunset_state" config string in the dismiss handler; any other
     * value falls through to bypassUpdate.
     */
    public static final String GO_TO_DOT_COM = "go_to_dot_com";
    public static final String DOUBLE_CONFIRM = "double_confirm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySunsetBinding binding = ActivitySunsetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Underlines the dismiss text so it looks like a link rather than a button.
        binding.defaultDismissText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        binding.setRemoteConfig(rc);
        FirebaseAnalytics.getInstance(SunsetActivity.this).logEvent("sunset_screen_viewed", null);
        binding.defaultAction.setOnClickListener(v -> {
            // setViewed runs here and again inside doUpdate, so the flag is written twice on this
            // path with the same result.
            setViewed();
            doUpdate();
        });
        binding.defaultDismissText.setOnClickListener(v -> {
            // Config values are read at click time rather than in onCreate, so they reflect
            // whatever the instance holds when the user taps.
            String dotComUrl = rc.getString("dot_com_url");
            String modalTitle = rc.getString("sunset_modal_title");
            String modalMessage = rc.getString("sunset_modal_message");
            String modalPositiveText = rc.getString("sunset_modal_positive_button_text");
            String modalNegativeText = rc.getString("sunset_modal_negative_button_text");
            String sunsetState = rc.getString("sunset_state");
            if (sunsetState.equals(GO_TO_DOT_COM)) {
                goToDotCom(SunsetActivity.this, dotComUrl);
            } else if (sunsetState.equals(DOUBLE_CONFIRM)) {
                // The dialog is not cancelable, so the user must pick a button: positive opens the
                // store through doUpdate, and negative goes through bypassUpdate, which finishes
                // this activity.
                new AlertDialog.Builder(SunsetActivity.this, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
                        .setTitle(modalTitle)
                        .setMessage(modalMessage)
                        .setCancelable(false)
                        .setPositiveButton(modalPositiveText, (dialog, which) -> doUpdate())
                        .setNegativeButton(modalNegativeText, (dialog, which) -> bypassUpdate())
                        .show();
            } else {
                bypassUpdate(); // shouldn't go here
            }
        });
    }

    /**
     * Opens dotComUrl with an ACTION_VIEW intent and lets the system choose the handler;
     * startActivity throws ActivityNotFoundException if nothing can handle the URI.
     */
    @SuppressLint("QueryPermissionsNeeded")
    public static void goToDotCom(Context context, String dotComUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(dotComUrl));
        context.startActivity(intent);
    }

    /**
     * Static overload that reads the URL from the "dot_com_url" config key, so callers need only a
     * Context.
     */
    public static void goToDotCom(Context context) {
        goToDotCom(context, FirebaseRemoteConfig.getInstance().getString("dot_com_url"));
    }

    /**
     * Feed the logged-in user's profile id to Firebase analytics.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The analytics user id is set only when a session profile exists; with no profile, the id
        // stays as it was.
        ProfileDetail profileDetail = SessionManager.getProfileDetail(this);
        if (null != profileDetail) {
            FirebaseAnalytics.getInstance(this).setUserId(profileDetail.getProfileId());
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously.
     */
    private void setViewed() {
        SharedPreferences sunsetPrefs = getSharedPreferences(SUNSET, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sunsetPrefs.edit();
        editor.putBoolean(DIALOG_VIEWED, true).apply();
    }

    /**
     * Logs the dismissal, marks the screen viewed and restarts at SplashScreen without animation.
     * Any non-empty "deepLinkPath" extra this activity was started with is forwarded to the splash
     * screen. finish() then removes this screen from the back stack.
     */
    private void bypassUpdate() {
        FirebaseAnalytics.getInstance(SunsetActivity.this).logEvent("dismiss_button_pressed", null);
        setViewed();
        Intent bypass = new Intent(SunsetActivity.this, SplashScreen.class);
        bypass.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        String deepLinkPath=getIntent().getStringExtra("deepLinkPath");
        if (!TextUtils.isEmpty(deepLinkPath)) {
            bypass.putExtra("deepLinkPath", deepLinkPath);
        }
        startActivity(bypass);
        finish();
    }

    /**
     * Open the Google Play store to the Curbside app listing.
     */
    private void doUpdate() {
        FirebaseAnalytics.getInstance(SunsetActivity.this).logEvent("upgrade_now_button_pressed", null);
        setViewed();
        String curbsidePackageString = FirebaseRemoteConfig.getInstance().getString("curbside_package_string");
        Intent curbside = new Intent(Intent.ACTION_VIEW);
        // Yields a URL such as details?id=<package from config>&launch=true followed by a fixed
        // referrer parameter.
        Uri.Builder uriBuilder = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                .appendQueryParameter("id", curbsidePackageString)
                .appendQueryParameter("launch", "true");
        uriBuilder.appendQueryParameter("referrer", "curbsideConversion");
        curbside.setData(uriBuilder.build());
        // Restricts the intent to the Play Store app; if that app is absent, startActivity throws
        // ActivityNotFoundException. This activity is not finished, so Back returns to it.
        curbside.setPackage("com.android.vending");
        startActivity(curbside);
    }
}
