/*
 * Static setters that each write one dependency into a field of a HomeTrainingFragment: a popup
 * manager, ads presenter, preference store, app config and service client. Each call overwrites
 * its field with no checks, in any order.
 */
package de.lorletec.ui.home;

import core.ads.PopupManager;
import app.core.callback.AdsPresenter;
import app.contract.AppConfig;
import app.prefs.PreferenceStore;
import app.image.ServiceClient;

public final class HomeStateInjector {

    public static void setTracker(HomeTrainingFragment fragment, PopupManager x) {
        fragment.tracker = x;
    }

    public static void setCacheManager(HomeTrainingFragment fragment, AdsPresenter x) {
        fragment.cacheManager = x;
    }

    public static void setPrefs(HomeTrainingFragment fragment, PreferenceStore x) {
        fragment.prefs = x;
    }

    public static void setSettings(HomeTrainingFragment fragment, AppConfig x) {
        fragment.settings = x;
    }

    public static void setWebUtils(HomeTrainingFragment fragment, ServiceClient x) {
        fragment.webUtils = x;
    }
}
