/*
 * Shows a scrolling list of profiles: either a list the caller passed in, or one loaded page by
 * page from the server for a target id and a ProfileListMode. onStart sets the toolbar title and
 * asks for page 1. Later pages come from the adapter controller's scroll listener and from
 * pull-to-refresh, and both go through loadPage, which sends one job per mode tagged with
 * sessionId. Replies arrive as EventBus events on the main thread, are checked with handleResponse
 * and then replace the adapter's data. The requesting flag is shared by loadPage, the reply
 * handlers and onStop, and keeps at most one page request open at a time.
 */
package de.lorletec.ui.profile;

import app.api.request2.ProfileSearchRequest;
import app.api.request2.UserActionRequest;
import app.api.request2.UserActivityUpdateRequest;

import app.livestreams.ToolbarController;
import app.core.ui.ThemeManager;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.model2.Dimensions;
import app.model3.FeedType;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import adapters2.RecyclerAdapterController;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.profile.ActivityProfilesJob;
import de.lorletec.core.jobs.profile.DeleteProfileJob;
import de.lorletec.core.jobs.profile.FollowersJob;
import de.lorletec.core.jobs.profile.FollowingJob;
import de.lorletec.core.jobs.profile.ProfileActivityJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.ActivityProfilesBinding;
import de.lorletec.ui.base.QueuedEventActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfilesActivity extends QueuedEventActivity<ActivityProfilesBinding> implements ProfileActivitiesAdapter.OnProfileClickListener {

    /**
     * Travels through intents as a Parcelable. writeToParcel stores only the ordinal and
     * createFromParcel indexes values() with it, so reordering or inserting constants changes
     * which mode an already written parcel decodes to.
     */
    public enum ProfileListMode implements Parcelable {
        FOLLOWERS, FOLLOWING, TRAIN2GETHER, VIEW_ALL_PHOTOMISSION;

        public static final Creator<ProfileListMode> CREATOR = new Creator<ProfileListMode>() {
            @Override
            public ProfileListMode createFromParcel(Parcel source) {
                return ProfileListMode.values()[source.readInt()];
            }

            @Override
            public ProfileListMode[] newArray(int size) {
                return new ProfileListMode[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }
    }

    /**
     * Passed to ToolbarController in onCreate; this class never assigns it, so it holds whatever
     * was set before onCreate runs.
     */
    ThemeManager themeManager;

    private ToolbarController toolbarController;
    private String targetId;
    private ProfileListMode mode;
    /**
     * True from the moment loadPage commits to a request until a reply handler or onStop clears
     * it.
     */
    private boolean requesting;
    private String title, subtitle;
    /**
     * Owns the RecyclerView and its ProfileActivitiesAdapter. loadPage asks it whether a page
     * should load, and the reply handlers hand it each page.
     */
    private RecyclerAdapterController<Profile, ProfileActivitiesAdapter.ViewHolder> adapterController;
    private String currentUserId;
    /**
     * Built from the pixel size R.dimen.round_profile_image_size. Its width goes to the adapter,
     * and the whole value goes into train-together requests.
     */
    private Dimensions dimensions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbarController = new ToolbarController(this, themeManager);
        useInlineProgress = true;

        // Stays null unless the caller passed a ready list. In that case targetId and mode also
        // stay null, so loadPage never sends a request and the given list is all the screen shows.
        List<Profile> list = null;
        Intent intent = getIntent();
        if(intent.hasExtra("TAG_PROFILES_LIST")) {
            list = intent.getParcelableArrayListExtra("TAG_PROFILES_LIST");
        } else {
            targetId = intent.getStringExtra("TAG_TARGET_ID");
            mode = intent.getParcelableExtra("TAG_STRATEGY");
        }

        title = intent.getStringExtra("TAG_TITLE");
        subtitle = intent.getStringExtra("TAG_SUBTITLE");

        // Used to open tapped profiles, to check follower lists in onProfileClick, and as the
        // owner filter in train-together requests.
        currentUserId = getConfig().getProfileId();
        dimensions = new Dimensions(AndroidUtils.getDimensionPixelSize(getResources(), R.dimen.round_profile_image_size));

        setupList(list);
    }

    private void setupList(List<Profile> list) {
        adapterController = new RecyclerAdapterController<>(binding.recyclerView,
                new ProfileActivitiesAdapter(this, this, list, mode, dimensions.width));
        adapterController.removeItemAnimator();
        // Scrolling and pull-to-refresh both end up in loadPage; refresh simply asks for page 1.
        adapterController.setScrollListener(this::loadPage);
        adapterController.setOnItemClickListener(this::onProfileClicked);
        binding.swipeRefresh.setOnRefreshListener(this::refresh);
    }

    /**
     * Opens the tapped row's profile; the position, view and holder arguments are not used.
     */
    private void onProfileClicked(Profile o, int position, View itemView, RecyclerView.ViewHolder holder) {
        BaseProfileActivity.openProfile(this, o, currentUserId);
    }

    private void refresh() {
        loadPage(1);
    }

    private void loadPage(int page) {
        // A false result from the adapter controller ends the call before the in-flight flag is
        // touched, so a rejected page never blocks later ones.
        if (!adapterController.updatePage(page)) {
            return;
        }

        // Prevents a second request while one is outstanding; the flag is cleared by any reply,
        // or by onStop.
        if (requesting) {
            // already requesting - return
            return;
        }
        requesting = true;
        // Both values are set only when the screen was opened through start; with a passed-in list
        // there is nothing to fetch.
        if (targetId != null && mode != null) {
            showProgress();
            switch (mode) {
                case FOLLOWERS:
                    // Every mode asks for 30 profiles per page, the same size the reply handlers
                    // pass to replaceDataWithPage.
                    dispatch(new FollowersJob(new ProfileApi.ProfilesRequest(targetId, page, 30), sessionId));
                    break;
                case FOLLOWING:
                    dispatch(new FollowingJob(new ProfileApi.ProfilesRequest(targetId, page, 30), sessionId));
                    break;

                case TRAIN2GETHER:
                    // Mode 4 lists the profiles of the own invitations: tagId is the status
                    // filter, type the owner, fields the select, sort the include and filter the
                    // detach flag of ProfileApi.getTrainTogetherList.
                    TrainTogetherJob.TrainTogetherParams params = TrainTogetherJob.newParams(sessionId)
                            .setTag("pending,accept")
                            .setPage(4);
                    // The owner filter is the signed-in profile, not targetId. This mode therefore
                    // lists the current user's invitations, although the targetId check above must
                    // still pass for the request to be sent.
                    params.type = currentUserId;
                    params.shopImageSize = dimensions;
                    params.fields = "status,owner,relations.profiles.username,"
                            + Cloudinary.toSelect("relations.profiles.media.thumb");
                    params.sort = "relations.profiles";
                    params.filter = "true";
                    // The requested page and the page size of 30 go into pageIndex and pageSize.
                    params.pageIndex = page;
                    params.pageSize = 30;
                    dispatch(params.build());
                    break;

                case VIEW_ALL_PHOTOMISSION:
                    // Lists the profiles attending the event whose id is targetId.
                    dispatch(new ActivityProfilesJob(new ActivityApi.ActivityRequest(ContentCategory.EVENT, targetId, ObjectType.ATTENDS),
                            page, 30, sessionId));
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen resets the title and reloads the first
        // page.
        updateTitle();
        loadPage(1); // init request for first page
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the flag so that the loadPage(1) of the next onStart is not skipped when no reply
        // cleared it before the screen stopped.
        requesting = false;
    }

    @Override
    protected ViewGroup getSnackbarParent() {
        return binding.mContentLayout;
    }

    public boolean hasHomeButton() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            // Home closes the screen, but the item still goes on to the superclass, and this
            // method returns whatever the superclass returns.
            case android.R.id.home: {
                finish();
            }
            break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideProgress() {
        // Also stops the pull-to-refresh spinner, so a refresh stops animating once its reply has
        // been handled, whether it succeeded or failed.
        super.hideProgress();
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Runs only for a failed reply to this screen's own request; replies meant for another screen
     * leave the in-flight flag set.
     */
    private void onRequestFailed() {
        hideProgress();
        requesting = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesEvent(ProfileSearchRequest event) {
        // When handleResponse returns true, the event is not used further. A failed reply to this
        // screen's request runs onRequestFailed, so the flag is cleared.
        if (handleResponse(event, sessionId, this::onRequestFailed)) {
            return;
        }
        hideProgress();
        requesting = false;
        // A null value keeps the current rows; progress and the flag have already been reset.
        if (event.value != null) {
            adapterController.replaceDataWithPage(event.value, event.statusCode, 30);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTrainTogetherEvent(TrainTogetherJob.TrainTogetherRequest event) {
        if (handleResponse(event, sessionId, this::onRequestFailed)) {
            return;
        }
        hideProgress();
        // The profiles taken from the invitations replace the list, paged at 30 like the other
        // modes.
        adapterController.replaceDataWithPage(event.value.profiles, event.statusCode, 30);
        requesting = false;
    }

    /**
     * Passes the change to the adapter. The cast holds because setupList always installs a
     * ProfileActivitiesAdapter.
     */
    private void updateFollowing(String userId, boolean addOrRemove) {
        ((ProfileActivitiesAdapter) adapterController.adapter).setFollowing(userId, addOrRemove);
    }

    /**
     * Follows or unfollows the profile, depending on whether the current user already follows it.
     */
    @Override
    public void onProfileClick(Profile profile) {
        // A signed-out user is sent through checkAuthenticated and no request is made.
        if (isLoggedIn()) {
            // getSafeFollowers is searched for currentUserId. A match sends the delete job and no
            // match sends the activity job, both for FeedType.FOLLOWERS.
            if (profile.getSafeFollowers().contains(currentUserId))
                dispatch(new DeleteProfileJob(
                        new ProfileApi.ProfileRequest(profile.getId(), FeedType.FOLLOWERS)
                        , sessionId));
            else
                dispatch(new ProfileActivityJob(
                        new ProfileApi.ProfileRequestActivity(profile.getId(), FeedType.FOLLOWERS)
                        , sessionId));
        } else {
            checkAuthenticated();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateProfileActivityEvent(UserActivityUpdateRequest event) {
        // Follow and unfollow replies only hide progress on failure and leave the requesting flag
        // alone, because they are not page requests.
        if (handleResponse(event, sessionId, this::hideProgress)) {
            return;
        }
        hideProgress();
        // entityId names the profile that was just followed; without it, nothing in the list
        // changes.
        if (event.entityId != null) {
            updateFollowing(event.entityId, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteProfileActivityEvent(UserActionRequest event) {
        if (handleResponse(event, sessionId, this::hideProgress)) {
            return;
        }
        hideProgress();
        // The unfollow is applied only when the reply carries an update, while the profile id
        // still comes from entityId.
        if (event.update != null) {
            updateFollowing(event.entityId, false);
        }
    }

    private void updateTitle() {
        // A caller-supplied title, together with its subtitle, takes priority over the mode's
        // default. With neither a title nor a mode, the toolbar is left unchanged.
        if (!EmptyUtils.isEmptyString(title)) {
            toolbarController.setTitleAndSubtitle(title, subtitle);
        } else if (mode != null) {
            switch (mode) {
                case FOLLOWERS:
                    toolbarController.setTitleRes(R.string.followers);
                    break;

                case FOLLOWING:
                    toolbarController.setTitleRes(R.string.following);
                    break;

                case TRAIN2GETHER:
                    toolbarController.setTitleRes(R.string.train2gether);
                    break;
                case VIEW_ALL_PHOTOMISSION:
                    toolbarController.setTitleRes(R.string.tracking_links);
                    break;
            }
        }
    }

    /**
     * mode must be non-null, because switching on null throws NullPointerException. profileId
     * becomes targetId when the screen loads.
     */
    public static void start(Context context, String profileId, ProfileListMode mode) {
        Intent intent = new Intent(context, ProfilesActivity.class);
        intent.putExtra("TAG_TARGET_ID", profileId);
        // The enum is both Parcelable and Serializable, so without the cast this putExtra call
        // would be ambiguous. The cast picks the Parcelable overload, which onCreate reads back
        // through CREATOR.
        intent.putExtra("TAG_STRATEGY", (Parcelable) mode);
        switch (mode) {
            case FOLLOWERS:
                // Each mode also stores its own analytics_screen name.
                intent.putExtra("analytics_screen", "Followers");
                break;

            case FOLLOWING:
                intent.putExtra("analytics_screen", "Following");
                break;

            case TRAIN2GETHER:
                intent.putExtra("analytics_screen", "Training partners");
                break;
            case VIEW_ALL_PHOTOMISSION:
                intent.putExtra("analytics_screen", "Participants");
                break;
        }

        context.startActivity(intent);
    }

    /**
     * Shows a fixed list with no target or mode, so nothing is fetched. screen serves as both the
     * toolbar title and the analytics name.
     */
    public static void startWithProfiles(Context context, ArrayList<Profile> profiles, String screen, String subtitle) {
        Intent intent = new Intent(context, ProfilesActivity.class);
        intent.putParcelableArrayListExtra("TAG_PROFILES_LIST", profiles);
        intent.putExtra("TAG_TITLE", screen);
        intent.putExtra("analytics_screen", screen);
        intent.putExtra("TAG_SUBTITLE", subtitle);
        context.startActivity(intent);
    }

    @Override
    protected ActivityProfilesBinding createBinding(LayoutInflater l) {
        // Besides returning the binding, assigns binding and progressBar directly, so both are set
        // as soon as inflation finishes.
        ActivityProfilesBinding b = ActivityProfilesBinding.inflate(l);
        binding = b;
        progressBar = b.progressbar;
        return b;
    }
}
