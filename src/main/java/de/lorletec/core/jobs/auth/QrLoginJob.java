package de.lorletec.core.jobs.auth;

import app.deeplink2.TokenParams;

import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.jobs.AuthenticatedJob;

import feedback.ResultHolder;

/**
 * Logs the web session that showed a QR code in with the current user: the token read from the
 * code goes to the server. The result event carries the session id of the scanning screen.
 */
public class QrLoginJob extends AuthenticatedJob<Void> {

    AuthApi authApi;

    private final String token;

    public QrLoginJob(String token, String sessionId) {
        super(sessionId);
        this.token = token;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new QrLoginEvent(eventId);
    }

    @Override
    protected Void loadResult() {
        authApi.homeLoginQr(new TokenParams(token));
        return null;
    }

    public static class QrLoginEvent extends ResultHolder<Void> {
        public final String sessionId;

        public QrLoginEvent(String sessionId) {
            super(sessionId);
            this.sessionId = sessionId;
        }
    }
}
