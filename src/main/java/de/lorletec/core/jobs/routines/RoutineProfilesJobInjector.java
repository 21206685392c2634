/*
 * Writes the ProfileApi into RoutineProfilesJob's api field, which its loadResult uses.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class RoutineProfilesJobInjector {

    public static void setProfileApi(RoutineProfilesJob instance, ProfileApi api) {
        instance.api = api;
    }
}
