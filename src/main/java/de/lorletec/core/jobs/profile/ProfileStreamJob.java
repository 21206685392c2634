/*
 * Loads a page of user activities, from either the personal stream or a given profile's stream,
 * and turns each typed activity into a StreamItem. loadResult returns null and defers publishing:
 * an image prefetch runs over the built items, and its callback, onItemsReady, publishes them. The
 * callback may then queue a LoadCommentsJob for activities that have comments, using the ids that
 * loadResult kept in commentsIds. The static factories fix the filters for each stream kind:
 * personal, own, meal-only and workout-only.
 */
package de.lorletec.core.jobs.profile;

import android.text.Spannable;

import app.config.ActivityLauncher;
import app.contract.AppConfig;
import app.contract.Dispatcher;
import de.lorletec.R;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.profile.stream.LoadCommentsJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import feedback.ResultHolder;
import app.image.ApiDateFormatter;
import app.core.ui.Language;
import app.image2.ImageLoader;
import com.birbit.android.jobqueue.JobManager;
import app.model2.Grid;
import api.model.SortOrder;
import app.util.ActivityAdapter;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileStreamJob extends AuthenticatedJob<List<StreamItem>> {

    ProfileService profileService;
    JobManager jobManager;
    ApiDateFormatter streamDateFormatter;
    /**
     * Rebuilt on every loadResult run and read later by onItemsReady.
     */
    private ArrayList<String> commentsIds;
    AppConfig settings;
    Language language;

    public static ProfileStreamJobParams params(String tag) {
        return new ProfileStreamJobParams(tag);
    }

    public static AuthenticatedJob createPersonalStreamJob(String profileId, boolean fillMedia, Grid grid, Integer page, Integer pageSize, String tag) {
        // Details are always shown. The fillMedia argument only decides whether the seven-type
        // filter is applied; it never sets the params' fillMedia flag, so comment loading stays
        // possible.
        ProfileStreamJobParams p = params(tag).setShowDetails(true);
        if (!fillMedia) {
            p.setActivityTypes(ActivityType.STATUS.getName(), ActivityType.SHARE.getName(),
                    ActivityType.GLOBAL_STATUS.getName(), ActivityType.ATTEND.getName(), ActivityType.UPLOAD.getName(),
                    ActivityType.WORKOUT.getName(), ActivityType.MEAL.getName());
        }
        return p.withImageSizes(grid).withId(profileId).withQFrom(SortOrder.CREATED_DESC).withCount(page).withLimit(pageSize).createJob();
    }

    public static AuthenticatedJob createOwnStreamJob(String profileId, Grid imageSizes, Integer page, Integer pageSize, String tag) {
        // The personal flag makes loadResult reset pageNumber to 1 and call getPersonalStream.
        return params(tag).setPersonal().withImageSizes(imageSizes).withId(profileId)
                .withQFrom(SortOrder.CREATED_DESC).withInclude("relations,owner,target", true).withFlag().withValue(profileId).withName("target")
                .withCount(page).withLimit(pageSize)
                .createJob();
    }

    public static AuthenticatedJob createMealStreamJob(String profileId, Grid imageSizes, Integer page, Integer pageSize, String tag) {
        // fillMedia is set, so onItemsReady never queues comment loading for meal streams.
        return params(tag).setFillMedia().setActivityTypes(ActivityType.MEAL.getName()).withImageSizes(imageSizes).withId(profileId)
                .withQFrom(SortOrder.CREATED_DESC)
                .withCount(page).withLimit(pageSize)
                .createJob();
    }

    public static AuthenticatedJob createWorkoutStreamJob(String profileId, Grid imageSizes, Integer page, Integer pageSize, String tag) {
        // Same as the meal stream, but restricted to workouts.
        return params(tag).setFillMedia().setActivityTypes(ActivityType.WORKOUT.getName()).withImageSizes(imageSizes).withId(profileId)
                .withQFrom(SortOrder.CREATED_DESC)
                .withCount(page).withLimit(pageSize)
                .createJob();
    }

    private ProfileStreamJob(ProfileStreamJobParams params) {
        super(params);
    }

    @Override
    protected ResultHolder<List<StreamItem>> createResultEvent() {
        return new ProfileStreamPage(page, eventId);
    }


    @Override
    protected List<StreamItem> loadResult() {
        ProfileStreamJobParams jobParams = (ProfileStreamJobParams) this.jobParams;
        final List<UserActivity> activities;
        if (jobParams.personal) {
            // Overwrites the page number on the params, so a personal stream request always asks
            // for page 1.
            jobParams.pageNumber = 1;
            activities = profileService.getPersonalStream(jobParams);
        } else {
            activities = profileService.getProfileStream(jobParams);
        }

        commentsIds = new ArrayList<>();
        final ArrayList<StreamItem> items = new ArrayList<>();

        final ActivityAdapter wh = new ActivityAdapter(getApplicationContext());
        final Dispatcher dispatcher = ActivityLauncher.createTaskWrapper(prefs);

        String male;
        Spannable spannable;
        String userName;
        // The label, its spannable and the username are built once and shared by every item;
        // without details, all three stay null.
        if (jobParams.showDetails) {
            male = wh.getString(R.string.male);
            spannable = StringUtils.toSpannable(male);
            userName = settings.getProfileInfo().getUsername();
        } else {
            male = null;
            spannable = null;
            userName = null;
        }

        boolean myProfile;
        UserProfile up;
        // myProfile is true with no profile object for personal streams and for streams of another
        // profile id. Only the current profile's own non-personal stream passes its UserProfile
        // together with false.
        if (jobParams.personal || !settings.getProfileId().equals(jobParams.id)) {
            up = null;
            myProfile = true;
        } else {
            // The cast requires the stored profile info to be a UserProfile.
            up = (UserProfile) settings.getProfileInfo();
            myProfile = false;
        }

        for (UserActivity a : activities) {
            if (a.getActivityType() == null) {
                // Do not show activity with no type
                continue;
            }
            // Only activities with at least one comment are queued for the later comment load.
            if (a.getCommentCount() > 0) {
                commentsIds.add(a.getId());
            }
            // Each item is built from the activity, then filled as a profile feed entry with the
            // shared values above.
            StreamItem item = new StreamItem(a, streamDateFormatter, myProfile, jobParams.imageSizes, wh, false);
            item.fillAsProfileFeed(a, jobParams.showDetails, male, spannable, userName, myProfile, up, jobParams.fillMedia, wh, dispatcher);
            items.add(item);
        }

        ImageLoader il = new ImageLoader();

        // The result is published from the callback once the items are prepared
        il.prefetch(items, jobParams.imageSizes, false, getApplicationContext(), () -> onItemsReady(items, jobParams));
        // onItemsReady sets this back to true before it publishes the items.
        publishResult = false;
        return null;
    }

    private void onItemsReady(ArrayList<StreamItem> items, ProfileStreamJobParams jobParams) {
        publishResult = true;
        publishData(items);

        // Comments are loaded only for streams without fillMedia, and only when some activity had
        // comments. The new job gets the image sizes' right and index values and this job's
        // eventId.
        if (!jobParams.fillMedia && !commentsIds.isEmpty()) {
            Grid IS = jobParams.imageSizes;
            LoadCommentsJob lcJob = new LoadCommentsJob(commentsIds, IS.right, IS.index, eventId);
            jobManager.addJob(lcJob);
        }
    }

    public static class ProfileStreamJobParams extends JobParamsBuilder {
        public String activityTypes;
        public boolean showDetails;
        public Boolean flag;
        public boolean fillMedia;
        public boolean personal;
        /**
         * Only loadResult assigns it here, setting it to 1 for personal streams.
         */
        public Integer pageNumber;

        public ProfileStreamJobParams(String tag) {
            super(tag);

        }

        public ProfileStreamJobParams setActivityTypes(String... types) {
            // Types are joined with commas, so types a and b become a,b. A second call replaces
            // the first list.
            activityTypes = StringUtils.join(",", types);
            return this;
        }

        @Override
        public ProfileStreamJob createJob() {
            return new ProfileStreamJob(this);
        }

        public ProfileStreamJobParams setShowDetails(boolean showDetails) {
            this.showDetails = showDetails;
            return this;
        }

        public ProfileStreamJobParams setFillMedia() {
            // One-way: no method here clears it.
            this.fillMedia = true;
            return this;
        }

        public ProfileStreamJobParams setPersonal() {
            this.personal = true;
            return this;
        }
    }

    public static class ProfileStreamPage extends ResultHolder<List<StreamItem>> {

        public ProfileStreamPage(int page, String eventId) {
            super(page, eventId);
        }
    }
}
