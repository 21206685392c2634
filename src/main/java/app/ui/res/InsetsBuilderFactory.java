/*
 * Returns a fresh, empty WindowInsets.Builder on each call to newBuilder.
 */
package app.ui.res;

import android.view.WindowInsets;

public final class InsetsBuilderFactory {

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
