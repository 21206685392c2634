/*
 * Concrete Application that adds a static session token and Bluetooth setup to BaseApp.
 * attachBaseContext runs before onCreate; it stores the value from Language.fromContext as the
 * token and wraps the base context in the applied locale.
 */
package de.lorletec;

import app.config.BoolConstants;

import android.content.Context;

import de.lorletec.ui.auth.RegisterActivity;

import app.bluetooth.BluetoothManager2;

import javax.inject.Provider;

import app.locale.LocaleHelper;

import okhttp3.OkHttpClient;

import app.core.ui.Language;

public class LorleTecApp extends BaseApp {

    protected Provider<OkHttpClient> httpClientLazy;

    private static String sessionToken;

    public static String getSessionToken() {
        // When USE_SESSION_TOKEN is off, callers get null whatever was stored.
        if (!BoolConstants.USE_SESSION_TOKEN) {
            return null;
        }
        return sessionToken;
    }

    @Override
    protected void attachBaseContext(Context base) {
        sessionToken = Language.fromContext(base);

        super.attachBaseContext(LocaleHelper.applyLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!BoolConstants.SKIP_HTTP_SETUP) {
            // Runs after super.onCreate, so the injected preferences are in place; skipped
            // entirely when SKIP_HTTP_SETUP is set.
            BluetoothManager2.initializeWithRepository(this, httpClientLazy, this.preferences.getPreferences());
        }
    }

    public static void startRegistration(Context activity) {
        RegisterActivity.start(activity);
    }

    public static void setSessionToken(String sessionToken) {
        LorleTecApp.sessionToken = sessionToken;
    }

}
