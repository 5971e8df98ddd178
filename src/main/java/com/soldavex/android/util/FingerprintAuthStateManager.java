package com.soldavex.android.util;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.soldavex.android.dialog.FingerprintLoginDialog;

/**
 * Connects activity launched from outside of the login dialog with the fingerprint login system.
 * Specifically, manages the controllers needed to perform the encryption and decryption of credentials in addition
 * to interacting with the fingerprint hardware.
 */
public class FingerprintAuthStateManager implements FingerprintHardwareCommunicator.FailureListener {

    // The key used to access the encrypted password in SharedPreferences.
    public static final String PREFERENCES_KEY_PASS = "passwordForFingerprint";
    /**
     * The email is stored as submitted, without encryption; only the password goes through
     * KeystoreCommunicator.
     */
    public static final String PREFERENCES_KEY_EMAIL = "emailForFingerprint";

    FingerprintAuthSession.CredentialsRetrievedListener listener;
    FingerprintAuthSession.CustomOnDismissForFingerprintDialog customOnDismissForFingerprintDialog;

    private String retrievedUsername;
    private String retrievedPassword;

    private String submittedUsername;
    private String submittedPassword;

    private boolean submittedByText = false; // if the app already has the email, and is submitting the password by text

    /**
     * Set to true before each keystore setup and cleared in handleSetupFailure. The start methods
     * return it right after setup() returns, so it only reflects a failure reported before that
     * point.
     */
    private boolean setupSucceeded;

    FingerprintHardwareCommunicator fingerprintHardwareCommunicator;
    KeystoreCommunicator keystoreCommunicator;

    FingerprintLoginDialog loginDialog;

    /**
     * Chosen by the latest hardware failure code and run by the dialog after a failed attempt is
     * shown, so the dialog returns to the state that failure calls for.
     */
    FingerprintLoginDialogStateResetter stateResetter;

    private interface FingerprintLoginDialogStateResetter {
        public void resetDialogState();
    }

    /**
     * Call this method when credentials have been kept in memory by the run-time app for some reason or other (e.g.,
     * they are not totally wiped out), and the method to submit them has been used (password in text), the credentials
     * were accepted by the site, and the app needs to determine if it needs to alert the user that fingerprint login
     * might be possible.
     */
    public void credentialsAccepted(Activity activity) {
        // Only text submissions can register credentials. submittedUsername must be non-null here
        // because contentEquals is called on it.
        if (submittedByText) {

            retrievedUsername = retrieveStoredEmail(activity);

            // if not same username, user wants to change account, therefore activate fingerprint to register new credential
            if (retrievedUsername == null || !submittedUsername.contentEquals(retrievedUsername)) {
                // No stored email, or a different one, starts registration of the submitted
                // password. A matching email leaves the stored credentials as they are.
                if (startFingerprintForCredentialRegistration(activity)) {
                    makeConfirmFingerprintDialog(activity);
                }
            }
        }
    }

    /**
     * A rejected text submission keeps the stored credentials; only credentials that did not come
     * from text entry are cleared.
     */
    public void credentialsRejected(Activity activity) {
        // if these are stale credentials (i.e. user in the middle of the app)
        if (!submittedByText) {
            // they will be wrong, so clear them and make the user login manually
            clearCredentials(activity);
        }
    }

    /**
     * Launches the fingerprint hardware, firing the login dialog in the process.
     *
     * This method assumes that the username and password have been encrypted and stored, allowing it to obtain them
     * and open up the fingerprint hardware.
     *
     * @return whether the fingerprint hardware was available and able to receive user input
     */
    public boolean startLogin (Activity activity, FingerprintAuthSession.CredentialsRetrievedListener listener,
                               FingerprintAuthSession.CustomOnDismissForFingerprintDialog customOnDismissForFingerprintDialog) {
        // Both are stored before the hardware starts because later callbacks read them: the
        // listener in exportRetrievedCredentials, the custom callback in the dismiss listener.
        this.customOnDismissForFingerprintDialog = customOnDismissForFingerprintDialog;
        this.listener = listener;
        // The dialog is created only after startFingerprintLogin returns true. The keystore
        // receiver and failureFromFingerprintHardware use loginDialog, so they rely on it being
        // set by the time they are called back.
        if (startFingerprintLogin(activity)) {
            makeLoginDialog(activity);
            return true;
        } else {
            return false;
        }
    }

    public void endHardwareSession() {
        // fingerprintHardwareCommunicator is created only inside the keystore setup callback, so
        // it stays null until a setup has succeeded.
        if (fingerprintHardwareCommunicator != null) {
            fingerprintHardwareCommunicator.cancel();
        }
    }

    /**
     * Determines if there are already credentials encrypted and stored (and thus whether it would make sense to
     * to start fingerprint login from another activity).
     */
    public static boolean hasCredentialsStored(Activity activity) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String storedPassword = sharedPreferences.getString(PREFERENCES_KEY_PASS, null);
        String storedEmail = sharedPreferences.getString(PREFERENCES_KEY_EMAIL, null);

        // Both keys must be present. The "credentialsSavedToKeystore" flag is not consulted.
        return storedPassword != null && storedEmail != null;
    }

    /**
     * Caches a changed password together with the stored email as text-submitted credentials.
     */
    public void cacheChangedPassword(Activity activity, String password) {
        // Null when no email is stored, and that null then becomes submittedUsername.
        String email = retrieveStoredEmail(activity);
        credentialsSubmitted(true, email, password);
    }

    public void attemptSaveNewPassword(Activity activity,
                                       FingerprintAuthSession.CustomOnDismissForFingerprintDialog customOnDismissForFingerprintDialog) {
        // Registers the password from the last credentialsSubmitted or cacheChangedPassword call,
        // without the email comparison done in credentialsAccepted.
        this.customOnDismissForFingerprintDialog = customOnDismissForFingerprintDialog;
        if (startFingerprintForCredentialRegistration(activity)) {
            makeConfirmFingerprintDialog(activity);
        } else if (customOnDismissForFingerprintDialog != null) {
            // No dialog will be dismissed, so the caller's follow-up runs now.
            customOnDismissForFingerprintDialog.onDismiss();
        }
    }

    /**
     * Only records the values. Nothing is persisted until encryption succeeds in the registration
     * flow.
     */
    public void credentialsSubmitted(boolean submittedByText, String username, String password) {
        this.submittedByText = submittedByText;
        this.submittedUsername = username;
        this.submittedPassword = password;
    }

    public void exportRetrievedCredentials() {
        // listener is set only in startLogin, so this is reached only through the login flow.
        listener.onCredentialsRetrievedWithFingerprint(retrievedUsername, retrievedPassword);
    }

    public String retrieveStoredEmail(Activity activity) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        return sharedPreferences.getString(PREFERENCES_KEY_EMAIL, null);
    }

    /**
     * commit() writes synchronously. Also resets credentialsSavedToKeystore to false, the flag
     * storePassword sets to true.
     */
    public static void clearCredentials(Activity activity) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor edit = sharedPreferences.edit();

        edit.remove(PREFERENCES_KEY_EMAIL);
        edit.remove(PREFERENCES_KEY_PASS);
        edit.putBoolean("credentialsSavedToKeystore", false);

        edit.commit();
    }

    private void displayFailedAttempt() {

        // The task reads stateResetter when it runs, not when it is created.
        // failureFromFingerprintHardware assigns stateResetter after calling this, so a task run
        // at once would see the previous failure's resetter, or null on the first failure.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (stateResetter != null) {
                    stateResetter.resetDialogState();
                }
            }
        };

        loginDialog.showFailedFingerprintAttempt(task);
    }

    @Override
    public void failureFromFingerprintHardware(int code) {

        // Codes other than 7 and 0 change neither the dialog nor stateResetter, including
        // UNKNOWN_FINGERPRINT_ERROR and help codes.
        if (code == 7) {
            loginDialog.updateUILockedOut();
            // After code 7, a pending reset shows the locked-out UI again instead of returning to
            // awaiting a fingerprint.
            stateResetter = new FingerprintLoginDialogStateResetter() {
                @Override
                public void resetDialogState() {
                    loginDialog.updateUILockedOut();
                }
            };
        }
        else if (code == 0) {
            // Code 0 comes from onAuthenticationFailed. Here the reset puts the image area back to
            // awaiting a fingerprint.
            displayFailedAttempt();
            stateResetter = new FingerprintLoginDialogStateResetter() {
                @Override
                public void resetDialogState() {
                    loginDialog.updateImageAreaToAwaitFingerprint();
                }
            };
        }
    }

    private void makeLoginDialog(Activity activity) {
        loginDialog = new FingerprintLoginDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isForFingerprintLogin", true);
        loginDialog.setArguments(arguments);

        // In login mode an intentional dismiss does nothing. Only a regular dismiss cancels the
        // hardware session and calls the custom callback.
        loginDialog.setDismissListeners(new FingerprintLoginDialog.IntentionalDismissListener() {
            @Override
            public void onIntentionalFingerprintDialogDismiss() {
            }
        }, new FingerprintLoginDialog.RegularDismissListener() {
            @Override
            public void onRegularFingerprintDialogDismiss() {
                endHardwareSession();
                if (customOnDismissForFingerprintDialog != null) {
                    customOnDismissForFingerprintDialog.onDismiss();
                }
            }
        });

        FragmentManager fragmentManager = activity.getFragmentManager();
        // Both dialog kinds share this tag; the "isForFingerprintLogin" argument is what tells
        // them apart.
        loginDialog.show(fragmentManager, "fingerprintLoginFragment");
    }


    private boolean startFingerprintLogin(final Activity activity) {

        // create and set up keystore controller
        keystoreCommunicator = new KeystoreCommunicator(activity);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Read here and later paired with the decrypted password in exportRetrievedCredentials.
        retrievedUsername = retrieveStoredEmail(activity);
        // Null when no password is stored; it is passed to the keystore as is.
        String retrievedEncryptedPassword = sharedPreferences.getString(PREFERENCES_KEY_PASS, null);

        // keep track of whether setup failed
        setupSucceeded = true;

        // indicate decrypting.
        keystoreCommunicator.receiveCredentialsToDecrypt(retrievedEncryptedPassword);
        // false here matches receiveCredentialsToDecrypt above; the registration flow passes true.
        keystoreCommunicator.setup(false, new KeystoreCommunicator.CryptoLayerSetupCompletionListener() {
            @Override
            public void setup(FingerprintManagerCompat.CryptoObject cryptoObject) {
                fingerprintHardwareCommunicator = new FingerprintHardwareCommunicator(keystoreCommunicator, FingerprintAuthStateManager.this);
                FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(activity);
                fingerprintHardwareCommunicator.startAuth(fingerprintManager, cryptoObject);
            }

            @Override
            public void handleSetupFailure() {
                // Clearing makes hasCredentialsStored false, so the same stored data is not
                // offered for fingerprint login again.
                setupSucceeded = false;
                clearCredentials(activity);
            }
        });

        // set listeners
        keystoreCommunicator.set(new KeystoreCommunicator.StoredCredentialsReceiver() {
            @Override
            public void receiveEncryptedCredential(String encryptedCredential) {
                // does nothing, as this is not for encrypting
            }

            @Override
            public void receiveDecryptedCredential(String decryptedCredential) {
                loginDialog.updateImageAreaToFingerprintRecognized();
                // The password is assigned before exporting so the listener gets both values. The
                // dismiss is posted only after the listener has run.
                retrievedPassword = decryptedCredential;
                exportRetrievedCredentials();
                loginDialog.postDelayedDismiss();
            }

            @Override
            public void handleErrorDuringDecryptionOrEncryption() {
                // Crypto errors only update the dialog; stored credentials are kept.
                loginDialog.updateUiToErrorInFingerprint();
            }
        });

        return setupSucceeded;
    }

    private void makeConfirmFingerprintDialog(final Activity activity) {
        loginDialog = new FingerprintLoginDialog();
        Bundle arguments = new Bundle();
        // false puts the dialog in confirm mode, used when registering credentials.
        arguments.putBoolean("isForFingerprintLogin", false);
        loginDialog.setArguments(arguments);

        FragmentManager fragmentManager = activity.getFragmentManager();
        loginDialog.show(fragmentManager, "fingerprintLoginFragment");

        // Listeners are attached after show(). An intentional dismiss only turns off the user
        // setting; endHardwareSession runs on a regular dismiss.
        loginDialog.setDismissListeners(new FingerprintLoginDialog.IntentionalDismissListener() {
            @Override
            public void onIntentionalFingerprintDialogDismiss() {
                turnOffFingerprintLogin(activity);
            }
        }, new FingerprintLoginDialog.RegularDismissListener() {
            @Override
            public void onRegularFingerprintDialogDismiss() {
                endHardwareSession();
                if (customOnDismissForFingerprintDialog != null) {
                    customOnDismissForFingerprintDialog.onDismiss();
                }
            }
        });
    }

    /**
     * Encrypts submittedPassword. submittedUsername is stored only once the encrypted password
     * comes back.
     */
    private boolean startFingerprintForCredentialRegistration(final Activity activity) {
        // create and set up keystore controller
        keystoreCommunicator = new KeystoreCommunicator(activity);

        // indicate encrypting
        keystoreCommunicator.receiveCredentialsToEncrypt(submittedPassword);

        // keep track of whether setup failed

        setupSucceeded = true;

        // true here matches receiveCredentialsToEncrypt above.
        keystoreCommunicator.setup(true, new KeystoreCommunicator.CryptoLayerSetupCompletionListener() {
            @Override
            public void setup(FingerprintManagerCompat.CryptoObject cryptoObject) {
                // start conversation with fingerprint hardware controller
                fingerprintHardwareCommunicator = new FingerprintHardwareCommunicator(keystoreCommunicator, FingerprintAuthStateManager.this);
                FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(activity);
                fingerprintHardwareCommunicator.startAuth(fingerprintManager, cryptoObject);
            }

            @Override
            public void handleSetupFailure() {
                // setup failed, so clear the stored credentials
                setupSucceeded = false;
                // A failed setup also removes any previously stored credentials, not only the new
                // ones.
                clearCredentials(activity);
            }
        });

        // set listeners
        keystoreCommunicator.set(new KeystoreCommunicator.StoredCredentialsReceiver() {
            @Override
            public void receiveEncryptedCredential(String encryptedCredential) {
                // update the current dialog
                loginDialog.updateImageAreaToFingerprintRecognized();

                // store the email
                storeEmail(activity);
                // Email and password are written in two separate commits, email first;
                // hasCredentialsStored needs both.
                storePassword(activity, encryptedCredential);

                // delay dismissal of dialog
                loginDialog.postDelayedDismiss();
            }

            @Override
            public void receiveDecryptedCredential(String decryptedCredential) {
                // does nothing
            }

            @Override
            public void handleErrorDuringDecryptionOrEncryption() {
                // Encryption errors leave any previously stored credentials in place.
                loginDialog.updateUiToErrorInFingerprint();
            }
        });

        return setupSucceeded;
    }

    /**
     * Only the preference flag changes; the stored email and encrypted password stay.
     */
    private void turnOffFingerprintLogin(Activity activity) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor edit = sharedPreferences.edit();

        edit.putBoolean("userSettingFingerprintLogin", false);
        edit.commit();
    }

    private void storeEmail(Activity activity) {
        // stash it in shared preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor edit = sharedPreferences.edit();

        // Writes the field, so credentialsSubmitted must have set it before encryption completes.
        edit.putString(PREFERENCES_KEY_EMAIL, submittedUsername);

        edit.commit();
    }

    private void storePassword(Activity activity, String encryptedPassword) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor edit = sharedPreferences.edit();

        edit.putString(PREFERENCES_KEY_PASS, encryptedPassword);
        // Written together with the password, and reset to false by clearCredentials.
        edit.putBoolean("credentialsSavedToKeystore", true);

        edit.commit();
    }

}
