package auth;

import de.lorletec.core.api.service.AuthService;

public final class AuthServiceInjector {
    /**
     * Writes the field directly. A null target throws NullPointerException.
     */
    public static void injectAuthService(AuthServiceAware target, AuthService authService) {
        target.authService = authService;
    }
}
