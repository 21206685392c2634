/*
 * Static setters that assign TrainingHistoricItemFragment's package-private dependencies;
 * idGenerator must be set before onCreate reads it.
 */
package de.lorletec.ui.profile.edit.training;

import app.contract.AppConfig;
import app.prefs.PreferenceStore;

public final class TrainingHistoricItemFieldSetters {
    public static void setIdGenerator(TrainingHistoricItemFragment instance, PreferenceStore value) {
        instance.idGenerator = value;
    }
    public static void setUserSession(TrainingHistoricItemFragment instance, AppConfig value) {
        instance.userSession = value;
    }
}
