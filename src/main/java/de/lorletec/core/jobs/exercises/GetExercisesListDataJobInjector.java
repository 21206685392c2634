/*
 * Static helper that puts a NewsApi into GetExercisesListDataJob's package-private api field,
 * which loadResult needs.
 */
package de.lorletec.core.jobs.exercises;

import de.lorletec.core.api.interfaces.NewsApi;

public final class GetExercisesListDataJobInjector {

    public static void injectApi(GetExercisesListDataJob target, NewsApi value) {
        target.api = value;
    }
}
