/*
 * Static setters that assign WOYMActivity's two injected fields. setSession must run before
 * onCreate, because onCreate reads profile settings from session.
 */
package de.lorletec.ui.woym;

import app.contract.AppConfig;

import de.lorletec.core.api.service.ProfileService;

public final class WOYMActivityInjector {

    public static void setProfileService(WOYMActivity caller, ProfileService profileService) {
        caller.profileService = profileService;
    }

    public static void setSession(WOYMActivity caller, AppConfig session) {
        caller.session = session;
    }

}
