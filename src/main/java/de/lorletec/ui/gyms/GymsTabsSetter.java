/*
 * Assigns GymLocationsFragment's dependencies, one static method each; method names differ from
 * the fields they set, e.g. setTabState sets categoryLoader and setSession sets regionConfig.
 */
package de.lorletec.ui.gyms;

import app.contract.AppConfig;
import app.image.ServiceClient;
import app.core.callback.JobsPresenter;
import app.core.ui.ThemeManager;

import de.lorletec.core.api.interfaces.PoiApi;

import dagger.Lazy;

public final class GymsTabsSetter {
    public static void setTabState(GymLocationsFragment target, JobsPresenter value) {
        target.categoryLoader = value;
    }

    public static void setSearchHelper(GymLocationsFragment target, ThemeManager value) {
        target.uiHelper = value;
    }

    /**
     * poiApi receives the dagger Lazy itself, so the PoiApi instance is only obtained when get()
     * is first called.
     */
    public static void setPoiApiSource(GymLocationsFragment target, Lazy<PoiApi> value) {
        target.poiApi = value;
    }

    public static void setSession(GymLocationsFragment target, AppConfig value) {
        target.regionConfig = value;
    }

    public static void setPoiLinksHolder(GymLocationsFragment target, ServiceClient value) {
        target.urlBuilder = value;
    }
}
