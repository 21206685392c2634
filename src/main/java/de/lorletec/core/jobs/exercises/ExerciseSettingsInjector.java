/*
 * Static helpers that fill an ExercisesJob's package-private api and settings fields, one field
 * per call, with a NewsApi and an AppConfig.
 */
package de.lorletec.core.jobs.exercises;

import app.contract.AppConfig;

import de.lorletec.core.api.interfaces.NewsApi;

public final class ExerciseSettingsInjector {

    public static void injectApi(ExercisesJob target, NewsApi value) {
        target.api = value;
    }

    public static void injectSettings(ExercisesJob target, AppConfig value) {
        target.settings = value;
    }
}
