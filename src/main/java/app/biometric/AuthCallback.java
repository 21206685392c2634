package app.biometric;

import javax.crypto.Cipher;

/**
 * Receives biometric outcomes. KeystoreCipher.decrypt reports error code 14 through
 * onAuthenticationError.
 */
public interface AuthCallback {
    void onAuthenticationError(int errorCode, CharSequence errString);
    void onAuthenticationHelp(String helpString);
    void onAuthenticationSucceeded(KeystoreCipher keystoreCipher, Cipher cipher);
}
