/*
 * Opens a keystore key spec builder for an alias and a purpose bit mask.
 */
package app.biometric;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecs {
    public static KeyGenParameterSpec.Builder newKeyGenBuilder(String str, int i) {
        return new KeyGenParameterSpec.Builder(str, i);
    }
}
