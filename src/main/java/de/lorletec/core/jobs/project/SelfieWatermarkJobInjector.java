package de.lorletec.core.jobs.project;

import preferences.PreferenceStore;
import de.lorletec.core.api.service.ProjectService;

/**
 * o() uses api, prefs and bus directly, so all three must be injected before it runs.
 */
public final class SelfieWatermarkJobInjector {
    public static void injectProjectService(SelfieWatermarkJob instance,
        ProjectService api) {
        instance.api = api;
    }

    public static void injectBus(SelfieWatermarkJob instance, Vc.c_2 bus) {
        instance.bus = bus;
    }

    public static void injectPrefs(SelfieWatermarkJob instance, PreferenceStore prefs) {
        instance.prefs = prefs;
    }
}
