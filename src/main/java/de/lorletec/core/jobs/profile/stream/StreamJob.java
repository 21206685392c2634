/*
 * Authenticated job that loads one page of the activity stream, either a single profile's gym
 * stream or the general stream, and turns it into StreamItems. Images are prefetched first. Only
 * the prefetch callback publishes the page and then queues a LoadCommentsJob for the ids that
 * buildStreamItems returned. All options live in the Builder, whose fields are read through static
 * accessors. ProfileService, ApiDateFormatter and JobManager come from StreamJobInjector.
 */
package de.lorletec.core.jobs.profile.stream;

import app.image.ApiDateFormatter;
import app.image.StreamBuilder;
import app.image2.ImageLoader;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import com.birbit.android.jobqueue.JobManager;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

public class StreamJob extends AuthenticatedJob<List<StreamItem>> {
    ProfileService profileService;
    ApiDateFormatter prettyTime;

    JobManager jobManager;

    @Override
    protected ResultHolder<List<StreamItem>> createResultEvent() {
        return new StreamEvent(page, eventId);
    }

    @Override
    protected List<StreamItem> loadResult() {

        // Shadows the inherited field with a typed view. The cast holds because the only
        // constructor takes a StreamJob.Builder.
        final Builder jobParams = ((Builder) this.jobParams);
        List<UserActivity> activitiy;
        // The gym stream is chosen only if withProfileId was given a non-null id.
        if (Builder.isGymStream(jobParams)) {
            try {
                activitiy = profileService.getGymStream(jobParams.profileId, Builder.getVisibility(jobParams), jobParams.type, jobParams.page, jobParams.limit);
            } catch (ApiException e) {
                // A 404 on the gym stream counts as no data: the job returns null before any
                // prefetch or comment loading. Any other API error propagates.
                if (e.error.httpCode != 404) throw e;
                return null;
            }
        } else {
            // The general stream is requested with a null profile id, and filtering is passed only
            // on this branch.
            activitiy = profileService.getStream(null, Builder.getVisibility(jobParams), Builder.isFiltered(jobParams), jobParams.type, jobParams.page, jobParams.limit);
        }

        final ArrayList<StreamItem> streamAll = new ArrayList<>();

        // buildStreamItems fills streamAll and returns the ids that are later handed to
        // LoadCommentsJob.
        ArrayList<String> list = StreamBuilder.buildStreamItems(getApplicationContext(), activitiy, streamAll, prefs, prettyTime, Builder.getSource(jobParams), jobParams.imageSizes);

        //stage 1 - preload stream items

        final ArrayList<String> toLoad = list;
        new ImageLoader()
                .prefetch(streamAll, jobParams.imageSizes, false, getApplicationContext(),
                        () -> publishAndEnqueueComments(streamAll, toLoad, jobParams));
        // Publishing is deferred to publishAndEnqueueComments, which runs from the prefetch
        // callback, so the null returned below is not sent.
        publishResult = false;

        //after prefetch is finished, the stream is published and loading of the comments is enqueued
        return null;
    }

    /**
     * Publishes the page first, then queues comment loading only if at least one id was returned.
     * imageSizes.right and imageSizes.index become the comment image size and avatar size for
     * LoadCommentsJob.
     */
    private void publishAndEnqueueComments(ArrayList<StreamItem> streamAll, ArrayList<String> list, Builder jobParams) {
        publishResult = true;
        publishData(streamAll);

        if (!list.isEmpty())
            jobManager.addJobInBackground(new LoadCommentsJob(list, jobParams.imageSizes.right, jobParams.imageSizes.index, eventId));
    }

    public StreamJob(Builder b) {
        super(b);
    }

    public static Builder builder(String eventId) {
        return new Builder(eventId);
    }

    public static class Builder extends JobParamsBuilder {
        /**
         * Boxed, so it can be null, and it is passed to the service as is.
         */
        private Boolean visibility;
        private boolean gymStream;
        private boolean filtered;
        private String source;

        static String getSource(Builder p) {
            return p.source;
        }

        static boolean isGymStream(Builder p) {
            return p.gymStream;
        }

        static boolean isFiltered(Builder p) {
            return p.filtered;
        }

        static Boolean getVisibility(Builder p) {
            return p.visibility;
        }

        Builder(String eventId) {
            super(eventId);
        }

        @Override
        public StreamJob createJob() {
            return new StreamJob(this);
        }

        public Builder withProfileId(String profileId) {
            // A null id is ignored and leaves the job on the general stream, while any non-null id
            // switches it to that profile's gym stream.
            if (profileId == null) return this;
            this.gymStream = true;
            this.profileId = profileId;
            return this;
        }

        public Builder withFilter(boolean filtered) {
            this.filtered = filtered;
            return this;
        }
    }
}
