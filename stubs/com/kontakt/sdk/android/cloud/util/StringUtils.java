// Stand-in for the Kontakt.io SDK's cloud StringUtils (the SDK's tree is held only in part): the text check that its auth interceptor makes.
package com.kontakt.sdk.android.cloud.util;

public class StringUtils {

    /** True when every character is printable ASCII (32 to 126); false for null. */
    public static boolean isAsciiPrintable(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 32 || c > 126) {
                return false;
            }
        }
        return true;
    }
}
