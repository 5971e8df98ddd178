/*
 * Encrypts and decrypts a credential string with an AES/CBC key held in the Android keystore, and
 * that key can only be used after user authentication through a fingerprint read. A caller sets a
 * receiver, stores the text to process, and calls setup with a direction. setup loads the
 * keystore, creates the key if it is absent, initialises the cipher and hands it to the completion
 * listener wrapped in a CryptoObject. When the fingerprint read succeeds,
 * onFingerprintSuccessfullyRead takes the authenticated cipher and processes the stored text in
 * the direction setup chose, reporting the result or an error to the receiver. Encryption saves
 * the IV to default shared preferences and decryption reads it back; crypto failures clear stored
 * credential flags and delete the key.
 */
package com.soldavex.android.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Manages encrypting and decrypting strings
 **/
public class KeystoreCommunicator implements FingerprintHardwareCommunicator.SuccessListener {

    /**
     * The receiver must be set through set() before a fingerprint success arrives, because both
     * crypto methods call it without a null check.
     */
    StoredCredentialsReceiver receiver;
    CryptoLayerSetupCompletionListener complete;
    /**
     * These fields hold the text between the receiveCredentials calls and the later fingerprint
     * callback.
     */
    String textToEncrypt, textToDecrypt;
    private KeyStore keyStore;
    private KeyGenerator generator;
    private Cipher cipher;
    private FingerprintManagerCompat.CryptoObject cryptoObject;
    /**
     * setup assigns this flag, and it decides which stored text onFingerprintSuccessfullyRead
     * processes.
     */
    private boolean encrypting;

    private static final String PREFERENCES_KEY_IV = "iv";
    /**
     * The alias is fixed, so every instance shares one key, and createNewKey(false) reuses it when
     * it already exists.
     */
    private static final String KEY_ALIAS = "hebFingerprintKey";
    private static final String KEYSTORE = "AndroidKeyStore";
    SharedPreferences sharedPreferences;
    Activity activity;

    // Interface used to handle notifying an object when a credential has been decrypted
    interface StoredCredentialsReceiver{
        void receiveDecryptedCredential(String credential);
        void receiveEncryptedCredential(String credential);
        void handleErrorDuringDecryptionOrEncryption();
    }

    interface CryptoLayerSetupCompletionListener{
        void setup(FingerprintManagerCompat.CryptoObject cryptoObject);
        void handleSetupFailure();
    }

    @Override
    public void onFingerprintSuccessfullyRead(FingerprintManagerCompat.CryptoObject result) {
        // The cipher returned by the fingerprint result replaces the one built in setup, because
        // the auth-bound key works only through the authenticated cipher.
        cipher = result.getCipher();
        if (encrypting) {
            encryptString(textToEncrypt);
        } else {
            decryptString(textToDecrypt);
        }
    }

    public void encryptString(String value) {
        try {
            // The output is Base64 with NO_WRAP, so it has no line breaks; decryptString expects
            // exactly that format.
            String encrypted = Base64.encodeToString(cipher.doFinal(value.getBytes()), Base64.NO_WRAP);
            receiver.receiveEncryptedCredential(encrypted);
        } catch (Exception e) {
            // Any failure deletes the key and the saved credential flags, so the next setup
            // generates a new key and earlier ciphertexts can no longer be decrypted.
            Log.e(getClass().getSimpleName(), e.toString(), e);
            clearAllCredentialsAndKeys();
            receiver.handleErrorDuringDecryptionOrEncryption();
        }
    }

    public void decryptString(String value) {
        try {
            // The input must come from encryptString, and the cipher must have been initialised
            // with the IV saved by that same encryption's setup.
            byte [] encryptValue = (Base64.decode(value, Base64.NO_WRAP));
            byte [] decryptValue = (cipher.doFinal(encryptValue));
            String decrypted = new String(decryptValue);
            receiver.receiveDecryptedCredential(decrypted);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString(), e);
            clearAllCredentialsAndKeys();
            receiver.handleErrorDuringDecryptionOrEncryption();
        }
    }

    /**
     * Every step runs even after an earlier one fails, because each catches its own exceptions and
     * returns false. Exactly one of the listener's two callbacks runs per call.
     */
    public void setup(boolean forEncryption, CryptoLayerSetupCompletionListener complete) {
        this.complete = complete;
        boolean successful = getKeyStore();

        // Passing false keeps an existing key, so credentials encrypted earlier remain
        // decryptable.
        if (!createNewKey(false)) {
            successful = false;
        }

        if (!getCipher()) {
            successful = false;
        }

        if (forEncryption){
            encrypting = true;

            if (!initCipher(Cipher.ENCRYPT_MODE)) {
                successful = false;
            }
        } else {
            encrypting = false;
            if (!initCipher(Cipher.DECRYPT_MODE)) {
                successful = false;
            }
        }

        // create crypto object
        if (!initCryptObject()){
            successful = false;
        }

        if(successful){
            // setup successful
            this.complete.setup(cryptoObject);
        } else {
            // setup failed, invoke failure callback
            this.complete.handleSetupFailure();
        }
    }

    public void set(StoredCredentialsReceiver receiver){
        this.receiver = receiver;
    }

    /**
     * Default shared preferences are shared app-wide; the IV and the credential flags that
     * clearAllCredentialsAndKeys removes both live there.
     */
    public KeystoreCommunicator(Activity activity){
        this.activity = activity;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public void receiveCredentialsToEncrypt(String password) {
        textToEncrypt = password;
    }

    public void receiveCredentialsToDecrypt(String input) {
        textToDecrypt = input;
    }

    private boolean getKeyStore() {
        try {
            keyStore = KeyStore.getInstance(KEYSTORE);
            // The AndroidKeyStore provider takes a null load parameter instead of a file stream.
            keyStore.load(null);
            return true;
        }  catch (KeyStoreException e) {
            Log.e(getClass().getSimpleName(), e.toString(), e);
        } catch (CertificateException e) {
            Log.e(getClass().getSimpleName(), e.toString(), e);
        } catch (NoSuchAlgorithmException e) {
            Log.e(getClass().getSimpleName(), e.toString(), e);
        } catch (IOException e) {
            Log.e(getClass().getSimpleName(), e.toString(), e);
        }

        return false;
    }

    /**
     * Passing true forces a fresh key; otherwise a key is generated only when the alias is absent.
     * Because the key requires user authentication, its cipher works only after a fingerprint
     * read.
     */
    public boolean createNewKey(boolean delete){
        try {
            if(delete){
                keyStore.deleteEntry(KEY_ALIAS);
            }

            if(!keyStore.containsAlias(KEY_ALIAS)) {
                generator = KeyGenerator.getInstance("AES", KEYSTORE);

                KeyGenParameterSpec.Builder specs = new KeyGenParameterSpec.Builder(
                        KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    // this method only works on API levels >= 24
                    specs.setInvalidatedByBiometricEnrollment(false);
                }

                generator.init(specs.build());
                generator.generateKey();
            }

            return true;
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString(), e);
        }

        return false;
    }

    private boolean getCipher() {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            return true;
        } catch (NoSuchAlgorithmException e) {
            Log.e(getClass().getSimpleName(), e.toString(), e);
        } catch (NoSuchPaddingException e) {
            Log.e(getClass().getSimpleName(), e.toString(), e);
        }

        return false;
    }

    private boolean initCipher(int mode) {
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            if(mode == Cipher.ENCRYPT_MODE){
                // Encrypt mode generates a fresh IV. Each encryption setup overwrites the stored
                // IV, so only the most recent ciphertext matches it. commit() writes it
                // synchronously before this method returns.
                cipher.init(mode, key);
                //Storage for the Initialization Vector.
                SharedPreferences.Editor spe = sharedPreferences.edit();
                spe.putString(PREFERENCES_KEY_IV,
                        Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP));
                spe.commit();
                return true;
            }
            else {
                // Decryption must use the same IV that the encryption cipher produced, so it is
                // read back from preferences.
                byte[] decodeIv = Base64.decode(sharedPreferences.getString(PREFERENCES_KEY_IV,""), Base64.NO_WRAP);
                IvParameterSpec ips = new IvParameterSpec(decodeIv);
                cipher.init(mode, key, ips);
                return true;
            }
        } catch (KeyPermanentlyInvalidatedException e) {
            clearAllCredentialsAndKeys();
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e){
            clearAllCredentialsAndKeys();
            Log.e(getClass().getSimpleName(), e.toString(), e);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString(), e);
        }
        return false;
    }

    /**
     * Preference removals are committed before the key is deleted, so the flags are gone even when
     * deletion throws, for example when keyStore was never loaded.
     */
    public void clearAllCredentialsAndKeys(){
        try{
            SharedPreferences.Editor spe = sharedPreferences.edit();
            spe.remove("passwordForFingerprint");
            spe.remove("emailForFingerprint");
            spe.remove("credentialsSavedToKeystore");
            spe.commit();
            keyStore.deleteEntry(KEY_ALIAS);
        } catch (Exception e){
            Log.e(getClass().getSimpleName(), e.toString(), e);
        }

    }

    private boolean initCryptObject() {
        try {
            // The wrapped cipher is the one the fingerprint read authenticates and returns to
            // onFingerprintSuccessfullyRead.
            cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
            return true;
        } catch (Exception e){
            Log.e(getClass().getSimpleName(), e.toString(), e);
        }

        return false;
    }
}
