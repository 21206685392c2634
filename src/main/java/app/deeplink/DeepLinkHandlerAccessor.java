/*
 * Sets a handler's job manager from within the package, so registerSubscriber uses it and does not
 * resolve one from the activity.
 */
package app.deeplink;

import com.birbit.android.jobqueue.JobManager;

public final class DeepLinkHandlerAccessor {

    public static void setJobManager(DeepLinkHandler dlh, JobManager jobManager) {
        dlh.jobManager = jobManager;
    }
}
