package de.lorletec.ui.auth;

import app.prefs.AuthDataStore;
import app.pusher.PusherService;

import s0.a_2;

/**
 * Static setters for AuthActivity fields; the parameter names differ from the fields they fill.
 */
public final class ProfileFormSetters<B extends a_2> {

    public static <B extends a_2> void setSettings(AuthActivity<B> instance, AuthDataStore settings) {
        instance.sessionState = settings;
    }

    public static <B extends a_2> void setNavigator(AuthActivity<B> instance, PusherService navigator) {
        instance.pusherClient = navigator;
    }
}
