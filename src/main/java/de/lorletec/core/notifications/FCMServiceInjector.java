/*
 * Static setters that write FCMService's package-private dependency fields, so code in this
 * package can supply its ActivityService and JobManager.
 */
package de.lorletec.core.notifications;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.core.api.service.ActivityService;

public final class FCMServiceInjector {

    public static void setActivityService(FCMService target, ActivityService dependency) {
        target.activityService = dependency;
    }

    public static void setJobManager(FCMService target, JobManager dependency) {
        target.jobManager = dependency;
    }
}
