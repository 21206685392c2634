package app.biometric;

import javax.crypto.Cipher;

/**
 * Receives biometric outcomes. KeystoreCipher.decrypt reports error code 14 through
 * onAuthenticationError.
 */
public interface AuthCallback {
    void onAuthenticationError(int errorCode, CharSequence errString);
    /**
     * Does nothing unless overridden (BiometricHelper.notifyError is the same empty body).
     */
    default void onAuthenticationHelp(String helpString) {
    }

    /**
     * Does nothing unless overridden (BiometricHelper.notifyAuthenticated is the same empty body).
     */
    default void onAuthenticationSucceeded(KeystoreCipher keystoreCipher, Cipher cipher) {
    }
}
