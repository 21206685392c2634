/*
 * The steps run strictly in order: the login call, then recording the login in prefs, then
 * creating a body check from the QR values. The created BodyAnalysis goes to AuthService and is
 * also published as a separate BodycheckJob page event. The job's own Boolean result is null on
 * success. BodycheckQrRequest overrides error display for this job's failures.
 */
package de.lorletec.core.jobs.profile;

import android.content.Context;
import android.widget.Toast;

import api.model.RfidCard;
import app.contract.AppConfig;
import app.model3.BodyAnalysis;
import app.image.RequestFactory;
import de.lorletec.R;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;

import java.util.Collections;

/**
 * Logs in to eGym with the given credentials, creates a body check from the scanned QR values,
 * loads it for the current user and publishes it as the first page of body checks.
 */
public class BodycheckQrLoginJob extends AuthenticatedJob<Boolean> {
    public BodycheckQrLoginJob(BodycheckQrParams jobParams) {
        super(jobParams);
    }

    HealthApi api;
    AppConfig settings;
    AuthService authService;

    @Override
    protected ResultHolder<Boolean> createResultEvent() {
        return new BodycheckQrRequest(eventId);
    }

    @Override
    protected Boolean loadResult() {
        // Reads the credentials, QR values and source that were set through the builder's setters.
        final BodycheckQrParams p = (BodycheckQrParams) jobParams;
        // If this call throws, the job stops before prefs is updated or any body check is created.
        api.egymLogin(new RfidCard(p.username, p.password));
        prefs.setEgymLogged();
        // RequestFactory turns the float array into a request body, and only the response's data
        // field is kept.
        BodyAnalysis data = api.createBodycheckFromQr(RequestFactory.toRequestBody(p.qrValues)).data;

        authService.loadBodycheck(settings.getProfileId(), false, false, data);
        // p.source is passed as set by setSource, and stays null if that setter was never called.
        ResultHolder pageEvent = new BodycheckJob.BodycheckJobPage(1, p.source);
        // The raw ResultHolder type lets a List be assigned without a cast. singletonList gives an
        // unmodifiable one-element list.
        pageEvent.value = Collections.singletonList(data);
        publishEvent(pageEvent);
        // Listeners get the BodyAnalysis through the page event above, not through this Boolean.
        return null;
    }

    public static BodycheckQrParams newParams(String eventId) {
        return new BodycheckQrParams(eventId);
    }

    public static class BodycheckQrParams extends JobParamsBuilder {
        public String username;
        public String password;
        public float[] qrValues;
        public String source;

        public BodycheckQrParams(String eventId) {
            super(eventId);
        }

        public BodycheckQrParams setUsername(String username) {
            this.username = username;
            return this;
        }

        public BodycheckQrParams setPassword(String password) {
            this.password = password;
            return this;
        }

        public BodycheckQrParams setQrValues(float[] qrValues) {
            this.qrValues = qrValues;
            return this;
        }

        public BodycheckQrParams setSource(String source) {
            this.source = source;
            return this;
        }

        @Override
        public BodycheckQrLoginJob createJob() {
            return new BodycheckQrLoginJob(this);
        }
    }

    public static class BodycheckQrRequest extends ResultHolder<Boolean> {
        public BodycheckQrRequest(String eventId) {
            super(eventId);
        }

        @Override
        public boolean showError(Context context) {
            // Without a throwable there is nothing to report, so false is returned and nothing is
            // shown.
            if (throwable == null) {
                return false;
            }
            // error code 4803 goes to the default error handling
            if (errorCode == 4803) {
                return super.showError(context);
            }
            // Every other failure shows this one long toast and returns true instead of using the
            // default handling.
            Toast.makeText(context, R.string.bodycheck_qr_login_failed, Toast.LENGTH_LONG).show();
            return true;
        }
    }
}
