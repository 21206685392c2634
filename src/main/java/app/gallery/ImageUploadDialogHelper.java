/*
 * Sets the dialog's package-private ThemeManager from outside the dialog.
 */
package app.gallery;

import app.core.ui.ThemeManager;

public final class ImageUploadDialogHelper {

    public static void setUploadHelper(ImageUploadPoiDialog d, ThemeManager th) {
        d.uploadHelper = th;
    }
}
