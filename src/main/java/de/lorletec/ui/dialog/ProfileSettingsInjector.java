/*
 * Sets the bus, tracker and jobManager fields of the login dialog it receives, one static method
 * per dependency; the ThemeManager goes into the field named tracker.
 */
package de.lorletec.ui.dialog;

import org.greenrobot.eventbus.EventBus;

import app.core.ui.ThemeManager;

import com.birbit.android.jobqueue.JobManager;

public final class ProfileSettingsInjector {
    public static void injectEventBus(EgymLoginDialog target, EventBus value) {
        target.bus = value;
    }
    public static void injectSettings(EgymLoginDialog target, ThemeManager value) {
        target.tracker = value;
    }
    public static void injectJobRunner(EgymLoginDialog target, JobManager value) {
        target.jobManager = value;
    }
}
