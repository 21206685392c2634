/*
 * Static setters that write each collaborator of ProjectSettingsLoadJob into its package-private
 * field, one method per field. Each of the ten fields is used by loadResult or persistSettings on
 * some path, so the setters must run before the job executes.
 */
package de.lorletec.core.jobs.project;

import app.contract.AppConfig;
import app.core.ui.Language;
import app.prefs.AuthDataStore;
import core.ads.PopupManager;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;

public final class ProjectSettingsLoadJobInjector {
    public static void injectAdService(ProjectSettingsLoadJob instance,
        AdService adService) {
        instance.adService = adService;
    }

    /**
     * The PopupManager goes into the field named adUtils, which receives the project's ad settings
     * and the loaded offers.
     */
    public static void injectAdUtils(ProjectSettingsLoadJob instance,
        PopupManager adUtils) {
        instance.adUtils = adUtils;
    }

    /**
     * authDataStore is only forwarded to PoiService.loadProjectSettings.
     */
    public static void injectAuthDataStore(ProjectSettingsLoadJob instance,
        AuthDataStore authDataStore) {
        instance.authDataStore = authDataStore;
    }

    public static void injectHealthService(ProjectSettingsLoadJob instance,
        HealthService healthService) {
        instance.healthService = healthService;
    }

    /**
     * Language is used only when the country-allowed check changes the stored flag.
     */
    public static void injectLanguage(ProjectSettingsLoadJob instance,
        Language language) {
        instance.language = language;
    }

    public static void injectPoiService(ProjectSettingsLoadJob instance,
        PoiService poiService) {
        instance.poiService = poiService;
    }

    public static void injectProfileService(ProjectSettingsLoadJob instance,
        ProfileService profileService) {
        instance.profileService = profileService;
    }

    public static void injectProjectApi(ProjectSettingsLoadJob instance,
        ProjectApi projectApi) {
        instance.projectApi = projectApi;
    }

    public static void injectSettings(ProjectSettingsLoadJob instance,
        AppConfig settings) {
        instance.settings = settings;
    }

    /**
     * sportrickApi is only forwarded to PoiService.loadProjectSettings.
     */
    public static void injectSportrickApi(ProjectSettingsLoadJob instance,
        SportrickApi sportrickApi) {
        instance.sportrickApi = sportrickApi;
    }
}
