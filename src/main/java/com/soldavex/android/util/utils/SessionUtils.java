package com.soldavex.android.util.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.SessionConfirmationNumberResponse;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.sessionmanagement.KeyGenerator;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A singleton containing static helper methods related to session management.
 */
public class SessionUtils {

    private static final String TAG = "SessionUtils";

    /**
     * Retrieves a session confirmation number for a user's session and sets it on the
     * session manager.
     *
     * @param context The context through which to perform the service call.
     * @param guid    The desired user's guid for which to retrieve a session confirmation number.
     */
    public static void getSessionConfirmationNumber(final Context context, String guid) {
        // The progress bar shown here is dismissed first in both callbacks below, so no outcome of
        // the call leaves it on screen.
        Utils.safeProgressBarShow(context);
        ProfileServicesInterface profileService = HebApplication.getRetrofit().create(ProfileServicesInterface.class);
        Call<SessionConfirmationNumberResponse> sessionCall = profileService.getSessionConfirmationNumber(guid);
        sessionCall.enqueue(new Callback<SessionConfirmationNumberResponse>() {
            @Override
            public void onResponse(Call<SessionConfirmationNumberResponse> call, Response<SessionConfirmationNumberResponse> response) {
                Utils.safeProgressBarDismiss(context);
                // A non-successful HTTP status shows no message and leaves the stored confirmation
                // number unchanged.
                if (response.isSuccessful()) {
                    SessionConfirmationNumberResponse sessionConfirmationNumberResponse = response.body();
                    if (sessionConfirmationNumberResponse != null) {
                        HebApplication.getSessionManager().setSessionConfirmationNumber(sessionConfirmationNumberResponse.getSessionConfirmationNumber());
                    } else {
                        Toast.makeText(context, "Cannot process your request at this time.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SessionConfirmationNumberResponse> call, Throwable t) {
                Utils.safeProgressBarDismiss(context);
                Toast.makeText(context, R.string.session_confirmation_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates a master token key from the AES key name.
     * If the key name cannot be generated, the device id combined with the master password is used.
     *
     * @param context App context
     * @return The first 32 characters of the generated key.
     */
    public static String generateMasterTokenKey(Context context) {
        String token = null;
        try {
            // Any of the three key-generation exceptions switches to the device-id fallback below;
            // other exceptions propagate.
            token = KeyGenerator.generateAesKeyName(context);
        } catch (InvalidKeySpecException | NoSuchAlgorithmException | NoSuchProviderException e) {
            Log.e(TAG, e.getMessage());
            //use device id if token generator is unavailable.
            token = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID) + generateMasterPassword();
        }

        // Whichever branch produced the token, it must be at least 32 characters long, or
        // substring throws StringIndexOutOfBoundsException.
        return token.substring(0, 32);
    }

    /**
     * Master password used when generating the master token key.
     *
     * @return master password.
     */
    public static String generateMasterPassword() {
        // Returns the same constant on every call, so the fallback token varies between devices
        // only through the device id.
        return "MASTER_PASSWORD_PLACEHOLDER_0000";
    }
}
