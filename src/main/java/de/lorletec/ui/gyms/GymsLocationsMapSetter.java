/*
 * Assigns the map fragment's package-private userSettings and appSession fields, one static method
 * each, without checks.
 */
package de.lorletec.ui.gyms;

import app.contract.AppConfig;
import app.prefs.PreferenceStore;

public final class GymsLocationsMapSetter {
    public static void setUserSettings(GymsLocationsMapFragment target, PreferenceStore value) {
        target.userSettings = value;
    }

    public static void setAppSession(GymsLocationsMapFragment target, AppConfig value) {
        target.appSession = value;
    }
}
