package de.lorletec.core.jobs.project;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.PoiService;

/**
 * Static setters that write each dependency straight into a package-visible field of
 * DorvovexOnboardingJob. A later call replaces the earlier value, and nothing is checked for null.
 */
public final class ProjectDataJobInjector {

    /**
     * The f7.a_2 wrapper is stored as passed, not unwrapped.
     */
    public static void setApiConvo(DorvovexOnboardingJob instance, f7.a_2<ConversationApi> apiConvo) {
        instance.apiConvo = apiConvo;
    }

    public static void setApiPoi(DorvovexOnboardingJob instance, f7.a_2<PoiApi> apiPoi) {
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
