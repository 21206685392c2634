/*
 * A static setter that writes a ThemeManager into an ExportPersonalDataActivity's exportState
 * field.
 */
package de.lorletec.ui.profile;

import app.core.ui.ThemeManager;

public final class ExportPersonalDataActivityAccessors {
    public static void setExportCache(ExportPersonalDataActivity activity, ThemeManager value) {
        activity.exportState = value;
    }
}
