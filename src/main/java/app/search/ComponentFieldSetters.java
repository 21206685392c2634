/*
 * Six static methods each assign one given object to a field of the target SearchFragment; the
 * method and parameter names differ from the types and fields, so the field written is the one in
 * each body.
 */
package app.search;

import app.prefs.PreferenceStore;

import app.contract.AppConfig;

import app.core.ui.ThemeManager;
import app.core.ui.Language;

import app.core.callback.ValueStore;

import country.CountryProvider;

public final class ComponentFieldSetters {
    /**
     * Writes tutorialHelper; with no null check, a null argument clears the field.
     */
    public static void setHttpClient(SearchFragment target, ThemeManager client) {
        target.tutorialHelper = client;
    }

    public static void setConverter(SearchFragment target, Language converter) {
        target.configStore = converter;
    }

    public static void setRepository(SearchFragment target, PreferenceStore repository) {
        target.profileSettings = repository;
    }

    public static void setLogger(SearchFragment target, CountryProvider logger) {
        target.countryProvider = logger;
    }

    public static void setCallback(SearchFragment target, AppConfig callback) {
        target.sessionManager = callback;
    }

    public static void setHandler(SearchFragment target, ValueStore handler) {
        target.stateStore = handler;
    }
}
