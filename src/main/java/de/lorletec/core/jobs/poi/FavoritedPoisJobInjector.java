/*
 * Sets the two package-private fields of a FavoritedPoisJob: the ProfileService that fetches
 * favorites and the AppConfig that supplies the profile id and profile info.
 */
package de.lorletec.core.jobs.poi;

import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;

public final class FavoritedPoisJobInjector {
    public static void injectProfileService(FavoritedPoisJob instance, ProfileService api) {
        instance.api = api;
    }

    public static void injectSettings(FavoritedPoisJob instance, AppConfig settings) {
        instance.settings = settings;
    }

}
