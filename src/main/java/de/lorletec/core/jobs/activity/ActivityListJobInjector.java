/*
 * Writes an ActivityService into the protected activityService field of an ActivityListJob before
 * the job runs.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

public final class ActivityListJobInjector {
    public static void injectActivityService(ActivityListJob activityListJob, ActivityService activityService) {
        activityListJob.activityService = activityService;
    }
}
