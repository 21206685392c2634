/*
 * Stores the given ThemeManager in a PhotosActivity's adHelper field.
 */
package de.lorletec.ui.image;

import app.core.ui.ThemeManager;

public final class PhotosActivityInjector {
    public static void injectThemeManager(PhotosActivity obj, ThemeManager themeManager) {
        obj.adHelper = themeManager;
    }
}
