/*
 * Sets the auth service and preference store on an AuthenticatedJob, reaching its protected fields
 * from the same package.
 */
package de.lorletec.core.jobs;

import app.prefs.PreferenceStore;

import de.lorletec.core.api.service.AuthService;

public final class AuthenticatedJobInjector<T> {

    public static <T> void injectAuthService(AuthenticatedJob<T> object, AuthService authService) {
        object.authService = authService;
    }

    public static <T> void injectPrefs(AuthenticatedJob<T> object, PreferenceStore prefs) {
        object.prefs = prefs;
    }

}
