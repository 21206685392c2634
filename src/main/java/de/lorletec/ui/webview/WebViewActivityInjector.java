/*
 * Static setters that assign a WebViewActivity's package-visible fields directly, one field per
 * method, with no null check. Note that the setter names do not match the fields: for example,
 * setRouter stores the Language in tracker and setLoader stores the provider in deviceUuidFactory.
 */
package de.lorletec.ui.webview;

import app.core.ui.Language;

import app.image.ContextHelper;
import app.image.ServiceClient;
import javax.inject.Provider;

import com.google.gson.Gson;

public final class WebViewActivityInjector {

    public static void setLoader(WebViewActivity caller, Provider<ContextHelper> loader) {
        caller.deviceUuidFactory = loader;
    }

    public static void setGson(WebViewActivity caller, Gson gson) {
        caller.gson = gson;
    }

    public static void setRouter(WebViewActivity caller, Language language) {
        caller.tracker = language;
    }

    public static void setSession(WebViewActivity caller, ServiceClient session) {
        caller.webUtils = session;
    }

}
