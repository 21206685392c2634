/*
 * Sets the package-private dependencies of a MapActivity from outside it, before the activity uses
 * them.
 */
package de.lorletec.ui.base;

import app.core.ui.ThemeManager;

public final class MapActivityInjector {

    public static void setJobQueue(MapActivity target, com.birbit.android.jobqueue.JobManager value) {
        target.jobQueue = value;
    }

    public static void setAnalytics(MapActivity target, ThemeManager value) {
        target.analytics = value;
    }
}
