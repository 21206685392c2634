package de.lorletec.ui.dialog;

import app.contract.AppConfig;

import de.lorletec.core.jobs.BusManager;

/**
 * Helper class to set the fields for dialogs.
 */
public final class DialogFieldSetters {

    /**
     * Each setter overwrites the dialog field directly, with no null check.
     */
    public static void setModel(EgymWellpassDialog dialog, AppConfig model) {
        dialog.settings = model;
    }

    public static void setJob(EgymWellpassDialog dialog, BusManager job) {
        dialog.busManager = job;
    }
}
