/*
 * Shows one livestream's detail screen: it plays either the recorded on-demand video or the live
 * stream, lets the user mark a recording watched or join and leave a live session, and while
 * joined lists the other participants with their heart rates. onCreate reads the livestream from
 * the intent, fills the text views, and then sets up the player, the pusher objects and, only when
 * joining was requested, the profile list. Player callbacks start further work: the first rendered
 * frame sends the join request, and the ready state marks the recording viewed. Job results come
 * back through the three bus subscribers. While joined, the channel listener posts membership and
 * heart-rate changes onto the UI thread. A single-thread scheduler sends the user's own average
 * heart rate once a second. The joined flag, the profile list, the insert counters and the
 * heart-rate holder are shared between these paths.
 */
package de.lorletec.ui.livestreams;

import hr.velraria.ManagedHrSensor;
import hr.velraria.LiveSessionControl;
import hr.velraria.LivestreamListener;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.TimeUtils;
import app.util.ViewUtils;
import app.util.ImageLoader;

import app.config.ActivityLauncher;
import app.pusher.PusherService;
import app.livestreams.FullscreenController;
import app.livestreams.ToolbarController;
import app.image.ServiceClient;
import app.image.MediaImageUrls;
import app.util.CloudinaryUrls;
import app.model2.Dimensions;
import app.db.adapter.ProfileRecord;
import org.parceler.Parcels;
import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.ui.base.BaseActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alsavio.ui.ExoPlayerView;
import com.google.android.exoplayer2.PlaybackException;

import de.lorletec.common.model.LivestreamUser;
import de.lorletec.common.model.LivestreamUsersEvent;
import de.lorletec.common.model.LivestreamsHrEvent;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.BusManager;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob;
import de.lorletec.core.jobs.livestreams.SendLivestreamHrJob;
import de.lorletec.core.jobs.livestreams.SetLivestreamWatchedJob;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.courses.LivestreamProfile;
import de.lorletec.core.model.media.Media;
import de.lorletec.databinding.ActivityLivestreamDetailBinding;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import com.google.android.exoplayer2.video.VideoSize;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.RequestOptions;

/**
 * The binding comes from createBinding, and the remaining views and helpers are built in onCreate.
 */
public class LivestreamDetailActivity extends BaseActivity<ActivityLivestreamDetailBinding> {

    /**
     * Request code passed to startActivityForResult, so the caller can recognise the result that
     * onLivestreamWatched sets.
     */
    private static final int INTERN_REQ_CODE = 241;

    /**
     * EXTRA_LIVESTREAM and EXTRA_JOIN are read from the launching intent, while EXTRA_WATCHED and
     * EXTRA_ID are written into the result intent.
     */
    private static final String EXTRA_LIVESTREAM = "EXTRA_LIVESTREAM";
    private static final String EXTRA_WATCHED = "EXTRA_WATCHED";
    private static final String EXTRA_JOIN = "EXTRA_JOIN";
    private static final String EXTRA_ID = "EXTRA_ID";

    @Inject
    BusManager jobManager;

    @Inject
    ServiceClient linkBuilder;

    @Inject
    PusherService pusherService;

    private Livestream livestream;
    private String currentUserId;
    /**
     * joinRequested comes from the intent and never changes. joined becomes true only when the
     * server confirms join mode 1 and false when it confirms leaving.
     */
    private boolean joined, joinRequested;
    /**
     * Set inside onUserUpdate and read by notifyUsersChanged in the same UI-thread runnable. Both
     * are reset to -1 on each update, so a positive insertedCount means members were appended in
     * that update.
     */
    private int insertPosition;
    private int insertedCount;

    /**
     * Created on the first average heart-rate callback and shut down in onDestroy.
     */
    private ScheduledThreadPoolExecutor heartRateExecutor;
    /**
     * Written by the channel listener's callback and read on the scheduler thread, which is why an
     * atomic holder is used.
     */
    private AtomicInteger heartRate;
    /**
     * Only read and written inside updateHeartRate, so an unchanged value is not sent twice.
     */
    private float lastHeartRate;

    /**
     * Set to the live stream URL in onCreate, or to the built video URL in setupPlayer for
     * on-demand recordings.
     */
    private String playbackUrl;

    /**
     * Filled from the landscape check at creation; a true value makes the leave button transparent
     * after joining.
     */
    private boolean isTablet;

    private ImageLoader thumbnailLoader;
    private int screenWidth;

    /**
     * Makes sure the mark-viewed fetch is enqueued at most once per activity instance, however
     * often the player becomes ready again.
     */
    private boolean watchJobSent;

    /**
     * Stays null unless joining was requested, so the member-list handlers depend on that flag.
     */
    private RecyclerAdapterController<LivestreamProfile, LivestreamsUsersAdapter.LivestreamsUsersViewHolder> profileList;

    /**
     * Created in setupPusher, activated with the first pusher channel once a join is confirmed,
     * reset on leave and released in onDestroy.
     */
    private ManagedHrSensor pusherChannel;
    /**
     * May be null when the launcher returns no tracker, so each use checks it first.
     */
    private LiveSessionControl pusherConnection;

    private FullscreenController overlayController;

    /**
     * Wraps the livestream with Parceler so onCreate can unwrap it. The result returns to the
     * activity under INTERN_REQ_CODE.
     */
    public static void startFromActivity(Activity activity, Livestream livestream, boolean join) {
        Intent i = new Intent(activity, LivestreamDetailActivity.class);
        i.putExtra(EXTRA_LIVESTREAM, Parcels.wrap(livestream));
        i.putExtra(EXTRA_JOIN, join);
        activity.startActivityForResult(i, INTERN_REQ_CODE);
    }

    /**
     * When the context is not an Activity, nothing is started and no error is raised.
     */
    public static void startFromContext(Context context, Livestream livestream, boolean join) {
        if (context instanceof Activity) {
            startFromActivity((Activity) context, livestream, join);
        }
    }

    /**
     * Same extras as startFromActivity, but the result is delivered to the fragment instead.
     */
    public static void startFromFragment(Fragment fragment, Livestream livestream, boolean join) {
        Intent i = new Intent(fragment.getContext(), LivestreamDetailActivity.class);
        i.putExtra(EXTRA_LIVESTREAM, Parcels.wrap(livestream));
        i.putExtra(EXTRA_JOIN, join);
        fragment.startActivityForResult(i, INTERN_REQ_CODE);
    }

    @Override
    protected ActivityLivestreamDetailBinding createBinding(LayoutInflater inflater) {
        binding = ActivityLivestreamDetailBinding.inflate(inflater);
        // The single action button serves both the play/watched toggle and the join/leave toggle;
        // toggleJoinOrWatch decides which applies.
        binding.button.setOnClickListener(this::onActionClicked);
        return binding;
    }

    @Override
    public String getScreenClass() {
        return "Livestream Detail";
    }

    @Override
    public String getScreenName() {
        // Adds the title when it is present, for example "Livestream Detail (Morning Ride)".
        // Without a title only the class name is returned.
        if (livestream != null && !EmptyUtils.isEmptyString(livestream.title)) {
            return getScreenClass() + " (" + livestream.title + ")";
        }
        return getScreenClass();
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
        if (getConfiguration().isThemeEnabled()) {
            // colorize button
            ViewUtils.colorizeButton(getConfiguration().getPrimaryColor(), getConfiguration().getSecondaryColor(), binding.button);
            AndroidUtils.setStatusBarColor(this, getConfiguration().getDarkPrimaryColor()); // set also status bar color
        } else {
            AndroidUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.dark)); // set also status bar color
        }
    }

    @Override
    public void onBackPressed() {
        // When the overlay controller handles the back press, the activity stays open.
        if (overlayController.onBackPressed()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prevent screen from turning off
        AndroidUtils.keepScreenOn(this);

        Intent i = getIntent();
        // The livestream extra is required, because the lines below dereference it without a null
        // check.
        this.livestream = Parcels.unwrap(i.getParcelableExtra(EXTRA_LIVESTREAM));
        this.joinRequested = i.getBooleanExtra(EXTRA_JOIN, false);

        AppCompatButton button = null;

        ToolbarController.attachToolbar(this, null, R.string.livestream_detail);
        binding.textView4.setText(this.livestream.title);

        if (EmptyUtils.isEmptyString(livestream.desc)) {
            binding.textView2.setVisibility(View.GONE);
        } else {
            binding.textView2.setText(livestream.desc);
        }
        // For recordings that have a video, the duration is appended to the date, for example a
        // date followed by "(45:00)".
        if (livestream.on_demand && livestream.on_demand_video != null) {
            binding.textView1.setText(TimeUtils.dateTimeFormat.format(livestream.livestream_date) + " (" +
                    TimeUtils.formatSecondsClock(livestream.on_demand_video.duration) + ")");
        } else {
            binding.textView1.setText(TimeUtils.dateTimeFormat.format(livestream.livestream_date));
        }

        final int thumbnailHeight = AndroidUtils.getDimensionPixelSize(getResources(), R.dimen.thumb_height_medium);

        // On-demand recordings keep the thumbnail and show the watched-state button. Live streams
        // show the status text and build the stream URL from refId and project.
        if (livestream.isOnDemand()) {
            binding.playerView.showThumb();

            binding.button.setText(livestream.isWatched ? R.string.already_watched : R.string.play_now);
            binding.button.setVisibility(View.VISIBLE);

            if (livestream.isWatched) {
                binding.textView5.setVisibility(View.VISIBLE);
            }

        } else {
            binding.textView3.setVisibility(View.VISIBLE);
            playbackUrl = linkBuilder.getLivestreamUrl(livestream.refId, livestream.project);
            binding.playerView.hideThumb();
        }

        // Converts 8 dp to pixels by scaling the one-dp value, for example 8 × 2.0 = 16 px on a
        // density-2 screen.
        final int overlayPadding = (int) (8 * AndroidUtils.dpToPixelsFloat(getResources().getDisplayMetrics(), 1));

        this.isTablet = AndroidUtils.isLandscape(getResources());

        this.screenWidth = AndroidUtils.getScreenWidth(this);
        final Dimensions dim = new Dimensions(screenWidth, thumbnailHeight);
        Glide.with(this).load(livestream.getThumb(dim)).into(binding.imageView);

        // The overlay controller gets the button only when a join with pusher channels was
        // requested, or the stream is on demand. Otherwise it gets the null local variable.
        boolean showButton = false;
        if ((joinRequested && !EmptyUtils.isEmptyCollection(livestream.pusherChannels)) || livestream.on_demand) {
            showButton = true;
        }

        this.overlayController = new FullscreenController(this, livestream.isWatched, binding.textView5,
                binding.constraintLayout, binding.recyclerView, binding.playerView, showButton ? binding.button : button,
                overlayPadding, binding.frameLayout,
                binding.group, binding.textView4, binding.textView2, binding.textView1);

        // A view that does not fit system windows gets its padding zeroed before the insets are
        // dispatched the default way.
        ViewCompat.setOnApplyWindowInsetsListener(binding.constraintLayout, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
                if (!v.getFitsSystemWindows()) {
                    v.setPadding(0, 0, 0, 0);
                }
                return ViewCompat.onApplyWindowInsets(v, windowInsets);
            }
        });

        jobManager.attach(this, this);

        // All three setups run synchronously inside onCreate, so the profile list exists before
        // any main-thread job result or player callback can use it.
        setupPlayer();
        setupPusher();
        setupProfileList();
    }

    private void setupProfileList() {
        // only when joining was requested
        if (joinRequested && profileList == null) {
            LivestreamsUsersAdapter adapter = new LivestreamsUsersAdapter(this);
            profileList = new RecyclerAdapterController<LivestreamProfile, LivestreamsUsersAdapter.LivestreamsUsersViewHolder>(binding.recyclerView, adapter, false);
            profileList.removeItemAnimator();
        }
    }

    private void setupPlayer() {
        binding.playerView.addListener(new ExoPlayerView.ThumbnailListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Playback state 3 is ExoPlayer's ready state. Ready together with playWhenReady
                // means playback has really begun, which triggers the mark-viewed fetch once.
                if (playbackState == 3 && playWhenReady) {
                    if (watchJobSent) {
                        return;
                    }
                    watchJobSent = true;
                    jobManager.enqueueJob(GetLivestreamsJob.newParams(jobManager.getTag()).enableMarkViewed()
                            .withId(livestream._id).build());
                }
            }

            @Override
            public void onThumbnailSizeChanged(int surfaceWidth, int surfaceHeight) {
                // Portrait surfaces suspend the overlay through updateProgress, and the status
                // text is hidden once a size is known.
                updateProgress(surfaceWidth, surfaceHeight);
                binding.textView3.setVisibility(View.GONE);
            }

            @Override
            public void onFullScreenChanged(boolean fullscreen) {
                overlayController.setFullscreen(fullscreen);
            }

            @Override
            public void onRenderedFirstFrame() {
                binding.textView3.setVisibility(View.GONE);
                // The join is only sent after a live stream actually renders, so a stream that
                // never plays never joins.
                if (!livestream.isOnDemand() && joinRequested) {
                    sendJoinRequest();
                }
            }

            @Override
            public void onPlayerError(PlaybackException e) {
                // On any playback error the player is hidden and released, leaving only the error
                // text.
                binding.textView3.setText(R.string.video_error_unknown);
                binding.textView3.setVisibility(View.VISIBLE);
                binding.playerView.setVisibility(View.INVISIBLE);
                binding.playerView.release();
            }

            @Override
            public void onProgressUpdated(long bufferedDurationMs, long durationMs) {}

            @Override
            public void onPlaybackResumed() {}

            @Override
            public void onPlaybackPaused() {}

            @Override
            public void onVisibilityChanged(int playbackState) {
                // State 0 hides the whole overlay with its argument set to true; any other state
                // hides just the controls.
                if (playbackState == 0) {
                    overlayController.hideOverlay(true);
                } else {
                    overlayController.hideControls();
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize playbackParameters) {
                updateProgress(playbackParameters.width, playbackParameters.height);
            }
        });

        // Checked in this order: pending and processing recordings only show a status text,
        // on-demand recordings play the video, live streams without channels show a toast, and all
        // others play the live URL.
        if (livestream.isStreamPending()) {
            binding.textView3.setText(R.string.livestream_recording_pending);
        } else if (livestream.isStreamProcessing()) {
            binding.textView3.setText(R.string.livestream_recording_processing);
        } else if (livestream.isOnDemand()) {

            Media vid = livestream.on_demand_video;
            if (vid != null) {
                final String cloudName = vid.getCloudinaryName();
                final String videoId = livestream.on_demand_video.getCloudinaryId();
                playbackUrl = MediaImageUrls.buildVideoUrlWithCodec(cloudName, videoId, "");

                // Requests a video thumbnail sized to the screen width and passes the remaining
                // size arguments as zero.
                String thumbUrl = CloudinaryUrls.getVideoThumbUrl(cloudName, videoId, screenWidth + 1, 0, screenWidth, 0, 0);

                binding.playerView.playUrl(playbackUrl, thumbUrl, livestream.on_demand_video.getWidth(),
                        livestream.on_demand_video.getHeight(), getThumbnailLoader());
            }


        } else if (EmptyUtils.isEmptyCollection(livestream.pusherChannels)) {
            Toast.makeText(this, "Connection error", Toast.LENGTH_SHORT).show();
        } else {
            binding.playerView.playMedia(playbackUrl);
        }
    }

    /**
     * Every click of the action button goes through toggleJoinOrWatch.
     */
    private void onActionClicked(View v) {
        toggleJoinOrWatch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown order: stop the heart-rate scheduler, leave if needed, release the player, then
        // the connection, then the channel.
        overlayController.release();

        if (heartRateExecutor != null) {
            // Zeroes the shared value before shutdown, so any tick still running reads 0.
            this.heartRate.set(0);
            heartRateExecutor.shutdown();
            heartRateExecutor = null;
        }
        // A non-clickable button means a join or leave request is still in flight, so leave is
        // only sent from a settled joined state.
        if (joined && binding.button.isClickable()) {
            sendLeaveRequest();
        }
        binding.playerView.release();
        if (pusherConnection != null) {
            // The channel is added back to the connection's sensors before the connection is
            // released.
            pusherConnection.addSensors(pusherChannel);
            pusherConnection.release();
            pusherConnection = null;
        }
        if (pusherChannel != null) {
            // free resources
            pusherChannel.release();
            pusherChannel = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamEvent(GetLivestreamsJob.GetLivestreamsTask event) {
        // When the job manager's post returns true, the event is not handled further here.
        if (jobManager.post(event)) {
            return;
        }
        if (profileList == null) {
            return;
        }
        // With no profiles returned: if joined, every entry except the user's own is dropped; if
        // not joined, the list is cleared. An empty list is then hidden.
        if (event.value == null || event.value.livestream == null || EmptyUtils.isEmptyCollection(event.value.livestream.getProfiles())) {
            if (joined) {
                // remove all but own profile
                if (!profileList.isEmpty()) {
                    for (Iterator<LivestreamProfile> iter = profileList.getData().iterator(); iter.hasNext(); ) {
                        LivestreamProfile prof = iter.next();
                        // currentUserId is set once a join is confirmed, so this comparison runs
                        // only in the joined branch.
                        if (!this.currentUserId.equals(prof.id)) {
                            iter.remove();
                        }
                    }
                    profileList.adapter.notifyDataSetChanged();
                }
            } else {
                profileList.clearItems();
            }
            if (profileList.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
            }

        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The user's own entry is removed from the fetched profiles, at most once, before they
            // are appended after the own profile seeded on join.
            ArrayList<LivestreamProfile> profiles = event.value.livestream.getProfiles();
            if (!EmptyUtils.isEmptyCollection(profiles)) {
                // remove own profile
                for (Iterator<LivestreamProfile> iter = profiles.iterator(); iter.hasNext(); ) {
                    LivestreamProfile prof = iter.next();
                    if (this.currentUserId != null && this.currentUserId.equals(prof.id)) {
                        iter.remove();
                        break;
                    }
                }

                profileList.appendItems(profiles);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinLivestreamsEvent(JoinLeaveLivestreamJob.JoinLeaveLivestreamTask event) {
        if (jobManager.post(event)) {
            return;
        }
        if (pusherChannel == null || isFinishing()) {
            return;
        }
        // 1: joined, otherwise left
        if (event.joinMode == 1) {
            binding.textView3.setText(R.string.livestream_joined);

            binding.button.setText(R.string.livestream_leave);
            binding.button.setClickable(true);

            // On landscape screens the leave button is made fully transparent but stays visible.
            if (isTablet) {
                binding.button.setAlpha(0);
            }
            binding.button.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            if (currentUserId == null) {
                this.currentUserId = getConfig().getProfileId();
            }

            // Replaces the list with just the user's own profile. loadMembers then fetches the
            // others, which onGetLivestreamEvent appends.
            final List<LivestreamProfile> own = new ArrayList<>();
            own.add(new LivestreamProfile((UserProfile) getConfig().getProfileInfo(), (ProfileRecord) getConfig()
                    .getProfileSettings()));
            profileList.adapter.setItems(own);

            this.joined = true;

            loadMembers();

            // Subscribes to the first pusher channel only. The listener callbacks may come off the
            // main thread, so the list work is posted through runOnUiThread.
            pusherChannel.activate(livestream.pusherChannels.get(0), new LivestreamListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onDisconnected() {
                    if (isFinishing()) {
                        return;
                    }
                    runOnUiThread(this::showConnectError);
                }

                private void showConnectError() {
                    Toast.makeText(LivestreamDetailActivity.this, R.string.livestream_error_joining, Toast.LENGTH_SHORT)
                            .show();
                }

                private void notifyUsersChanged(ArrayList<Integer> removed) {
                    if (isFinishing()) {
                        return;
                    }
                    // Removals are notified at the positions recorded in the order they happened,
                    // then one insert range, and the list is hidden when it ends up empty.
                    if (!EmptyUtils.isEmptyCollection(removed)) {
                        for (Integer pos : removed) {
                            profileList.adapter.notifyItemRemoved(pos);
                        }
                    }
                    if (insertedCount > 0) {
                        profileList.adapter.notifyItemRangeInserted(insertPosition, insertedCount);
                    }

                    if (profileList.adapter.getItemCount() > 0) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                }

                private void notifyItemsChanged(ArrayList<Integer> changed) {
                    if (isFinishing()) {
                        return;
                    }
                    for (Integer pos : changed) {
                        profileList.adapter.notifyItemChanged(pos);
                    }
                }

                @Override
                public void onHrBatch(List<LivestreamsHrEvent> hr) {
                    if (EmptyUtils.isEmptyCollection(hr)) {
                        return;
                    }
                    runOnUiThread(() -> {
                    final ArrayList<Integer> changed = new ArrayList<>();
                    for (LivestreamsHrEvent hrEvent : hr) {
                        // Items are looked up by the hash code of the user id. Only profiles whose
                        // value differs are updated and notified.
                        final int pos = profileList.adapter.getPositionById(hrEvent.id.hashCode());
                        if (pos >= 0) {
                            final LivestreamProfile profile = profileList.adapter.getItemAt(pos);
                            if (profile == null) {
                                continue;
                            }
                            if (profile.hr != hrEvent.hr.curr) {
                                profile.hr = hrEvent.hr.curr;
                                changed.add(pos);
                            }
                        }
                    }
                    if (!changed.isEmpty()) {
                        notifyItemsChanged(changed);
                    }
                    });
                }

                @Override
                public void onUserUpdate(LivestreamUsersEvent vArgs) {
                    if (vArgs == null) {
                        return;
                    }

                    runOnUiThread(() -> {
                    final ArrayList<Integer> removed = new ArrayList<>();
                    // Leaves are processed before joins. For example, removing one user at
                    // position 2 and then appending two new users starting at position 5 notifies
                    // removal 2 and insert range (5, 2).
                    insertPosition = -1;
                    insertedCount = -1;
                    if (!EmptyUtils.isEmptyCollection(vArgs.leave)) {
                        for (String id : vArgs.leave) {
                            final int pos = profileList.adapter.removeByIdNotify(id.hashCode(), false);
                            if (pos >= 0) {
                                removed.add(pos);
                            }
                        }
                    }

                    if (!EmptyUtils.isEmptyCollection(vArgs.join)) {
                        final ArrayList<LivestreamProfile> members = new ArrayList<>();
                        for (LivestreamUser join : vArgs.join) {
                            // Skips the user's own id and ids already in the list, so repeated
                            // join events do not duplicate rows.
                            if (currentUserId.equals(join.id)) { // exclude own user
                                continue;
                            }
                            // do not process already inserted users
                            if (profileList.adapter.getPositionById(join.id.hashCode()) >= 0) {
                                continue;
                            }
                            members.add(new LivestreamProfile(join));
                        }
                        if (!EmptyUtils.isEmptyCollection(members)) {
                            insertPosition = profileList.adapter.appendItemsReturnStart(members);
                            insertedCount = members.size();
                        }
                    }
                    if (!removed.isEmpty() || insertedCount > 0) {
                        notifyUsersChanged(removed);
                    }
                    });
                }

                @Override
                public void onAverageHr(float total) {
                    // Starts the scheduler on the first value and stores the value truncated to an
                    // int, for example 72.8 becomes 72.
                    startHeartRateTimerOf();
                    heartRate.set((int) total);
                }
            });
        } else {
            // On leave the member list is cleared and hidden, and the channel is reset so it can
            // be activated again on a later join.
            binding.recyclerView.setVisibility(View.GONE);
            profileList.clearItems();

            pusherChannel.reset();
            this.joined = false;
            Toast.makeText(this, R.string.livestream_left, Toast.LENGTH_SHORT).show();
            binding.button.setText(R.string.livestream_join);
            binding.button.setClickable(true);
        }
    }

    private void loadMembers() {
        // Fetches only the listed member fields with each member's profile populated. The result
        // arrives in onGetLivestreamEvent.
        jobManager.enqueueJob(GetLivestreamsJob.newParams(jobManager.getTag()).withSelect(
                "members.hr," +
                        "members.profile.first_name," +
                        "members.profile.media.thumb.cloudinary_name," +
                        "members.profile.media.thumb.cloudinary_id," +
                        "members.profile.media.thumb.width," +
                        "members.profile.media.thumb.height," +
                        "members.profile.username," +
                        "members.profile.poi.title," +
                        "members.profile.poi.city")
                .withPopulate("members.profile", true)
                .withId(livestream._id).build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivestreamWatched(SetLivestreamWatchedJob.SetLivestreamWatchedTask event) {
        if (jobManager.post(event)) {
            return;
        }
        // Stores the new watched state, re-enables the button that toggleJoinOrWatch disabled, and
        // refreshes its label.
        livestream.isWatched = event.watched;
        binding.button.setClickable(true);
        binding.button.setText(livestream.isWatched ? R.string.already_watched : R.string.play_now);

        // Returns the watched flag and the livestream id to the caller under RESULT_OK.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_WATCHED, livestream.isWatched);
        resultIntent.putExtra(EXTRA_ID, livestream._id);

        setResult(Activity.RESULT_OK, resultIntent);

        overlayController.setControlsVisible(livestream.isWatched);
    }

    private void sendJoinRequest() {
        // Runs only for a requested join that has not happened yet and has channels. The button
        // stays disabled until the join result re-enables it.
        if (this.joinRequested && !joined && !EmptyUtils.isEmptyCollection(livestream.pusherChannels)) {
            binding.button.setClickable(false);

            if (pusherConnection != null) {
                // Takes the channel out of the connection's sensors while joined; sendLeaveRequest
                // and onDestroy add it back.
                pusherConnection.removeSensor(pusherChannel);
            }
            jobManager.enqueueJob(new JoinLeaveLivestreamJob(livestream._id, 1, livestream.project, jobManager.getTag()));
        }
    }

    private void sendLeaveRequest() {
        if (pusherConnection != null) {
            pusherConnection.addSensors(pusherChannel);
        }

        // Mode 2 asks to leave, and mode 1 in sendJoinRequest asks to join. The answer comes back
        // through onJoinLivestreamsEvent.
        jobManager.enqueueJob(new JoinLeaveLivestreamJob(livestream._id, 2, livestream.project, jobManager.getTag()));
    }

    private void setupPusher() {
        // The tracker may be absent, so prepare is called only on a non-null connection.
        pusherConnection = ActivityLauncher.createBeaconTracker(this, null);
        if (pusherConnection != null) {
            pusherConnection.prepare();
        }

        // The channel is tied to the current profile id and is used later by the join handler.
        pusherChannel = ActivityLauncher.createRequest(getConfig().getProfileId(), pusherService);

        // Without pusher channels there is nothing to join, so the action button is hidden.
        if (EmptyUtils.isEmptyCollection(livestream.pusherChannels)) {
            binding.button.setVisibility(View.GONE);
        }
    }

    private void toggleJoinOrWatch() {

        // On-demand recordings flip their watched flag on the server. Live streams leave when
        // joined and ask to join otherwise.
        if (livestream.isOnDemand()) {
            binding.button.setClickable(false);
            jobManager.enqueueJob(
                    new SetLivestreamWatchedJob(livestream._id, !livestream.isWatched, jobManager.getTag()));
        } else if (joined) {
            binding.button.setClickable(false);
            sendLeaveRequest();
        } else {
            sendJoinRequest();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Orientation listening is active only between onStart and onStop.
        overlayController.resumeOrientationListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        overlayController.pauseOrientationListening();
    }

    private void startHeartRateTimerOf() {
        // Creates one worker thread and the shared value once. The first tick runs one second
        // after start, then once every second.
        if (heartRateExecutor == null) {
            // run heart rate updates every second
            heartRateExecutor = new ScheduledThreadPoolExecutor(1);
            heartRate = new AtomicInteger();
            heartRateExecutor.scheduleAtFixedRate(this::updateHeartRate, 1, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Runs on the scheduler thread. It sends the value only when it differs from the last one
     * sent, updates the user's own row, and notifies the adapter on the UI thread.
     */
    private void updateHeartRate() {
        if (isFinishing()) {
            return;
        }

        // get last value
        final float bpm = heartRate.get();
        // Repeated readings are dropped, for example 72 then 72 sends once. Because lastHeartRate
        // starts at 0, a first reading of 0 is never sent.
        if (bpm == lastHeartRate) {
            return;
        }
        lastHeartRate = bpm;

        jobManager.enqueueJob(new SendLivestreamHrJob(livestream._id, livestream.project, bpm));

        // extract profile int position and update heart rate
        final int pos = profileList.adapter.getPositionById(currentUserId.hashCode());
        if (pos < 0) {
            return;
        }

        final LivestreamProfile profile = profileList.adapter.getItemAt(pos);

        if (profile == null) {
            return;
        }

        profile.hr = bpm;
        runOnUiThread(() -> notifyProfileChanged(pos));
    }

    private void notifyProfileChanged(int pos) {
        if (isFinishing()) {
            return;
        }
        profileList.adapter.notifyItemChanged(pos);
    }

    private void updateProgress(int surfaceWidth, int surfaceHeight) {
        // Suspended only for non-zero portrait sizes, for example 720×1280 gives true, while
        // 1920×1080 or any zero dimension gives false.
        boolean suspended = surfaceWidth != 0 && surfaceHeight != 0 && surfaceHeight > surfaceWidth;
        overlayController.setSuspended(suspended);
    }

    private ImageLoader getThumbnailLoader() {
        // Built once and reused. It fits images to the screen width and passes Integer.MIN_VALUE
        // as the height override.
        if (thumbnailLoader == null) {
            thumbnailLoader = new ImageLoader(this, new RequestOptions()
                    .optionalFitCenter()
                    .override(AndroidUtils.getScreenWidth(getResources()), Integer.MIN_VALUE)
            );
        }
        return thumbnailLoader;
    }
}
