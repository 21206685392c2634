package de.lorletec.core.jobs.auth;

import app.login.LoginCredentials;
import app.model.AppAction;
import app.util.EmptyUtils;

import auth.AuthenticationEvent;

import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.LoginResponse;

import feedback.ResultHolder;

/**
 * Logs in with username and password, with a partner (LUCI) token for a studio, or, given
 * neither, again with the stored credentials. The result goes out as an AuthenticationEvent for
 * the Login action.
 */
public class LoginJob extends AuthenticatedJob<LoginResponse> {

    /**
     * Set by LoginJobInjector; only the partner login calls it.
     */
    AuthApi authApi;

    public static Builder create(String eventId) {
        return new Builder(eventId);
    }

    public LoginJob(Builder builder) {
        super(builder);
    }

    @Override
    protected ResultHolder<LoginResponse> createResultEvent() {
        return new AuthenticationEvent(AppAction.Login, eventId);
    }

    @Override
    protected LoginResponse loadResult() {
        Builder b = (Builder) jobParams;
        if (b.lucy) {
            LoginResponse lr = authApi.loginLucy(new model.LoginRequest(b.path, b.poiId, true),
                    ProjectManager.getAppProject(prefs)).data;
            if (lr != null) {
                authService.initAuth(lr.token, null, null);
            }
            return lr;
        }
        if (EmptyUtils.isEmptyString(b.username) && EmptyUtils.isEmptyString(b.password)) {
            // The session ran out: log in again with what the last login stored.
            authService.loginSilently(false);
            return null;
        }
        return authService.login(new LoginCredentials(b.username, b.password, null, b.email), true);
    }

    public static class Builder extends JobParamsBuilder<LoginJob> {

        public String username;
        public String password;
        public String email;
        public boolean lucy;
        public String path;
        public String poiId;

        public Builder(String eventId) {
            super(eventId);
        }

        public Builder withUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder withPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder withEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * Logs in through a partner studio with the token of its web login.
         */
        public Builder lucyLogin() {
            this.lucy = true;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder poiId(String poiId) {
            this.poiId = poiId;
            return this;
        }

        public LoginJob build() {
            return new LoginJob(this);
        }
    }
}
