/*
 * Asks a view to announce text to accessibility services and ignores a null view.
 */
package app.ui.util;

import android.view.View;

public class AccessibilityHelper {

    public static void announceText(View view, CharSequence text) {
        if (view == null) {
            return;
        }

        view.announceForAccessibility(text);
    }
}
