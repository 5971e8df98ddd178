/*
 * Turns the device's ANDROID_ID into a repeatable hex string by running PBKDF2 with HMAC-SHA1 over
 * it, salted with the app's package name, at 1000 iterations and 256 bits of output. The same
 * device and package give the same string on every call, so the name can be derived again later
 * instead of being stored.
 */
package com.soldavex.android.util.sessionmanagement;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Derives this device's key name for the stored session secrets: PBKDF2 over the device id, salted with the package
 * name, as hex.
 */
public class KeyGenerator {

    private static final int ITERATIONS = 1000;
    private static final int KEY_LENGTH_BITS = 256;

    public static String generateAesKeyName(Context context)
            throws InvalidKeySpecException, NoSuchAlgorithmException, NoSuchProviderException {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id becomes an empty password, so the result then depends only on the package
        // name.
        char[] password = (deviceId == null ? "" : deviceId).toCharArray();
        byte[] salt = context.getPackageName().getBytes(StandardCharsets.UTF_8);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password, salt, ITERATIONS, KEY_LENGTH_BITS))
                .getEncoded();
        StringBuilder hex = new StringBuilder();
        for (byte b : key) {
            // Formatting a Byte with %02x treats it as unsigned, so -1 becomes "ff". The 32 bytes
            // therefore give 64 lowercase hex characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
