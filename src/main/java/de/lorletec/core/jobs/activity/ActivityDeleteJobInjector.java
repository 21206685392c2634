/*
 * Gives an ActivityDeleteJob its ActivityService by writing the job's package-private field, which
 * must be set before the job runs.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

public final class ActivityDeleteJobInjector {
    public static void injectActivityService(ActivityDeleteJob activityDeleteJob, ActivityService activityService) {
        activityDeleteJob.activityService = activityService;
    }
}
