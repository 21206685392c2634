/*
 * Base screen for showing a user profile, either the signed-in user's own or someone else's, plus
 * static helpers that start profile screens and route feed taps to a ProfileActionListener.
 * parseIntentExtras decides which profile is shown and sets isOwnProfile, after which
 * getCurrentProfile reads either the cached profile from profileRepository or userProfile.
 * Background jobs are tagged with requestId, and the EventBus handlers at the end act only on
 * responses for this screen: they update followers, check blocking or pass the loaded profile to
 * onProfileLoaded. A back press first closes an open dialog or fragment, then goes to the feed,
 * and only then to the default handling.
 */
package de.lorletec.ui.profile;

import static app.util.EmptyUtils.isEmptyCollection;
import static app.util.EmptyUtils.isEmptyObjects;
import static app.util.EmptyUtils.isEmptyString;

import app.api.request2.ProfileFlagRequest;
import app.api.request2.ProfileRequest;
import app.api.request2.UserActionRequest;
import app.api.request2.UserActivityUpdateRequest;
import app.config.ActivityLauncher;
import app.contract.AppConfig;
import app.core.callback.JobsPresenter;
import app.db.adapter.Follower;
import app.gyms.schedule.TabMode;
import app.image.ApiDateFormatter;
import app.model.FeedSection;
import app.model3.FeedType;
import profile.overview.ProfileContent;
import app.profile.stream.ProfileFeedListener;
import app.ui.WhatsOnYourMindFragment;
import app.util.AndroidUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import avatars.PhotomissionPageFragment;

import activity.request.ActionRequest;
import activity.request.NamedCountRequest;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.activity.TypedEntity;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.profile.CountUserPhotosJob;
import de.lorletec.core.jobs.profile.CountUserVideosJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityProfileBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.QueuedEventActivity;
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.GalleryResultHelper.ImageGalleryBuilder;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.woym.model.WOYM;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseProfileActivity extends QueuedEventActivity<ActivityProfileBinding> implements ProfileFeedListener {

    /**
     * Gives no-op bodies for onOfferClick and onAlbumClick so an implementer writes only the other
     * callbacks; the listener from createActionListener keeps both no-ops, so offer and album taps
     * do nothing there.
     */
    public static abstract class EmptyProfileActionListener implements ProfileActionListener {
        @Override
        public void onOfferClick(News news) {
        }

        @Override
        public void onAlbumClick(String id, String title) {
        }
    }

    public interface ProfileActionListener {
        void onWorkoutOfDayClick(News item);

        void onArticleClick(News item);

        void onImageClick(Image image);

        void onPoiClick(Poi poi);

        void onEventClick(News item);

        void onNewsClick(News news);

        void onOfferClick(News news);

        void onCourseClick(Course item);

        void onPhotomissionClick(Photomission item);

        void onVideoClick(Image image);

        void onAlbumClick(String id, String title);

        void onImageUrlClick(String imgUrl, ImageView imageView);
    }

    /**
     * Carries a Parcelable Profile; parseIntentExtras reads it only when EXTRA_PROFILE_ID is
     * absent.
     */
    protected static final String EXTRA_PROFILE = "EXTRA_PROFILE";

    /**
     * Holds a Serializable TabMode; when present it also lets parseIntentExtras fall back to the
     * profileRepository id if no profile id came in.
     */
    public static final String EXTRA_START_PAGE = "EXTRA_START_PAGE";

    public static final String EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID";

    /**
     * Result codes that handleActivityResult matches to recount photos or videos.
     */
    private static final int REQUEST_PHOTO_GALLERY = 228;

    private static final int REQUEST_VIDEO_GALLERY = 229;

    /**
     * Checks run in a fixed order and the first match wins. A bare image URL with no entry and no
     * type opens that URL. STATUS and GLOBAL_STATUS open the video or URL even when feedEntry is
     * null. For Poi and News, an ATTEND type with an image opens the image instead of the entry.
     * Example: a News whose first section equals the event section name goes to onEventClick,
     * while null or empty sections go to onNewsClick.
     */
    @Deprecated
    public static void openActivityItem(ImageView imageView, ActivityType activityType, TypedEntity feedEntry, ProfileActionListener actionListener, boolean isVideo, Image image, String imageUrl) {
        if (feedEntry == null && activityType == null && !isEmptyString(imageUrl)) {
            actionListener.onImageUrlClick(imageUrl, imageView);
            return;
        }
        if (activityType == ActivityType.GLOBAL_STATUS || activityType == ActivityType.STATUS) {
            if (isVideo) {
                actionListener.onVideoClick(image);
            } else {
                actionListener.onImageUrlClick(imageUrl, imageView);
            }
            return;
        }
        // The branches below choose by the entry's runtime class, so a null entry cannot be
        // routed.
        if (feedEntry == null) return;

        if (feedEntry instanceof Poi) {
            if (activityType == ActivityType.ATTEND && image != null) {
                actionListener.onImageClick(image);
            } else {
                actionListener.onPoiClick((Poi) feedEntry);
            }
        } else if (feedEntry instanceof News) {
            if (activityType == ActivityType.ATTEND && image != null) {
                actionListener.onImageClick(image);
            } else {
                News news = (News) feedEntry;
                String[] sections = news.getSections();
                // Only the first section is compared, so a News whose first section is none of
                // these four opens as plain news.
                if (!isEmptyObjects(sections) && sections[0].equals(FeedSection.workout_of_day.getSectionName())) {
                    actionListener.onWorkoutOfDayClick(news);
                } else if (!isEmptyObjects(sections) && sections[0].equals(FeedSection.article.getSectionName())) {
                    actionListener.onArticleClick(news);
                } else if (!isEmptyObjects(sections) && sections[0].equals(FeedSection.event.getSectionName())) {
                    actionListener.onEventClick(news);
                } else if (!isEmptyObjects(sections) && sections[0].equals(FeedSection.offer.getSectionName())) {
                    actionListener.onOfferClick(news);
                } else {
                    actionListener.onNewsClick(news);
                }
            }
        } else if (feedEntry instanceof Media) {
            // Media without an image is ignored, while the UserActivity branch below passes image
            // on even when it is null.
            if (image == null) return;
            if (isVideo) {
                actionListener.onVideoClick(image);
            } else {
                actionListener.onImageClick(image);
            }
        } else if (feedEntry instanceof Profile) {
            // A view is needed to get a Context; the author id is passed as null.
            if (imageView != null) {
                openProfile(imageView.getContext(), (Profile) feedEntry, null);
            }
        } else if (feedEntry instanceof Course) {
            actionListener.onCourseClick((Course) feedEntry);
        } else if (feedEntry instanceof Photomission) {
            actionListener.onPhotomissionClick((Photomission) feedEntry);
        } else if (feedEntry instanceof Album) {
            actionListener.onAlbumClick(feedEntry.getId(), ((Album) feedEntry).getTitle());
        } else if (feedEntry instanceof UserActivity) {
            // Here the UserActivity's own type decides, not the activityType argument; any type
            // not listed reaches default and nothing opens.
            switch (((UserActivity) feedEntry).getActivityType()) {
                case GLOBAL_STATUS:
                case STATUS:
                case COMMENT:
                case LIKE:
                case ATTEND:
                case FOLLOW:
                case SHARE:
                case WIN:
                case UPLOAD:
                case RATE:
                    if (isVideo) {
                        actionListener.onVideoClick(image);
                    } else {
                        actionListener.onImageClick(image);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Injected fields; because sessionManager and profileService are package-private,
     * BaseProfileActivityInjector in the same package can also assign them.
     */
    @Inject
    JobsPresenter sessionManager;

    @Inject
    ApiDateFormatter profileService;

    /**
     * Supplies the fallback profile id, the cached own profile and the project data that
     * parseIntentExtras and getCurrentProfile depend on.
     */
    @Inject
    protected AppConfig profileRepository;

    /**
     * True only when the shown profile id equals currentUserId; getCurrentProfile then reads the
     * cached profile instead of userProfile.
     */
    protected boolean isOwnProfile;

    /**
     * Set only for another user's profile, by wrapping the Profile taken from the intent.
     */
    protected UserProfile userProfile;

    protected String profileId;

    protected String currentUserId;

    /**
     * Tags jobs started from this screen. Handlers check it through handleResponse and isInvalidResponse and
     * drop events that carry another id. A fresh UUID is made per instance, so two profile screens
     * never take each other's results.
     */
    protected String requestId = UUID.randomUUID().toString();

    /**
     * Second job tag; notifyProfileChanged cancels jobs that carry it as well as jobs that carry
     * requestId.
     */
    protected String pendingRequestId = UUID.randomUUID().toString();

    protected String tempRequestId = UUID.randomUUID().toString();

    /**
     * Set once handleBlockedProfile finds a block; onCreateOptionsMenu then shows no menu.
     */
    protected boolean blocked = false;

    protected ProfileContent feedController;

    protected boolean isPaused;

    protected TabMode startPage;

    /**
     * Built by initActionListener and null until that runs.
     */
    public ProfileActionListener actionListener;


    protected HashMap<String, StreamItem> streamItemsById = new HashMap<>();
    protected LinkedHashMap<String, StreamItem> orderedStreamItems = new LinkedHashMap<>();

    protected HashMap<String, StreamItem> pendingStreamItems = new HashMap<>();
    protected HashMap<String, StreamItem> cachedStreamItems = new HashMap<>();

    /**
     * Linear scan by follower id; a null or empty follower list gives false.
     */
    public static boolean containsFollower(UserProfile profile, String userId) {
        List<Follower> followers = profile.getFollowers();
        if (!isEmptyCollection(followers)) {
            for (Follower f : followers) {
                if (f.id.equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void openProfile(Context context, Profile profile, String authorId) {
        openProfileActivity(context, ProfileActivity.class, profile, authorId);
    }

    /**
     * Does nothing for a null profile or when canStartProfile refuses. A profile that
     * isBlocks(authorId) gets a message dialog instead of a new screen. Otherwise the whole
     * Profile goes into the intent, and the new screen's parseIntentExtras wraps it in a
     * UserProfile.
     */
    public static void openProfileActivity(Context context, Class<?> cls, Profile profile, String authorId) {
        if (profile == null) return;
        if (!canStartProfile(context)) {
            return;
        }
        if (profile.isBlocks(authorId)) {
            SimpleConfirmationDialogFragment.showMessage(context, context.getString(R.string.blocked_profile_message), null);
            return;
        }
        Intent i = new Intent(context, cls);
        i.putExtra(BaseProfileActivity.EXTRA_PROFILE, profile);
        context.startActivity(i);
    }

    /**
     * Only the id is sent, so no block check happens here; for another user's profile it happens
     * in onGetProfileEvent once the profile arrives.
     */
    public static void openProfileActivityById(Context context, Class<?> cls, String profileId) {
        if (!canStartProfile(context)) {
            return;
        }
        Intent i = new Intent(context, cls);
        i.putExtra(BaseProfileActivity.EXTRA_PROFILE_ID, profileId);
        context.startActivity(i);
    }

    public static void openProfileById(Context context, String profileId) {
        openProfileActivityById(context, ProfileActivity.class, profileId);
    }

    /**
     * A null context refuses. Otherwise the context is resolved through AndroidUtils.getActivity:
     * a BaseActivity decides through checkAuthenticated, and any other result is allowed.
     */
    protected static boolean canStartProfile(Context c) {
        if (c == null) return false;

        c = AndroidUtils.getActivity(c);

        if (c instanceof BaseActivity) {
            return ((BaseActivity) c).checkAuthenticated();
        }

        return true;
    }

    /**
     * Each callback opens the matching detail or media screen from the given activity.
     */
    public static ProfileActionListener createActionListener(final AppCompatActivity activity, final String currentUserId) {
        return new EmptyProfileActionListener() {
            @Override
            public void onWorkoutOfDayClick(News item) {
                ActivityLauncher.openWodDetails(activity, item);
            }

            @Override
            public void onArticleClick(News item) {
                ActivityLauncher.openMagazineDetails(activity, item);
            }

            @Override
            public void onImageClick(Image image) {
                // Null or empty images are ignored, so no gallery opens without content.
                if (image != null && !image.isEmpty()) {
                    new ImageGalleryBuilder(activity, 15)
                            .addImage(image)
                            .start();
                }
            }

            @Override
            public void onPoiClick(Poi poi) {
                GymDetailsActivity.startWithPoi(activity, poi);
            }

            @Override
            public void onEventClick(News news) {
                ActivityLauncher.openMagazineDetails(activity, news);
            }

            @Override
            public void onNewsClick(News news) {
                ActivityLauncher.openMagazineDetails(activity, news);
            }

            @Override
            public void onCourseClick(Course course) {
                ActivityLauncher.openCourseDetails(activity, course);
            }

            @Override
            public void onPhotomissionClick(Photomission photomission) {
                PhotomissionPageFragment.start(activity, photomission);
            }

            @Override
            public void onVideoClick(Image image) {
                FullScreenPlayerActivity.startWithImage(activity, image, false);
            }

            @Override
            public void onImageUrlClick(String imgUrl, ImageView imageView) {
                // An empty URL is ignored; otherwise the URL opens in the gallery with social
                // options turned off.
                if (isEmptyString(imgUrl)) return;

                new ImageGalleryBuilder(activity, 15)
                        .addImageUrl(imgUrl)
                        .setSocialOptionsState(GalleryActivity.SocialOptionsState.NONE)
                        .start();
            }
        };
    }

    @Override
    public void onRetry() {

    }

    protected int getMenuResId() {
        return R.menu.menu_profile;
    }

    public ViewGroup getContentContainer() {
        return binding.rootContent;
    }

    @Override
    public void setFollowing(final boolean isFollowed) {

    }

    /**
     * Only FOLLOWERS updates are applied. An unfollow with no follower list leaves the count
     * unchanged. Otherwise the count drops by one and the first follower whose id is currentUserId
     * is removed. A follow raises the count, creates the list when it is null and appends
     * currentUserId. Example: a count of 10 with the user listed becomes 9 and that entry goes.
     * The profile is then bound again so the header shows the change.
     */
    protected void updateFollowers(FeedType update, UserActivity activity, boolean isFollowed) {
        if (update == FeedType.FOLLOWERS) {
            List<Follower> followers = getCurrentProfile().getFollowers();
            if (!isFollowed) { //user unfollowed profile, remove the follower
                if (isEmptyCollection(followers)) {
                    return;
                }
                UserProfile profile = getCurrentProfile();
                profile.followersCount--;
                for (Follower f : followers) {
                    if (f.id.equals(currentUserId)) { //remove follower
                        followers.remove(f);
                        // Leaving the loop right after remove keeps the for-each iterator from
                        // advancing over the changed list, which can throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            } else {
                getCurrentProfile().followersCount++;
                if (followers == null) {
                    followers = new ArrayList<>();
                    getCurrentProfile().followers = followers;
                }
                followers.add(new Follower(currentUserId, profileId)); //add follower
            }

            // The second bindProfile argument comes from the project data for the own profile and
            // from the profile's settings for anyone else.
            if (isOwnProfile) {
                feedController.bindProfile(getCurrentProfile(), profileRepository.getProjectData().enableAppointment());
            } else {
                feedController.bindProfile(getCurrentProfile(), getCurrentProfile().settings.isFollowEnabled());
            }
        }
    }

    public void hideFeed() {
        if (feedController != null) {
            feedController.selectTab(8);
        }
    }

    protected void initActionListener() {
        actionListener = createActionListener(this, currentUserId);
    }

    /**
     * Uses the signed-in user's id from getConfig. On a block it sets blocked, cancels this
     * screen's jobs and shows a dialog that finishes the activity when dismissed; it returns true
     * so the caller stops.
     */
    protected boolean handleBlockedProfile(Profile profile) {
        if (profile.isBlocks(getConfig().getProfileId())) {
            blocked = true;
            notifyProfileChanged();
            SimpleConfirmationDialogFragment.showConfirmationWithDismissListener(getSupportFragmentManager(), getString(R.string.blocked_profile_message), null, new SimpleConfirmationDialogFragment.DismissListener() {
                @Override
                public void onDismissed(DialogInterface dialog) {
                    finish();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Returns false when there is nothing to show. EXTRA_PROFILE_ID wins over EXTRA_PROFILE and
     * yields a Profile that holds only the id. With no id at all, a start page is required, and
     * the profileRepository id is used. The own profile needs cached profile info and project
     * data; another profile is wrapped into userProfile. On both paths the result still depends on
     * the project data being present.
     */
    protected boolean parseIntentExtras() {

        currentUserId = getConfig().getProfileId();

        Intent i = getIntent();

        if (i.hasExtra(EXTRA_START_PAGE)) {
            this.startPage = (TabMode) i.getSerializableExtra(EXTRA_START_PAGE);
        }

        Profile profile;
        if (i.hasExtra(EXTRA_PROFILE_ID)) {
            profileId = i.getStringExtra(EXTRA_PROFILE_ID);
            profile = new Profile();
            profile.setId(profileId);
        } else {
            profile = i.getParcelableExtra(EXTRA_PROFILE);
            if (profile != null) {
                profileId = profile.getId();
            }
        }

        if (profileId == null) {
            if (startPage == null) {
                return false;
            }
            profileId = profileRepository.getProfileId();
        }

        // profileId is non-null here, because the null case has either returned or been filled
        // from profileRepository.
        if (profileId.equals(currentUserId)) {
            if (profileRepository.getProfileInfo().isEmpty() || profileRepository.getProjectData().isEmpty()) { // no cached data available
                return false;
            }
            isOwnProfile = true;
        } else {
            userProfile = new UserProfile(profile);
        }

        return !profileRepository.getProjectData().isEmpty();
    }

    /**
     * An open WhatsOnYourMind dialog or fragment is closed first, by popping the back stack and
     * clearing both references, so the next back press reaches the feed.
     */
    protected boolean handleBackNavigation() {
        if (currentDialog != null || currentFragment != null) {
            AndroidUtils.hideKeyboard(this);

            getSupportFragmentManager().popBackStack();

            currentDialog = null;
            currentFragment = null;
            return true;
        }

        return handleBackInFeed();
    }

    protected void onProfileLoaded(ProfileFlagRequest event) {

    }

    @Override
    public void setNotificationsEnabled(boolean isNotificationEnabled) {

    }

    /**
     * TagConstraint.ANY cancels every background job that carries at least one of the two tags; no
     * callback is passed.
     */
    protected void notifyProfileChanged() {
        eventDispatcher.cancelJobsInBackground(null, com.birbit.android.jobqueue.TagConstraint.ANY, requestId, pendingRequestId);
    }

    @Override
    public void onEditClicked() {
    }

    @Override
    public void onFabClicked() {
    }

    @Override
    public void onBack() {

    }

    /**
     * Unpacks the item's type, target entity, video flag, image and URL into openActivityItem.
     */
    public void openStreamItem(StreamItem item, ImageView imageView, ProfileActionListener actionListener) {
        openActivityItem(imageView, item.type, item.mTarget, actionListener, item.isVideo(), item.image, item.getImageUrl());
    }

    /**
     * After a gallery returns, the user's photos or videos are recounted by a job tagged with
     * requestId. The result is always false, so callers go on with their own handling.
     */
    protected boolean handleActivityResult(int reqCode, Intent data) {
        if (reqCode == REQUEST_PHOTO_GALLERY) {
            dispatch2(new CountUserPhotosJob(profileId, requestId), false);
        } else if (reqCode == REQUEST_VIDEO_GALLERY) {
            dispatch2(new CountUserVideosJob(profileId, requestId), false);
        }

        return false;
    }

    /**
     * A feed that hasContent takes the back press with no other change. Otherwise rootLayout is
     * emptied. For the own profile, MODE_MY_FEED switches to MODE_FEED and takes the press; any
     * other case returns false, so the default back handling runs.
     */
    protected boolean handleBackInFeed() {
        if (feedController != null && feedController.hasContent()) {
            return true;
        }
        binding.rootLayout.removeAllViews();

        if (isOwnProfile) {
            if (feedController != null && feedController.getMode() == TabMode.MODE_MY_FEED) {
                feedController.onModeSelected(TabMode.MODE_FEED);
                return true;
            }
        }

        return false;
    }

    @Override
    public void setMode(TabMode mode) {

    }

    /**
     * Opens the current profile's avatar, with its preview URL, in the gallery with social options
     * turned off.
     */
    @Override
    public void onPhotoClicked() {
        Image image = new Image(getCurrentProfile().getAvatarUrl(this));
        image.previewUrl = getCurrentProfile().getPreviewUrl();
        new ImageGalleryBuilder(this)
                .addImage(image)
                .setSocialOptionsState(GalleryActivity.SocialOptionsState.NONE)
                .start();
    }


    /**
     * For the own profile this is the cached profile info from profileRepository, cast to
     * UserProfile; otherwise it is userProfile.
     */
    protected UserProfile getCurrentProfile() {
        if (isOwnProfile) {
            return (UserProfile) profileRepository.getProfileInfo();
        }
        return userProfile;
    }

    /**
     * Non-null while a WhatsOnYourMind dialog is open; handleBackNavigation and onSubmit clear it.
     */
    protected WhatsOnYourMindFragment currentDialog;

    protected Fragment currentFragment;

    /**
     * Kept from the last onSubmit so that onDestroy can release it.
     */
    private WOYM woymCreator;

    /**
     * Closes the dialog first, then starts creating the post. The callback's requestId parameter
     * hides the field: only updates tagged "TARGET_PROFILE" reach the feed, and only once
     * feedController exists.
     */
    public void onSubmit(WOYM woym) {
        getSupportFragmentManager().popBackStack();
        currentDialog = null;

        woymCreator = woym;
        woym.startCreating(this, eventDispatcher, eventBus, new WOYM.Callback() {
            @Override
            public void onItemUpdated(UserActivity userActivity, WOYM woym, String requestId) {
                if ("TARGET_PROFILE".equals(requestId)) {
                    if (feedController != null) {
                        feedController.onActivityChanged(userActivity, woym);
                    }
                }
            }
        });
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // View.post runs hideRefreshing later on the UI thread instead of inside this call.
        binding.swipeRefreshLayout.post(this::hideRefreshing);
    }

    private void hideRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onHeaderRefresh() {

    }

    @Override
    public void onScrollTop() {
        // Scrolling to the top turns off pull-to-refresh and hides the feed.
        disableRefresh();
        hideFeed();
    }

    @Override
    protected ViewGroup getSnackbarParent() {
        return binding.rootContent;
    }

    public void disableRefresh() {
        binding.swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void showProgress() {
        // No progress is shown while paused; hideProgress has no such guard.
        if (isPaused) {
            return;
        }
        setProgressVisible(true);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onBackPressed() {
        if (handleBackNavigation()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning false keeps Android from showing the menu, so a blocked profile has none;
        // onGetProfileEvent calls invalidateOptionsMenu so the menu is built again.
        if (blocked) {
            return false;
        }

        getMenuInflater().inflate(getMenuResId(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    //////////////////////////////// EVENT BUS/SERVICES ///////////////////////////////////////////

    @Override
    public void onSettingsClicked() {

    }

    /**
     * Only events for this screen's requestId count, and each one decrements the pending counter.
     * When an error is shown, followers are left untouched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCreateProfileActivityEvent(final UserActivityUpdateRequest event) {
        if (isInvalidResponse(event, requestId)) {
            return;
        }
        decrementPending();

        // The sticky copy is removed only after the id check. Events for other screens stay
        // sticky, and this one is not delivered again when the subscriber registers again.
        eventBus.removeStickyEvent(event);

        if (showErrorIfAny(event)) {
            return;
        }

        // Always applied as a follow, with isFollowed set to true.
        updateFollowers(event.update, event.value, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteProfileActivityEvent(final UserActionRequest request) {
        if (handleResponse(request, requestId)) {
            return;
        }

        // A successful response for this screen is applied as an unfollow.
        updateFollowers(request.update, null, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the creator kept by the last onSubmit, if there was one.
        if (woymCreator != null) {
            woymCreator.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(final ProfileFlagRequest event) {
        if (handleResponse(event, requestId)) {
            return;
        }

        // Only another user's profile is checked for a block. On a block the menu is rebuilt, and
        // onProfileLoaded and dispatchNextPending are skipped.
        if (!isOwnProfile) {
            if (handleBlockedProfile(event.value)) {
                invalidateOptionsMenu();
                return;
            }
        }

        onProfileLoaded(event);

        // Pending work is dispatched only after onProfileLoaded has run.
        dispatchNextPending();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidePostEvent(final ActionRequest request) {
        // Only handleResponse runs here, and its result is not used.
        handleResponse(request, requestId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(final NamedCountRequest request) {
        if (handleResponse(request, requestId)) {
            return;
        }

        // The toast shows only when handleResponse returns false.
        Toast.makeText(this, getString(R.string.reported_post), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSettingsEvent(final ProfileRequest request) {
        handleResponse(request, requestId);
    }

    @Override
    protected ActivityProfileBinding createBinding(LayoutInflater inflater) {
        // The binding's rootContent, rootLayout and swipeRefreshLayout are used throughout this
        // class.
        return ActivityProfileBinding.inflate(inflater);
    }
}
