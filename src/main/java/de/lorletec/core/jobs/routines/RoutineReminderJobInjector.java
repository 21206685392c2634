/*
 * Writes the ProfileApi into RoutineReminderJob's api field, which loadResult uses for actions 1
 * through 5.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class RoutineReminderJobInjector {

    public static void setProfileApi(RoutineReminderJob instance, ProfileApi api) {
        instance.api = api;
    }
}
