/*
 * Static hooks that take a callback and its arguments; both bodies are empty, so neither calls
 * anything.
 */
package app.biometric;

import javax.crypto.Cipher;

public final class BiometricHelper {
    public static void notifyAuthenticated(AuthCallback callback, KeystoreCipher keystoreCipher, Cipher cipher) {
    }

    public static void notifyError(AuthCallback callback, String message) {
    }
}
