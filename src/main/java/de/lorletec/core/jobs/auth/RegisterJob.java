package de.lorletec.core.jobs.auth;

import api.LoginRequest;

import app.model.AppAction;

import auth.AuthenticationEvent;

import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.LoginResponse;

import feedback.ResultHolder;

/**
 * Registers a new account. The session is stored only for an account that needs no e-mail
 * confirmation; the result goes out as an AuthenticationEvent for the Register action.
 */
public class RegisterJob extends AuthenticatedJob<LoginResponse> {

    private final LoginRequest request;

    public RegisterJob(LoginRequest request, String eventId) {
        super(eventId);
        this.request = request;
    }

    @Override
    protected ResultHolder<LoginResponse> createResultEvent() {
        return new AuthenticationEvent(AppAction.Register, eventId);
    }

    @Override
    protected LoginResponse loadResult() {
        return authService.register(request);
    }
}
