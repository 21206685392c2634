/*
 * Writes the ProfileApi into RoutineJob's api field, which loadResult calls.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class RoutineJobInjector {

    public static void setProfileApi(RoutineJob instance, ProfileApi api) {
        instance.api = api;
    }
}
