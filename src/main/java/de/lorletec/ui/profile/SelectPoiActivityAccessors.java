/*
 * Static setters that inject the JobManager and AppConfig into a BaseSelectPoiActivity. Both must
 * be set before first use, because searchPois enqueues on jobManager and the theme checks read
 * userManager's session.
 */
package de.lorletec.ui.profile;

import com.birbit.android.jobqueue.JobManager;
import app.contract.AppConfig;

public final class SelectPoiActivityAccessors {
    public static void setJobManager(BaseSelectPoiActivity activity, JobManager value) {
        activity.jobManager = value;
    }

    public static void setUserManager(BaseSelectPoiActivity activity, AppConfig value) {
        activity.userManager = value;
    }
}
