/*
 * Provides one static setter per dependency of SelfieWatermarkJob, writing the ProjectService,
 * EventBus and PreferenceStore into its package-private fields. All three must run before onRun,
 * which uses each of them.
 */
package de.lorletec.core.jobs.project;

import app.prefs.PreferenceStore;
import de.lorletec.core.api.service.ProjectService;

import org.greenrobot.eventbus.EventBus;

public final class SelfieWatermarkJobInjector {
    public static void injectProjectService(SelfieWatermarkJob instance,
        ProjectService api) {
        instance.api = api;
    }

    public static void injectBus(SelfieWatermarkJob instance, EventBus bus) {
        instance.bus = bus;
    }

    public static void injectPrefs(SelfieWatermarkJob instance, PreferenceStore prefs) {
        instance.prefs = prefs;
    }
}
