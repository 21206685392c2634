/*
 * Writes the ProfileApi into RoutineProfileJob's api field, which its loadResult uses.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class RoutineProfileJobInjector {

    public static void setProfileApi(RoutineProfileJob instance, ProfileApi api) {
        instance.api = api;
    }
}
