/*
 * Job that loads a user's photo activities from ProfileService and turns each one into a
 * StreamItem, in one of two ways. With GetUserPhotosParams, every item shares one owner profile
 * taken from the builder, leading results can be skipped, and the ids of commented photos are
 * collected so a LoadCommentsJob can be queued on the JobManager. Without jobParams, the profile
 * id from the four-argument constructor is used with a fixed field list, and each item is filled
 * field by field. Both ways deliver the list in a StreamItemsRequest.
 */
package de.lorletec.core.jobs.profile;

import androidx.annotation.Keep;

import app.api.request2.StreamItemsRequest;
import app.image.ApiDateFormatter;
import app.image.ImageUtils;
import com.birbit.android.jobqueue.JobManager;
import app.util.ActivityAdapter;
import app.util.EmptyUtils;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.profile.stream.LoadCommentsJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

public class GetUserPhotos extends AuthenticatedJob<List<StreamItem>> {

    /**
     * Package-private so GetUserPhotosInjector can fill them.
     */
    ProfileService profileService;
    ApiDateFormatter prettyTime;
    JobManager jobManager;

    private String profileId;

    /**
     * Only profileId is kept here. Page and limit go to the superclass and are used by the branch
     * that runs without jobParams.
     */
    public GetUserPhotos(String profileId, int page, int max_results, String eventId) {
        super(page, max_results, eventId);
        this.profileId = profileId;
    }

    @Override
    protected ResultHolder<List<StreamItem>> createResultEvent() {
        return new StreamItemsRequest(page, eventId);
    }

    @Override
    protected List<StreamItem> loadResult() {
        List<StreamItem> items;
        if (jobParams != null) {
            GetUserPhotosParams p = (GetUserPhotosParams) jobParams;

            // Every query argument comes from the builder's inherited fields, including its own
            // page and limit.
            List<UserActivity> photos = profileService.getUserPhotos(
                    jobParams.id,
                    jobParams.type,
                    jobParams.parent,
                    jobParams.mediaOnly,
                    jobParams.fields,
                    jobParams.page,
                    jobParams.limit);

            // Sized to the full result, even though skipped entries are never added.
            items = new ArrayList<>(photos.size());

            // Left null when comments are not wanted. Each later use is guarded by
            // includeComments.
            ArrayList<String> loadCommentsForIds = null;
            if (p.includeComments) {
                loadCommentsForIds = new ArrayList<>();
            }

            // This one profile object is shared by every item built below, so a change to it would
            // show on all of them.
            UserProfile tmpProfile = new UserProfile();
            tmpProfile.lastName = p.lastName;
            tmpProfile.firstName = p.firstName;
            // StreamItem shows the owner by the profile's username and avatar
            tmpProfile.username = p.userName;
            tmpProfile.avatarUrl = p.avatarUrl;

            ActivityAdapter adapter = new ActivityAdapter(getApplicationContext());

            int i = 0;
            for (UserActivity a : photos) {
                i++;
                // i is 1-based after the increment, so with skipCount 2 the first two photos are
                // dropped and the third is the first added. A skipCount of 0 or below keeps all
                // photos.
                if (i <= p.skipCount) {
                    continue;
                }

                // Only added photos with a comment count above zero get their ids queued for
                // comment loading.
                if (p.includeComments && a.getCommentCount() > 0) {
                    loadCommentsForIds.add(a.getId());
                }

                StreamItem item =
                        new StreamItem(a, tmpProfile, prettyTime, false, p.imageSizes, adapter);

                items.add(item);
            }

            // Returns early when there is nothing to load. For example, includeComments is true
            // but every added photo has zero comments.
            if (!p.includeComments || EmptyUtils.isEmptyCollection(loadCommentsForIds)) {
                return items;
            }

            // p.imageSizes must be non-null here, because its right and index fields are read. The
            // comment job reuses this eventId and is only queued, and the items reach the final
            // return below.
            jobManager.addJob(new LoadCommentsJob(loadCommentsForIds, p.imageSizes.right, p.imageSizes.index, eventId));

        } else {
            // mediaOnly is forced to TRUE, and a fixed comma-separated field list is requested for
            // this profile and the job's own page and limit.
            List<UserActivity> photos = profileService.getUserPhotos(
                    profileId,
                    null,
                    null,
                    Boolean.TRUE,
                    "created,target,act_lke_count,act_share_count,act_cmn_count,media,activity_type",
                    page,
                    limit);

            items = new ArrayList<>(photos.size());
            for (UserActivity a : photos) {
                StreamItem streamItem = new StreamItem();
                streamItem.id = a.getId();
                streamItem.userId = profileId;

                // The date and the comment and share counts are copied from the activity by
                // StreamItem's own helpers.
                streamItem.fillDate(a, prettyTime);
                streamItem.fillCommentsSharesCount(a);

                // image stays null when the media gives no image, so targetId is set only when an
                // image exists.
                streamItem.image = ImageUtils.toImage(a.getMedia(), null);
                if (streamItem.image != null) {
                    streamItem.image.targetId = a.getTargetId();
                }

                ActivityType actType = a.getActivityType();
                streamItem.type = actType;

                // An ATTEND activity whose target id starts with "evt::" becomes PHOTOMISSION. For
                // example, target "evt::42" gives PHOTOMISSION, while a null target keeps ATTEND.
                if (ActivityType.ATTEND.equals(actType) && a.targetId != null && a.getTargetId().startsWith("evt::")) {
                    streamItem.type = ActivityType.PHOTOMISSION;
                } else {
                    streamItem.type = a.getActivityType();
                }

                items.add(streamItem);
            }
        }

        return items;
    }

    public static GetUserPhotosParams newParams(String eventId) {
        return new GetUserPhotosParams(eventId);
    }

    public static class GetUserPhotosParams extends JobParamsBuilder<GetUserPhotos> {
        /**
         * Starts false. withComments turns it on, and this builder has no way to turn it off.
         */
        public boolean includeComments;
        public boolean includeMedia;
        /**
         * Number of leading results to drop, counted within the fetched page.
         */
        public int skipCount;

        // set on the profile shown with each stream item
        public String firstName;
        public String lastName;
        public String userName;
        public String avatarUrl;

        public GetUserPhotosParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetUserPhotos createJob() {
            return new GetUserPhotos(this);
        }

        public GetUserPhotosParams setIncludeMedia(boolean includeMedia) {
            this.includeMedia = includeMedia;
            return this;
        }

        public GetUserPhotosParams withComments() {
            this.includeComments = true;
            return this;
        }

        public GetUserPhotosParams setSkipCount(int skipCount) {
            this.skipCount = skipCount;
            return this;
        }

        public GetUserPhotosParams setProfileInfo(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
            return this;
        }

        /**
         * The owner shown on each photo item (StreamItem reads the profile's username and avatar).
         */
        public GetUserPhotosParams setOwner(String userName, String avatarUrl) {
            this.userName = userName;
            this.avatarUrl = avatarUrl;
            return this;
        }

    }

    @Keep
    public GetUserPhotos(GetUserPhotosParams jobParams) {
        super(jobParams);
    }
}
