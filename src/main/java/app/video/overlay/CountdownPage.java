/*
 * Overlay page for a countdown ring: each step reads colors, stroke, gap and timing values from
 * the config array, starts the CountDownNewView and loads a matching countdown clip. A layout
 * listener resizes the ring to the root's orientation. When the shared ProfileScorePage is
 * complete, adjustTime takes five seconds off both the timer and two config values. hide, pause,
 * resume and detach forward to the ring, and detach drops it so later steps do nothing.
 */
package app.video.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.timer.WorkoutView;

import de.lorletec.common.views.CountDownNewView;

import eightbitlab.com.blurview.BlurView;

import player.AudioStreamPlayer;

public class CountdownPage extends BasePage {
    private CountDownNewView countdownView;
    private AudioStreamPlayer audio;
    private ProfileScorePage scorePage;

    public CountdownPage(WorkoutView host, BlurView blurView, Context context, AudioStreamPlayer audio, LayoutInflater inflater, ViewGroup container, ProfileScorePage scorePage) {
        super(host, blurView, inflater, container, 2131558515);
        this.audio = audio;
        this.scorePage = scorePage;

        // bindViews already ran in the super constructor, so countdownView is set before this
        // listener can fire.
        root.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });
    }

    private void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (countdownView == null) return;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) countdownView.getLayoutParams();
        int width = root.getWidth();
        int height = root.getHeight();
        boolean change = false;
        // Landscape, e.g. 1920 by 1080: the ring gets 100% width and 80% height; portrait swaps
        // the two percents.
        if (width > height) {
            if (params.matchConstraintPercentWidth != 1) {
                params.matchConstraintPercentWidth = 1;
                change = true;
            }
            if (params.matchConstraintPercentHeight != 0.8f) {
                params.matchConstraintPercentHeight = 0.8f;
                change = true;
            }
        } else {
            if (params.matchConstraintPercentWidth != 0.8f) {
                params.matchConstraintPercentWidth = 0.8f;
                change = true;
            }
            if (params.matchConstraintPercentHeight != 1) {
                params.matchConstraintPercentHeight = 1;
                change = true;
            }
        }
        // setLayoutParams requests a new layout, so it is called only when a percent actually
        // changed.
        if (change) {
            countdownView.setLayoutParams(params);
        }
    }

    @Override
    protected void bindViews(View view) {
        countdownView = (CountDownNewView) view.findViewById(2131362188);
    }

    @Override
    protected void hide() {
        super.hide();
        if (countdownView != null) {
            countdownView.stop();
        }
    }

    @Override
    public long adjustTime(long ms, int ...val) {
        // Needs at least eight values with the eighth set to 1 and a complete score page. Example:
        // ms 30000, val[4] 20 and val[6] 30 become 25000, 15 and 25; val is changed in place.
        if (val.length > 7 && val[7] == 1 && scorePage != null && scorePage.complete) {
            val[4] = (int) (val[4] - 5L);
            val[6] = (int) (val[6] - 5L);
            return ms - 5000;
        } else {
            return -1;
        }
    }

    @Override
    public void pause() {
        if (countdownView != null) countdownView.pause();
    }

    @Override
    public void detach() {
        if (countdownView != null) {
            countdownView.stop();
            countdownView = null;
        }

    }

    @Override
    public void resume() {
        if (countdownView != null) countdownView.resume();
    }

    @Override
    public void onStep(long ms, int ...val) {
        // After detach the ring is null and the whole step is skipped, root included.
        if (countdownView == null) return;
        super.onStep(ms, val);
        blurView.setVisibility(View.INVISIBLE);

        // val must hold at least seven values; the eighth, the gap count, is optional.
        int timer = val[0];
        int color = val[1];
        int color_light = val[2];
        int stroke = val[3];
        int gapStart = val[4];
        int gapEnd = val[5];
        int holdMs = val[6];

        if (val.length > 7) {
            int gaps = val[7];
            // A gap count of 1 or equal to timer sets no gaps; otherwise the five-second clip
            // loads only when holdMs exceeds gapEnd by exactly 5.
            if (gaps != 1 && gaps != timer) {
                countdownView.setGapSeconds(gaps, 0);
                if (holdMs - gapEnd == 5) {
                    audio.load("asset:///countdown5.mp3");
                }
            }
        }
        countdownView.setColors(color, color, color_light);
        // ms is passed as whole seconds, e.g. 12500 becomes 12.
        countdownView.start(stroke, gapStart, gapEnd, holdMs, (int) (ms / 1000), timer);

        // Only timers of 10, 4 or 5 load a clip; any other value plays nothing here.
        if (timer == 10) {
            audio.load("asset:///countdown10.mp3");
        } else if (timer == 4) {
            audio.load("asset:///countdown4.mp3");
        } else if (timer == 5) {
            audio.load("asset:///countdown5.mp3");
        }
    }

}
