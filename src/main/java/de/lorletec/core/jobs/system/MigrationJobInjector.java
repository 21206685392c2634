/*
 * Static setters that assign each package-private dependency field of a MigrationJob, one field
 * per method, without checks. The job reads setting, poiApi, projectApi and authService during
 * loadResult, so those must be set before it runs; a later call simply replaces an earlier value.
 */
package de.lorletec.core.jobs.system;

import app.contract.AppConfig;

import app.core.ui.Language;

import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AuthService;

public final class MigrationJobInjector {

    public static void setAuthService(MigrationJob injectionTarget, AuthService injectedValue) {
        injectionTarget.authService = injectedValue;
    }

    public static void setLanguage(MigrationJob injectionTarget, Language injectedValue) {
        injectionTarget.language = injectedValue;
    }

    public static void setPoiApi(MigrationJob injectionTarget, PoiApi injectedValue) {
        injectionTarget.poiApi = injectedValue;
    }

    public static void setProfileApi(MigrationJob injectionTarget, ProfileApi injectedValue) {
        injectionTarget.profileApi = injectedValue;
    }

    public static void setProjectApi(MigrationJob injectionTarget, ProjectApi injectedValue) {
        injectionTarget.projectApi = injectedValue;
    }

    public static void setSetting(MigrationJob injectionTarget, AppConfig injectedValue) {
        injectionTarget.setting = injectedValue;
    }
}
