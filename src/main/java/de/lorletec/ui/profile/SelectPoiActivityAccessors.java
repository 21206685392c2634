package de.lorletec.ui.profile;

import com.birbit.android.jobqueue.JobManager;
import app.contract.AppConfig;

/**
 * Static setters for the activity's package-private jobManager and userManager.
 */
public final class SelectPoiActivityAccessors {
    public static void setJobManager(SelectPoiActivity2 activity, JobManager value) {
        activity.jobManager = value;
    }

    public static void setUserManager(SelectPoiActivity2 activity, AppConfig value) {
        activity.userManager = value;
    }
}
