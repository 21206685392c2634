package de.lorletec.core.jobs.activity;

import androidx.annotation.Keep;

import activity.request.ActivityDetailRequest;

import app.util.EmptyUtils;

import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.profile.stream.LoadCommentsJob;
import de.lorletec.core.model.useractivity.UserActivity;

import com.birbit.android.jobqueue.JobManager;

import feedback.ResultHolder;

import java.util.ArrayList;

/**
 *  Retrieve UserActivity by its id
 */
public class GetActivityByIdJob extends AuthenticatedJob<UserActivity> {

    /**
     * Set only by the (id, eventId) constructor. With params the id is read from jobParams
     * instead.
     */
    private String userActivityId;

    ActivityService activityService;

    JobManager jobManager;

    public static class GetActivityByIdJobParams extends JobParamsBuilder<GetActivityByIdJob> {

        /**
         * C'Tor
         *
         * @param lName the lName for the job
         */
        public GetActivityByIdJobParams(String lName) {
            super(lName);
        }

        /**
         * Creates a {@code GetActivityByIdJob} object with the params from {@code this}
         */
        @Override
        public GetActivityByIdJob createJob() {
            return new GetActivityByIdJob(this);
		}

        /**
         * Follows target ids starting with "act:" until the real activity is loaded.
         * The followed id is stored in jobParams.id
         */
        public GetActivityByIdJobParams withFollowTarget() {
            followTarget = true;
            return this;
        }

        public boolean followTarget;
    }

    public static GetActivityByIdJobParams createParams(String userActivityId) {
        return new GetActivityByIdJobParams(userActivityId);
    }

    /**
     * C'Tor
     *
     * @param userActivityId the UserActivity id
     * @param eventId        the event id
     */
    public GetActivityByIdJob(String userActivityId, String eventId) {
        super(eventId);
        this.userActivityId = userActivityId;
    }

    /**
     * C'Tor
     */
    @Keep
    public GetActivityByIdJob(GetActivityByIdJobParams jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultHolder<UserActivity> createResultEvent() {
        return new ActivityDetailRequest(eventId);
    }

    @Override
    protected UserActivity loadResult() {
        if (jobParams == null) {
            // -> old init without jobParams
            return activityService.getById(userActivityId);
        }
        GetActivityByIdJobParams getActivityByIdJobParams = (GetActivityByIdJobParams) jobParams;
        UserActivity a = activityService.getById(getActivityByIdJobParams);
        if (!getActivityByIdJobParams.followTarget) {
            return a;
        }

        // Reloads while the target id starts with "act:", writing each target into jobParams.id
        // so the next getById reads it. It ends only when an activity has no such target.
        while (!EmptyUtils.isEmptyString(a.getTargetId()) && a.getTargetId().startsWith("act:")) {
            this.jobParams.id = a.getTargetId();
            a = activityService.getById(getActivityByIdJobParams);
        }
        // With followTarget the activity is published here, before comments are queued, and the
        // method returns null with publishResult cleared.
        publishData(a);
        publishResult = false;
        // Comments are loaded in a separate job and only for a positive count. imageSizes must be
        // set on the params in that case.
        if (a.getCommentCount() > 0) {
            ArrayList<String> list = new ArrayList<>(1);
            list.add(a.getId());
            jobManager.addJobInBackground(new LoadCommentsJob(list, getActivityByIdJobParams.imageSizes.right,
                    getActivityByIdJobParams.imageSizes.index, eventId));
        }
        return null;
    }
}
