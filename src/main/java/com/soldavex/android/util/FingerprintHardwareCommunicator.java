package com.soldavex.android.util;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * A controller that coordinates the fingerprint hardware with the authorization cryptography layer,
 * and the app's actual reaction to a user input.
 */
public class FingerprintHardwareCommunicator extends FingerprintManagerCompat.AuthenticationCallback {

    /**
     * Reported when authenticate throws. FingerprintAuthStateManager takes no action on this code.
     */
    public static final int UNKNOWN_FINGERPRINT_ERROR = -1;

    SuccessListener successListener;
    FailureListener failureListener;

    private CancellationSignal cancellationSignal;

    interface SuccessListener {
        public void onFingerprintSuccessfullyRead(FingerprintManagerCompat.CryptoObject cryptoObject);
    }

    interface FailureListener {
        /**
         * @param code either a value defined to be distinct from those that are already defined by
         *             FingerprintManager, or the return value from one of the local callbacks.
         *             In that case, we give the code 0 (which is not defined in FingerprintManager)
         */
        public void failureFromFingerprintHardware(int code);
    }

    public void startAuth(FingerprintManagerCompat fingerprintManagerCompat, final FingerprintManagerCompat.CryptoObject cryptoObject) {
        // A new signal is made on each call, so cancel() reaches only the one from the latest
        // startAuth.
        cancellationSignal = new CancellationSignal();
        try {
            fingerprintManagerCompat.authenticate(cryptoObject, 0 /* flags */, cancellationSignal, this, null /* handler */);
        } catch (SecurityException e) {
            // Both catch blocks report the same code, so listeners cannot tell a SecurityException
            // from any other exception.
            failureListener.failureFromFingerprintHardware(UNKNOWN_FINGERPRINT_ERROR);
        } catch (Exception e) {
            failureListener.failureFromFingerprintHardware(UNKNOWN_FINGERPRINT_ERROR);
        }
    }

    /**
     * Stops controller from listening to the fingerprint hardware
     */
    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        failureListener.failureFromFingerprintHardware(errorCode);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help codes overlap framework error codes, so a hint is reported as 0, as the
        // FailureListener contract describes for local callbacks.
        failureListener.failureFromFingerprintHardware(0);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        FingerprintManagerCompat.CryptoObject cryptoObject = result.getCryptoObject();
        // The result's CryptoObject is handed on as is. FingerprintAuthStateManager passes its
        // KeystoreCommunicator as this listener.
        successListener.onFingerprintSuccessfullyRead(cryptoObject);
    }

    @Override
    public void onAuthenticationFailed() {
        // 0 marks a rejected fingerprint, kept apart from framework codes as the FailureListener
        // contract describes.
        failureListener.failureFromFingerprintHardware(0);
    }

    FingerprintHardwareCommunicator(SuccessListener successListener, FailureListener failureListener) {
        this.successListener = successListener;
        this.failureListener = failureListener;
    }
}
