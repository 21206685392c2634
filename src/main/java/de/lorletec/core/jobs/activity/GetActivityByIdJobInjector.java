/*
 * Writes an ActivityService and a JobManager into the activityService and jobManager fields of a
 * GetActivityByIdJob, so that both are in place before that job runs.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;
import com.birbit.android.jobqueue.JobManager;

public final class GetActivityByIdJobInjector {
    public static void injectActivityService(GetActivityByIdJob getActivityByIdJob, ActivityService activityService) {
        getActivityByIdJob.activityService = activityService;
    }

    public static void injectJobManager(GetActivityByIdJob getActivityByIdJob, JobManager jobManager) {
        getActivityByIdJob.jobManager = jobManager;
    }
}
