package com.soldavex.android.util;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * A singleton for controlling an authorization session via fingerprint hardwear (if available to device).
 */

public class FingerprintAuthSession {
    /**
     * Keys in the default SharedPreferences. Renaming one loses the value already stored under it.
     */
    public static final String USER_SETTING_FINGERPRINT_LOGIN = "userSettingFingerprintLogin";
    public static final String HAS_CREDENTIALS_SAVED = "credentialsSavedToKeystore";
    public static final String IS_FOR_LOGIN = "isForFingerprintLogin";
    FingerprintAuthStateManager authStateManager = new FingerprintAuthStateManager();

    /**
     * Created on the first getInstance call and kept in a static field. Later calls return the
     * same session and state manager.
     */
    private static FingerprintAuthSession fingerprintAuthSession;

    public static FingerprintAuthSession getInstance() {
        if (fingerprintAuthSession == null)
            fingerprintAuthSession = new FingerprintAuthSession();
        return fingerprintAuthSession;
    }


    /**
     * @return the state manager of this session.
     */
    public FingerprintAuthStateManager getStateManager() {
        return authStateManager;
    }

    /**
     * Call this one this session is complete.
     */
    public void endAuthSession() {
        // Ends the hardware session only. The singleton and its state manager stay in place for
        // the next session.
        authStateManager.endHardwareSession();
    }


    /**
     * @return determines if user's device has fingerprint hardwear.
     */
    public static boolean hasFingerprintHardware(Activity context) {
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(context);
        return fingerprintManagerCompat.isHardwareDetected();

    }


    /**
     * @return device & user is able to use fingerprint hardware.
     */
    public static boolean canStart(Activity context) {

        // Returns false below Android 6.0 before any system service is touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Fingerprint API only available on from Android 6.0 (M)
            return false;
        } else {
            // Keyguard manager have to be verified in any cases
            KeyguardManager keyguardManager = (KeyguardManager)
                    context.getSystemService(Context.KEYGUARD_SERVICE);
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(context);
            // Check if user has enabled lock screen security
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && (!keyguardManager.isKeyguardSecure())) {
                return false;
            }

            // checking for user permissions to use fingerprint hardware.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            boolean fingerprintHardwareDetected = fingerprintManagerCompat.isHardwareDetected();

            // Check if at least one fingerprint is registered
            if (fingerprintHardwareDetected && fingerprintManagerCompat.hasEnrolledFingerprints()) {
                return true;
            } else return false;


        }
    }

    public static void setShouldStart(Activity context, boolean isOn) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(USER_SETTING_FINGERPRINT_LOGIN, isOn);
        // commit writes synchronously, so shouldStart sees the new value immediately. The calling
        // thread waits for the write.
        editor.commit();
    }

    public static boolean shouldStart(Activity context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so fingerprint login stays on until the user turns it off.
        return prefs.getBoolean(USER_SETTING_FINGERPRINT_LOGIN, true);
    }

    public static boolean hasSavedCredentials(Activity context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // False until HAS_CREDENTIALS_SAVED is stored as true. This class only reads that flag.
        return prefs.getBoolean(HAS_CREDENTIALS_SAVED, false);

    }



    public interface CredentialsRetrievedListener {
        /**
         * method gets called when user has retrieved previously saved credentials successfully.
         */
        void onCredentialsRetrievedWithFingerprint(String username, String password);

    }


    public interface CustomOnDismissForFingerprintDialog {
        void onDismiss();
    }

}
