/*
 * Writes the ProfileApi into the api field of LastRoutinesJob, replacing any earlier value.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class RoutineBaseJobInjector {

    public static void setProfileApi(LastRoutinesJob instance, ProfileApi api) {
        instance.api = api;
    }
}
