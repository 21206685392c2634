package de.lorletec.ui.dialog;

import org.greenrobot.eventbus.EventBus;

import com.birbit.android.jobqueue.JobManager;

/**
 * Sets SportrickSettingsDialog's eventBus and jobRunner fields; the dialog uses both when sending
 * requests and eventBus again on dismissal.
 */
public final class SportrickSettingsInjector {
    public static void injectEventBus(SportrickSettingsDialog target, EventBus value) {
        target.eventBus = value;
    }
    public static void injectJobRunner(SportrickSettingsDialog target, JobManager value) {
        target.jobRunner = value;
    }
}
