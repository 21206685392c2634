/*
 * Static helper that puts a ProfileApi into a CompletedExercisesJob's package-private api field.
 */
package de.lorletec.core.jobs.exercises;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class ProfileApiInjector {

    public static void injectApi(CompletedExercisesJob target, ProfileApi value) {
        target.api = value;
    }
}
