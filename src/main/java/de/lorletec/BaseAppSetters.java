/*
 * Static assignments of BaseApp's six injected fields, each storing the given value directly in
 * the app. They can reach those package-private fields only because they share BaseApp's package,
 * and a later call overwrites an earlier value.
 */
package de.lorletec;

import api.AuthInterceptor;

import app.prefs.PreferenceStore;
import prefs.SessionTracker;

import app.pusher.PusherService;

import com.birbit.android.jobqueue.JobManager;

import app.core.ui.Language;

/**
 * Setters for the base application class
 */
public final class BaseAppSetters {
    public static void injectConfigChangeHandler(BaseApp app, AuthInterceptor param) {
        app.configChangeHandler = param;
    }

    public static void injectJobScheduler(BaseApp app, JobManager param) {
        app.jobScheduler = param;
    }

    public static void injectConfigHelper(BaseApp app, Language param) {
        app.configHelper = param;
    }

    public static void injectPreferences(BaseApp app, PreferenceStore param) {
        app.preferences = param;
    }

    public static void injectSyncManager(BaseApp app, PusherService param) {
        app.syncManager = param;
    }

    public static void injectSessionTracker(BaseApp app, SessionTracker param) {
        app.sessionTracker = param;
    }
}
