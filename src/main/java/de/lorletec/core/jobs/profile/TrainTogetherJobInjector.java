/*
 * Writes the ProfileApi and settings that TrainTogetherJob.loadResult reads into the job's
 * package-private fields; plain assignments, usable in any order.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class TrainTogetherJobInjector {
    public static void setProfileApi(TrainTogetherJob obj, ProfileApi v) {
        obj.api = v;
    }

    public static void setSettings(TrainTogetherJob obj, AppConfig v) {
        obj.settings = v;
    }
}
