/*
 * Assigns the job manager, the Language instance and the app configuration to a MagazineListPage's
 * package-visible fields from outside, with one static setter for each field.
 */
package de.lorletec.ui.magazine;

import app.contract.AppConfig;

import app.core.ui.Language;

import de.lorletec.core.jobs.BusManager;

public final class JobFieldInjector {
    public static void setJobQueue(MagazineListPage into, BusManager instance) {
        into.busManager = instance;
    }

    public static void setListener(MagazineListPage into, Language instance) {
        into.busEvents = instance;
    }

    public static void setBus(MagazineListPage into, AppConfig instance) {
        into.settings = instance;
    }
}
