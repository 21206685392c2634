package de.lorletec.ui.profile;

import J0.k_2;
import app.contract.AppConfig;

/**
 * Static setters for the activity's package-private jobManager and userManager.
 */
public final class SelectPoiActivityAccessors {
    public static void setJobManager(SelectPoiActivity2 activity, k_2 value) {
        activity.jobManager = value;
    }

    public static void setUserManager(SelectPoiActivity2 activity, AppConfig value) {
        activity.userManager = value;
    }
}
