/*
 * Shows one video full screen, optionally with a row of social actions laid over it: comments,
 * likes, rating, external share and a report button. Three static launchers fill the intent with a
 * parceled image plus loop flag, a media with its user activity, or a bare URL with a thumbnail.
 * onCreate resolves a video URL, thumbnail and size from these, or from saved state, and starts
 * the player view. When social data applies, a background job fetches the activity, and event-bus
 * handlers store the result and redraw the counts. The thumbnail's visibility decides whether the
 * action row fades in or out, and lifecycle callbacks drive the player.
 */
package de.lorletec.ui.videos;

import com.birbit.android.jobqueue.JobManager;

import app.contract.AppConfig;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.ViewAnimations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alsavio.ui.ExoPlayerView;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.DeviceInfo;

import de.lorletec.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.ReportContentJob;
import de.lorletec.core.jobs.activity.ActivityGetJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityFullscreenPlayerBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.ErrorHandlingActivity;

import app.image.ActivityActions;
import app.image.MediaImageUrls;
import app.image.ShareIntents;

import app.model.ContentCategory;

import org.greenrobot.eventbus.Subscribe;

import activity.request.ActivityFetchRequest;
import activity.request.ActivityLogRequest;
import activity.request.EmptyRequest;
import activity.request.NamedCountRequest;
import activity.request.UserActivityRequest;

import org.parceler.Parcels;

import java.util.List;
import java.util.UUID;

import com.google.android.exoplayer2.video.VideoSize;

import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.ThreadMode;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * The view binding comes from createBinding below. Each event-bus handler first passes its event
 * and sessionId to the inherited handleError and stops when that returns true.
 */
public class FullScreenPlayerActivity extends ErrorHandlingActivity<ActivityFullscreenPlayerBinding> {
    @Override
    public String getScreenName() {
        return "Full-Screen video";
    }

    /**
     * KEY_URL holds the video URL both in the launch intent and in saved state. KEY_THUMB only
     * arrives through startWithUrl.
     */
    private static final String KEY_URL = "KEY_URL";
    private static final String KEY_THUMB = "KEY_THUMB";

    /**
     * jobManager, shareHelper and accountManager are never assigned in this class, so they must
     * already be set before onCreate reads accountManager's settings.
     */
    JobManager jobManager;

    ActivityActions shareHelper;

    AppConfig accountManager;

    private Media media;
    private Image videoImage;

    private String videoUrl;
    private String thumbUrl;
    private UserActivity userActivity;
    /**
     * True only on a fresh start, until the thumbnail first changes visibility. While it is true,
     * hideControls passes 1500 instead of 0 to the fade-out.
     */
    private boolean pendingStart;

    /**
     * Drawable resource ids resolved from theme attributes in onCreate. updateSocialCounts swaps
     * them in according to the liked and rated state.
     */
    private int likedDrawable;
    private int unlikedDrawable;
    private int ratedDrawable;
    private int unratedDrawable;

    /**
     * A new random id for each instance, so a recreated screen gets a different one. It is passed
     * with every job and share call and compared through handleError in each event handler.
     */
    private final String sessionId = UUID.randomUUID().toString();

    private static final String KEY_VIDEO = "KEY_VIDEO";
    private static final String KEY_LOOP = "KEY_LOOP";

    /**
     * Extra keys for the parcelable media and user activity, reused as keys in the saved-state
     * bundle.
     */
    private static final String key_media = "key_media";
    private static final String key_useractivity = "key_useractivity";

    /**
     * Opens the given media of a user activity in the full-screen player.
     */
    public static void startWithMedia(Activity activity, UserActivity ua, Media media) {
        Intent i = new Intent(activity, FullScreenPlayerActivity.class);
        i.putExtra(key_media, media);
        i.putExtra(key_useractivity, ua);
        // Request code 211 is shared with startWithImage. A non-looping video that reaches its end
        // sets RESULT_OK before this screen finishes.
        activity.startActivityForResult(i, 211);
    }

    /**
     * Starts without expecting a result and without KEY_LOOP, so onCreate falls back to looping.
     * No media or user activity is passed, so onCreate hides the action row and the report button.
     */
    public static void startWithUrl(Context context, String url, String thumb) {
        Intent intent = new Intent(context, FullScreenPlayerActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_THUMB, thumb);
        context.startActivity(intent);
    }

    /**
     * The caller must be a Fragment or an AppCompatActivity. Any other LifecycleOwner fails the
     * cast with a ClassCastException.
     */
    public static void startWithImage(LifecycleOwner lc, Image video, boolean playInLoop) {
        boolean isFragment = lc instanceof Fragment;

        Intent intent;
        if (isFragment) {
            intent = new Intent(((Fragment) lc).getContext(), FullScreenPlayerActivity.class);
        } else {
            intent = new Intent(((AppCompatActivity) lc), FullScreenPlayerActivity.class);
        }
        // The image is wrapped with Parceler. onCreate unwraps it with Parcels.unwrap, and
        // onSaveInstanceState stores it wrapped the same way.
        intent.putExtra(KEY_VIDEO, Parcels.wrap(video));
        intent.putExtra(KEY_LOOP, playInLoop);

        // Starting from the fragment sends the result to that fragment's onActivityResult.
        if (isFragment) {
            ((Fragment) lc).startActivityForResult(intent, 211);
        } else {
            ((AppCompatActivity) lc).startActivityForResult(intent, 211);
        }
    }

    @Override
    protected ActivityFullscreenPlayerBinding createBinding(LayoutInflater inflater) {
        // Click wiring: firstLayout opens comments, secondLayout goes through openLikes,
        // thirdLayout through openRatings, fourthLayout shares externally, and imageView opens the
        // report dialog through toggleLike.
        this.binding = ActivityFullscreenPlayerBinding.inflate(inflater);
        this.binding.secondLayout.setOnClickListener(this::onLikesClick);
        this.binding.thirdLayout.setOnClickListener(this::onRatingsClick);
        this.binding.fourthLayout.setOnClickListener(this::onExternalShareClick);
        this.binding.firstLayout.setOnClickListener(this::onShareClick);
        this.binding.imageView.setOnClickListener(this::onLikeClick);
        return binding;
    }

    @Override
    protected ViewGroup getSnackbarParent() {
        return binding.contentLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 213 carries a share result. It is handled only for a logged-in user and
        // always returns before the 225 check.
        if (requestCode == 213) {
            if (!isLoggedIn()) {
                return;
            }
            // userActivity must be non-null here because its id is read. A helper result of 1 or 2
            // is applied locally without refetching, so a share count of 4 becomes 5 and the
            // fourth text is redrawn.
            int shareResult = ShareIntents.handleActivityResult(this,
                    eventBus, requestCode, data,
                    ContentCategory.ACTIVITY, userActivity.getId(), sessionId, jobManager);
            if (shareResult == 1 || shareResult == 2) {
                // update ui
                userActivity.setShared(true);
                userActivity.setShareCount(userActivity.getShareCount() + 1);
                updateShareCount();
            }
            return;
        }

        // A RESULT_OK for request 225 starts a new fetch of the activity.
        if (requestCode == 225 && resultCode == RESULT_OK) {
            refreshActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is switched to immersive mode before the superclass onCreate runs.
        AndroidUtils.setImmersiveMode(getWindow());
        super.onCreate(savedInstanceState);

        // Autoplay is only switched off here. When the setting is not disabled, the player view
        // keeps its own default.
        if (accountManager.getSettings().isAutoPlayDisabled()) {
            binding.playerView.setAutoPlay(false);
        }

        likedDrawable = AndroidUtils.getStyleAttributeResourceId(this, R.attr.post_like, R.style.Toolbar);
        unlikedDrawable = AndroidUtils.getStyleAttributeResourceId(this, R.attr.post_unlike, R.style.Toolbar);
        ratedDrawable = AndroidUtils.getStyleAttributeResourceId(this, R.attr.post_rate, R.style.Toolbar);
        unratedDrawable = AndroidUtils.getStyleAttributeResourceId(this, R.attr.post_unrate, R.style.Toolbar);

        // Width and height stay 0 unless a source below supplies them. They reach the player only
        // together with a thumbnail.
        int width = 0;
        int height = 0;
        boolean playInLoop;
        if (savedInstanceState == null) {
            // Set only on a fresh start. After recreation it keeps its false default, so
            // hideControls never takes the delayed branch.
            pendingStart = true;
            Bundle args = getIntent().getExtras();
            // With no extras there is nothing to play, so the screen closes. The return also skips
            // wiring the player.
            if (args == null) {
                finish();
                return;
            }
            // A missing KEY_LOOP means looping. startWithUrl and startWithMedia never set it.
            playInLoop = args.getBoolean(KEY_LOOP, true);

            // An image from startWithImage takes precedence and its URL is used as it is. A user
            // activity is read only if the same intent also carries one.
            if (args.containsKey(KEY_VIDEO)) {
                videoImage = Parcels.unwrap(args.getParcelable(KEY_VIDEO));
                if (videoImage == null) {
                    finish();
                    return;
                }
                videoUrl = videoImage.getUrl();
                if (args.containsKey(key_useractivity)) {
                    userActivity = args.getParcelable(key_useractivity);
                }
            } else {
                // Without KEY_URL the intent came from startWithMedia, so media and user activity
                // are read; either may be null.
                if (!args.containsKey(KEY_URL)) {
                    media = args.getParcelable(key_media);
                    userActivity = args.getParcelable(key_useractivity);
                }

                // The URL extra wins. A default video URL is built from the media's name and id
                // only when the extra is absent or empty and a media exists.
                videoUrl = args.getString(KEY_URL, "");
                if (EmptyUtils.isEmptyString(videoUrl) && media != null) {
                    videoUrl = MediaImageUrls.buildDefaultVideoUrl(media.getCloudinaryName(), media.getCloudinaryId());
                }
                // With no usable URL from either source nothing can play, so a toast is shown and
                // the screen closes.
                if (EmptyUtils.isEmptyString(videoUrl)) {
                    Toast.makeText(this, "Error fetching video url", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            // Thumbnail choice, in order: the image's video thumbnail; a 960x540 image URL built
            // for the media; the first image of the user activity's media; otherwise the KEY_THUMB
            // extra. In the third case an image URL not ending in .jpg leaves thumbUrl null, so
            // playback starts without a thumbnail and at size 0x0.
            if (videoImage != null) {
                thumbUrl = videoImage.getVideoThumb();
                width = videoImage.width;
                height = videoImage.height;
            } else if (media != null) {
                thumbUrl = MediaImageUrls.buildCloudinaryImageUrl(media.getCloudinaryName(), media.getCloudinaryId(), 960, 540);
                width = media.getWidth();
                height = media.getHeight();
            } else if (userActivity != null && userActivity.getMedia() != null && !EmptyUtils.isEmptyCollection(userActivity.getMedia().getImages())) {
                Media vMed = userActivity.getMedia().getImages().get(0);
                if (vMed.getImageUrl().endsWith(".jpg")) {
                    thumbUrl = vMed.getImageUrl();
                    width = vMed.getWidth();
                    height = vMed.getHeight();
                }
            } else {
                thumbUrl = args.getString(KEY_THUMB);
            }
        } else {
            // A recreated screen restores only the URL, media, image, user activity and loop
            // flag. thumbUrl stays null, so playback below takes the branch without a thumbnail,
            // and width and height stay 0.
            videoUrl = savedInstanceState.getString(KEY_URL);
            media = savedInstanceState.getParcelable(key_media);
            videoImage = Parcels.unwrap(savedInstanceState.getParcelable(KEY_VIDEO));
            userActivity = savedInstanceState.getParcelable(key_useractivity);
            playInLoop = savedInstanceState.getBoolean(KEY_LOOP, true);
        }

        // The loop flag is set on the player view before playMedia or playUrl below.
        binding.playerView.setPlayInLoop(playInLoop);

        // Visibility 0 is View.VISIBLE, so a shown thumbnail fades the action row in and any other
        // value hides it. The remaining callbacks defer to the interface defaults or do nothing.
        binding.playerView.addListener(new ExoPlayerView.ThumbnailListener() {

            @Override
            public void onVisibilityChanged(int visibility) {
                if (visibility == 0) {
                    showControlsAnimated();
                } else {
                    hideControls();
                }
                // Cleared after the show or hide above, so the hide in the first visibility change
                // still sees pendingStart. Later hides pass 0.
                pendingStart = false;
            }

            // Playback state 4 is the player's ended state. With looping off and play-when-ready
            // set, the caller receives RESULT_OK and the screen closes. playInLoop is captured
            // from onCreate, assigned exactly once on each path.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // don't leave fullscreen if we are playing in loop
                if (!playInLoop && playWhenReady && playbackState == 4) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            //region do not handle
            @Override
            public void onAvailableCommandsChanged(Player.Commands commands) {
                ExoPlayerView.ThumbnailListener.super.onAvailableCommandsChanged(commands);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                ExoPlayerView.ThumbnailListener.super.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                ExoPlayerView.ThumbnailListener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onRenderedFirstFrame() {
                ExoPlayerView.ThumbnailListener.super.onRenderedFirstFrame();
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackState) {
                ExoPlayerView.ThumbnailListener.super.onPlaybackSuppressionReasonChanged(playbackState);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
                ExoPlayerView.ThumbnailListener.super.onPlayWhenReadyChanged(playWhenReady, playbackState);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                ExoPlayerView.ThumbnailListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onPlaybackResumed() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                ExoPlayerView.ThumbnailListener.super.onPlaybackParametersChanged(parameters);
            }

            @Override
            public void onPlaybackPaused() {

            }

            @Override
            public void onFullScreenChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                ExoPlayerView.ThumbnailListener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean isPlaying) {
                ExoPlayerView.ThumbnailListener.super.onSkipSilenceEnabledChanged(isPlaying);
            }

            @Override
            public void onPlaybackStateChanged(int repeatMode) {
                ExoPlayerView.ThumbnailListener.super.onPlaybackStateChanged(repeatMode);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                ExoPlayerView.ThumbnailListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException playbackError) {
                ExoPlayerView.ThumbnailListener.super.onPlayerErrorChanged(playbackError);
            }

            @Override
            public void onProgressUpdated(long currentPosition, long bufferedPosition) {

            }

            @Override
            public void onPlayerError(PlaybackException error) {
                ExoPlayerView.ThumbnailListener.super.onPlayerError(error);
            }

            @Override
            public void onTracksChanged(Tracks videoSize) {
                ExoPlayerView.ThumbnailListener.super.onTracksChanged(videoSize);
            }

            @Override
            public void onVideoSizeChanged(VideoSize cues) {
                ExoPlayerView.ThumbnailListener.super.onVideoSizeChanged(cues);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                ExoPlayerView.ThumbnailListener.super.onSurfaceSizeChanged(width, height);
            }

            @Override
            public void onThumbnailSizeChanged(int width, int height) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                ExoPlayerView.ThumbnailListener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo trackGroups) {
                ExoPlayerView.ThumbnailListener.super.onDeviceInfoChanged(trackGroups);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata metadata) {
                ExoPlayerView.ThumbnailListener.super.onMediaMetadataChanged(metadata);
            }

            @Override
            public void onDeviceVolumeChanged(int reason, boolean playWhenReady1) {
                ExoPlayerView.ThumbnailListener.super.onDeviceVolumeChanged(reason, playWhenReady1);
            }

            @Override
            public void onVolumeChanged(float volume) {
                ExoPlayerView.ThumbnailListener.super.onVolumeChanged(volume);
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                ExoPlayerView.ThumbnailListener.super.onMediaItemTransition(mediaItem, reason);
            }

            @Override
            public void onCues(List cues) {
                ExoPlayerView.ThumbnailListener.super.onCues(cues);
            }

            @Override
            public void onMetadata(Metadata md) {
                ExoPlayerView.ThumbnailListener.super.onMetadata(md);
            }

            @Override
            public void onEvents(Player player, Player.Events te) {
                ExoPlayerView.ThumbnailListener.super.onEvents(player, te);
            }

            @Override
            public void onAudioSessionIdChanged(int repeatMode) {
                ExoPlayerView.ThumbnailListener.super.onAudioSessionIdChanged(repeatMode);
            }

            //endregion
        });

        // The thumbnail loader fits images to the screen width. Integer.MIN_VALUE is Glide's
        // marker for keeping the original height.
        ImageLoader imageLoader = new ImageLoader(this, new RequestOptions().fitCenter().override(AndroidUtils.getScreenWidth(getResources()), Integer.MIN_VALUE));
        // Without a thumbnail the URL is played directly and the thumbnail view is hidden.
        // Otherwise the player gets the thumbnail and its size, which is 0x0 when no source gave
        // one.
        if (thumbUrl == null) {
            binding.playerView.playMedia(videoUrl);
            binding.playerView.hideThumb();
        } else {
            binding.playerView.playUrl(videoUrl, thumbUrl, width, height, imageLoader);
        }

        // Social data is fetched when a user activity is known, or when the image is of category
        // ACTIVITY and has its social data loaded; in the image case refreshActivity targets the
        // image id. Only on this path does the controls' height feed the player's progress offset.
        if (userActivity != null || (videoImage != null && videoImage.type == ContentCategory.ACTIVITY && videoImage.socialDataLoaded)) {
            refreshActivity();
            binding.controlsLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        } else {
            // userActivity is null in this branch, so hideControls makes the row invisible without
            // animation.
            hideControls();
        }
        // The report button follows its own rule: it is shown whenever a user activity or a media
        // is known.
        updateActionsVisibility();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is stopped on every onStop, and onStart starts it again.
        binding.playerView.stop(false, false);
    }

    /**
     * Keeps the player's progress offset in line with the height of the controls layout.
     */
    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The offset is bottom minus top. For example, a row laid out from 1700 to 1900 gives 200.
        binding.playerView.setProgressOffset(bottom - top);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // need to do this so that later we can use getIntent and it is the updated intent
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.playerView.resetPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.playerView.pausePlayer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // startPlayer runs on each start, including a return from a screen that was opened for a
        // result.
        binding.playerView.startPlayer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match those read in the recreation branch of onCreate. The thumbnail URL and
        // the size are not saved.
        outState.putString(KEY_URL, videoUrl);
        outState.putParcelable(KEY_VIDEO, Parcels.wrap(videoImage));
        outState.putParcelable(key_media, media);
        outState.putParcelable(key_useractivity, userActivity);
        // The loop flag is read from the current intent, not from the player, and defaults to true
        // as in onCreate.
        outState.putBoolean(KEY_LOOP, getIntent().getBooleanExtra(KEY_LOOP, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy.
        binding.playerView.release();
    }

    /**
     * Both branches start an ActivityGetJob for category ACTIVITY tagged with sessionId, and the
     * answer arrives in onGetActivityEvent. Without a user activity the image id is the target, so
     * videoImage must be non-null in that case.
     */
    private void refreshActivity() {
        if (userActivity == null) {
            jobManager.addJobInBackground(new ActivityGetJob(new ActivityApi.ActivityRequest(ContentCategory.ACTIVITY, videoImage.id), sessionId));
        } else {
            jobManager.addJobInBackground(new ActivityGetJob(new ActivityApi.ActivityRequest(ContentCategory.ACTIVITY, MediaImageUrls.getActivityTargetId(userActivity)), sessionId));
        }
    }

    private void onLikesClick(View v) {
        openLikes();
    }

    private void onRatingsClick(View v) {
        openRatings();
    }

    private void onExternalShareClick(View v) {
        shareExternally();
    }

    private void onShareClick(View v) {
        shareActivity();
    }

    private void onLikeClick(View v) {
        toggleLike();
    }

    private void shareActivity() {
        // Opens comments for the activity target and reads userActivity without a null check.
        shareHelper.openComments(FullScreenPlayerActivity.this, MediaImageUrls.getActivityTargetId(userActivity));
    }

    private void openLikes() {
        if (!checkAuthenticated()) {
            return;
        }
        // After the login check, the like on the activity target is toggled through the helper.
        // The callback fades the row in again, which also redraws the counts from userActivity.
        shareHelper.toggleLike(MediaImageUrls.getActivityTargetId(userActivity), userActivity, sessionId, new ActivityActions.ActionCallback() {
            @Override
            public void onChanged() {
                showControlsAnimated();
            }
        });
    }

    private void openRatings() {
        if (!checkAuthenticated()) {
            return;
        }
        // Rating goes through the fragment manager with thirdLayout as the anchor view. The
        // callback fades the row in and makes thirdLayout clickable again.
        shareHelper.rateActivity(getSupportFragmentManager(),
                binding.thirdLayout,
                MediaImageUrls.getActivityTargetId(userActivity),
                userActivity,
                sessionId,
                new ActivityActions.ActionCallback() {
                    @Override
                    public void onChanged() {
                        showControlsAnimated();
                        binding.thirdLayout.setClickable(true);
                    }
                });
    }

    private void toggleLike() {
        // The report dialog prefers the user activity: it passes 0 with a user activity id, or 1
        // with a media id. With neither set nothing happens, and in that case
        // updateActionsVisibility has hidden imageView.
        if (userActivity != null) {
            ReportContentJob.showReportDialog(this,
                    userActivity.getId(), 0, jobManager, sessionId);
        } else if (media != null) {
            ReportContentJob.showReportDialog(this,
                    media.getId(), 1, jobManager, sessionId);
        }
    }

    private void shareExternally() {
        if (!checkAuthenticated()) {
            return;
        }
        // Shares using the project data from accountManager and the current login state.
        shareHelper.shareActivity(this, accountManager.getProjectData(), userActivity, isLoggedIn());
    }

    private void showControlsAnimated() {
        // Without a user activity there are no counts to draw, so the row is made invisible
        // instead.
        if (userActivity == null) {
            binding.controlsLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // An invisible row is first made visible at alpha 0, so the 500 ms fade-in starts from
        // transparent. The counts are redrawn each time the row is shown.
        if (binding.controlsLayout.getVisibility() == View.INVISIBLE) {
            binding.controlsLayout.setAlpha(0f);
            binding.controlsLayout.setVisibility(View.VISIBLE);
        }
        ViewAnimations.fadeIn(binding.controlsLayout, 500L);
        updateSocialCounts();
    }

    private void hideControls() {
        if (userActivity == null) {
            binding.controlsLayout.setVisibility(View.INVISIBLE);
        } else if (pendingStart) {
            ViewAnimations.fadeOutHideAfterDelay(binding.controlsLayout, 500L, 1500);
        } else {
            ViewAnimations.fadeOutHideAfterDelay(binding.controlsLayout, 500L, 0);
        }
    }

    private void updateActionsVisibility() {
        if (userActivity == null && media == null) {
            binding.imageView.setVisibility(View.GONE);
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
        }
    }

    private void updateShareCount() {
        binding.fourthText.setText(StringUtils.formatCount(userActivity.getShareCount()));
    }

    private void updateSocialCounts() {
        int likeCount = userActivity.getLikeCount();
        boolean isLiked = userActivity.isLiked();
        // The average rating is truncated to an int before formatting, so 4.8 shows as 4.
        int ratingAverage = (int) userActivity.getSafeRating().getAverage();
        int commentCount = userActivity.getCommentCount();
        boolean isRated = userActivity.isRated();

        binding.secondText.setText(StringUtils.formatCount(likeCount));
        binding.secondText.setCompoundDrawablesWithIntrinsicBounds(0, 0, isLiked ? likedDrawable : unlikedDrawable, 0);
        binding.thirdText.setText(StringUtils.formatCount(ratingAverage));
        binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(0, 0, isRated ? ratedDrawable : unratedDrawable, 0);
        binding.firstText.setText(StringUtils.formatCount(commentCount));
        updateShareCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivityEvent(ActivityFetchRequest re) {
        if (handleError(re, sessionId)) {
            return;
        }
        // A successful fetch replaces the whole user activity. That also sets it when it was null
        // in the image case, which enables the counts and the report button.
        userActivity = re.value;
        updateSocialCounts();
        updateActionsVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(UserActivityRequest re) {
        if (handleError(re, sessionId)) {
            return;
        }
        // A successful create for this session starts a new fetch, which then redraws the counts.
        refreshActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(ActivityLogRequest re) {
        if (handleError(re, sessionId)) {
            return;
        }
        // A successful ActivityLogRequest for this session also starts a new fetch.
        refreshActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(NamedCountRequest event) {
        if (handleError(event, sessionId)) {
            return;
        }
        // Confirms a report of a post. The media report below uses its own message.
        Toast.makeText(FullScreenPlayerActivity.this, getString(R.string.post_reported_msg), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportMediaEvent(EmptyRequest event) {
        if (handleError(event, sessionId)) {
            return;
        }
        Toast.makeText(FullScreenPlayerActivity.this, getString(R.string.media_reported), Toast.LENGTH_SHORT).show();
    }
}
