/*
 * Loads a list of user activities through ProfileService by one of three paths picked in
 * loadResult. It uses a personal stream when the builder asked for one, or a profile stream built
 * from the builder itself. When jobParams is null, it falls back to a list query from fields that
 * only the deprecated constructor sets. buildStream is the common entry: it fills a builder with
 * user, sort, count and optionally a fixed set of activity types, then creates the job.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import app.model3.FeedType;
import feedback.ResultHolder;
import app.model2.Grid;
import app.api.request2.UserActivityFeedRequest;
import api.model.SortOrder;
import app.util.StringUtils;

import java.util.List;

/**
 * User activity stream / feed.
 */
public class UserActivityStreamJob extends AuthenticatedJob<List<UserActivity>> {

    transient ProfileService profileService;

    AppConfig settings;

    // needed by the job
    private ProfileApi.ProfileRequest profileRequest;
    private String excludeProfileId;
    private Boolean hasVideos;
    private SortOrder sort;

    public static UserActivityStreamJobBuilder newBuilder(String eventId) {
        return new UserActivityStreamJobBuilder(eventId);
    }

    /**
     * randomOrder is kept on the builder and also picks the sort: only Boolean.TRUE gives RANDOM,
     * so null or false give CREATED_DESC. With allTypes true, no type filter is set.
     */
    public static AuthenticatedJob buildStream(String userId, boolean allTypes, Boolean randomOrder, Integer limit, String eventId) {
        UserActivityStreamJobBuilder builder = newBuilder(eventId);
        builder.setRandomOrder(randomOrder);
        if (!allTypes) {
            // restrict the stream to these activity types
            builder.setActivityTypes(ActivityType.STATUS.getName(), ActivityType.GLOBAL_STATUS.getName(),
                    ActivityType.ATTEND.getName(), ActivityType.UPLOAD.getName(), ActivityType.WORKOUT.getName(),
                    ActivityType.MEAL.getName()
            );
        }
        return builder.withUserId(userId).withQFrom(
                Boolean.TRUE.equals(randomOrder) ? SortOrder.RANDOM : SortOrder.CREATED_DESC)
                .withCount(limit)
                .createJob();
    }

    @Override
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        return new UserActivityFeedRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> loadResult() {
        // A non-null jobParams must be a UserActivityStreamJobBuilder for these casts. The
        // personal branch sends the builder's userId, include, sortOrder, page and limit with the
        // personal-stream feed name.
        if (jobParams != null && ((UserActivityStreamJobBuilder) jobParams).personalStream) {
            return profileService.getList(((UserActivityStreamJobBuilder) jobParams).userId,
                    FeedType.PERSONAL_STREAM.getName(), ((UserActivityStreamJobBuilder) jobParams).include,
                    ((UserActivityStreamJobBuilder) jobParams).sortOrder,
                    ((UserActivityStreamJobBuilder) jobParams).page, ((UserActivityStreamJobBuilder) jobParams).limit);
        } else if (jobParams != null) {
            return profileService.getProfileStream((UserActivityStreamJobBuilder) jobParams);
        } else {
            // profileRequest, excludeProfileId, hasVideos and sort stay null unless the deprecated
            // constructor ran.
            return profileService.getList(profileRequest, excludeProfileId, hasVideos, sort, page, limit);
        }
    }

    public static class UserActivityStreamJobBuilder extends JobParamsBuilder {

        public String activityTypes;
        public Boolean randomOrder;
        public Integer itemCount;
        public boolean personalStream;
        public Grid cachePolicy;

        public UserActivityStreamJobBuilder(String eventId) {
            super(eventId);
        }

        /**
         * Joins the names with StringUtils.join, using a comma, into the single activityTypes
         * string; a later call replaces the earlier value.
         */
        public UserActivityStreamJobBuilder setActivityTypes(String... activityTypes) {
            this.activityTypes = StringUtils.join(",", activityTypes);
            return this;
        }

        @Override
        public UserActivityStreamJob createJob() {
            return new UserActivityStreamJob(this);
        }

        public UserActivityStreamJobBuilder setRandomOrder(Boolean randomOrder) {
            this.randomOrder = randomOrder;
            return this;
        }

        @Override
        public UserActivityStreamJobBuilder withImageSizes(Grid grid) {
            // Stores the grid in cachePolicy and returns this builder, so calls can be chained.
            this.cachePolicy = grid;
            return this;
        }

        public UserActivityStreamJobBuilder usePersonalStream() {
            this.personalStream = true;
            return this;
        }
    }

    /**
     * Private, so outside this class jobs come only from createJob.
     */
    private UserActivityStreamJob(UserActivityStreamJobBuilder builder) {
        super(builder);
    }

    /**
     * Use {@link #newBuilder(String)} instead.
     */
    @Deprecated
    public UserActivityStreamJob(boolean onlyWithVideos, ProfileApi.ProfileRequest profileRequest, int pageNumber, Integer limitOfElements,
                                 int level, String excludeProfileId, String eventId) {
        super(pageNumber, limitOfElements, eventId);
        this.profileRequest = profileRequest;
        this.excludeProfileId = excludeProfileId;
        // Example: onlyWithVideos true gives hasVideos TRUE with RANDOM sort; false gives
        // hasVideos null, not FALSE, with CREATED_DESC. pageNumber, limitOfElements and eventId go
        // to the superclass.
        this.hasVideos = onlyWithVideos ? Boolean.TRUE : null;
        this.sort = onlyWithVideos ? SortOrder.RANDOM : SortOrder.CREATED_DESC;
    }

}
