/*
 * Sets the Gson instance that a WebBridge uses to parse and write JSON.
 */
package app.util;

public final class GsonInjector {

    public static void injectGson(WebBridge webBridge, com.google.gson.Gson gson) {
        webBridge.gson = gson;
    }
}
