/*
 * Static setter that lets this package assign the receiver's package-private JobManager.
 */
package de.lorletec.core.notifications;

import com.birbit.android.jobqueue.JobManager;

public final class NotificationActionsBroadcastInjector {

    public static void setJobManager(NotificationActionsBroadcast target, JobManager dependency) {
        target.jobManager = dependency;
    }
}
