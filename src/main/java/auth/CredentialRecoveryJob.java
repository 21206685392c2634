/*
 * Background job that asks the auth service to recover a username or to reset a password for the
 * given user data. A flag fixed at construction, set by the two factories, picks the call, and the
 * result event carries the same flag and the inherited eventId.
 */
package auth;

import de.lorletec.core.jobs.AuthenticatedJob;

import errors.ErrorMessage;

import feedback.ResultHolder;

public class CredentialRecoveryJob extends AuthenticatedJob<String> {

    private final String userData;
    private final boolean isUsernameRecovery;

    public static CredentialRecoveryJob forPasswordReset(String userData) {
        return new CredentialRecoveryJob(userData, false);
    }

    public static CredentialRecoveryJob forUsernameRecovery(String userData) {
        return new CredentialRecoveryJob(userData, true);
    }

    public CredentialRecoveryJob(String userData, boolean isUsernameRecovery) {
        super("");
        this.userData = userData;
        this.isUsernameRecovery = isUsernameRecovery;
    }

    @Override
    protected ResultHolder<String> createResultEvent() {
        return new ErrorMessage(isUsernameRecovery, this.eventId);
    }

    @Override
    protected String loadResult() {
        // authService is inherited and is set through AuthServiceInjector; it must be in place
        // before loadResult runs.
        if (isUsernameRecovery) {
            return authService.retrieveUsername(userData);
        } else {
            return authService.resetPassword(userData);
        }
    }
}
