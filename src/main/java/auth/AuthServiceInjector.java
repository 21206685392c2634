package auth;

import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.jobs.AuthenticatedJobInjector;

public final class AuthServiceInjector {
    /**
     * Sets the job's auth service through AuthenticatedJobInjector. A null target throws
     * NullPointerException.
     */
    public static void injectAuthService(CredentialRecoveryJob target, AuthService authService) {
        AuthenticatedJobInjector.injectAuthService(target, authService);
    }
}
