/*
 * Assigns the list fragment's package-private dependencies from outside the class, one static
 * method per field with no checks; userSettings must be set before onCreate reads it.
 */
package de.lorletec.ui.gyms;

import app.contract.AppConfig;
import app.image.ServiceClient;
import app.prefs.PreferenceStore;
import app.core.ui.ThemeManager;

public final class GymsLocationsListSetter {
    public static void setPoiHelper(GymsLocationsListFragment target, ThemeManager value) {
        target.poiHelper = value;
    }

    public static void setUserSettings(GymsLocationsListFragment target, PreferenceStore value) {
        target.userSettings = value;
    }

    public static void setAppSession(GymsLocationsListFragment target, AppConfig value) {
        target.appSession = value;
    }

    public static void setPoiLinks(GymsLocationsListFragment target, ServiceClient value) {
        target.poiLinks = value;
    }
}
