/*
 * Writes the ProfileApi into RoutineProfileListJob's api field, which its loadResult uses.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class RoutineProfileListJobInjector {

    public static void setProfileApi(RoutineProfileListJob instance, ProfileApi api) {
        instance.api = api;
    }
}
