/*
 * Hands VisionResultDialogFragment its dependencies by writing its package-private fields
 * directly. settings must be set before the view is created, because applyTheme2 reads it there,
 * and urlBuilder must be set before a type-3 confirm click.
 */
package app.checkin.ui;

import app.contract.AppConfig;

import app.image.ServiceClient;

import app.prefs.PreferenceStore;

public final class DialogInjector {
    public static void setRepository(VisionResultDialogFragment visionResultDialogFragment, PreferenceStore repository) {
        visionResultDialogFragment.repository = repository;
    }

    public static void setSettings(VisionResultDialogFragment visionResultDialogFragment, AppConfig settings) {
        visionResultDialogFragment.settings = settings;
    }

    public static void setUrlBuilder(VisionResultDialogFragment visionResultDialogFragment, ServiceClient serviceClient) {
        visionResultDialogFragment.urlBuilder = serviceClient;
    }
}
