/*
 * Assigns the given AuthService directly to a PrivacySettingsFragment2's authService field.
 */
package de.lorletec.ui.profile.edit;

import de.lorletec.core.api.service.AuthService;

public final class AuthServiceInjector {
    public static void injectAuthService(PrivacySettingsFragment2 delegate, AuthService service) {
        delegate.authService = service;
    }
}
