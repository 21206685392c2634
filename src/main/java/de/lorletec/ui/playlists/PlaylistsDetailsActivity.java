/*
 * Runs the detail screen for a playlist class. It unwraps the Playlist passed by launch, asks
 * PlaylistsJob for the full model, and once that arrives builds audio players, the video queue, an
 * interval timer and, for automatic classes, a WorkoutView. Two flags gate playback setup: loaded
 * is set when the class item is known (a single item, or one picked in a dialog) and dataLoaded
 * when the job event arrives; setupVideo and setupPlayer are called from both paths and return
 * early until both are true. For non-automatic classes, togglePlayback starts the videos and
 * timers once, later pauses or resumes them, and a class scheduler calls stopTimers when the
 * summed video duration has passed. Orientation changes rewrite the ConstraintLayout parameters of
 * the main views, and in landscape the controls fade out after a delay while a class runs.
 */
package de.lorletec.ui.playlists;

import fitness.CalorieEstimator;
import fitness.TitleValueDialogFragment;
import fitness.VideoPlayerController;

import hr.velraria.HrSensor;
import hr.velraria.LiveSessionControl;

import ui.timer.WorkoutView;

import ui.details.BaseDetailActivity;
import ui.details.BookingCallbacks;
import ui.details.MenulessDetailActivity;

import app.config.ActivityLauncher;
import app.model2.Dimensions;
import app.pusher.PusherService;
import timer.IntervalTimer;
import timer.WorkoutTimer;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.Scheduler;
import app.util.TimeUtils;
import app.util.ViewUtils;

import org.parceler.Parcels;
import player.AudioStreamPlayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.alsavio.ui.ExoPlayerView;
import com.google.android.exoplayer2.PlaybackException;

import de.lorletec.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.BusManager;
import de.lorletec.core.jobs.playlists.PlaylistsJob;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.ds.DsPlaylistClassItem;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.playlists.PlaylistClassItem;
import de.lorletec.core.model.playlists.PlaylistMedia;
import de.lorletec.core.model.playlists.PlaylistTimer;
import de.lorletec.ui.dialog.ListDialogFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.appcompat.app.ActionBar;

/**
 * Shows a playlist class and plays its videos together with timer and heart rate.
 */
@SuppressLint("SourceLockedOrientationActivity")
public class PlaylistsDetailsActivity extends BaseDetailActivity
        implements BookingCallbacks, HrSensor, MenulessDetailActivity {

    /**
     * Narrows the base class's binding field to this screen's binding type; it is only valid after
     * inflateBinding has run.
     */
    private PlaylistDetailsActivityBinding getBinding() {
        return (PlaylistDetailsActivityBinding) binding;
    }

    /**
     * Intent extra holding the Parcels-wrapped Playlist, written by launch and read in
     * onBeforeSetup.
     */
    public static final String EXTRA_ITEM = "EXTRA_ITEM";
    private static final String EXTRA_AUTOMATIC = "EXTRA_AUTOMATIC";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_HR_FULLSCREEN = "EXTRA_HR_FULLSCREEN";

    /**
     * Main-looper handler used only to post the delayed hide runnable; it is created in onCreate
     * before applyOrientationLayout needs it.
     */
    private Handler handler;
    private Playlist playlist;
    private VideoPlayerController videoController;
    private ScheduledThreadPoolExecutor hrExecutor;
    private IntervalTimer timer;
    /**
     * Playable items of the chosen class item, in the same order and count as its videos; null
     * entries are kept so indices match the video controller.
     */
    private ArrayList<VideoSimple> videos;
    private VideoSimple presentationVideo;
    /**
     * Fires stopTimers once the class duration has passed; paused and resumed with the class and
     * cancelled on stop or destroy.
     */
    private Scheduler classScheduler;
    /**
     * Non-null only while a text-only item is shown; it stands in for video playback by advancing
     * to the next item after 10 seconds, and togglePlayback uses its presence to decide what to
     * pause.
     */
    private Scheduler textItemScheduler;

    /**
     * Index into playlist.class_items of the item being played; it stays 0 unless the selection
     * dialog picks another.
     */
    private int currentItemIndex = 0;
    private boolean isLivestream;

    private AudioStreamPlayer audioPlayer;
    private AudioStreamPlayer backgroundPlayer;

    private boolean automatic;
    private boolean landscape;
    private boolean loadingShown;
    /**
     * Both must be true before setupVideo or setupPlayer do any work: loaded marks the class item
     * as chosen, dataLoaded marks the full playlist model as received.
     */
    private boolean loaded, dataLoaded;
    /**
     * True only when HR is enabled, the launch extra asks for fullscreen HR, and the class is
     * neither a livestream nor automatic; hrFullscreenExtra is the raw extra.
     */
    private boolean hrFullscreen;
    private boolean hrFullscreenExtra;
    private boolean hasAudio;
    /**
     * timerStarted stays true from the first start until stopTimers, while running flips on every
     * pause and resume; togglePlayback and resumeClass branch on both.
     */
    private boolean timerStarted;

    private boolean running;
    /**
     * Counts seconds of the elapsed-time display; incremented once per second by the HR executor
     * task and never reset in this class.
     */
    private int elapsedSeconds;

    private int primaryColor, secondaryColor;
    private int activeColor, restColor;

    private float density;
    /**
     * Eight density-independent pixels converted to pixels in applyOrientationLayout, used as the
     * player's and timer's end margin in landscape.
     */
    private int margin;
    private int thumbnailSize;

    /**
     * ready is set at the end of setupHeartRate and is what isEnabled reports; onHrUpdate ignores
     * readings until it is true.
     */
    private boolean ready, hrActive;
    private LiveSessionControl hrSensor;
    private CalorieEstimator hrZones;
    private int zoneColorRest;
    private int zoneColorWarmup;
    private int zoneColorFat;
    private int zoneColorAerobic;
    private int zoneColorAnaerobic;

    private WorkoutView workoutPlayer;

    protected PusherService pusherService;

    /**
     * Hides the landscape overlay: fades the controls, the description view (if present and not
     * GONE) and the title to alpha 0 over one second, makes each INVISIBLE when its fade ends,
     * then enters immersive mode.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Stops any fade-in from showControls that is still running, so the fade-out does not
            // fight it.
            cancelAnimations();

            if (getBinding().controlsOverlay != null) {
                getBinding().controlsOverlay.animate()
                        .alpha(0)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                getBinding().controlsOverlay.setVisibility(View.INVISIBLE);
                            }
                        })
                        .start();
            }

            if (getBinding().descriptionWeb != null) {
                // A GONE description means there is no description text at all; fading it would
                // make it INVISIBLE and alter the layout.
                if (getBinding().descriptionWeb.getVisibility() == View.GONE) {
                    // continue
                } else {
                    getBinding().descriptionWeb.animate()
                            .alpha(0)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    getBinding().descriptionWeb.setVisibility(View.INVISIBLE);
                                }
                            })
                            .start();
                }
            } else if (getBinding().descriptionText != null) {
                if (getBinding().descriptionText.getVisibility() == View.GONE) {
                    // continue
                } else {
                    getBinding().descriptionText.animate()
                            .alpha(0)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    getBinding().descriptionText.setVisibility(View.INVISIBLE);
                                }
                            })
                            .start();
                }
            }

            getBinding().titleView.animate()
                    .alpha(0)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            getBinding().titleView.setVisibility(View.INVISIBLE);
                        }
                    })
                    .start();

            AndroidUtils.setImmersiveMode(PlaylistsDetailsActivity.this);
        }
    };

    @Override
    protected void inflateBinding(LayoutInflater inflater) {
        // Passes automatic to the binding so it can pick the views of the automatic or the regular
        // layout; automatic must already be read from the intent when this runs.
        binding = new PlaylistDetailsActivityBinding(automatic, inflater);
    }

    @Override
    public String getScreenName() {
        return "WOD Details";
    }

    @Override
    protected void onPostViewCreated() {
        // Themed tinting is applied only when the configuration enables a theme; otherwise the
        // views keep their layout colours.
        getWindow().setStatusBarColor(getStatusBarColor());

        if (getConfiguration().isThemeEnabled()) {
            getConfiguration().applySecondaryTint(this, getBinding().appBar, getBinding().startButton, getBinding().hrLayout);
        }
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void enable() {
        // HrSensor callback: with a workout view present it turns on that view's HR display,
        // otherwise it starts the elapsed-time updates, which themselves require a running,
        // non-automatic, HR-enabled class.
        hrActive = true;
        if (workoutPlayer != null) {
            workoutPlayer.setHrEnabled(true);
        } else {
            startHrUpdates();
        }
    }

    @Override
    public boolean isEnabled() {
        return ready;
    }

    @Override
    protected void initScrollListeners() {
    }

    @Override
    protected void setupViews() {
        // The screen is kept on because a class can run for minutes without touch input.
        AndroidUtils.keepScreenOn(this);

        getBinding().thumbnail.setClickable(false);
        // The thumbnail stays unclickable until the full playlist data arrives, since clicking it
        // starts playback.
        getBinding().titleView.setText(playlist.name);

        setupHeartRate();

        // With zero or one class item there is nothing to choose, so the item at index 0 is used
        // and loaded is set at once; otherwise loaded waits for the dialog.
        if (playlist.class_items == null || playlist.class_items.size() <= 1) {
            loaded = true;
        } else {
            // Each dialog entry carries its item's index as value, e.g. the third item becomes an
            // entry with value 2, which onItemSelected stores as currentItemIndex.
            ArrayList<DsPlaylistClassItem> li = new ArrayList<>(playlist.class_items.size());
            for (int z = 0; z < playlist.class_items.size(); z++) {
                PlaylistClassItem p = playlist.class_items.get(z);
                li.add(new DsPlaylistClassItem(p.title, z));
            }
            TitleValueDialogFragment.show(getSupportFragmentManager(), new ArrayList<>(li), new ListDialogFragment.ItemClickListener() {
                @Override
                public void onItemSelected(TitleValue item) {
                    currentItemIndex = item.getValue();
                    loaded = true;
                    // If the playlist data already arrived, these calls do the actual setup; if
                    // not, they return early and onGetPlaylistListEvent does it later.
                    setupVideo();
                    setupPlayer();
                }

                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the choice closes the screen, as no class item can be played
                    // without one.
                    finish();
                }
            });
        }

        if (getBinding().blurView != null) {
            // The blur view exists only in some layouts; when present it blurs the root layout
            // with radius 6 and follows its changes.
            getBinding().blurView.setupWith(getBinding().rootLayout).setBlurRadius(6.0F).setBlurAutoUpdate(true);
        }
    }

    @Override
    protected void onViewsReady() {
        // Shows the spinner, then queues the job that fetches the full playlist by id; its result
        // arrives in onGetPlaylistListEvent.
        showLoading();
        busManager.enqueueJob(
                PlaylistsJob.createParams(busManager.getTag()).withId(playlist._id).build()
        );
    }

    @Override
    protected int getLayoutResId() {
        // Automatic classes use their own layout, which is why automatic must be known before the
        // layout is inflated.
        return automatic ? R.layout.activity_playlist_auto : R.layout.activity_playlist;
    }

    @Override
    public void onBackPressed() {
        // In landscape, Back only rotates to portrait instead of closing the screen.
        if (landscape) {
            // leaving fullscreen
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The activity handles rotation itself, so the layout parameters are recomputed here
        // rather than by recreating the activity.
        applyOrientationLayout(newConfig);

        if (workoutPlayer != null) {
            // The workout view's modules are paused while in landscape and unpaused in portrait.
            workoutPlayer.setModulesPaused(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onBeforeSetup() {
        Intent intent = getIntent();
        playlist = Parcels.unwrap(intent.getParcelableExtra(EXTRA_ITEM));
        // A class counts as a livestream only when the flag is on and a stream URL is present;
        // either missing makes it a regular class.
        isLivestream = playlist.enable_livestream && !EmptyUtils.isEmptyString(playlist.class_livestream);
        hrFullscreen = playlist.enable_HR && hrFullscreenExtra && !isLivestream && !automatic;

        // The thumbnail is loaded at the real display width and the fixed thumbnail height, e.g.
        // 1080 by the dimension's pixel size.
        thumbnailSize = AndroidUtils.getDimensionPixelSize(getResources(), R.dimen.playlist_thumbnail_size);
        int w = AndroidUtils.getRealDisplayWidth(this);
        Dimensions thumbSize = new Dimensions(w, thumbnailSize);
        Glide.with(this).load(playlist.getThumb(thumbSize)).into(getBinding().thumbnail);

        // hide the class timer for livestreams and automatic classes
        if (isLivestream || automatic && getBinding().timerLayout != null) {
            getBinding().timerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // These extras are read before super.onCreate because the binding and the layout choice
        // depend on automatic.
        automatic = intent.getBooleanExtra(EXTRA_AUTOMATIC, false);
        hrFullscreenExtra = intent.getBooleanExtra(EXTRA_HR_FULLSCREEN, false);

        super.onCreate(savedInstanceState);

        String title = intent.getStringExtra(EXTRA_TITLE);
        if (!EmptyUtils.isEmptyString(title)) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }

        this.primaryColor = ContextCompat.getColor(this, R.color.colorAccent);
        this.secondaryColor = ContextCompat.getColor(this, R.color.stream_category);

        this.handler = new Handler(Looper.getMainLooper());
        // Sets landscape and applies the matching constraints once at start, using the current
        // configuration.
        applyOrientationLayout(getResources().getConfiguration());

        // The controller wraps the player view and is shared with WorkoutView for automatic
        // classes; it is built after the binding exists.
        videoController = new VideoPlayerController(this, getBinding().player);
    }

    @Override
    protected void onDestroy() {
        // Releases every player, timer, scheduler and sensor this screen created; each is checked
        // for null because most are only created for some class types.
        if (getBinding().player != null) {
            getBinding().player.release();
        }

        if (audioPlayer != null) {
            audioPlayer.release();
        }

        if (backgroundPlayer != null) {
            backgroundPlayer.release();
        }

        if (timer != null) {
            timer.release();
            timer = null;
        }

        if (workoutPlayer != null) {
            workoutPlayer.releaseAll();
            workoutPlayer = null;
        }

        if (hrExecutor != null) {
            // shutdownNow also drops the pending once-per-second elapsed-time task.
            hrExecutor.shutdownNow();
            hrExecutor = null;
        }

        if (hrSensor != null) {
            hrSensor.addSensors(this);
            hrSensor.release();
            hrSensor = null;
        }

        if (classScheduler != null) {
            classScheduler.cancel();
            classScheduler = null;
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPlaylistListEvent(PlaylistsJob.PlaylistsCacheKey event) {
        // The event bus can deliver the same cached result more than once; an already handled
        // event is ignored.
        if (busManager.isEventDelivered(event)) {
            return;
        }

        // An empty result leaves dataLoaded false, so setupVideo and setupPlayer stay gated and
        // the spinner stays visible.
        if (EmptyUtils.isEmptyCollection(event.value)) {
            return;
        }

        // Only the first returned playlist is used to fill in the model passed through the intent.
        playlist.updateFromFullModel(event.value.get(0));

        if (automatic) {
            Resources resources = getResources();
            // Shows work and rest as "work:rest", e.g. work 40 and rest 20 give "40:20".
            getBinding().workRestText.setText(String.format(Locale.ROOT, "%d:%d", playlist.class_timer.work, playlist.class_timer.rest));
            // E.g. 3 rounds, 2 sets and a 60-second break give "3 <rounds plural> | 2 <sets
            // plural> | 60 sec <break label>", with the words taken from resources.
            getBinding().roundsText.setText(String.format(Locale.ROOT, "%d %s | %d %s | %d sec %s", playlist.class_timer.rounds, resources.getQuantityString(R.plurals.rounds, playlist.class_timer.rounds),
                    playlist.class_timer.sets, resources.getQuantityString(R.plurals.sets, playlist.class_timer.sets), playlist.class_timer.breakBetweenRounds, getString(R.string.timer_break)));
            String time = TimeUtils.formatDurationMinutes(
                    playlist.getDurationMin(),
                    getString(R.string.minutes_short_unit),
                    getString(R.string.hours_short)
            );
            getBinding().durationText.setText(time);
        }

        // A layout has either a web view or a plain text view for the description; an empty
        // description hides whichever one exists.
        if (getBinding().descriptionWeb != null) {
            if (!EmptyUtils.isEmptyString(playlist.desc_str)) {
                showWebViewContent(getBinding().descriptionWeb, playlist.desc_str, 0);
            } else {
                getBinding().descriptionWeb.setVisibility(View.GONE);
            }
        } else if (getBinding().descriptionText != null) {
            if (!EmptyUtils.isEmptyString(playlist.desc_str)) {
                getBinding().descriptionText.setText(playlist.desc_str);
            } else {
                getBinding().descriptionText.setVisibility(View.GONE);
            }
        }

        // only now enable button to start player
        getBinding().startButton.setEnabled(true);
        getBinding().thumbnail.setClickable(true);

        hideLoading();

        // setupAudio must run before setupVideo, which reads hasAudio to decide whether the video
        // controller resumes on its own.
        hasAudio = setupAudio();

        dataLoaded = true;
        setupVideo();
        // setupTimer is called only here, so the interval timer is built once per data load,
        // regardless of the selected item.
        setupTimer();

        setupPlayer();
    }

    @Override
    public void onHrUpdate(float bpm) {
        // Readings are dropped before setupHeartRate has finished and while the class is paused or
        // stopped.
        if (!ready || !running) {
            // ignore
            return;
        }
        hrActive = true;

        if (workoutPlayer != null) {
            workoutPlayer.showBpm(bpm);
        } else {
            // set bpm, zone, calories burned
            getBinding().hrBpm.setText(String.format("%.1f", bpm));
            // Without a calorie estimator (it is built only for non-automatic classes) only the
            // bpm text is updated.
            if (hrZones != null) {
                getBinding().hrCalories.setText(String.format("%.0f", hrZones.calculateCalories(bpm)));
                // Zones 0 to 3 map to rest, aerobic, fat and warmup colours in that order; any
                // other zone value uses the anaerobic colour.
                int zone = hrZones.getIntensityZone(bpm);
                switch (zone) {
                    case 0:
                        setHrIndicatorColor(zoneColorRest);
                        break;
                    case 1:
                        setHrIndicatorColor(zoneColorAerobic);
                        break;
                    case 2:
                        setHrIndicatorColor(zoneColorFat);
                        break;
                    case 3:
                        setHrIndicatorColor(zoneColorWarmup);
                        break;
                    default:
                        setHrIndicatorColor(zoneColorAnaerobic);
                        break;
                }
            }
        }
    }

    @Override
    public void release() {
        // HrSensor callback: marks HR inactive and turns off the workout view's HR display if one
        // exists.
        hrActive = false;
        if (workoutPlayer != null) {
            workoutPlayer.setHrEnabled(false);
        }
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        // The touch layer covers the player in landscape and fullscreen-HR modes, so taps there go
        // to the play or pause logic.
        getBinding().touchLayer.setOnClickListener(this::onControlsClick);

        getBinding().startButton.setOnClickListener(this::onStartClick);
        // Tapping the thumbnail is handled the same as the start button.
        getBinding().thumbnail.setOnClickListener(this::onRestartClick);
    }

    void onPlayPauseClick() {
        // Automatic classes: while running, a tap toggles the workout view's pause; in landscape
        // it also shows the controls and either calls togglePlayback (fullscreen HR) or schedules
        // the overlay to hide again.
        if (automatic) {
            if (landscape) {
                if (running) {
                    if (workoutPlayer != null) {
                        workoutPlayer.togglePause();
                    }
                    showControls();
                    if (hrFullscreen) {
                        togglePlayback();
                    } else {
                        scheduleHideDelayed(2000L);
                    }
                } else {
                    togglePlayback();
                }
            } else {
                if (running) {
                    // pause
                    if (workoutPlayer != null) {
                        workoutPlayer.togglePause();
                    }
                } else {
                    togglePlayback();
                }
            }
            return;
        }
        // Non-automatic classes react to taps here only in landscape with fullscreen HR or a
        // livestream; other cases use the start button.
        if ((hrFullscreen || isLivestream) && landscape) {
            if (running) {
                // show controls if workout is playing
                showControls();
                if (hrFullscreen) {
                    togglePlayback();
                } else {
                    scheduleHideDelayed(2000L);
                }
            } else {
                togglePlayback();
            }
        }
    }

    void togglePlayback() {
        // Disables the start controls first so a second tap cannot act until the player reports it
        // is ready again.
        blockPlaybackButtons();
        // Automatic classes hand playback to the workout view; without one (still waiting for data
        // or a chosen item) the tap does nothing.
        if (automatic) {
            if (workoutPlayer == null) {
                return;
            }
            getBinding().startButton.setVisibility(View.GONE);
            getBinding().automaticInfo.setVisibility(View.GONE);
            getBinding().infoLayout.setVisibility(View.GONE);
            getBinding().player.setVisibility(View.VISIBLE);
            workoutPlayer.start();
            running = true;
        } else {
            if (isLivestream) {
                // hide button
                getBinding().startButton.setVisibility(View.GONE);
            }
            getBinding().infoLayout.setVisibility(View.GONE);
            // The first press plays item 0 with controls and starts the class timers; later
            // presses pause or resume.
            if (!timerStarted) {
                playVideo(0, true);
                startTimer();
                getBinding().startButton.setEnabled(true);
                getBinding().thumbnail.setClickable(true);
                getBinding().startButton.setText(R.string.start);
            } else {
                // While a text item is shown there is no video to pause, so its scheduler and the
                // class timers are paused or resumed together.
                if (textItemScheduler != null) {
                    if (textItemScheduler.isPaused()) {
                        textItemScheduler.resume();
                        resumeClass();
                        getBinding().startButton.setText(R.string.pause);
                    } else {
                        textItemScheduler.pause();
                        pauseTimers();
                    }
                } else {
                    // Player branch for video items: if the player reports playing, resetPlayer is
                    // called and the info panel is shown; otherwise pausePlayer is called and the
                    // panel is hidden.
                    if (getBinding().player.isPlaying()) {
                        // playing
                        getBinding().player.resetPlayer();
                        getBinding().infoLayout.setVisibility(View.VISIBLE);
                    } else {
                        // show player and start the video
                        getBinding().player.pausePlayer();
                        getBinding().infoLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
        // In landscape and while running, the overlay is hidden one second after any press.
        scheduleHideDelayed(1000L);
    }

    private boolean setupAudio() {
        // Automatic classes get a second player that is set to play as soon as it has content;
        // WorkoutView receives it in setupPlayer.
        if (automatic) {
            backgroundPlayer = new AudioStreamPlayer(this, "app.example.player", 1f);
            backgroundPlayer.setPlayWhenReady(true);
        }
        // A playlist may come without media, as Playlist.getThumb also allows; it then has no audio.
        PlaylistMedia audio = playlist.media != null ? playlist.media.audio : null;
        // The class audio is loaded but not started; startTimer and resumeClass call
        // resumePlayback when the class runs.
        if (audio != null) {
            String url = audio.getAudioUrl();
            if (!EmptyUtils.isEmptyString(url)) {
                audioPlayer = new AudioStreamPlayer(this, "app.example.player", 0.5f);
                audioPlayer.setPlayWhenReady(false);
                audioPlayer.load(url);
                return true;
            }
        }
        // Without an audio URL, setupVideo lets the video controller resume on its own.
        return false;
    }

    /**
     * Builds the automatic workout view once a class item is chosen and the data is loaded.
     */
    private void setupPlayer() {
        // Runs only after both the item choice and the data load; whichever of those finishes
        // second does the work.
        if (!loaded || !dataLoaded) {
            return;
        }

        if (automatic) {
            // The workout view gets the chosen item index, the layout containers and modules, and
            // the already created video controller, audio players and video list.
            workoutPlayer = new WorkoutView(this, (UserProfile) getConfig().getProfileInfo(), playlist, getBinding().thumbnail, getBinding().infoLayout, getBinding().blurView, getLayoutInflater(),
                    currentItemIndex,
                    getBinding().workoutLayout,
                    getBinding().modulesLayout, getBinding().moduleTimer, getBinding().moduleHeartRate,
                    getBinding().moduleCalories, getBinding().moduleMusic,
                    getBinding().moduleVideo,
                    videoController, audioPlayer, backgroundPlayer, videos, presentationVideo);

            // The release listener restores the idle views once the workout view releases itself,
            // then builds a fresh workout view through setupPlayer so the class can be started
            // again.
            workoutPlayer.resetFrame().prepare()
                    .load(playlist)
                    .releaseQueued(new WorkoutView.OnReleasedListener() {
                        @Override
                        public void onReleased() {
                            // running is cleared first so scheduleHideDelayed and later taps treat
                            // the class as stopped.
                            running = false;
                            if (!landscape) {
                                getBinding().startButton.setVisibility(View.VISIBLE);
                            }
                            getBinding().automaticInfo.setVisibility(View.VISIBLE);
                            getBinding().infoLayout.setVisibility(View.VISIBLE);
                            getBinding().thumbnail.setVisibility(View.VISIBLE);
                            getBinding().thumbnail.setAlpha(1);
                            getBinding().workoutLayout.setVisibility(View.GONE);
                            getBinding().modulesLayout.setVisibility(View.GONE);
                            getBinding().player.setVisibility(View.GONE);
                            setupPlayer();
                            showControls();
                        }
                    });

            // only now enable button to start player
            getBinding().startButton.setEnabled(true);
            getBinding().thumbnail.setClickable(true);
        }
    }

    private void showLoading() {
        // The spinner drawable is tinted only the first time; later calls just make it visible.
        if (!loadingShown) {
            loadingShown = true;
            ViewUtils.tintDrawable(getBinding().progressBar.getIndeterminateDrawable(), ContextCompat.getColor(this, R.color.colorAccent));
        }
        getBinding().progressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        getBinding().progressBar.setVisibility(View.GONE);
    }

    public static void launch(Activity activity, Playlist p, String title) {
        // A null playlist starts nothing, since onBeforeSetup needs one to unwrap.
        if (p == null) {
            return;
        }

        Intent intent = new Intent(activity, PlaylistsDetailsActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ITEM, Parcels.wrap(p));
        // The automatic and fullscreen-HR flags come from the playlist itself and decide the
        // layout before the screen is created.
        intent.putExtra(EXTRA_AUTOMATIC, p.isClassAutomatic());
        intent.putExtra(EXTRA_HR_FULLSCREEN, p.isClassHrFullScreen());

        activity.startActivity(intent);
    }

    private void playVideo(int index, boolean showController) {
        // prepareVideos leaves videos null when the chosen item has none; there is nothing to show
        // then, and the class scheduler ends the class at once.
        if (videos == null) {
            return;
        }
        // index must be within videos; callers pass 0 or the controller's next index.
        VideoSimple video = videos.get(index);

        // An item counts as a text item only when it exists, has no URL and has a non-empty title,
        // e.g. url "" with title "Stretch"; everything else, including null entries, goes to the
        // video controller.
        if (video == null || !EmptyUtils.isEmptyString(video.url) || EmptyUtils.isEmptyString(video.title)) {
            // hide text_view
            getBinding().textItem.setVisibility(View.GONE);
            if (textItemScheduler != null) {
                textItemScheduler.cancel();
                textItemScheduler = null;
            }

            // With showController the item plays and the player replaces the thumbnail; without
            // it, the controller only moves to the index, which setupVideo uses to prepare item 0
            // without showing it.
            if (showController) {
                videoController.playItem(index, false);
                getBinding().player.setVisibility(View.VISIBLE);
                getBinding().thumbnail.setVisibility(View.GONE);
            } else {
                videoController.playAt(index);
            }
            return;
        }

        // A text item shows its title in place of the player and thumbnail.
        getBinding().textItem.setText(video.title);
        getBinding().textItem.setVisibility(View.VISIBLE);
        getBinding().player.setVisibility(View.GONE);
        getBinding().thumbnail.setVisibility(View.GONE);
        // The controller's current index is moved to this item so that getNextIndex returns the
        // item after it.
        videoController.setCurrentIndex(index);

        // The next index is captured now, so the timeout plays the item after this text item even
        // if the controller moves meanwhile.
        final int idx = videoController.getNextIndex();

        if (textItemScheduler != null) {
            textItemScheduler.cancel();
            textItemScheduler = null;
        }

        // set a timeout timer (which simulates a video playing a certain amount of time before playing next)
        textItemScheduler = new Scheduler();
        // The 10 seconds match the duration computeTotalDuration counts for items with an empty
        // cloudinary_id.
        textItemScheduler.schedule(() -> onVideoTimeout(idx),
                10, TimeUnit.SECONDS);
    }

    private void prepareVideos() {
        // With no class items and no stream URL there is nothing to play, and videos stays null.
        if (EmptyUtils.isEmptyCollection(playlist.class_items) && EmptyUtils.isEmptyString(playlist.class_livestream)) {
            return;
        }

        if (!isLivestream) {
            // A chosen item without videos also leaves videos null, and playVideo and setupVideo
            // then skip playback.
            PlaylistClassItem classItem = playlist.class_items != null ? playlist.class_items.get(currentItemIndex) : null;
            if (classItem == null || EmptyUtils.isEmptyCollection(classItem.videos)) {
                return;
            }
            // The presentation video is only built for non-livestream classes and is passed to
            // WorkoutView.
            if (playlist.class_presentation_video != null) {
                presentationVideo = new VideoSimple(playlist.class_presentation_video);
            }
            videos = new ArrayList<>(classItem.videos.size());
            for (PlaylistMedia pm : classItem.videos) {
                // A null entry stays null so later indices still line up with class item
                // positions.
                videos.add(pm != null ? new VideoSimple(pm) : null);
            }
        } else {
            // A livestream is played as a single item built from the stream URL.
            videos = new ArrayList<>(1);
            videos.add(new VideoSimple(playlist.class_livestream));
        }
    }

    private void onControlsClick(View view) {
        onPlayPauseClick();
    }

    private void onStartClick(View view) {
        togglePlayback();
    }

    private void onRestartClick(View view) {
        togglePlayback();
    }

    private void hidePlayer() {
        // Called on the UI thread from stopTimers once the class duration has passed.
        videoController.hideController();
        getBinding().player.setVisibility(View.GONE);
    }

    private void showIdleUi() {
        if (automatic) {
            // Restores the pre-start views after stopTimers; the start button is only shown in
            // portrait, as landscape keeps it hidden.
            getBinding().automaticInfo.setVisibility(View.VISIBLE);
        }
        getBinding().infoLayout.setVisibility(View.VISIBLE);
        if (!landscape) {
            getBinding().startButton.setVisibility(View.VISIBLE);
        }
        getBinding().startButton.setText(R.string.pause);
        getBinding().startButton.setEnabled(true);
        getBinding().thumbnail.setClickable(true);
        getBinding().thumbnail.setVisibility(View.VISIBLE);
        showControls();
    }

    private void cancelAnimations() {
        // Stops the fade animations of the overlay, the description view (when it has content) and
        // the title before new ones start or the layout changes.
        if (getBinding().controlsOverlay != null) {
            getBinding().controlsOverlay.animate().cancel();
        }
        if (getBinding().descriptionWeb != null) {
            if (getBinding().descriptionWeb.getVisibility() == View.GONE) {
                // continue
            } else {
                getBinding().descriptionWeb.animate().cancel();
            }
        } else if (getBinding().descriptionText != null) {
            if (getBinding().descriptionText.getVisibility() == View.GONE) {
                // continue
            } else {
                getBinding().descriptionText.animate().cancel();
            }
        }
        getBinding().titleView.animate().cancel();
    }

    private void showControls() {
        // The overlay is only faded in landscape; in portrait these views are laid out and visible
        // normally.
        if (!landscape) {
            return;
        }

        // Each view restarts from alpha 0 and fades to 1 over 300 ms; setListener(null) removes
        // the hide listener from the runnable, which would otherwise make the view INVISIBLE when
        // this fade ends.
        getBinding().controlsOverlay.animate().cancel();
        getBinding().controlsOverlay.setAlpha(0);
        getBinding().controlsOverlay.setVisibility(View.VISIBLE);
        getBinding().controlsOverlay.animate()
                .alpha(1f)
                .setListener(null)
                .setDuration(300L);

        if (getBinding().descriptionWeb != null) {
            if (getBinding().descriptionWeb.getVisibility() == View.GONE) {
                // do nothing
            } else {
                getBinding().descriptionWeb.animate().cancel();
                getBinding().descriptionWeb.setAlpha(0);
                getBinding().descriptionWeb.setVisibility(View.VISIBLE);
                getBinding().descriptionWeb.animate()
                        .alpha(1f)
                        .setListener(null)
                        .setDuration(300L);
            }
        } else if (getBinding().descriptionText != null) {
            if (getBinding().descriptionText.getVisibility() == View.GONE) {
                // continue
            } else {
                getBinding().descriptionText.animate().cancel();
                getBinding().descriptionText.setAlpha(0);
                getBinding().descriptionText.setVisibility(View.VISIBLE);
                getBinding().descriptionText.animate()
                        .alpha(1f)
                        .setListener(null)
                        .setDuration(300L);
            }
        }

        getBinding().titleView.animate().cancel();
        getBinding().titleView.setAlpha(0);
        getBinding().titleView.setVisibility(View.VISIBLE);
        getBinding().titleView.animate()
                .alpha(1f)
                .setListener(null)
                .setDuration(300L);

        // Switches to a stable fullscreen layout while the controls are shown; the runnable
        // returns to immersive mode.
        AndroidUtils.setStableFullscreenLayout(this);
    }

    private void scheduleHideDelayed(long millis) {
        // Hiding only applies in landscape while a class runs, so paused or portrait screens keep
        // their controls.
        if (!landscape || !running) {
            return;
        }
        // The same runnable is posted each time; applyOrientationLayout removes pending posts with
        // removeCallbacks.
        handler.postDelayed(runnable, millis);
    }

    private void startTimer() {
        // Marks the class as started and running before anything else so later taps take the
        // pause/resume path.
        timerStarted = true;
        running = true;
        getBinding().thumbnail.setVisibility(View.GONE);
        if (timer != null) {
            timer.start();
        }
        if (audioPlayer != null) {
            audioPlayer.resumePlayback();
        }
        // An earlier class scheduler is shut down before a new one replaces it.
        if (classScheduler != null) {
            classScheduler.shutdown();
        }
        if (!isLivestream) {
            // stop the class once the duration of all videos has passed
            classScheduler = new Scheduler();
            // E.g. three items of 30 s, 20 s and a text item give 60, so stopTimers runs after 60
            // seconds.
            classScheduler.schedule(this::stopTimers, computeTotalDuration(), TimeUnit.SECONDS);
        }
    }

    private void resumeClass() {
        // Resuming a class that was never started starts it, showing the player first.
        if (!timerStarted) {
            getBinding().player.setVisibility(View.VISIBLE);
            startTimer();
        } else {
            if (timer != null) {
                timer.resume();
            }
            // resume timer
            classScheduler.resume();
        }

        // pauseTimers clears the executor queue, which removes the repeating elapsed-time task, so
        // it is scheduled again on each resume.
        if (!automatic) {
            if (ready && hrExecutor != null) {
                hrExecutor.scheduleAtFixedRate(
                        this::postElapsedUpdate,
                        1, 1,
                        TimeUnit.SECONDS);
            }
        }

        if (audioPlayer != null) {
            audioPlayer.resumePlayback();
        }

        running = true;

        scheduleHideDelayed(2000L);
    }

    private void playVideoFromTimer(int index) {
        // The timeout can fire after the screen began closing; nothing is played then.
        if (isFinishing()) {
            return;
        }

        playVideo(index, true);
    }

    private void onVideoTimeout(int idx) {
        // The scheduler calls back off the UI thread, while playVideo touches views, so the call
        // is posted to the UI thread.
        runOnUiThread(() -> playVideoFromTimer(idx));
    }

    private void postElapsedUpdate() {
        // Runs on the HR executor's thread once a second and posts the view update to the UI
        // thread.
        runOnUiThread(this::updateElapsedTime);
    }

    private void updateElapsedTime() {
        if (isFinishing()) {
            return;
        }
        // Each call adds one second, so the display counts time spent running, e.g. 125 calls show
        // the clock for 125 seconds.
        elapsedSeconds++;
        getBinding().hrElapsed.setText(" " + TimeUtils.formatSecondsClock(elapsedSeconds) + " ");
    }

    private void pauseTimers() {
        if (audioPlayer != null) {
            audioPlayer.pausePlayback();
        }

        if (timer != null) {
            timer.pause();
        }

        // Clearing the queue removes the repeating elapsed-time task; resumeClass schedules a new
        // one.
        if (hrExecutor != null && hrExecutor.getQueue() != null) {
            hrExecutor.getQueue().clear();
        }

        if (classScheduler != null) {
            classScheduler.pause();
        }

        // running false makes onHrUpdate ignore readings and stops the overlay from auto-hiding.
        running = false;
    }

    private void stopTimers() {
        // stopTimers runs from the class scheduler, so every view change is posted to the UI
        // thread.
        if (getBinding().player != null) {
            runOnUiThread(this::hidePlayer);
        }

        if (audioPlayer != null) {
            runOnUiThread(this::releaseAudio);
        }

        if (timer != null) {
            timer.stop();
        }

        if (hrExecutor != null && hrExecutor.getQueue() != null) {
            hrExecutor.getQueue().clear();
        }

        if (classScheduler != null) {
            classScheduler.cancel();
        }

        // Both flags are cleared, so the next press starts the class from item 0 again.
        running = false;
        timerStarted = false;

        // Shows the idle views after the posted player and audio changes, as posts run in order.
        runOnUiThread(this::showIdleUi);
    }

    private void releaseAudio() {
        // Stops and resets the class audio rather than releasing it; onDestroy still releases it.
        audioPlayer.stopAndReset();
    }

    private void startHrUpdates() {
        // Elapsed-time updates apply only to running, non-automatic classes with HR enabled;
        // automatic classes show HR in the workout view.
        if (!automatic && running) {
            if (playlist.enable_HR) {
                getBinding().hrLayout.setVisibility(View.VISIBLE);
                if (hrExecutor != null) {
                    hrExecutor.scheduleAtFixedRate(
                            this::postElapsedUpdate,
                            1, 1,
                            TimeUnit.SECONDS);
                }
            }
        }
    }

    private void setHrIndicatorColor(int color) {
        // With the fullscreen-HR extra the zone colour fills the HR panel; otherwise it tints the
        // panel's existing background.
        if (hrFullscreenExtra) {
            getBinding().hrLayout.setBackgroundColor(color);
        } else {
            ViewUtils.setBackgroundTint(getBinding().hrLayout, color);
        }
    }

    private void applyOrientationLayout(Configuration newConfig) {
        // landscape is updated here first, because scheduleHideDelayed, showControls and
        // onBackPressed read it.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        density = AndroidUtils.dpToPixelsFloat(getResources().getDisplayMetrics(), 1);
        // E.g. a density of 2.75 gives (int) 22.0 = 22 pixels.
        this.margin = (int) (8 * density);

        // Every layout parameter object is read first, changed in place by the branches below, and
        // set back on its view at the end so the new constraints take effect.
        ConstraintLayout.LayoutParams shadowParams = (ConstraintLayout.LayoutParams) getBinding().titleView.getLayoutParams();

        ConstraintLayout.LayoutParams webParams = null;
        if (getBinding().descriptionWeb != null) {
            webParams = (ConstraintLayout.LayoutParams) getBinding().descriptionWeb.getLayoutParams();
        } else if (getBinding().descriptionText != null) {
            webParams = (ConstraintLayout.LayoutParams) getBinding().descriptionText.getLayoutParams();
        }

        ConstraintLayout.LayoutParams textViewParams = null;
        if (getBinding().timerLayout != null) {
            textViewParams = (ConstraintLayout.LayoutParams) getBinding().timerLayout.getLayoutParams();
        }
        ConstraintLayout.LayoutParams hrParams = null;
        if (getBinding().hrLayout != null) {
            hrParams = (ConstraintLayout.LayoutParams) getBinding().hrLayout.getLayoutParams();
        }

        ConstraintLayout.LayoutParams playerParams = (ConstraintLayout.LayoutParams) getBinding().playerContainer.getLayoutParams();
        ConstraintLayout.LayoutParams audioParams = (ConstraintLayout.LayoutParams) getBinding().infoLayout.getLayoutParams();

        // A pending hide and running fades are dropped so they do not act on the layout being
        // replaced.
        handler.removeCallbacks(runnable);
        cancelAnimations();

        // Running automatic and livestream classes keep the start button hidden in portrait.
        boolean automaticOrLivestream = automatic || isLivestream;

        if (landscape) {
            // Landscape draws edge to edge, hides the app bar and start button and uses a black
            // background.
            AndroidUtils.enableEdgeToEdge(this);

            // Only schedules the hide if a class is already running.
            scheduleHideDelayed(2000L);

            getBinding().startButton.setVisibility(View.GONE);
            getBinding().appBar.setVisibility(View.GONE);
            getBinding().player.setBackgroundColor(Color.BLACK);

            // The controls overlay is shown in landscape unless the fullscreen-HR extra is set
            // without hrFullscreen being true and without an automatic class.
            if (automatic || !hrFullscreenExtra || hrFullscreen) {
                getBinding().controlsOverlay.setAlpha(1f);
                getBinding().controlsOverlay.setVisibility(View.VISIBLE);
            }

            getBinding().rootLayout.setBackgroundColor(Color.BLACK);
            getBinding().titleView.setTextColor(primaryColor);
            if (getBinding().descriptionText != null) {
                getBinding().descriptionText.setTextColor(primaryColor);
            }

            // view for text above the player
            shadowParams.topToTop = 0;
            // In ConstraintLayout params -1 is UNSET and 0 is the parent, so these lines pin the
            // title to the parent's top and clear its link below another view.
            shadowParams.topToBottom = -1;

            // class timer
            if (textViewParams != null) {
                // In landscape the timer panel attaches to the parent's top and end with full
                // width and a quarter of the height.
                textViewParams.setMarginEnd(margin);
                textViewParams.topToTop = 0;
                textViewParams.endToEnd = 0;
                textViewParams.topToBottom = -1;
                textViewParams.startToStart = -1;
                textViewParams.endToStart = -1;
                textViewParams.matchConstraintPercentWidth = 1.0f;
                textViewParams.matchConstraintPercentHeight = 0.25f;
            }

            if (automatic) {
                getBinding().touchLayer.setVisibility(View.VISIBLE);
            }

            // Three HR layouts: fullscreen HR fills the view5 area, a livestream with the
            // fullscreen extra or an automatic class fills the parent, and otherwise a
            // quarter-height panel sits below view13.
            if (hrParams != null) {
                if (playlist.enable_HR) {
                    if (hrFullscreen) {
                        // fullscreen hr
                        getBinding().touchLayer.setVisibility(View.VISIBLE);
                        hrParams.startToEnd = -1;
                        hrParams.topToBottom = -1;
                        hrParams.matchConstraintPercentWidth = 1.0f;
                        hrParams.matchConstraintPercentHeight = 1.0f;
                        hrParams.endToEnd = R.id.view5;
                        hrParams.topToTop = R.id.view5;
                        hrParams.startToStart = R.id.view5;
                        hrParams.bottomToBottom = R.id.view5;
                        hrParams.topMargin = 0;
                        hrParams.dimensionRatio = "";
                        playerParams.setMarginEnd(margin);
                    } else if (hrFullscreenExtra && isLivestream || automatic) {
                        hrParams.startToEnd = -1;
                        hrParams.topToBottom = -1;
                        hrParams.matchConstraintPercentWidth = 1.0f;
                        hrParams.matchConstraintPercentHeight = 1.0f;
                        hrParams.endToEnd = 0;
                        hrParams.topToTop = 0;
                        hrParams.startToStart = 0;
                        hrParams.bottomToBottom = 0;
                        hrParams.topMargin = 0;
                        hrParams.dimensionRatio = "";
                    } else {
                        hrParams.startToEnd = -1;
                        hrParams.topToBottom = R.id.view13;
                        hrParams.matchConstraintPercentWidth = 1.0f;
                        hrParams.matchConstraintPercentHeight = 0.25f;
                        hrParams.endToEnd = R.id.view13;
                        playerParams.setMarginEnd(margin);
                    }
                } else {
                    playerParams.setMarginEnd(margin);
                }
            }

            // Automatic classes let the player reach the parent's end and use smaller text widths;
            // fullscreen HR ends the player at view13, other classes at view8.
            if (automatic) {
                playerParams.endToEnd = 0;
                playerParams.endToStart = -1;
                getBinding().infoIcon.setPercentWidth(0.056f);
                getBinding().workRestText.setPercentWidth(0.120000005f);
                getBinding().roundsText.setPercentWidth(0.048f);
                getBinding().durationText.setPercentWidth(0.060000002f);
            } else if (hrFullscreen) {
                playerParams.endToEnd = -1;
                playerParams.endToStart = R.id.view13;
            } else {
                playerParams.endToEnd = -1;
                playerParams.endToStart = R.id.view8;
            }
            // A height of 0 with top and bottom on the parent makes the player fill the full
            // height in landscape.
            playerParams.height = 0;
            playerParams.bottomToBottom = 0;
            playerParams.topToTop = 0;
            playerParams.topToBottom = -1;

            // audio label
            audioParams.matchConstraintPercentHeight = 0.2f;
        } else {
            // Portrait restores the system UI flags, white backgrounds and the app bar.
            AndroidUtils.resetSystemUiFlags(this);
            if (!running || !automaticOrLivestream) {
                // running automatic or livestream classes keep the button hidden
                getBinding().startButton.setVisibility(View.VISIBLE);
            }
            getBinding().player.setBackgroundColor(Color.WHITE);
            getBinding().appBar.setVisibility(View.VISIBLE);

            // Uses the same condition as the landscape branch, so the overlay is hidden in exactly
            // the cases where landscape showed it.
            if (automatic || !hrFullscreenExtra || hrFullscreen) {
                getBinding().controlsOverlay.setVisibility(View.GONE);
            }

            // Automatic portrait uses larger percentage widths than landscape for the info icon
            // and texts, e.g. 0.07 against 0.056.
            if (automatic) {
                getBinding().touchLayer.setVisibility(View.GONE);
                getBinding().infoIcon.setPercentWidth(0.07f);
                getBinding().workRestText.setPercentWidth(0.15f);
                getBinding().roundsText.setPercentWidth(0.06f);
                getBinding().durationText.setPercentWidth(0.075f);
            }

            getBinding().rootLayout.setBackgroundColor(Color.WHITE);
            getBinding().titleView.setTextColor(secondaryColor);
            // The title may have been faded out in landscape, so alpha and visibility are reset.
            getBinding().titleView.setAlpha(1);
            getBinding().titleView.setVisibility(View.VISIBLE);

            if (getBinding().descriptionWeb != null) {
                if (getBinding().descriptionWeb.getVisibility() == View.GONE) {
                    // continue
                } else {
                    getBinding().descriptionWeb.setAlpha(1);
                    getBinding().descriptionWeb.setVisibility(View.VISIBLE);
                }
            } else if (getBinding().descriptionText != null) {
                if (getBinding().descriptionText.getVisibility() == View.GONE) {
                    // continue
                } else {
                    getBinding().descriptionText.setTextColor(secondaryColor);
                    getBinding().descriptionText.setAlpha(1);
                    getBinding().descriptionText.setVisibility(View.VISIBLE);
                }
            }

            // view for text above the player
            shadowParams.topToTop = -1;
            // In portrait the title sits below view5 instead of on the parent's top.
            shadowParams.topToBottom = R.id.view5;

            // class timer
            if (textViewParams != null) {
                // In portrait the timer panel sits below the description, starts at the parent's
                // start and ends at view7, at 45 percent width.
                textViewParams.setMarginEnd(0);
                textViewParams.topToTop = -1;
                textViewParams.endToEnd = -1;
                if (getBinding().descriptionWeb != null) {
                    textViewParams.topToBottom = R.id.view4;
                } else if (getBinding().descriptionText != null) {
                    textViewParams.topToBottom = 2131362381;
                }
                textViewParams.startToStart = 0;
                textViewParams.endToStart = R.id.view7;
                textViewParams.matchConstraintPercentWidth = 0.45f;
                textViewParams.matchConstraintPercentHeight = 1.0f;
            }

            // heart rate
            if (hrParams != null && playlist.enable_HR) {
                if (hrFullscreen) {
                    getBinding().touchLayer.setVisibility(View.VISIBLE);

                    // fullscreen hr
                    textViewParams.endToStart = -1;
                    textViewParams.endToEnd = 0;
                    hrParams.startToEnd = -1;
                    hrParams.topToBottom = -1;
                    hrParams.matchConstraintPercentWidth = 1.0f;
                    hrParams.matchConstraintPercentHeight = 1.0f;
                    hrParams.endToEnd = R.id.view5;
                    hrParams.topToTop = R.id.view5;
                    hrParams.startToStart = R.id.view5;
                    hrParams.bottomToBottom = R.id.view5;
                    hrParams.topMargin = 0;
                    hrParams.dimensionRatio = "";
                } else if (hrFullscreenExtra && isLivestream || automatic) {
                    hrParams.startToEnd = -1;
                    hrParams.topToBottom = -1;
                    hrParams.matchConstraintPercentWidth = 1.0f;
                    hrParams.matchConstraintPercentHeight = 1.0f;
                    hrParams.endToEnd = R.id.view5;
                    hrParams.topToTop = R.id.view5;
                    hrParams.startToStart = R.id.view5;
                    hrParams.bottomToBottom = R.id.view5;
                    hrParams.topMargin = 0;
                    hrParams.dimensionRatio = "";
                } else {
                    // Default portrait HR panel: 3:2 ratio, right of view13 below the description,
                    // at 45 percent width.
                    hrParams.dimensionRatio = "3:2";
                    hrParams.topMargin = margin;
                    hrParams.startToEnd = R.id.view13;
                    if (getBinding().descriptionWeb != null) {
                        hrParams.topToBottom = R.id.view4;
                    } else if (getBinding().descriptionText != null) {
                        hrParams.topToBottom = 2131362381;
                    }
                    hrParams.matchConstraintPercentWidth = 0.45f;
                    hrParams.matchConstraintPercentHeight = 1.0f;
                    hrParams.endToEnd = 0;
                }
            }

            // The portrait player spans to the parent's end with a fixed height equal to the
            // thumbnail size, below the toolbar.
            playerParams.setMarginEnd(0);
            playerParams.endToEnd = 0;
            playerParams.endToStart = -1;
            playerParams.height = thumbnailSize;
            playerParams.bottomToBottom = -1;
            playerParams.topToTop = -1;
            playerParams.topToBottom = R.id.toolbar;

            getBinding().touchLayer.setVisibility(View.GONE);
            // audio label
            audioParams.matchConstraintPercentHeight = 0.1f;
        }

        // Applying the params is what makes the changes above take effect; views absent from this
        // layout are skipped.
        getBinding().infoLayout.setLayoutParams(audioParams);
        getBinding().titleView.setLayoutParams(shadowParams);
        if (getBinding().descriptionWeb != null) {
            getBinding().descriptionWeb.setLayoutParams(webParams);
        } else if (getBinding().descriptionText != null) {
            getBinding().descriptionText.setLayoutParams(webParams);
        }
        if (textViewParams != null) {
            getBinding().timerLayout.setLayoutParams(textViewParams);
        }
        if (getBinding().hrLayout != null) {
            getBinding().hrLayout.setLayoutParams(hrParams);
        }
        getBinding().playerContainer.setLayoutParams(playerParams);
    }

    private void setupHeartRate() {
        // With HR disabled the panel is hidden and no sensor, executor or estimator is created, so
        // ready stays false.
        if (!playlist.enable_HR) {
            if (getBinding().hrLayout != null) {
                getBinding().hrLayout.setVisibility(View.GONE);
            }
            return;
        }

        prepareHrView();

        if (!automatic) {
            // A single-thread executor runs the once-per-second elapsed-time task; only
            // non-automatic classes get one.
            hrExecutor = new ScheduledThreadPoolExecutor(1);
            // Built from the user's profile to estimate calories and intensity zones from bpm.
            hrZones = new CalorieEstimator((UserProfile) getConfig().getProfileInfo());

            getBinding().hrUserName.setText(getConfig().getProfileInfo().getUsername());
            Glide.with(this).load(getConfig().getProfileInfo().getAvatarUrl(this)).into(getBinding().hrAvatar);

            getBinding().hrHeartIcon.setImageDrawable(
                    AppCompatResources.getDrawable(this, R.drawable.ic_score_left)
            );
            getBinding().hrCaloriesIcon.setImageDrawable(
                    AppCompatResources.getDrawable(this, R.drawable.ic_score_right)
            );

            // Zone colours are read once here so onHrUpdate can recolour the panel cheaply.
            zoneColorRest = ContextCompat.getColor(this, R.color.zone_rest);
            zoneColorWarmup = ContextCompat.getColor(this, R.color.zone_warmup);
            zoneColorFat = ContextCompat.getColor(this, R.color.zone_fat);
            zoneColorAerobic = ContextCompat.getColor(this, R.color.zone_aerobic);
            zoneColorAnaerobic = ContextCompat.getColor(this, R.color.zone_anaerobic);
        }

        // The sensor tracker may be absent; ready is still set so the screen reports itself
        // enabled.
        hrSensor = ActivityLauncher.createBeaconTracker(this, null);
        if (hrSensor != null) {
            hrSensor.prepare();
            hrSensor.removeSensor(this);
        }
        ready = true;
    }

    private void setupTimer() {
        // Automatic classes get their timer from the workout view, so no interval timer is built
        // here.
        if (automatic) {
            return;
        }

        PlaylistTimer pt = playlist.class_timer;

        // A missing or empty timer config hides the timer panel instead.
        if (pt != null && !pt.isEmpty()) {
            activeColor = Color.GREEN;
            restColor = Color.RED;

            // The intro value is multiplied by 1000 while the other values are passed as they are,
            // e.g. an intro of 5 becomes 5000.
            timer = new IntervalTimer(pt.rounds, pt.intervals, pt.work, pt.rest, pt.intro * 1000, pt.breakBetweenRounds);
            timer.setListener(new WorkoutTimer.Listener() {
                @Override
                public void onPhaseChanged(int type, int rounds, int intervals) {
                    // Phase 0 is work and tinted green; 1 rest, 2 break and 3 prepare are all
                    // tinted red and differ only in their label.
                    switch (type) {
                        case 0:
                            ViewUtils.setBackgroundTint(getBinding().timerLayout, activeColor);
                            getBinding().timerPhase.setText(R.string.timer_work);
                            break;
                        case 1:
                            ViewUtils.setBackgroundTint(getBinding().timerLayout, restColor);
                            getBinding().timerPhase.setText(R.string.timer_rest);
                            break;
                        case 2:
                            ViewUtils.setBackgroundTint(getBinding().timerLayout, restColor);
                            getBinding().timerPhase.setText(R.string.timer_break);
                            break;
                        case 3:
                            ViewUtils.setBackgroundTint(getBinding().timerLayout, restColor);
                            getBinding().timerPhase.setText(R.string.timer_prepare);
                            break;
                    }
                    // Progress shows as current over total, e.g. round 2 of 5 gives "2/5".
                    getBinding().timerRounds.setText(String.format("%d/%d", rounds, playlist.class_timer.rounds));
                    getBinding().timerIntervals.setText(String.format("%d/%d", intervals, playlist.class_timer.intervals));
                    getBinding().timerWorkRest.setText(String.format("%d/%d", playlist.class_timer.work, playlist.class_timer.rest));
                }

                @Override
                public void onTick(String time) {
                    // set timer bar text
                    getBinding().timerTime.setText(time);
                }
            });
        } else {
            getBinding().timerLayout.setVisibility(View.GONE);
        }
    }

    private void prepareHrView() {
    }

    private void setupVideo() {
        // Needs both the chosen item and the loaded data; it is called from both paths and does
        // the work only once both are in.
        if (!loaded || !dataLoaded) {
            return;
        }

        // Without a class audio track the video controller resumes on its own.
        if (!hasAudio) {
            videoController.resume();
        }

        getBinding().player.addListener(new ExoPlayerView.ThumbnailListener() {
            @Override
            public void onVisibilityChanged(int state) {
                // Controls are shown when the player's thumbnail becomes visible and hidden at
                // once, if running in landscape, otherwise.
                if (state == View.VISIBLE) {
                    showControls();
                } else {
                    scheduleHideDelayed(0L);
                }
            }

            @Override
            public void onFullScreenChanged(boolean isFullscreen) {
                // The player's fullscreen toggle rotates the screen; onConfigurationChanged then
                // rebuilds the layout.
                if (isFullscreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }

            @Override
            public void onPlaybackResumed() {
            }

            @Override
            public void onPlaybackPaused() {
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // A livestream shows a generic error text, other classes the player's own message.
                if (isLivestream) {
                    getBinding().errorText.setText(R.string.error_text);
                } else {
                    getBinding().errorText.setText(error.getLocalizedMessage());
                }
                getBinding().errorText.setVisibility(View.VISIBLE);
                getBinding().startButton.setEnabled(false);
                getBinding().thumbnail.setClickable(false);
                getBinding().startButton.setText(R.string.pause);
                // release the audio players
                if (audioPlayer != null) {
                    audioPlayer.release();
                    audioPlayer = null;
                }
                if (backgroundPlayer != null) {
                    backgroundPlayer.release();
                    backgroundPlayer = null;
                }
                // After an error the start controls stay disabled and all players are released, so
                // the screen cannot start playback again.
                getBinding().player.release();
                getBinding().player.setVisibility(View.GONE);
            }

            @Override
            public void onProgressUpdated(long current, long max) {
            }

            @Override
            public void onThumbnailSizeChanged(int width, int height) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Livestreams skip this, so their start button text is not changed here.
                if (isLivestream) {
                    return;
                }
                // 3: ready, 4: ended
                if (playbackState == 3) {
                    // State 3 (ExoPlayer STATE_READY) re-enables the controls disabled by
                    // blockPlaybackButtons.
                    getBinding().startButton.setEnabled(true);
                    getBinding().thumbnail.setClickable(true);

                    // Labels follow the player: playWhenReady shows start, otherwise the text
                    // depends on whether the player reports playing.
                    if (playWhenReady) {
                        getBinding().startButton.setText(R.string.start);
                    } else {
                        if (getBinding().player.isPlaying()) {
                            getBinding().startButton.setText(R.string.resume);
                        } else {
                            getBinding().startButton.setText(R.string.pause);
                        }
                    }
                } else if (!automatic && playbackState == 4) {
                    // video has ended -> jump to next item
                    playVideo(videoController.getNextIndex(), true);
                }
            }
        });
        // Taps on the player go through the same logic as taps on the touch layer.
        getBinding().player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayPauseClick();
            }
        });

        // videos is built only now, after the item index is final.
        prepareVideos();
        // 0 is ExoPlayer REPEAT_MODE_OFF, so an ended video raises state 4 and the next item is
        // played.
        getBinding().player.setRepeatMode(0);

        // Non-automatic classes prepare item 0 in the controller; automatic classes pass videos to
        // the WorkoutView instead.
        if (!automatic && videos != null) {
            videoController.setVideos(videos);

            VideoSimple vs = videos.get(0);
            // A real video is prepared without showing the player; a text item has no ready state
            // to wait for, so the start controls are enabled directly.
            if (vs == null || !EmptyUtils.isEmptyString(vs.url) || EmptyUtils.isEmptyString(vs.title)) {
                playVideo(0, false);
            } else {
                getBinding().startButton.setEnabled(true);
                getBinding().thumbnail.setClickable(true);
            }
        }
    }

    /**
     * Computes total duration of the selected item's videos
     *
     * @return seconds
     */
    private int computeTotalDuration() {
        // No class items gives 0, so the class scheduler stops the class at once.
        if (EmptyUtils.isEmptyCollection(playlist.class_items)) {
            return 0;
        }
        // Also resets playlist.class_duration to 0, so the stored duration becomes the sum
        // computed below.
        float total = playlist.class_duration = 0;
        // currentItemIndex must be a valid position in class_items.
        PlaylistClassItem classItem = playlist.class_items.get(currentItemIndex);
        if (EmptyUtils.isEmptyCollection(classItem.videos)) {
            return 0;
        }
        // E.g. a video of 30 s, a null entry and an item with empty cloudinary_id sum to 30 + 10 =
        // 40, and the method returns 40.
        for (PlaylistMedia p : classItem.videos) {
            if (p == null) {
                continue;
            }
            float duration;
            // Items with an empty cloudinary_id count 10 seconds, the same time playVideo shows a
            // text item.
            if (EmptyUtils.isEmptyString(p.cloudinary_id)) {
                duration = 10;
            } else {
                duration = p.duration;
            }
            total += duration;
        }
        if (total > playlist.class_duration) {
            playlist.class_duration = total;
        }
        // The fractional part is dropped, e.g. 40.7 gives 40 seconds.
        return (int) playlist.class_duration;
    }

    private void blockPlaybackButtons() {
        // Automatic and livestream classes keep their controls enabled, as does a text item, since
        // no ready state would re-enable them.
        if (automatic || isLivestream || textItemScheduler != null) {
            return;
        }
        // These are enabled again when the player reports the ready state or when togglePlayback
        // starts the class.
        getBinding().startButton.setEnabled(false);
        getBinding().thumbnail.setClickable(false);
    }
}
