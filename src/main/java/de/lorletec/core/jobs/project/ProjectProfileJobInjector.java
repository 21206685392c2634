/*
 * Static setters that write each dependency of LoadShopSettingsJob directly into its
 * package-visible field. A later call overwrites an earlier one, and no argument is checked.
 */
package de.lorletec.core.jobs.project;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.AuthService;

public final class ProjectProfileJobInjector {

    public static void setAuthService(LoadShopSettingsJob instance, AuthService authService) {
        // The AuthService goes into the field named api, not into a field named after the service.
        instance.api = authService;
    }

    public static void setProfileApi(LoadShopSettingsJob instance, ProfileApi profileApi) {
        instance.profileApi = profileApi;
    }

    public static void setSettings(LoadShopSettingsJob instance, AppConfig settings) {
        instance.settings = settings;
    }

    public static void setShopApi(LoadShopSettingsJob instance, ShopApi shopApi) {
        instance.shopApi = shopApi;
    }
}
