/*
 * Authenticated job that posts a status and returns the created UserActivity. It has two input
 * paths. The builder path reads everything from jobParams and can carry a target, a sub type and a
 * daily group. The deprecated constructors instead fill the legacy fields and build either a
 * text-only body or an upload body. Both paths end in ProfileService.createStatus, and
 * CreateStatusEvent carries the result.
 */
package de.lorletec.core.jobs.profile.stream;

import app.upload2.MediaType;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.ArrayList;

public class CreateStatusJob extends AuthenticatedJob<UserActivity> {

    ProfileService profileService;

    @Override
    protected ResultHolder<UserActivity> createResultEvent() {
        return new CreateStatusEvent(eventId);
    }

    @Override
    protected UserActivity loadResult() {
        // A non-null jobParams selects the builder path. The cast requires the params to be a
        // CreateStatusJob.Builder; any other JobParamsBuilder given to the public constructor
        // throws ClassCastException here.
        if (jobParams != null) {
            Builder builder = ((Builder) jobParams);
            final ActivityApi.ActivityPostBody body = new ActivityApi.ActivityPostBody(builder.text, builder.relations, builder.mediaUpload, builder.target);
            body.sub_type = builder.subType;
            // mediaUpload, id and dailyGroup are inherited from JobParamsBuilder, because this
            // Builder declares only text, relations, target and subType.
            return profileService.createStatus(body, builder.id, builder.dailyGroup);
        }

        final ActivityApi.ActivityPostBody body;

        // With no upload result, only the comment is sent. With one, an AttendPostBody carries the
        // upload, marks it VIDEO or IMAGE according to isVideo, and includes the original
        // UploadServiceParams.
        if (cloudinaryEvent == null) {
            body = new ActivityApi.ActivityPostBody(comment);
        } else {
            body = new ActivityApi.AttendPostBody(comment, isVideo ? MediaType.VIDEO : MediaType.IMAGE, null, cloudinaryEvent, uploadServiceParams);
        }
        // Tags become relations only after the body is built, so both body kinds receive them; a
        // null tag list is handed to AutoSuggest.toRelations as is.
        body.relations = AutoSuggest.toRelations(tags);
        // The legacy path never sends dailyGroup.
        return profileService.createStatus(body, profileId, null);
    }

    @Deprecated
    private String profileId;
    @Deprecated
    private String comment;
    @Deprecated
    private ArrayList<AutoSuggest> tags;
    @Deprecated
    private UploadResult cloudinaryEvent;
    @Deprecated
    private boolean isVideo;
    @Deprecated
    private UploadServiceParams uploadServiceParams;

    @Deprecated
    public CreateStatusJob(UploadServiceParams sp, UploadResult result, boolean isVideo) {
        // Takes id, description, tags and eventId from sp and then adds the upload details, so sp
        // must not be null.
        this(sp.id, sp.description, sp.tags, sp.eventId);
        this.isVideo = isVideo;
        this.uploadServiceParams = sp;
        this.cloudinaryEvent = result;
    }

    @Deprecated
    public CreateStatusJob(String profileId, String comment, ArrayList<AutoSuggest> tags, String eventId) {
        super(eventId);
        this.profileId = profileId;
        this.comment = comment;
        this.tags = tags;
    }

    /**
     * Used by Builder.createJob; the superclass keeps the builder as jobParams, which steers
     * loadResult onto the builder path.
     */
    public CreateStatusJob(JobParamsBuilder builder) {
        super(builder);
    }

    public static class Builder extends JobParamsBuilder {

        public String text;
        public ArrayList<AutoSuggest> relations;
        public ShowTargetObject target;
        /**
         * Copied unchanged into body.sub_type, including null.
         */
        public String subType;

        public Builder(String eventId) {
            super(eventId);
        }

        @Override
        public CreateStatusJob createJob() {
            return new CreateStatusJob(this);
        }

        public Builder withText(String text) {
            this.text = text;
            return this;
        }

        public Builder withTarget(ShowTargetObject target) {
            this.target = target;
            return this;
        }

        public Builder withSubType(String type) {
            this.subType = type;
            return this;
        }

        public Builder withRelations(ArrayList<AutoSuggest> relations) {
            this.relations = relations;
            return this;
        }
    }

    public static Builder builder(String eventId) {
        return new Builder(eventId);
    }
}
