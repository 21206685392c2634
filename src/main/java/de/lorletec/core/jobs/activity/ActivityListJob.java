/*
 * Loads a list of UserActivity items and reports them through an ActivityListByTypeRequest that
 * carries the page. A builder job passes its ActivityListJobBuilder straight to ActivityService,
 * and RATE asks for one activity instead of a list. A job from the four-argument constructor sends
 * an ActivityApi.ActivityRequest with page, limit and a sort field. That request goes to the
 * ratings call for RATINGS, and to a flagged or unflagged list otherwise. activityService is
 * transient and is set by ActivityListJobInjector.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;
import activity.request.ActivityListByTypeRequest;
import api.model.SortOrder;
import app.model.ContentCategory;
import app.model.ObjectType;

import java.util.Collections;
import java.util.List;

public class ActivityListJob extends AuthenticatedJob<List<UserActivity>> {

    public static class ActivityListJobBuilder extends JobParamsBuilder {
        public ObjectType activityType;
        public ContentCategory targetType;
        public String reference;
        public String tag;
        public Boolean onlyFlagged;
        public String userId;
        public String search;
        public String filter;
        public String query;

        public ActivityListJobBuilder() {
            super();
        }

        public ActivityListJobBuilder(String eventId) {
            super(eventId);
        }

        @Override
        public ActivityListJob createJob() {
            return new ActivityListJob(this);
        }

        public ActivityListJobBuilder setTargetType(ContentCategory targetType) {
            this.targetType = targetType;
            return this;
        }

        public ActivityListJobBuilder setOnlyFlagged(boolean onlyFlagged) {
            // Only true is stored. Passing false leaves onlyFlagged as it was, which is null
            // unless true was set earlier.
            if (onlyFlagged) {
                this.onlyFlagged = onlyFlagged;
            }
            return this;
        }

        public ActivityListJobBuilder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        @Override
        public ActivityListJobBuilder withKey(String tag) {
            this.tag = tag;
            return this;
        }

        public ActivityListJobBuilder setActivityType(ObjectType activityType) {
            this.activityType = activityType;
            return this;
        }
    }

    protected transient ActivityService activityService;

    private ActivityApi.ActivityRequest activityRequest;

    private boolean includeFlags;

    private String sortField;

    public ActivityListJob(ActivityListJobBuilder builder) {
        super(builder);
    }

    public ActivityListJob(ActivityApi.ActivityRequest activityRequest, Integer page, Integer limit, String tag) {
        super(page, limit, tag);
        this.activityRequest = activityRequest;
        this.includeFlags = true;
        // Legacy lists include flags and use the sort value of SortOrder.UPDATED_DESC.
        this.sortField = SortOrder.UPDATED_DESC.getSort();
    }

    @Override
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        return new ActivityListByTypeRequest(this.page, this.eventId);
    }

    @Override
    protected List<UserActivity> loadResult() {
        if (jobParams != null) {
            // A RATE query returns at most one item: the service's single activity wrapped in an
            // immutable one-element list, or null rather than an empty list when there is none.
            if (((ActivityListJobBuilder) jobParams).activityType == ObjectType.RATE) {
                UserActivity tr = activityService.getActivity((ActivityListJobBuilder) jobParams);
                if (tr == null) {
                    return null;
                }
                return Collections.singletonList(tr);
            }
            return activityService.getActivities((ActivityListJobBuilder) jobParams);
        } else {
            // For RATINGS the includeFlags choice is skipped, and the ratings call gets the same
            // page, limit and sort field.
            if (activityRequest.getActivityApiType() == ObjectType.RATINGS) {
                return activityService.getRatings(activityRequest, page, limit, sortField);
            }
            return includeFlags ? activityService.getListWithFlags(activityRequest, page, limit, sortField) :
                    activityService.getListWithoutFlags(activityRequest, page, limit, sortField);
        }
    }

    public static ActivityListJobBuilder builder(String eventId) {
        return new ActivityListJobBuilder(eventId);
    }
}
