/*
 * Startup gate for the app. onCreate reads the auto-enroll flag and any deep-link path, tries to
 * update the security provider, starts featured content and records the display density. Every
 * onResume fetches remote config through forceUpdate. A latest_app_version newer than the built-in
 * 2.7 shows a non-cancelable update dialog, while an equal or older version, or a failed fetch,
 * runs finishSetup. finishSetup picks the next screen from login state, the sunset flags and the
 * deep-link path; launchHomeScreen and launchStartScreen finish this activity after starting their
 * target.
 */
package com.soldavex.android.activities.startscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.activities.sunset.SunsetActivity;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.RemoteConfigUtils;
import com.soldavex.android.util.utils.Utils;
import com.victorude.victory.version.Version;

/**
 * Initial Splash Screen
 */
public class SplashScreen extends AppCompatActivity {

    public static final String DEEP_LINK_PATH = "deepLinkPath";
    private static final String TAG = SplashScreen.class.getSimpleName();
    private static final String PREF_NAME = "instructional";
    private static final String IS_FIRST_TIME_KEY = "firstTime";
    /**
     * Markers for login state in finishSetup: HOT for a logged-in user, COLD otherwise; only HOT
     * is compared later.
     */
    private static final int INSTRUCTIONAL_COLD = 20;
    private static final int INSTRUCTIONAL_HOT = 10;
    private boolean isAutoEnrollEnabled;
    private String finishedTutorialVersionNumber;
    private String deepLinkPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isAutoEnrollEnabled = RemoteConfigUtils.getInstance().isAutoEnrollEnabled();
        deepLinkPath = getIntent().getStringExtra(DEEP_LINK_PATH);

        // Updates the security provider through Google Play services. A repairable error shows
        // Play services' own dialog with request code 1, and an unavailable one is only logged,
        // with fallback text when the exception has no message. Startup continues in both cases.
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability.getInstance().showErrorDialogFragment(this, e.getConnectionStatusCode(), 1);
        } catch (GooglePlayServicesNotAvailableException e) {
            String cause;

            if (e.getMessage() != null) {
                cause = e.getMessage();
            } else {
                cause = "GooglePlayServicesNotAvailableException message is null";
            }
            Log.e(TAG, cause);

        }

        Utils.startFeaturedContent(this);
        HebApplication.setDisplayDensity(Utils.getDensity(this));
        SharedPreferences settings = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Empty string when no finished-tutorial value has been stored.
        finishedTutorialVersionNumber = settings.getString("hasFinishedTutorial","");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(IS_FIRST_TIME_KEY, false);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the version check and routing repeat when the user comes back,
        // for example from the store page.
        forceUpdate();
    }

    private void launchStartScreen() {
        Intent intent = new Intent(SplashScreen.this, StartScreen.class);
        // setFlags replaces any existing flags, unlike addFlags in launchHomeScreen; on a new
        // intent both leave just NO_ANIMATION.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    private void launchHomeScreen() {
        Intent intent = new Intent(SplashScreen.this, HomeScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The path is added only when non-empty, so otherwise HomeScreen receives no such extra.
        if (!TextUtils.isEmpty(deepLinkPath)) {
            intent.putExtra(DEEP_LINK_PATH, deepLinkPath);
        }
        startActivity(intent);
        finish();
    }

    private void finishSetup() {
        int version;

        if (SessionManager.isLoggedIn) {
            // A logged-in profile without a profile id triggers Utils.startGetAtgId before
            // analytics receives the profile.
            if (TextUtils.isEmpty(SessionManager.profileDetailObj.getProfileId())) {
                Utils.startGetAtgId(this);
            }

            HebApplication.getHebAnalytics().setUserData(SessionManager.profileDetailObj);
            HebApplication.getHebAnalytics().setFirstTimeUser(false);
            version = INSTRUCTIONAL_HOT;
        } else {
            version = INSTRUCTIONAL_COLD;
        }

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String state = remoteConfig.getString("sunset_state");
        boolean isSunsetScreenEnabled = remoteConfig.getBoolean("sunset_screen_enabled");

        // Order decides precedence: an enabled sunset screen that has not been viewed wins over
        // the go_to_dot_com state, which wins over normal routing. For example, a logged-out user
        // with a deep link still goes to HomeScreen, while a logged-out user without one goes to
        // StartScreen.
        if (isSunsetScreenEnabled && needToViewDialog()) {
            Intent intent = new Intent(this, SunsetActivity.class);
            // This branch does not call finish, so the splash stays in the back stack below
            // SunsetActivity.
            intent.putExtra(SplashScreen.DEEP_LINK_PATH, deepLinkPath);
            startActivity(intent);
        } else if (state.equals("go_to_dot_com")) {
            SunsetActivity.goToDotCom(this);
        } else if (version == INSTRUCTIONAL_HOT || !TextUtils.isEmpty(deepLinkPath)) {
            launchHomeScreen();
        } else {
            launchStartScreen();
        }
    }

    private boolean needToViewDialog() {
        SharedPreferences settings = getSharedPreferences("sunset", MODE_PRIVATE);
        // The flag defaults to false, so the sunset dialog counts as unseen until that key is
        // stored as true.
        return !settings.getBoolean("com.soldavex.android.activities.sunset.SunsetActivity.DIALOG_VIEWED", false);
    }

    public void forceUpdate() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // fetch(0) sets no minimum fetch interval, so each resume asks the server instead of
        // settling for recently cached values.
        mFirebaseRemoteConfig.fetch(0).addOnSuccessListener(result -> {
            Version remote = new Version(mFirebaseRemoteConfig.getString("latest_app_version"));
            Version local = new Version("2.7");
            int EQUAL = 0;

            // The outer test excludes "less than" and "equal", and the inner one acts on a result
            // of exactly 1. So a remote version ordered after 2.7, such as 2.8, shows the
            // required-update dialog and skips finishSetup, while 2.7 or lower proceeds.
            if (remote.compareTo(local) != -1 && remote.compareTo(local) != EQUAL) {
                if (remote.compareTo(local) == 1) {
                   updateVersionDialog(false);
                }
            } else {
                finishSetup();
            }
        }).addOnFailureListener(exception -> finishSetup());
    }

    public void updateVersionDialog(boolean shouldShowCloseButton) {
        String title;
        String body;

        // true gives the optional-update wording, whose close button leads on to the required
        // dialog; false gives the required wording, where close exits the activity.
        if (shouldShowCloseButton) {
            title = getString(R.string.drawer_activity_update_available);
            body = getString(R.string.drawer_activity_update_available_description);
        } else {
            title = getString(R.string.drawer_activity_update_required);
            body = getString(R.string.drawer_activity_update_required_description);
        }

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        // setCancelable(false) blocks back presses and outside taps, so one of the two buttons
        // must be used.
        builder.setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.drawer_activity_update), (s, i) -> {
                    // Opens the store location from string resources; when the user returns, the
                    // next onResume repeats the version check.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.drawer_activity_play_store_location))));
                })
                .setNegativeButton(getString(R.string.drawer_activity_close), (s, i) -> {
                    // Closing the optional dialog escalates to the required one; closing the
                    // required one finishes the splash.
                    if (shouldShowCloseButton) {
                        updateVersionDialog(false);
                    } else {
                        finish();
                    }
                })
                .show();
    }
}
