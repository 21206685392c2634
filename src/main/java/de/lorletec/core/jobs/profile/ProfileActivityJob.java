/*
 * Posts a status activity to a profile through ProfileService.createAct and publishes the created
 * UserActivity in a UserActivityUpdateRequest keyed by the request's API type and profile id. The
 * request comes by one of two routes. The deprecated constructors build it at once. The params
 * route (newParams, the builder setters, createJob) stores only the params, and loadResult builds
 * the request from them. The service arrives through ProfileActivityJobInjector.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.UserActivityUpdateRequest;
import app.model3.FeedType;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

import java.util.ArrayList;

public class ProfileActivityJob extends AuthenticatedJob<UserActivity> {

    protected transient ProfileService profileService;

    /**
     * Set by the deprecated constructors, or built in loadResult from jobParams. createResultEvent
     * reads it, so on the params route it holds a value only after loadResult has run.
     */
    private ProfileApi.ProfileRequestActivity profileRequest;

    public static ProfileActivityParams newParams(String eventId) {
        return new ProfileActivityParams(eventId);
    }

    @Deprecated
    public ProfileActivityJob(UploadServiceParams bundle, UploadResult uploadResult, boolean publicFlag) {
        super(bundle.eventId);
        ActivityApi.ActivityPostBody body = new ActivityApi.ActivityPostBody(bundle, uploadResult, publicFlag);
        profileRequest = new ProfileApi.ProfileRequestActivity(bundle.id, FeedType.STATUS, body);
    }

    @Deprecated
    public ProfileActivityJob(ProfileApi.ProfileRequestActivity profileRequest, String eventId) {
        super(eventId);
        this.profileRequest = profileRequest;
    }

    public ProfileActivityJob() {
        super();
    }

    @Override
    protected ResultHolder<UserActivity> createResultEvent() {
        return new UserActivityUpdateRequest(profileRequest.profileApiType, profileRequest.profileId, eventId);
    }

    @Override
    protected UserActivity loadResult() {
        // Params take priority: when present they replace any request set earlier, using the
        // builder's text, suggestions, media upload, target, profile id and status type.
        if (jobParams != null) {
            ProfileActivityParams p = (ProfileActivityParams) jobParams;
            ActivityApi.ActivityPostBody body = new ActivityApi.ActivityPostBody(p.text, p.suggestions, p.mediaUpload, p.target);
            profileRequest = new ProfileApi.ProfileRequestActivity(p.id, p.statusType, body);
        }
        return profileService.createAct(profileRequest);
    }

    public ProfileActivityJob(ProfileActivityParams jobParams) {
        super(jobParams);
    }

    /**
     * Fluent builder; id and mediaUpload, which loadResult reads, are declared in JobParamsBuilder
     * rather than here.
     */
    public static class ProfileActivityParams extends JobParamsBuilder {
        public String text;
        public FeedType statusType;
        public ArrayList<AutoSuggest> suggestions;
        public ShowTargetObject target;

        public ProfileActivityParams(String eventId) {
            super(eventId);
        }

        @Override
        public ProfileActivityJob createJob() {
            return new ProfileActivityJob(this);
        }

        public ProfileActivityParams setText(String text) {
            this.text = text;
            return this;
        }

        public ProfileActivityParams setStatusType(FeedType statusType) {
            this.statusType = statusType;
            return this;
        }

        public ProfileActivityParams setTarget(ShowTargetObject target) {
            this.target = target;
            return this;
        }

        public ProfileActivityParams setSuggestions(ArrayList<AutoSuggest> suggestions) {
            this.suggestions = suggestions;
            return this;
        }
    }
}
