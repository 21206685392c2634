/*
 * Base for jobs that call authenticated services, adding recovery handlers to ApiJob. On a special
 * API error it refreshes the token and reruns the job, falling back to a silent login and a second
 * rerun if that fails. onUnauthorized logs the user out. AuthenticatedJobInjector sets authService
 * and prefs, and both handlers need them set first.
 */
package de.lorletec.core.jobs;

import app.prefs.PreferenceStore;

import de.lorletec.api.job.base.ApiJob;
import de.lorletec.core.api.service.AuthService;

import timber.log.Timber;

/**
 * Base job for calling authenticated rest service
 */
public class AuthenticatedJob<T> extends ApiJob<T> {

    protected AuthService authService;

    protected PreferenceStore prefs;

    public AuthenticatedJob() {
    }

    public AuthenticatedJob(String eventId) {
        super(eventId);
    }

    public AuthenticatedJob(Integer page, Integer count, String eventId) {
        super(page, count, eventId);
    }

    /**
     * C'Tor
     */
    public AuthenticatedJob(JobParamsBuilder jobParams) {
        super(jobParams);
        // The builder is kept in jobParams so subclasses can cast it back to their own builder
        // type; a silent builder clears publishResult.
        this.jobParams = jobParams;
        if (jobParams.silent) {
            publishResult = false;
        }
    }

    /**
     * With silentLogin -> rerun job with new token
     */
    private void reloginAndRetry() {
        try {
            // Reached when the refresh or the first rerun throws; a failure here is only logged at
            // debug level and is not rethrown.
            authService.loginSilently(true);
            runAndPublish();
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    @Override
    protected void onSpecialApiError() {
        try {
            authService.refreshToken();
            Timber.d("Token refreshed.");
            runAndPublish();
        } catch (Exception e) {
            Timber.d(e);
            reloginAndRetry();
        }
    }

    @Override
    protected void onUnauthorized() {
        authService.logout(getApplicationContext(), false, true, true, true, true);
    }
}
