/*
 * Writes the ProfileApi and settings that LastWorkoutJob.loadResult reads into the job's
 * package-private fields.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class LastWorkoutJobInjector {
    public static void setProfileApi(LastWorkoutJob obj, ProfileApi v) {
        obj.api = v;
    }

    public static void setSettings(LastWorkoutJob obj, AppConfig v) {
        obj.settings = v;
    }
}
