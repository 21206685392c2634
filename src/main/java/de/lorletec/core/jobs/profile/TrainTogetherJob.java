/*
 * Runs one of several train-together operations through ProfileApi, chosen by the mode in
 * TrainTogetherParams. It can list invitations as search results or as profiles, send an
 * invitation, change an invitation's status or check for an existing one. Results come back as a
 * TrainTogetherResult, or null for sending and for unknown modes, inside a TrainTogetherRequest
 * that also carries the mode. The two listing modes can move entries with an image to the front.
 * Jobs are made only through TrainTogetherParams.createJob, since the constructor is private.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import app.model2.Dimensions;
import app.model3.Invitation;
import app.util.EmptyUtils;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.search.SearchResultModel;
import feedback.ResultHolder;

import java.util.Collections;
import java.util.List;

public class TrainTogetherJob extends AuthenticatedJob<TrainTogetherJob.TrainTogetherResult> {

    ProfileApi api;
    AppConfig settings;

    public static TrainTogetherParams newParams(String eventId) {
        return new TrainTogetherParams(eventId);
    }

    /**
     * Orders profiles with thumb or header media before those without. Boolean.compare(true,
     * false) is 1, negated to -1, so the profile with media sorts first; equal presence gives 0.
     */
    private static int compareByThumb(Profile i1, Profile i2) {
        boolean b1 = i1.getMedia() != null && i1.getMedia().getThumbOrHeaderMedia() != null;
        boolean b2 = i2.getMedia() != null && i2.getMedia().getThumbOrHeaderMedia() != null;
        return -Boolean.compare(b1, b2);
    }

    /**
     * Same ordering for search results, using a non-empty imgSrc as the test.
     */
    private static int compareByImage(SearchResultModel i1, SearchResultModel i2) {
        boolean b1 = !EmptyUtils.isEmptyString(i1.imgSrc);
        boolean b2 = !EmptyUtils.isEmptyString(i2.imgSrc);
        return -Boolean.compare(b1, b2);
    }

    private void sortProfiles(List<Profile> items) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }

        // Collections.sort is stable, so entries with equal image presence keep their incoming
        // order.
        Collections.sort(items, (i1, i2) -> {
            return compareByThumb(i1, i2);
        });
    }

    private void sortSearchResults(List<SearchResultModel> items) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }

        Collections.sort(items, (i1, i2) -> {
            return compareByImage(i1, i2);
        });
    }

    @Override
    protected ResultHolder<TrainTogetherResult> createResultEvent() {
        TrainTogetherRequest res = new TrainTogetherRequest(page, eventId);
        // Copies the mode so the published request says which operation produced the result.
        res.mode = ((TrainTogetherParams) jobParams).mode;
        return res;
    }

    @Override
    protected TrainTogetherResult loadResult() {
        TrainTogetherParams p = (TrainTogetherParams) jobParams;
        switch (p.mode) {
            case 0: {
                // search results
                List<Invitation> invitations = api.getTrainTogetherList(null, p.tagId, p.type, p.fields, p.sort, p.detach, p.page, p.limit).data;

                String sc = settings.getProfileId();
                // Size precedence: shopImageSize if set, otherwise imageSizes.dimensions if
                // imageSizes is set, otherwise null.
                Dimensions size = p.shopImageSize != null ? p.shopImageSize :
                        p.imageSizes != null ? p.imageSizes.dimensions : null;
                List<SearchResultModel> results = SearchResultModel.buildListTrainTogether(invitations, sc, size);

                TrainTogetherResult result = new TrainTogetherResult(results, true);

                if (p.sorted) {
                    sortSearchResults(result.searchResults);
                }
                return result;
            }
            case 4: {
                // profiles built from the invitations
                List<Invitation> invitations = api.getTrainTogetherList(null, p.tagId, p.type, p.fields, p.sort, p.detach, p.page, p.limit).data;
                // Builds profiles from the same listing call as mode 0, together with the profile
                // id from settings.
                List<Profile> profiles = Profile.fromTrainTogetherList(invitations, settings.getProfileId());
                TrainTogetherResult result = new TrainTogetherResult();
                result.profiles = profiles;

                if (p.sorted) {
                    sortProfiles(result.profiles);
                }

                return result;
            }
            case 1: {
                // send an invitation
                api.createTrainTogether(jobParams.targetId);
                // The call's response is not read; this mode yields null.
                return null;
            }
            case 2: {
                // change the invitation status
                if (EmptyUtils.isEmptyString(p.eventId)) {
                    publishResult = false;
                }

                Invitation request = new Invitation(p.tagId);
                api.changeTrainTogetherStatus(jobParams.targetId, request);
                // Returns the Invitation that was sent, not a response from the server.
                return new TrainTogetherResult(request);
            }
            case 3: {
                // check for an existing invitation
                List<Invitation> invitations = api.getTrainTogetherList(
                        jobParams.targetId, null, null, "id,status,train2gether", null, null, 1, 1).data;

                return new TrainTogetherResult(invitations);
            }
        }
        // Any mode other than 0 to 4 makes no call and returns null.
        return null;
    }

    public static class TrainTogetherParams extends JobParamsBuilder {

        public String tagId;
        /**
         * Defaults to 0, the search-results listing.
         */
        public int mode = 0;
        public String type;
        /**
         * False by default; sortByMatch turns on the image-first sort in modes 0 and 4.
         */
        public boolean sorted;

        public TrainTogetherParams(String eventId) {
            super(eventId);
        }

        @Override
        public TrainTogetherJob createJob() {
            return new TrainTogetherJob(this);
        }

        public TrainTogetherParams setPage(int page) {
            this.mode = page;
            return this;
        }

        public TrainTogetherParams sortByMatch() {
            this.sorted = true;
            return this;
        }

        public TrainTogetherParams setTag(String tag) {
            this.tagId = tag;
            return this;
        }
    }

    public static class TrainTogetherResult {

        public List<Profile> profiles;

        public List<SearchResultModel> searchResults;

        public Invitation trainTogether;

        public TrainTogetherResult() {
        }

        /**
         * The extra boolean keeps this signature apart from the List<Invitation> constructor,
         * since two constructors taking only a List would share one erasure and fail to compile.
         */
        public TrainTogetherResult(List<SearchResultModel> results, boolean extraArgIndicatingExtendedResult) {
            this.searchResults = results;
        }

        public TrainTogetherResult(Invitation trainTogether) {
            this.trainTogether = trainTogether;
        }

        public TrainTogetherResult(List<Invitation> invitations) {
            // Keeps only the first invitation; a null or empty list leaves trainTogether null.
            if (!EmptyUtils.isEmptyCollection(invitations)) {
                trainTogether = invitations.get(0);
            }
        }
    }

    public static class TrainTogetherRequest extends ResultHolder<TrainTogetherJob.TrainTogetherResult> {
        /**
         * The mode copied from the params in createResultEvent.
         */
        public int mode;

        public TrainTogetherRequest(int page, String eventId) {
            super(page, eventId);
        }
    }

    /**
     * Private, so jobs come only from TrainTogetherParams.createJob, which keeps the casts of
     * jobParams to TrainTogetherParams valid.
     */
    private TrainTogetherJob(TrainTogetherParams jobParams) {
        super(jobParams);
    }
}
