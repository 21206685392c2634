/*
 * Static setters that write the three package-private dependency fields of
 * TrainingBeforeAfterFragment from outside the class; idGenerator must be set before onCreate,
 * which reads it, and userSession before onViewCreated.
 */
package de.lorletec.ui.profile.edit.training;

import app.contract.AppConfig;
import app.core.ui.ThemeManager;
import app.prefs.PreferenceStore;

public final class TrainingBeforeAfterFieldSetters {
    public static void setImageConfiguration(TrainingBeforeAfterFragment instance, ThemeManager value) {
        instance.imageConfiguration = value;
    }
    public static void setIdGenerator(TrainingBeforeAfterFragment instance, PreferenceStore value) {
        instance.idGenerator = value;
    }
    public static void setUserSession(TrainingBeforeAfterFragment instance, AppConfig value) {
        instance.userSession = value;
    }
}
