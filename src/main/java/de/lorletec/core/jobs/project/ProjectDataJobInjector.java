package de.lorletec.core.jobs.project;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.PoiService;

import dagger.Lazy;

/**
 * Static setters that write each dependency straight into a package-visible field of
 * DorvovexOnboardingJob. A later call replaces the earlier value, and nothing is checked for null.
 */
public final class ProjectDataJobInjector {

    /**
     * The Lazy wrapper is stored as passed, not unwrapped.
     */
    public static void setApiConvo(DorvovexOnboardingJob instance, Lazy<ConversationApi> apiConvo) {
        instance.apiConvo = apiConvo;
    }

    public static void setApiPoi(DorvovexOnboardingJob instance, Lazy<PoiApi> apiPoi) {
        instance.apiPoi = apiPoi;
    }

    public static void setPoiService(DorvovexOnboardingJob instance, PoiService poiService) {
        instance.poiService = poiService;
    }

    public static void setProjectApi(DorvovexOnboardingJob instance, ProjectApi projectApi) {
        instance.projectApi = projectApi;
    }

    public static void setSettings(DorvovexOnboardingJob instance, AppConfig settings) {
        instance.settings = settings;
    }
}
