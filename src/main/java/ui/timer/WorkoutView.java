/*
 * Drives a timed workout screen on top of a video. load and prepare turn the playlist's class
 * timer into a FIFO queue of TickTimer steps: volume ramps, phase countdowns and overlay page
 * sequences. start hands the queue to a handler on a background thread, which takes one step at a
 * time and waits out its ms. Repeating steps run on that thread; all others are posted to the main
 * thread and get onPause after their time. A phase step restarts the Scheduler with a one-second
 * callback that counts down the phase and total seconds and refreshes the labels. togglePause
 * freezes the players, the scheduler and the queue timing together.
 */
package ui.timer;

import fitness.VideoPlayerController;

import app.autosize.AutoSizeText;
import app.util.EmptyUtils;
import app.util.Scheduler;
import app.util.TimeUtils;
import app.util.ViewAnimations;
import app.video.overlay.BasePage;
import app.video.overlay.CountdownPage;
import app.video.overlay.EmptyPage;
import app.video.overlay.ExerciseAttentionPage;
import app.video.overlay.BreakSoundPage;
import app.video.overlay.NextExercisePage;
import app.video.overlay.ProfileScorePage;
import app.video.overlay.StartPage;
import app.video.overlay.TimerInfoPage;
import app.video.overlay.TrainingTipsPage;
import app.video.overlay.VideoOverlay;
import app.video.overlay.VideoTitlePage;

import player.AudioStreamPlayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.playlists.PlaylistTimer;
import de.lorletec.view.ClockTextView;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

public class WorkoutView {
    /**
     * Ordered steps of the whole workout, polled one by one on bgThread by TimerHandler.
     */
    private LinkedBlockingQueue<TickTimer> actionQueue;
    private int alertColor;
    private AudioStreamPlayer audio2;
    private BreakSoundPage audioView;
    private HandlerThread bgThread;
    /**
     * Cover that is faded in while the workout is paused.
     */
    private ImageView blackImage;
    private TextView bpmText;
    private View bpmView;
    private TrainingTipsPage categoryView;
    private StartPage ddayView;
    private ViewGroup frame;
    private ExerciseAttentionPage frameView;
    private ViewGroup game;
    private int goodColor;
    /**
     * Main-thread handler for UI work. TimerHandler.releaseHandler sets it to null, and from then
     * on non-repeating steps are no longer run.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ClockTextView hiddenText;
    private EmptyPage hintView;
    private ProfileScorePage hrModule;
    private VideoOverlay img2;
    private VideoOverlay introLoader;
    private boolean isPaused;
    /**
     * Page that is paused and resumed together with the workout; may be null.
     */
    private BasePage listener;
    /**
     * Seconds left in the current phase. Right after a phase starts it is one above the requested
     * length.
     */
    private int phaseSeconds;
    private TextView phaseText;
    private PlaylistTimer pt;
    private CountdownPage pulseSaveView;
    /**
     * Seconds left in the whole workout. It starts at the playlist duration and drops by one on
     * each onUpdate.
     */
    private int remainingTime;
    /**
     * Runs the one-second phase update; null after releaseAll.
     */
    private Scheduler scheduler = new Scheduler();
    private AudioStreamPlayer soundPlayer;
    private VideoPlayerController sw;
    private String templateBreak;
    private String templatePrepare;
    private String templateRest;
    private String templateTotal;
    private String templateWork;
    private TimerHandler timerHandler;
    private VideoTitlePage tipView;
    /**
     * Length of the intro video in ms, or 0 when there is none. scheduleBreak reserves up to this
     * much of each break for it.
     */
    private long totalOffsetMs;
    private TextView totalText;
    private NextExercisePage transitionView;
    /**
     * All overlay pages except the two VideoOverlays, used by setModulesPaused and for detaching;
     * null after releaseAll.
     */
    private ArrayList<BasePage> views;
    private TimerInfoPage warmupView;

    private void updateColor(int color) {
        this.phaseText.setTextColor(color);
    }

    // type: 0 = prepare, 1 = work, 2 = break between rounds, 3 = rest between sets
    private void updateLabel(int type) {
        // Runs on the main thread. The total line is refreshed on every call, and a type outside 0
        // to 3 shows the bare time. When the HR page exists it mirrors the phase text.
        String time = TimeUtils.formatSeconds(this.phaseSeconds);
        if (type == 0) {
            time = this.templatePrepare + ": " + time;
        } else if (type == 1) {
            time = this.templateWork + ": " + time;
        } else if (type == 2) {
            time = this.templateBreak + ": " + time;
        } else if (type == 3) {
            time = this.templateRest + ": " + time;
        }
        this.totalText.setText(this.templateTotal + ": " + TimeUtils.formatSeconds(this.remainingTime));
        this.phaseText.setText(time);
        ProfileScorePage profileScorePage = this.hrModule;
        if (profileScorePage != null) {
            profileScorePage.setTimerText(time);
        }
    }

    private void onUpdate(int type) {
        // The lambda reads the counters when it runs on the main thread, not when it is posted, so
        // it may already see the decrements below.
        this.handler.post(() -> updateLabel(type));
        this.phaseSeconds--;
        this.remainingTime--;
    }

    /**
     * Restarts a fade-in from fully transparent. setVisibility(0) is View.VISIBLE.
     * setListener(null) drops any listener an earlier animation left on the view's shared
     * animator.
     */
    private void fade(View view, int duration) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setAlpha(0.0f);
        view.setVisibility(0);
        view.animate().alpha(1.0f).setDuration(duration).setListener(null).start();
    }

    /**
     * Called from a repeating step, so it runs on bgThread; the colour change is posted to the
     * main thread. It cancels the earlier phase's scheduled update before it resets the counter.
     * Example: 30 seconds sets phaseSeconds to 31.
     */
    private void async(int seconds, int color, int type) {
        this.scheduler.cancel();
        this.handler.post(() -> updateColor(color));
        this.phaseSeconds = seconds + 1;
        this.scheduler.schedule(() -> onUpdate(type), 1000);
    }

    /**
     * Parsed once and cached; a field value of 0 means the colour has not been parsed yet.
     */
    private int getGoodColor() {
        if (this.goodColor == 0) {
            this.goodColor = Color.parseColor("#59ff33");
        }
        return this.goodColor;
    }

    /**
     * Uses the same lazy caching as getGoodColor.
     */
    private int getAlertColor() {
        if (this.alertColor == 0) {
            this.alertColor = Color.parseColor("#d13d28");
        }
        return this.alertColor;
    }

    /**
     * Builds every overlay page in a fixed order into views, adding the HR page only when the
     * playlist enables HR. CountdownPage gets the HR page, which may be null. imageView2 becomes
     * the pause cover, and imageView1 backs both VideoOverlays. The intro overlay exists only when
     * videoSimple is given.
     */
    public WorkoutView(Context context, UserProfile user, Playlist playlist, ImageView imageView1, ImageView imageView2, BlurView blurView, LayoutInflater inflater, int videoHeight, ViewGroup frame, ViewGroup game, ClockTextView hiddenText, TextView totalText, TextView phaseText, TextView bpmText, View bpmView, VideoPlayerController sw, AudioStreamPlayer a2, AudioStreamPlayer soundPlayer, ArrayList<VideoSimple> videos, VideoSimple videoSimple) {
        this.blackImage = imageView2;
        this.hiddenText = hiddenText;
        this.totalText = totalText;
        this.phaseText = phaseText;
        this.bpmText = bpmText;
        this.bpmView = bpmView;
        AutoSizeText.fitTextBothDimensions(hiddenText, totalText, phaseText, bpmText);
        this.templateTotal = context.getString(2131953307);
        this.templateWork = context.getString(2131953902);
        this.templateRest = context.getString(2131953901);
        this.templateBreak = context.getString(2131953899);
        this.templatePrepare = context.getString(2131953900);
        this.game = game;
        this.actionQueue = new LinkedBlockingQueue<>();
        // The thread must be started before TimerHandler takes its looper, because getLooper
        // returns null for a thread that has not started.
        this.bgThread = new HandlerThread("show-main");
        this.bgThread.start();
        this.timerHandler = new TimerHandler(this.bgThread, this.actionQueue);
        PlaylistTimer playlistTimer = playlist.class_timer;
        this.pt = playlistTimer;
        this.remainingTime = playlist.getDurationSec();
        this.frame = frame;
        this.sw = sw;
        this.audio2 = a2;
        this.soundPlayer = soundPlayer;
        this.views = new ArrayList<>();
        TimerInfoPage timerInfoPage = new TimerInfoPage(this, blurView, playlist, videoHeight, inflater, this.frame);
        this.warmupView = timerInfoPage;
        this.views.add(timerInfoPage);
        VideoTitlePage videoTitlePage = new VideoTitlePage(this, blurView, videos, inflater, this.frame);
        this.tipView = videoTitlePage;
        this.views.add(videoTitlePage);
        TrainingTipsPage trainingTipsPage = new TrainingTipsPage(this, blurView, videos, playlist, inflater, this.frame);
        this.categoryView = trainingTipsPage;
        this.views.add(trainingTipsPage);
        EmptyPage emptyPage = new EmptyPage(this, blurView, inflater, this.frame);
        this.hintView = emptyPage;
        this.views.add(emptyPage);
        NextExercisePage nextExercisePage = new NextExercisePage(this, blurView, videos, this.pt, inflater, this.frame);
        this.transitionView = nextExercisePage;
        this.views.add(nextExercisePage);
        ExerciseAttentionPage exerciseAttentionPage = new ExerciseAttentionPage(this, blurView, videos, playlist, inflater, this.frame);
        this.frameView = exerciseAttentionPage;
        this.views.add(exerciseAttentionPage);
        StartPage startPage = new StartPage(this, blurView, soundPlayer, playlist, inflater, this.frame);
        this.ddayView = startPage;
        this.views.add(startPage);
        BreakSoundPage breakSoundPage = new BreakSoundPage(this, blurView, soundPlayer, playlist, inflater, this.frame);
        this.audioView = breakSoundPage;
        this.views.add(breakSoundPage);
        if (playlist.enable_HR) {
            ProfileScorePage profileScorePage = new ProfileScorePage(this, blurView, context, user, this.game, inflater, this.frame);
            this.hrModule = profileScorePage;
            this.views.add(profileScorePage);
        }
        CountdownPage countdownPage = new CountdownPage(this, blurView, context, soundPlayer, inflater, this.frame, this.hrModule);
        this.pulseSaveView = countdownPage;
        this.views.add(countdownPage);
        this.img2 = new VideoOverlay(this, blurView, imageView1, videos, null, sw);
        if (videoSimple != null) {
            VideoOverlay videoLoader = new VideoOverlay(this, blurView, imageView1, null, videoSimple, sw);
            this.introLoader = videoLoader;
            videoLoader.setMode(0);
            // The intro duration is scaled by 1000 into ms, so 12 gives 12000.
            this.totalOffsetMs = videoSimple.duration * 1000L;
        } else {
            this.totalOffsetMs = 0L;
        }
    }

    public void setListener(BasePage listener) {
        this.listener = listener;
    }

    /**
     * Has no effect unless the HR page was built.
     */
    public void setHrEnabled(boolean b) {
        ProfileScorePage profileScorePage = this.hrModule;
        if (profileScorePage != null) {
            profileScorePage.setComplete(b);
        }
    }

    /**
     * The step lasts 0 ms, so the queue moves on at once. It is non-repeating, so the fade runs on
     * the main thread.
     */
    public void fadeInContainer() {
        this.actionQueue.add(new TickTimer() {
            @Override
            public void onTick() {
                fade(WorkoutView.this.game, 350);
            }
        });
    }

    /**
     * Must follow load or prepare, because with an empty queue it does nothing. It sends only the
     * first take-next message; each step then schedules the one after it.
     */
    public void start() {
        if (EmptyUtils.isEmptyCollection(this.actionQueue)) {
            return;
        }
        if (this.audio2 != null) {
            this.audio2.resumePlayback();
        }
        this.frame.setVisibility(0);
        this.timerHandler.sendTick();
    }

    /**
     * A repeating step, so async runs directly on bgThread and no onPause follows. Its ms is 0, so
     * it takes no queue time itself.
     */
    public void schedulePhase(final int seconds, final int color, final int type) {
        this.actionQueue.add(new TickTimer(true) {
            @Override
            public void onTick() {
                async(seconds, color, type);
            }
        });
    }

    /**
     * Queues a one-second ramp of audio2's volume to targetValue. The step is non-repeating, so
     * the ValueAnimator is created and started on the main thread. Each frame rounds to one
     * decimal: 0.46 becomes round(4.6) / 10 = 0.5. The ramp is skipped when audio2 is null or
     * already at the target.
     */
    private void animateTo(final float targetValue) {
        this.actionQueue.add(new TickTimer() {
            private void updateValue(ValueAnimator animation) {
                if (WorkoutView.this.audio2 == null) {
                    return;
                }
                WorkoutView.this.audio2.setVolume(((float) Math.round(10.0f * ((Float) animation.getAnimatedValue()).floatValue())) / 10.0f);
            }

            @Override
            public void onTick() {
                if (WorkoutView.this.audio2 == null) {
                    return;
                }
                float startValue = WorkoutView.this.audio2.getVolume();
                float endValue = targetValue;
                if (startValue == endValue) {
                    return;
                }
                ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        updateValue(animation);
                    }
                });
                animator.start();
            }
        });
    }

    /**
     * Queues one work phase of remaining seconds for video pzValue. It lowers the volume to 0.5,
     * starts the phase countdown in the good colour, and then queues the page sequences in a fixed
     * order.
     */
    public void runWork(int remaining, int pzValue) {
        animateTo(0.5f);
        this.img2.playVideoAt(pzValue);
        schedulePhase(remaining, getGoodColor(), 1);
        this.hintView.runSequence(1000);
        this.pulseSaveView.runSequence(4000, remaining, getGoodColor(), getGoodColor(), remaining - 1, remaining - 5, 1, 5);
        this.categoryView.runSequence(5000, pzValue);
        this.tipView.runSequence(5000, pzValue);
        long ms = ((long) remaining) * 1000;
        // t is the phase length in ms minus the fixed first arguments of this method's other
        // runSequence calls. That fixed part is 25000, plus 2000 when remaining >= 40 and 5000
        // when remaining >= 35 with an HR page. So when t > 0, all first arguments add up to
        // remaining * 1000. Example: remaining 45 with HR gives 45000 - 27000 - 5000 = 13000.
        long t = ms - ((remaining < 40 ? 25000 : 27000) + (remaining < 35 || this.hrModule == null ? 0L : 5000));
        // When t <= 0, for example remaining 25, no filler countdown is queued.
        if (t > 0) {
            // Example continued: endMs 30000 gives startSec 30 and endSec (30000 - 13000) / 1000 =
            // 17. These are passed with 45 - 30 = 15 and 45 - 17 = 28.
            long endMs = ms - 15000;
            int startSec = (int) (endMs / 1000);
            int endSec = (int) ((endMs - t) / 1000);
            this.pulseSaveView.runSequence(t, remaining, getGoodColor(), getGoodColor(), startSec, endSec, remaining - startSec, remaining - endSec);
        }
        this.frameView.runSequence(5000, pzValue);
        // These thresholds must stay in step with the ones used to compute t, or the phase
        // timeline no longer adds up.
        if (remaining >= 40) {
            this.ddayView.runSequence(2000, 2131952016);
        }
        if (remaining >= 35) {
            if (this.hrModule != null) {
                this.hrModule.runSequence(5000);
            }
        }
        // The last five seconds, going from the good colour to the alert colour.
        this.pulseSaveView.runSequence(5000, remaining, getGoodColor(), getAlertColor(), 5, 0, remaining - 5, remaining, 3);
    }

    /**
     * runRest queues a break between rounds and runTraining a rest between sets; both go through
     * scheduleBreak.
     */
    public void runRest(int duration, int round, int set) {
        scheduleBreak(duration, round, set, 2);
    }

    public void runTraining(int duration, int round, int set) {
        scheduleBreak(duration, round, set, 3);
    }

    /**
     * Queues a break of duration seconds that leads into set + 1. It drops the volume to 0.3,
     * passes 1 to the break sound page for type 2 and 0 otherwise, and hides, introduces and
     * starts the next video. The fixed first arguments add up to 12000 ms: 1000, 3000, 0 and 4000
     * here, plus 1000 and 3000 at the end. The intro and a filler countdown share the rest.
     */
    private void scheduleBreak(int duration, int round, int set, int type) {
        animateTo(0.3f);
        schedulePhase(duration, getAlertColor(), type);
        this.audioView.runSequence(1000, type == 2 ? 1 : 0);
        int next = set + 1;
        this.img2.hideVideoAtAnimated(next);
        this.transitionView.runSequence(3000, round, next);
        this.img2.runSequence(0, next);
        this.tipView.runSequence(4000, next, 1);
        long durationMs = ((long) duration) * 1000;
        long countdownMs = durationMs - 12000;
        long introMs = this.totalOffsetMs;
        // The intro takes up to the free time; a longer intro takes all of it and leaves no
        // filler. Example: duration 30 with a 10 s intro gives countdownMs 18000 - 10000 = 8000.
        // Below 12 s the free time is negative, and neither the intro nor the filler is queued.
        if (introMs <= 0) {
            introMs = 0;
        } else if (introMs > countdownMs) {
            introMs = countdownMs;
            countdownMs = 0;
        } else {
            countdownMs -= introMs;
        }
        if (introMs > 0) {
            // introLoader is non-null here: introMs > 0 needs totalOffsetMs > 0, and the
            // constructor sets that only together with introLoader.
            this.introLoader.runSequence(introMs);
        }
        this.img2.playVideoAt(next);
        if (countdownMs > 0) {
            // Example continued: (30000 - 8000 - 10000) / 1000 = 12, endSec 12 - 8 = 4, lastSec
            // 26, and 30 - 12 = 18.
            int startSec = (int) (durationMs - 8000 - introMs) / 1000;
            int endSec = startSec - (int) (countdownMs / 1000);
            int lastSec = (int) (((long) duration) - 4);
            this.pulseSaveView.runSequence(countdownMs, duration, getAlertColor(), getAlertColor(), startSec, endSec, duration - startSec, lastSec);
        }
        this.ddayView.runSequence(1000, 2131952437);
        this.pulseSaveView.runSequence(3000, duration, getAlertColor(), getGoodColor(), 3, 0, duration - 3, duration, 3);
    }

    /**
     * Each call flips the state. Pausing covers the screen and freezes the listener page, the
     * video, both audio players and the phase scheduler. Resuming reverses each step, restarting
     * audio only when the player reports ready.
     */
    public void togglePause() {
        this.isPaused ^= true;
        if (this.isPaused) {
            ViewAnimations.fadeInIfHidden(this.blackImage);
        } else {
            ViewAnimations.fadeOutGoneNow(this.blackImage);
        }
        if (this.isPaused) {
            if (this.listener != null) {
                this.listener.pause();
            }
            // The player's names are swapped: reset() pauses the video and pause() plays it on.
            if (this.sw != null && this.sw.isPlaying()) {
                this.sw.reset();
            }
            if (this.audio2 != null && this.audio2.isPlaying()) {
                this.audio2.pausePlayback();
            }
            if (this.soundPlayer != null && this.soundPlayer.isPlaying()) {
                this.soundPlayer.pausePlayback();
            }
            if (this.scheduler != null) {
                this.scheduler.pause();
            }
        } else {
            if (this.listener != null) {
                this.listener.resume();
            }
            if (this.sw != null && !this.sw.isPlaying()) {
                this.sw.pause();
            }
            if (this.audio2 != null && this.audio2.isReady()) {
                this.audio2.resumePlayback();
            }
            if (this.soundPlayer != null && this.soundPlayer.isReady()) {
                this.soundPlayer.resumePlayback();
            }
            if (this.scheduler != null) {
                this.scheduler.resume();
            }
        }
        // Done last; the handler drops any pending queue message. On pause it records the elapsed
        // time, and on resume it reschedules only the remainder.
        this.timerHandler.setPaused(this.isPaused);
    }

    /**
     * Without a class timer, only a livestream playlist gets work: a single 30-second phase on
     * video 0. Otherwise each round runs its sets in order, with a rest between sets and a break
     * between rounds, but none after the last set of the last round. Example: 2 rounds of 3 sets
     * queue work, rest, work, rest, work, break, work, rest, work, rest, work. Zero rounds or zero
     * sets queue nothing.
     */
    public WorkoutView load(Playlist playlist) {
        if (playlist.class_timer == null) {
            if (playlist.enable_livestream) {
                runWork(30, 0);
            }
        } else {
            int rounds = playlist.class_timer.rounds;
            int sets = playlist.class_timer.sets;
            if (rounds > 0) {
                for (int round = 0; round < rounds; round++) {
                    for (int i = 0; i < sets; i++) {
                        runWork(playlist.class_timer.work, i);
                        if (i == sets - 1) {
                            if (round != rounds - 1) {
                                runRest(playlist.class_timer.breakBetweenRounds, round, i);
                            }
                        } else {
                            runTraining(playlist.class_timer.rest, round, i);
                        }
                    }
                }
            }
        }
        return this;
    }

    /**
     * Queues the teardown behind every step queued so far, so it runs on the main thread after
     * them. callback may be null.
     */
    public void releaseQueued(final OnReleasedListener callback) {
        this.actionQueue.add(new TickTimer() {
            @Override
            public void onTick() {
                WorkoutView.this.releaseAll();
                if (callback != null) {
                    callback.onReleased();
                }
            }
        });
    }

    /**
     * Does nothing without a class timer. Otherwise it queues the container fade and a 20-second
     * prepare phase in colour -1, which is white. The page sequences' first arguments add up to
     * 20000 ms: 5000 + 3000 + 0 + 5000 + 2000 + 5000.
     */
    public WorkoutView prepare() {
        if (this.pt == null) {
            return this;
        }
        fadeInContainer();
        schedulePhase(20, -1, 0);
        this.warmupView.runSequence(5000);
        this.transitionView.runSequence(3000, 0, 0);
        this.img2.runSequence(0, 0);
        this.tipView.runSequence(5000, 0, 1);
        this.ddayView.runSequence(2000, 2131952437);
        this.pulseSaveView.runSequence(5000, 5, getAlertColor(), getGoodColor(), 5, 0, 0, 5, 3);
        return this;
    }

    /**
     * Sets compact mode on every page in views.
     */
    public void setModulesPaused(boolean b) {
        Iterator<BasePage> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setCompact(b);
        }
    }

    /**
     * Formats with one decimal in the default locale; for example, 72.0f shows "BPM: 72.0". It
     * passes both the number and the text to the HR page when that page exists.
     */
    public void showBpm(float bpm) {
        String str = String.format("%.1f", Float.valueOf(bpm));
        this.bpmView.setVisibility(0);
        this.bpmText.setText("BPM: " + str);
        ProfileScorePage profileScorePage = this.hrModule;
        if (profileScorePage != null) {
            profileScorePage.showScore(bpm, str);
        }
    }

    /**
     * Hides the first video at once and returns this for chaining.
     */
    public WorkoutView resetFrame() {
        this.img2.hideVideoAtInstantly(0);
        return this;
    }

    /**
     * Appends a step after everything already queued.
     */
    public void enqueue(TickTimer timer) {
        this.actionQueue.add(timer);
    }

    /**
     * Releases in order: the scheduler, audio2, the video controls, bgThread's looper,
     * TimerHandler's messages, and finally every page.
     */
    public void releaseAll() {
        if (this.scheduler != null) {
            this.scheduler.release();
            this.scheduler = null;
        }
        if (this.audio2 != null) {
            this.audio2.stopAndReset();
        }
        if (this.sw != null) {
            this.sw.hideController();
        }
        if (this.bgThread != null) {
            this.bgThread.quit();
            this.bgThread.interrupt();
            this.bgThread = null;
        }
        if (this.timerHandler != null) {
            this.timerHandler.releaseHandler();
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        if (!EmptyUtils.isEmptyCollection(this.views)) {
            Iterator<BasePage> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().detach();
            }
            this.views = null;
        }
    }

    // Messages: 0 = take next action, 1 = finish current action, 2 = pause, 3 = resume
    private class TimerHandler extends Handler {
        /**
         * Step now on the timeline. It is null once the queue is empty, which ends the chain of
         * messages until another message 0 arrives.
         */
        private TickTimer t;
        private LinkedBlockingQueue<TickTimer> queue;

        public TimerHandler(HandlerThread looper, LinkedBlockingQueue<TickTimer> queue2) {
            super(looper.getLooper());
            this.queue = queue2;
        }

        /**
         * Calls onStop on the step just taken, then runs it on this thread when repeating, or
         * posts it to the main thread. Once handler is cleared, non-repeating steps are skipped.
         */
        private void runAction() {
            if (this.t == null) {
                return;
            }
            this.t.onStop();
            if (this.t.repeating) {
                this.t.run();
            } else if (WorkoutView.this.handler != null) {
                WorkoutView.this.handler.post(this.t);
            }
        }

        /**
         * Handles message 1 after a non-repeating step's time has passed. It posts the step's
         * onPause to the main thread and then takes the next step, unless this thread was
         * interrupted.
         */
        private void postAction() {
            if (this.t == null) {
                return;
            }
            if (!this.t.repeating && WorkoutView.this.handler != null) {
                WorkoutView.this.handler.post(this.t::onPause);
            }
            if (!Thread.currentThread().isInterrupted()) {
                sendEmptyMessage(0);
            }
        }

        private void pauseTimer() {
            if (this.t != null) {
                this.t.pause();
            }
        }

        private void resumeTimer() {
            if (this.t != null) {
                this.t.resume();
            }
        }

        /**
         * Waits out the step's remaining ms. Repeating steps, and every step once handler is
         * cleared, go straight to the next step. Other steps first pass through message 1 for
         * onPause. takeRemaining also shrinks ms, so a resumed step waits only for what was left.
         */
        private void scheduleTick() {
            if (this.t == null || Thread.currentThread().isInterrupted()) {
                return;
            }
            if (this.t.repeating || WorkoutView.this.handler == null) {
                sendEmptyMessageDelayed(0, this.t.takeRemaining());
            } else {
                sendEmptyMessageDelayed(1, this.t.takeRemaining());
            }
        }

        public void releaseHandler() {
            removeCallbacksAndMessages(null);
            WorkoutView.this.handler = null;
        }

        public void sendTick() {
            sendEmptyMessage(0);
        }

        /**
         * Removing all messages cancels the pending delay, and message 3 later reschedules it.
         * Example: a 5000 ms step paused after 2000 ms waits 3000 ms more after resuming.
         */
        public void setPaused(boolean paused) {
            removeCallbacksAndMessages(null);
            if (paused) {
                sendEmptyMessage(2);
            } else {
                sendEmptyMessage(3);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // poll returns null on an empty queue instead of blocking, so the loop stops
                    // there.
                    this.t = this.queue.poll();
                    runAction();
                    scheduleTick();
                    return;
                case 1:
                    postAction();
                    return;
                case 2:
                    pauseTimer();
                    return;
                case 3:
                    resumeTimer();
                    scheduleTick();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Runs on the main thread right after releaseAll from a step queued by releaseQueued.
     */
    public interface OnReleasedListener {
        void onReleased();
    }
}
