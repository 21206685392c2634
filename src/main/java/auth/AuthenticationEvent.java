package auth;

import app.model.AppAction;
import app.util.EqualityUtils;

import de.lorletec.core.model.LoginResponse;

import feedback.ResultHolder;

/**
 * Result of a login, a registration or an account link. The tag is the event id of the request
 * that started it, and action tells which of them it answers.
 */
public class AuthenticationEvent extends ResultHolder<LoginResponse> {

    public final AppAction action;

    public final String eventId;

    public AuthenticationEvent(AppAction action, String eventId) {
        super(eventId);
        this.action = action;
        this.eventId = eventId;
    }

    /**
     * True when the call went through without an error and returned a response.
     */
    public boolean isSuccessful() {
        return !hasException() && value != null;
    }

    public boolean isForRequest(String requestId) {
        return EqualityUtils.stringsEqual(eventId, requestId);
    }
}
