/*
 * Eight static setters each write one dependency into a field of a GetProfileAdvancedInfoJob, with
 * no checks, so a null argument is stored as null.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import app.prefs.AuthDataStore;

public final class GetProfileAdvancedInfoJobInjector {
    /**
     * Writes the AuthDataStore into the job's authDataStore field.
     */
    public static void injectPrimaryService(GetProfileAdvancedInfoJob instance, AuthDataStore target) {
        instance.authDataStore = target;
    }

    public static void injectAuthService(GetProfileAdvancedInfoJob instance, AuthService target) {
        instance.authService = target;
    }

    public static void injectHealthService(GetProfileAdvancedInfoJob instance, HealthService target) {
        instance.healthService = target;
    }

    public static void injectPoiService(GetProfileAdvancedInfoJob instance, PoiService target) {
        instance.poiService = target;
    }

    /**
     * The ProfileApi goes into the field named profileService.
     */
    public static void injectProfileApi(GetProfileAdvancedInfoJob instance, ProfileApi target) {
        instance.profileService = target;
    }

    public static void injectProjectApi(GetProfileAdvancedInfoJob instance, ProjectApi target) {
        instance.projectApi = target;
    }

    public static void injectSettings(GetProfileAdvancedInfoJob instance, AppConfig target) {
        instance.settings = target;
    }

    /**
     * Sets sportrickApi; like the other setters, it returns nothing and overwrites any earlier
     * value.
     */
    public static void injectSportrickApi(GetProfileAdvancedInfoJob instance, SportrickApi target) {
        instance.sportrickApi = target;
    }
}
