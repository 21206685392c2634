package de.lorletec.ui.intro;

import app.core.ui.Language;
import app.image.ServiceClient;

import dagger.Lazy;

/**
 * Sets IntroActivity's injected fields directly; both are read only when a button is tapped.
 */
public final class IntroActivityInjector {

    public static void injectServiceClient(IntroActivity instance, Lazy<ServiceClient> webUtils) {
        instance.webUtils = webUtils;
    }

    public static void injectLanguage(IntroActivity instance, Lazy<Language> language) {
        instance.language = language;
    }
}
