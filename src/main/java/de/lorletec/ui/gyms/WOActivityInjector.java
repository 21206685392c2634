/*
 * Static setters that put a Gson instance, a PusherService and a ServiceClient into WOActivity's
 * gson, pusher and webUtils fields. setRepository's parameter is the PusherService stored in
 * pusher.
 */
package de.lorletec.ui.gyms;

import app.image.ServiceClient;
import app.pusher.PusherService;

import com.google.gson.Gson;

public final class WOActivityInjector {

    public static void setGson(WOActivity activity, Gson gson) {
        activity.gson = gson;
    }

    public static void setRepository(WOActivity activity, PusherService repository) {
        activity.pusher = repository;
    }

    public static void setSession(WOActivity activity, ServiceClient session) {
        activity.webUtils = session;
    }
}
