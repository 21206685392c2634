package de.lorletec.core.jobs.auth;

import app.model.AppAction;

import auth.AuthenticationEvent;

import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.LoginResponse;

import feedback.ResultHolder;

/**
 * Links a Facebook login (its access token) to the existing account with the given e-mail and
 * password. The result goes out as an AuthenticationEvent for the Link action.
 */
public class LinkAccountsJob extends AuthenticatedJob<LoginResponse> {

    private final String accessToken;
    private final String username;
    private final String password;

    public LinkAccountsJob(String accessToken, String username, String password, String eventId) {
        super(eventId);
        this.accessToken = accessToken;
        this.username = username;
        this.password = password;
    }

    @Override
    protected ResultHolder<LoginResponse> createResultEvent() {
        return new AuthenticationEvent(AppAction.Link, eventId);
    }

    @Override
    protected LoginResponse loadResult() {
        return authService.linkAccounts(accessToken, username, password);
    }
}
