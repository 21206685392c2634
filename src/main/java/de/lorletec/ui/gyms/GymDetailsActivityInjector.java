/*
 * Static setters that store each injected collaborator in a field of GymDetailsActivity. The
 * parameter names do not match the fields they fill: setPresenter writes adUtils, setNavigator
 * writes authDataStore, setImageLoader writes language and setSession writes webUtils.
 */
package de.lorletec.ui.gyms;

import core.ads.PopupManager;
import app.image.ServiceClient;
import app.prefs.AuthDataStore;
import app.core.ui.Language;

public final class GymDetailsActivityInjector {

    public static void setPresenter(GymDetailsActivity activity, PopupManager presenter) {
        activity.adUtils = presenter;
    }

    public static void setNavigator(GymDetailsActivity activity, AuthDataStore navigator) {
        activity.authDataStore = navigator;
    }

    public static void setImageLoader(GymDetailsActivity activity, Language imageLoader) {
        activity.language = imageLoader;
    }

    public static void setSession(GymDetailsActivity activity, ServiceClient session) {
        activity.webUtils = session;
    }
}
