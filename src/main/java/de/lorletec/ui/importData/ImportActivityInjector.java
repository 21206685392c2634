/*
 * Sets an ImportActivity's theme manager and preference store fields directly, with one static
 * method per field and no checks.
 */
package de.lorletec.ui.importData;

import app.core.ui.ThemeManager;

import app.prefs.PreferenceStore;

public final class ImportActivityInjector {

    public static void injectViewHelper(ImportActivity i, ThemeManager manager) {
        i.viewHelper = manager;
    }

    public static void injectDataSource(ImportActivity i, PreferenceStore store) {
        i.dataSource = store;
    }
}
