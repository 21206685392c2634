/*
 * Performs one Sportrick account step per job, chosen by the action: 0 logs in and 1 registers
 * with the params' email and password, 2 fetches a token, and 3 requests a password reset. Every
 * call is scoped by the sub-project of the current profile. Actions 0 to 2 write the returned
 * token into AuthDataStore, or null when the response or its data is missing. Action 3 leaves the
 * stored token alone, and the job has no result value.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.R;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.sportrick.SportrickLoginRequest;
import de.lorletec.core.model.sportrick.SportrickLoginResponse;
import feedback.ResultHolder;
import app.prefs.AuthDataStore;
import app.api.response.ApiResponse;

public class SportrickAuthJob extends AuthenticatedJob<Void> {
    SportrickApi api;
    AuthDataStore authDataStore;
    AppConfig settings;

    public SportrickAuthJob(SportrickAuthJobParams params) {
        super(params);
    }

    public static SportrickAuthJobParams params(String tag) {
        return new SportrickAuthJobParams(tag);
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new SportrickAuthJob.SportrickAuthPage(eventId);
    }

    @Override
    protected Void loadResult() {
        SportrickAuthJobParams jobParams = (SportrickAuthJobParams) this.jobParams;
        ApiResponse<SportrickLoginResponse> result;
        String token = null;
        boolean fail = false;
        switch (jobParams.action) {
            case 0:
                result = api.sportrickLogin(settings.getProfileInfo().getSubProject(),
                        new SportrickLoginRequest(jobParams.email, jobParams.password));
                // A missing response or data field counts as failure and overwrites any stored
                // token with null, as in actions 1 and 2.
                if (result == null || result.data == null) {
                    fail = true;
                }
                token = fail ? null : result.data.token;
                authDataStore.setSportrickToken(token);
                return null;

            case 1:
                result = api.sportrickRegister(settings.getProfileInfo().getSubProject(),
                        new SportrickLoginRequest(jobParams.email, jobParams.password));
                if (result == null || result.data == null) {
                    fail = true;
                }

                token = fail ? null : result.data.token;
                authDataStore.setSportrickToken(token);
                return null;

            case 2:
                result = api.sportrickGetToken(settings.getProfileInfo().getSubProject());
                if (result == null || result.data == null) {
                    fail = true;
                }

                token = fail ? null : result.data.token;
                authDataStore.setSportrickToken(token);
                return null;


            case 3:
                // The response is ignored and no token is written.
                api.sportrickForgotPassword(settings.getProfileInfo().getSubProject());

        }

        // Reached by action 3 and by any unknown action.
        return null;
    }

    @Override
    protected String getErrorMessage(ApiException e) {
        // Codes 4001 and 4858 both map to the invalid email or password text; every other code
        // uses the base class message.
        switch (e.error.code) {
            case 4001:
            case 4858:
                return getApplicationContext().getString(R.string.invalid_email_password);
        }
        return super.getErrorMessage(e);
    }


    public static class SportrickAuthPage extends ResultHolder<Void> {

        public SportrickAuthPage(String eventId) {
            super(eventId);
        }
    }

    public static class SportrickAuthJobParams extends JobParamsBuilder {
        public String email, password;
        /**
         * 0 login, 1 register, 2 fetch token, 3 forgot password; defaults to 0. Email and password
         * are only sent by actions 0 and 1.
         */
        public int action;

        public SportrickAuthJobParams(String tag) {
            super(tag);
        }

        public SportrickAuthJobParams setPassword(String pw) {
            this.password = pw;
            return this;
        }

        @Override
        public SportrickAuthJob createJob() {
            return new SportrickAuthJob(this);
        }

        public SportrickAuthJobParams setAction(int action) {
            this.action = action;
            return this;
        }

        public SportrickAuthJobParams setEmail(String email) {
            this.email = email;
            return this;
        }
    }

}
