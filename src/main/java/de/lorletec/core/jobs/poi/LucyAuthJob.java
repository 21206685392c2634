/*
 * Runs one of two profile API calls, chosen by the action in LucyAuthJobParams. One call requests
 * an auth link that carries the app's deep-link URI and returns its URL. The other registers an
 * account from the user's name, gender, birth date and terms flag. Params are built with
 * createParams and the fluent with methods, createJob creates the job, and the ProfileApi comes
 * from the injector. The same action value is copied into the LucyAuthRequest, so the holder
 * records which call produced the result.
 */
package de.lorletec.core.jobs.poi;

import app.util.TimeUtils;

import de.tornevia.DeepLinkActivity;
import de.lorletec.R;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import model.BacklinkRequest;
import model.MemberProfile;
import model.UrlResponse;
import feedback.ResultHolder;
import timber.log.Timber;

import java.util.Date;

public class LucyAuthJob extends AuthenticatedJob<String> {

    ProfileApi api;

    public LucyAuthJob(LucyAuthJobParams params) {
        super(params);
    }

    public static LucyAuthJobParams createParams(String eventId) {
        return new LucyAuthJobParams(eventId);
    }

    private String fetchLucyAuthLink(LucyAuthJobParams params) {
        try {
            // The request carries the app's deep-link URI as its backlink; params.id identifies
            // the profile.
            UrlResponse response = api.getLucyAuthLink(params.id, new BacklinkRequest(DeepLinkActivity.buildDeepLinkUri())).data;
            // A null data payload gives a null URL.
            return response != null ? response.url : null;
        } catch (ApiException e) {
            // A failed link fetch is only logged at debug level and returns null. Registration
            // errors, by contrast, propagate.
            Timber.d(e);
        }
        return null;
    }

    /**
     * The birth date is sent formatted by TimeUtils.formatIsoDate.
     */
    private String registerLucyAccount(LucyAuthJobParams params) {
        try {
            api.registerLucy(new MemberProfile(params.id, params.userName, params.gender, TimeUtils.formatIsoDate(params.birthDate), params.acceptedTerms));
        } catch (ApiException e) {
            // Codes 400 and 0 get the localized registration failure text in place of the server
            // message. The exception is rethrown after that, so the job itself fails.
            if (e.error.code == 400 || e.error.code == 0)
                e.error.message = getApplicationContext().getString(R.string.registration_ko);
            throw e;
        }
        // Success returns the fixed marker "1", because the response of registerLucy is discarded.
        return "1";
    }

    @Override
    protected ResultHolder<String> createResultEvent() {
        LucyAuthJobParams params = (LucyAuthJobParams) jobParams;
        return new LucyAuthRequest(params.action, eventId);
    }

    @Override
    protected String loadResult() {
        LucyAuthJobParams params = ((LucyAuthJobParams) jobParams);
        String r;
        // 1: fetch the auth link, 2: register the account
        switch (params.action) {
            case 1:
                r = fetchLucyAuthLink(params);
                break;
            case 2:
                r = registerLucyAccount(params);
                break;
            // Any other action makes no call and yields null.
            default:
                r = null;
                break;
        }
        return r;
    }

    /**
     * Declared as an inner, non-static class, so each instance holds a reference to the enclosing
     * job.
     */
    public class LucyAuthRequest extends ResultHolder<String> {
        public int requestType;

        public LucyAuthRequest(int requestType, String eventId) {
            super(eventId);
            this.requestType = requestType;
        }
    }

    public static class LucyAuthJobParams extends JobParamsBuilder {
        public String userName, gender;
        public int action;
        public boolean acceptedTerms;
        public Date birthDate;

        @Override
        public LucyAuthJob createJob() {
            return new LucyAuthJob(this);
        }

        /**
         * createParams passes its eventId in as this connectorKey.
         */
        public LucyAuthJobParams(String connectorKey) {
            super(connectorKey);
        }

        public LucyAuthJobParams withUserName(String value) {
            this.userName = value;
            return this;
        }

        public LucyAuthJobParams withGender(String value) {
            this.gender = value;
            return this;
        }

        public LucyAuthJobParams withAction(int value) {
            this.action = value;
            return this;
        }

        public LucyAuthJobParams withAcceptedTerms(boolean value) {
            this.acceptedTerms = value;
            return this;
        }

        public LucyAuthJobParams withBirthDate(Date value) {
            this.birthDate = value;
            return this;
        }
    }
}
