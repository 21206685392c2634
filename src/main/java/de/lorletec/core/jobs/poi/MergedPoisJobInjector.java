package de.lorletec.core.jobs.poi;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.PoiApi;

/**
 * Sets the two package-private fields of a MergedPoisJob: the PoiApi used for all three queries
 * and the AppConfig that supplies the profile id and session.
 */
public final class MergedPoisJobInjector {
    public static void injectPoiApi(MergedPoisJob instance, PoiApi poiApi) {
        instance.poiApi = poiApi;
    }

    public static void injectSettings(MergedPoisJob instance, AppConfig settings) {
        instance.settings = settings;
    }

}
