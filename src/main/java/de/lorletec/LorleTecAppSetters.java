package de.lorletec;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Setters for the LorleTecApp class
 */
public final class LorleTecAppSetters {
    /**
     * onCreate passes this provider to BluetoothManager2.initializeWithRepository, so it must be set before then.
     */
    public static void injectHttpClientLazy(LorleTecApp app, Provider<OkHttpClient> param) {
        app.httpClientLazy = param;
    }
}
