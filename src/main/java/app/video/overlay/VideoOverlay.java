/*
 * Drives a VideoPlayerController from a list of VideoSimple items. It fades out targetView from
 * the callbacks it hands to playVideo, or when the chosen item has no URL. Each entry point picks
 * an item the same way: the single video when the list is null, the indexed item when the index is
 * below the list size, and item 0 otherwise. playVideoAt and the two hide methods defer their work
 * to the host's TickTimer queue, while onStep and resume act at once. The stored repeat mode
 * reaches the controller in loadVideo, onStep and resume.
 */
package app.video.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.util.EmptyUtils;

import de.lorletec.core.model.VideoSimple;

import eightbitlab.com.blurview.BlurView;

import fitness.VideoPlayerController;

import java.util.ArrayList;

import ui.timer.TickTimer;
import ui.timer.WorkoutView;

public class VideoOverlay extends BasePage {
    private View targetView;
    private VideoPlayerController controls;
    private ArrayList<VideoSimple> videos;
    private VideoSimple video;
    // repeat mode handed to the player
    private int mode;

    public VideoOverlay(WorkoutView host, BlurView blurView, final View targetView, ArrayList<VideoSimple> videos, VideoSimple video, VideoPlayerController player) {
        super(host, blurView);

        this.targetView = targetView;
        this.controls = player;
        this.videos = videos;
        this.video = video;

        // Starts at 1 and changes only through setMode. A new value reaches the controller on the
        // next loadVideo, onStep or resume.
        this.mode = 1;
    }

    /**
     * Does nothing for a view that is null, not visible or already transparent. Any running
     * animation is cancelled first. The listener is set or cleared on every call because a
     * ViewPropertyAnimator keeps its listener across animations. With withVisibilityOnEnd set, the
     * view becomes GONE when the fade ends.
     */
    private void fadeOut(final View targetView, int duration, boolean withVisibilityOnEnd) {
        if (targetView != null && targetView.getVisibility() == View.VISIBLE && targetView.getAlpha() != 0f) {
            targetView.animate().cancel();

            ViewPropertyAnimator anim = targetView.animate().alpha(0f).setDuration(duration);
            if (withVisibilityOnEnd) {
                anim.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        targetView.setVisibility(View.GONE);
                    }
                });
            } else {
                anim.setListener(null);
            }
            anim.start();
        }
    }


    private void fadeOutTargetView() {
        fadeOut(targetView, 250, true);
    }

    private void fadeOutTargetOnDone() {
        fadeOut(targetView, 250, true);
    }

    /**
     * With three videos, index 5 falls back to item 0. An empty list or a negative index makes get
     * throw. A null pick returns without touching the controls.
     */
    private void loadVideo(int targetVideoId, boolean fadeOutWhenInvalid) {
        VideoSimple video;
        if (videos == null) {
            video = this.video;
        } else {
            if (targetVideoId < videos.size()) {
                video = videos.get(targetVideoId);
            } else {
                video = videos.get(0);
            }
        }

        if (video == null) {
            return;
        }


        // An empty URL hides the controls and fades targetView only when fadeOutWhenInvalid is
        // set; otherwise the call changes nothing.
        if (EmptyUtils.isEmptyString(video.url)) {
            if (fadeOutWhenInvalid) {
                controls.setVisibility(View.GONE);
                fadeOut(targetView, 250, true);
            }
        } else {
            controls.setVisibility(View.VISIBLE);
            controls.setRepeatMode(mode);

            // The current player is paused and released before playVideo. The callback handed over
            // fades targetView out.
            controls.pause();
            controls.releasePlayer();

            controls.playVideo(video, false, () -> {
                fadeOutTargetOnDone();
            });
        }
    }

    public void playVideoAt(int targetVideoId) {

        // The work is queued on the host and runs on a later tick, when host is checked for null
        // again.
        host.enqueue(new TickTimer() {

            private void fadeOutTarget() {
                fadeOut(targetView, 250, true);
            }

            @Override
            public void onTick() {
                if (host == null) return;
                // Registers this overlay as the host's listener before any video is chosen.
                host.setListener(VideoOverlay.this);

                blurView.setVisibility(View.INVISIBLE);

                VideoSimple video;
                if (videos == null) {
                    video = VideoOverlay.this.video;
                } else {
                    if (targetVideoId < videos.size()) {
                        video = videos.get(targetVideoId);
                    } else {
                        video = videos.get(0);
                    }
                }

                // Unlike loadVideo, a missing item or one with an empty URL is skipped without a
                // fade and without changing the controls.
                if (video == null || EmptyUtils.isEmptyString(video.url)) {
                    return;
                }

                // When the item is already current, only the controller is hidden. A new item
                // plays, with the second argument true when nothing is playing yet.
                if (controls.isNewVideo(video)) {
                    controls.playVideo(video, !controls.isPlaying(), () -> {
                        fadeOutTarget();
                    });
                } else {
                    controls.hideController();
                }
            }
        });
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Left empty, so hiding this page leaves the controller and targetView unchanged.
     */
    @Override
    protected void hide() {

    }

    /**
     * Runs at once instead of being queued. param[0] is the video index, so an empty param array
     * throws. The controller gets the mode and a reset on every step, but a video starts only when
     * it differs from the current one.
     */
    @Override
    protected void onStep(long time, int... param) {
        blurView.setVisibility(View.INVISIBLE);

        VideoSimple video;
        if (videos == null) {
            video = this.video;
        } else {
            if (param[0] < videos.size()) {
                video = videos.get(param[0]);
            } else {
                video = videos.get(0);
            }
        }

        if (video == null) {
            controls.setVisibility(View.GONE);
        } else {
            if (EmptyUtils.isEmptyString(video.url)) {
                controls.setVisibility(View.GONE);
                fadeOut(targetView, 250, true);
            } else {
                controls.setRepeatMode(mode);
                controls.reset();

                // only switch when a different video is requested
                if (controls.isNewVideo(video)) {
                    controls.playVideo(video, true, () -> {
                        fadeOutTargetView();
                    });
                }
            }
        }
    }

    /**
     * Reapplies the stored repeat mode and resets the controller without starting any video.
     */
    @Override
    public void resume() {
        controls.setRepeatMode(mode);
        controls.reset();
    }

    /**
     * Queues loadVideo with no fade. It skips the host null check and the listener registration
     * that hideVideoAtAnimated performs.
     */
    public void hideVideoAtInstantly(int targetVideoId) {
        host.enqueue(new TickTimer() {
            @Override
            public void onTick() {
                loadVideo(targetVideoId, false);
            }
        });
    }

    /**
     * Queues loadVideo with fadeOutWhenInvalid set, after registering this overlay as the host's
     * listener.
     */
    public void hideVideoAtAnimated(int targetVideoId) {
        host.enqueue(new TickTimer() {
            @Override
            public void onTick() {
                if (host == null) return;
                host.setListener(VideoOverlay.this);

                loadVideo(targetVideoId, true);
            }
        });
    }
}
