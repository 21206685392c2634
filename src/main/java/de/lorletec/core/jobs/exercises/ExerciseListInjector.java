/*
 * Static helpers that assign a NewsApi and an AuthInterceptor straight into a
 * CreateManualWorkoutJob's package-private fields, one field per call.
 */
package de.lorletec.core.jobs.exercises;

import api.AuthInterceptor;

import de.lorletec.core.api.interfaces.NewsApi;

public final class ExerciseListInjector {

    public static void injectApi(CreateManualWorkoutJob target, NewsApi value) {
        target.api = value;
    }

    public static void injectHelper(CreateManualWorkoutJob target, AuthInterceptor value) {
        target.authInt = value;
    }
}
