/*
 * Setters that store a ThemeManager in a MediasActivity's adsHelper field and a JobManager in its
 * jobManager field.
 */
package de.lorletec.ui.image;

import com.birbit.android.jobqueue.JobManager;
import app.core.ui.ThemeManager;

public final class MediasActivityInjector {
    public static void injectThemeManager(MediasActivity obj, ThemeManager themeManager) {
        obj.adsHelper = themeManager;
    }

    public static void injectJobManager(MediasActivity obj, JobManager jobManager) {
        obj.jobManager = jobManager;
    }
}
