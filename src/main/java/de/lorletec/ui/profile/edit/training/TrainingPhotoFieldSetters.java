/*
 * Static setters filling WeightHistoryFragment's fields: the ThemeManager goes into configuration
 * and the PreferenceStore into prefs.
 */
package de.lorletec.ui.profile.edit.training;

import app.core.ui.ThemeManager;
import app.prefs.PreferenceStore;

public final class TrainingPhotoFieldSetters {
    public static void setImageConfiguration(WeightHistoryFragment instance, ThemeManager value) {
        instance.configuration = value;
    }
    public static void setIdGenerator(WeightHistoryFragment instance, PreferenceStore value) {
        instance.prefs = value;
    }
}
