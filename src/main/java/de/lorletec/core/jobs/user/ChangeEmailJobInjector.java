/*
 * Static setters that assign ChangeEmailJob's dependencies. loadResult reads userService and
 * settings on every run, but reads authDataStore only when BaseApp.getFlagCache() is true.
 */
package de.lorletec.core.jobs.user;

import app.contract.AppConfig;

import app.prefs.AuthDataStore;

import de.lorletec.core.api.service.UserService;

public final class ChangeEmailJobInjector {

    public static void setAuthDataStore(ChangeEmailJob injectionTarget, AuthDataStore injectedValue) {
        injectionTarget.authDataStore = injectedValue;
    }

    public static void setSettings(ChangeEmailJob injectionTarget, AppConfig injectedValue) {
        injectionTarget.settings = injectedValue;
    }

    public static void setUserService(ChangeEmailJob injectionTarget, UserService injectedValue) {
        injectionTarget.userService = injectedValue;
    }
}
