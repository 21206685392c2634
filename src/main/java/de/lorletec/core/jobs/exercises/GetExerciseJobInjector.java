/*
 * Static helper that puts a NewsApi into GetExerciseJob's package-private api field, which
 * loadResult needs.
 */
package de.lorletec.core.jobs.exercises;

import de.lorletec.core.api.interfaces.NewsApi;

public final class GetExerciseJobInjector {

    public static void injectApi(GetExerciseJob target, NewsApi value) {
        target.api = value;
    }

}
