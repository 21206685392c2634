/*
 * Assigns the package-private theme field that StreamAdapter's loadColors reads.
 */
package app.feed2;

import app.core.ui.ThemeManager;

public final class StreamAdapterBinder {

    public static void setItemLoader(StreamAdapter adapter, ThemeManager themeManager) {
        adapter.itemLoader = themeManager;
    }
}
