/*
 * Writes an ActivityService and a Gson into the package-private fields of an ActivityPostJob. The
 * service must be set before the job runs, since every load path calls it.
 */
package de.lorletec.core.jobs.activity;

import com.google.gson.Gson;
import de.lorletec.core.api.service.ActivityService;

public final class ActivityPostJobInjector {
    public static void injectActivityService(ActivityPostJob activityPostJob, ActivityService activityService) {
        activityPostJob.activityService = activityService;
    }

    public static void injectGson(ActivityPostJob activityPostJob, Gson gson) {
        activityPostJob.gson = gson;
    }
}
