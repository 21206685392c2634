/*
 * Assigns the API client, preference store and session fields of an ImportDataWorker, with one
 * static setter per field. The worker skips its import when activityApi is still null.
 */
package de.lorletec.ui.importData;

import app.prefs.PreferenceStore;

import app.contract.AppConfig;

import de.lorletec.core.api.interfaces.ActivityApi;

public final class ImportDataWorkerInjector {

    public static void injectActivityApi(ImportDataWorker i, ActivityApi activityApi) {
        i.activityApi = activityApi;
    }

    public static void injectPreferences(ImportDataWorker i, PreferenceStore preferenceStore) {
        i.preferences = preferenceStore;
    }

    public static void injectSession(ImportDataWorker i, AppConfig session) {
        i.session = session;
    }

}
