package de.lorletec;

import inject.Provider;

import okhttp3.z_2;

/**
 * Setters for the LorleTecApp class
 */
public final class LorleTecAppSetters {
    /**
     * onCreate passes this provider to HttpSetup.init, so it must be set before then.
     */
    public static void injectHttpClientLazy(LorleTecApp app, Provider<z_2> param) {
        app.httpClientLazy = param;
    }
}
