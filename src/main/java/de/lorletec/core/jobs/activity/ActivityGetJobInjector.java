/*
 * Writes an ActivityService into the protected activityService field of an ActivityGetJob before
 * the job runs.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

public final class ActivityGetJobInjector {
    public static void injectActivityService(ActivityGetJob activityGetJob, ActivityService activityService) {
        activityGetJob.activityService = activityService;
    }
}
