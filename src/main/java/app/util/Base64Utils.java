/*
 * Decodes a string that was Base64-encoded twice, returning input with no trailing '=' unchanged
 * and null when either decode fails.
 */
package app.util;

import android.util.Base64;

public class Base64Utils {

    public static String decodeDoubleBase64(String str) {
        if (str.endsWith("=")) {
            try {
                byte[] bytes = Base64.decode(str, 0);
                return new String(Base64.decode(bytes, 0));
            } catch (Throwable e) {
                return null;
            }
        } else {
            return str;
        }
    }
}
