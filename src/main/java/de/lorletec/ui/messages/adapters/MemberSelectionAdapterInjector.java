/*
 * Static helpers that write a ThemeManager into a MemberSelectionAdapter's checkBoxStyler field
 * and an ImageLoader into its imageLoader field.
 */
package de.lorletec.ui.messages.adapters;

import app.image2.ImageLoader;
import app.core.ui.ThemeManager;

public final class MemberSelectionAdapterInjector {
    public static void setPaginator(MemberSelectionAdapter adapter, ThemeManager checkBoxStyler) {
        adapter.checkBoxStyler = checkBoxStyler;
    }

    public static void setCurrentUser(MemberSelectionAdapter adapter, ImageLoader imageLoader) {
        adapter.imageLoader = imageLoader;
    }
}
