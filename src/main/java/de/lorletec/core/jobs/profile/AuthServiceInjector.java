/*
 * Holds a single static entry point that takes a ProfileBaseJobNoArg and an AuthService.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.AuthService;

public final class AuthServiceInjector {
    public static void injectAuthService(ProfileBaseJobNoArg obj, AuthService authService) {
        throw null;
    }
}
