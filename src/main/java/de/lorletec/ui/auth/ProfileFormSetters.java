/*
 * Static setters that write an AuthDataStore into sessionState and a PusherService into
 * pusherClient of an AuthActivity, whatever its binding type B.
 */
package de.lorletec.ui.auth;

import app.prefs.AuthDataStore;
import app.pusher.PusherService;

import androidx.viewbinding.ViewBinding;

public final class ProfileFormSetters<B extends ViewBinding> {

    public static <B extends ViewBinding> void setSettings(AuthActivity<B> instance, AuthDataStore settings) {
        instance.sessionState = settings;
    }

    public static <B extends ViewBinding> void setNavigator(AuthActivity<B> instance, PusherService navigator) {
        instance.pusherClient = navigator;
    }
}
