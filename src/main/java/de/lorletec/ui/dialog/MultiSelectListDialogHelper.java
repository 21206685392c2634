/*
 * Stores a ThemeManager in a MultiSelectListDialog's helper field, which must happen before that
 * dialog's views are created.
 */
package de.lorletec.ui.dialog;

import app.core.ui.ThemeManager;

public final class MultiSelectListDialogHelper {

    public static void setResultListener(MultiSelectListDialog dialog, ThemeManager helper) {
        dialog.helper = helper;
    }
}
