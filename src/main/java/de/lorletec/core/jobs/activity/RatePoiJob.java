/*
 * Rates a point of interest through the activity API and returns the UserActivity the API sends
 * back. Callers fill a RatePoiJobParams, whose createJob builds this job. The job optionally
 * deletes the existing rating, then posts the rating, comment and details for params.activityId,
 * which is set with withJ. RatePoiJobInjector supplies the API.
 */
package de.lorletec.core.jobs.activity;

import android.content.Context;

import activity.request.UserActivityRequest;

import de.lorletec.api.modelnoproguard.activity.Ratings;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

public class RatePoiJob extends AuthenticatedJob<UserActivity> {

    ActivityApi api;

    public static class RatePoiJobParams extends JobParamsBuilder {
        /**
         * 기존 평점을 먼저 삭제할지 여부
         */
        public boolean deleteExisting;

        /**
         * POI 등급
         */
        public float rating;

        /**
         * POI 평가 코멘트
         */
        public String comment;

        public Ratings details;

        /**
         * Builds the job directly, so the reflective lookup in JobParamsBuilder.createJob is not
         * used.
         */
        @Override
        public RatePoiJob createJob() {
            return new RatePoiJob(this);
        }
    }

    /**
     * C'Tor
     */
    public RatePoiJob(RatePoiJobParams params) {
        super(params);
    }

    @Override
    protected ResultHolder<UserActivity> createResultEvent() {
        return new UserActivityRequest(eventId);
    }

    @Override
    protected UserActivity loadResultWithContext(Context context) {
        // Without a params builder nothing is sent and null is returned.
        if (jobParams == null) {
            return null;
        }
        RatePoiJobParams params = (RatePoiJobParams) jobParams;
        if (params.deleteExisting) {
            api.deleteRatePoi(params.activityId);
        }
        return api.ratePoi(params.activityId, new ActivityApi.RatePostBody(params.rating, params.comment, params.details)).data;
    }
}
