package de.lorletec.ui.dialog;

import app.eventbus.EventBus;

import app.core.ui.ThemeManager;

import J0.k_2;

public final class ProfileSettingsInjector {
    /**
     * Field names differ from the value types: ThemeManager goes into tracker, and the job runner
     * goes into jobManager.
     */
    public static void injectEventBus(EgymLoginDialog target, EventBus value) {
        target.bus = value;
    }
    public static void injectSettings(EgymLoginDialog target, ThemeManager value) {
        target.tracker = value;
    }
    public static void injectJobRunner(EgymLoginDialog target, k_2 value) {
        target.jobManager = value;
    }
}
