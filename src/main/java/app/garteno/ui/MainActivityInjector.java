/*
 * Sets the five injected fields of MainActivityBase from outside the class, one static method per
 * field; each method only assigns the given value to the given instance and does no checks.
 */
package app.garteno.ui;

import app.core.callback.JobsPresenter;
import app.core.ui.Language;
import app.image.ServiceClient;
import app.pusher.PusherService;
import core.ads.PopupManager;

/**
 * Sets the injected members of {@link MainActivityBase}.
 */
public final class MainActivityInjector {

    public static void injectPreferenceStore(MainActivityBase instance, PopupManager preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    public static void injectUserSession(MainActivityBase instance, JobsPresenter userSession) {
        instance.userSession = userSession;
    }

    public static void injectSessionHelper(MainActivityBase instance, Language sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }

    public static void injectEventBus3(MainActivityBase instance, PusherService eventBus3) {
        instance.eventBus3 = eventBus3;
    }

    public static void injectToolbarHelper(MainActivityBase instance, ServiceClient toolbarHelper) {
        instance.toolbarHelper = toolbarHelper;
    }
}
