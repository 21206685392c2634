/*
 * Fills six package-visible fields of a MagazineFragment from outside, with one static setter per
 * dependency. Each setter only copies its argument into the matching field, so the fragment holds
 * null in a field until that field's setter has run.
 */
package de.lorletec.ui.magazine;

import app.prefs.PreferenceStore;

import app.contract.AppConfig;

import app.core.ui.ThemeManager;

import core.ads.PopupManager;

import app.core.callback.JobsPresenter;

import app.core.ui.Language;

public final class MagazineFieldInjector {
    public static void setNavigator(MagazineFragment into, PopupManager instance) {
        into.adUtils = instance;
    }

    public static void setPreferences(MagazineFragment into, ThemeManager instance) {
        into.configuration = instance;
    }

    public static void setSession(MagazineFragment into, JobsPresenter instance) {
        into.dataProvider = instance;
    }

    public static void setRepository(MagazineFragment into, Language instance) {
        into.language = instance;
    }

    public static void setLogger(MagazineFragment into, PreferenceStore instance) {
        into.tracker = instance;
    }

    public static void setEventBus(MagazineFragment into, AppConfig instance) {
        into.settings = instance;
    }
}
