/*
 * Switches a video player screen between an embedded layout and a fullscreen layout by rewriting
 * ConstraintLayout constraints, margins and visibilities on views handed in by the caller. A
 * sensor callback, back presses and setFullscreen all lead into applyFullscreenState, which
 * cancels any pending auto-hide and then runs enterFullscreen or exitFullscreen; each of those
 * ends by requesting a screen orientation chosen from the last sensed angle. In fullscreen an info
 * overlay is shown and faded out again 1.5 s later through a main-thread Handler. The fullscreen,
 * suppressed, portrait and deviceOrientation flags are shared by all these paths, and release
 * clears the handler and activity, so it belongs at the end of the screen's life.
 */
package app.livestreams;

import app.util.AndroidUtils;
import app.util.OrientationListener;
import app.util.ViewAnimations;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.ui.ExoPlayerView;

import de.lorletec.R;

/**
 * Manages fullscreen state, orientation, and overlay visibility.
 */
@SuppressLint("SourceLockedOrientationActivity")
public class FullscreenController {

    private final OrientationListener orientationListener;
    private final OrientationListener.OrientationCallback orientationCallback;
    /**
     * Inflated on the first entry into fullscreen and reused on every later entry.
     */
    private View overlayView;
    /**
     * One runnable is kept and reused so that removeCallbacks can find the pending post.
     */
    private Runnable hideRunnable;
    private Handler handler;
    private Activity activity;
    /**
     * Remembered so exitFullscreen can restore the controls view to the caller's last choice.
     */
    public boolean controlsVisible;
    private boolean fullscreen;
    private boolean suspended;
    private View controls;
    private ConstraintLayout rootLayout;
    private RecyclerView queueRecyclerView;
    private ExoPlayerView playerView;
    private Button closeButton;
    private FrameLayout overlayContainer;
    private Group controlsGroup;
    /**
     * The texts are copied as strings at construction, so later edits to those TextViews never
     * reach the overlay.
     */
    private String titleText;
    private String subtitleText;
    private String hintText;
    private int cornerRadius;
    /**
     * Last classification made by onOrientationChanged; a mode switch happens only when this
     * flips.
     */
    private boolean portrait;
    /**
     * True after setFullscreen(true); while it is set, sensor changes are recorded but not
     * applied.
     */
    private boolean suppressed;
    /**
     * Last sensed angle; applyOrientation reads it to pick between two requested orientations in
     * each mode.
     */
    private int deviceOrientation;
    private final ColorDrawable blackBackground;
    private final ColorDrawable whiteBackground;

    // Layout inflater
    private LayoutInflater inflater;

    public FullscreenController(Activity activity, boolean controlsVisible, View controls,
            ConstraintLayout rootLayout, RecyclerView queueRecyclerView,
            ExoPlayerView playerView, Button closeButton, int cornerRadius,
            FrameLayout overlayContainer, Group controlsGroup,
            TextView titleText, TextView subtitleText, TextView hintText) {
        inflater = activity.getLayoutInflater();
        blackBackground = new ColorDrawable(-16777216);
        whiteBackground = new ColorDrawable(-1);
        this.overlayContainer = overlayContainer;
        this.controlsGroup = controlsGroup;
        this.activity = activity;
        this.controlsVisible = controlsVisible;
        this.controls = controls;
        // Created before applyFullscreenState below, because entering fullscreen posts the
        // auto-hide through it.
        this.handler = new Handler(Looper.getMainLooper());
        this.rootLayout = rootLayout;
        this.queueRecyclerView = queueRecyclerView;
        this.cornerRadius = cornerRadius;
        this.closeButton = closeButton;
        this.playerView = playerView;
        this.titleText = titleText.getText().toString();
        this.subtitleText = subtitleText.getText().toString();
        this.hintText = hintText.getText().toString();

        orientationListener = new OrientationListener(activity);
        orientationCallback = this::onOrientationChanged;
        orientationListener.enable(orientationCallback);
        this.portrait = AndroidUtils.isLandscape(activity);
        // Every field that enterFullscreen and exitFullscreen use is assigned above this call. The
        // starting state is applied at once, so the layout is consistent before the first sensor
        // callback.
        applyFullscreenState(this.portrait);
    }

    /**
     * In fullscreen the root stops fitting system windows so the player can reach the screen
     * edges. An angle of exactly 90 selects one orientation constant and any other angle selects
     * the other. In the embedded layout, 180 plays the same role.
     */
    private void applyOrientation() {
        if (fullscreen) {
            rootLayout.setFitsSystemWindows(false);
            if (deviceOrientation == 90) {
                activity.setRequestedOrientation(8);
            } else {
                activity.setRequestedOrientation(6);
            }
        } else {
            rootLayout.setFitsSystemWindows(true);
            if (deviceOrientation == 180) {
                activity.setRequestedOrientation(9);
            } else {
                activity.setRequestedOrientation(7);
            }
        }
    }

    /**
     * Restores the embedded layout. The controls group becomes visible, the controls view follows
     * controlsVisible and the overlay is gone. The player is inset by cornerRadius on all four
     * sides with rounded corners, and the queue takes the full width. In the constraints, -1
     * clears an anchor and 0 anchors to the parent.
     */
    private void exitFullscreen() {
        fullscreen = false;
        controlsGroup.setVisibility(0);
        controls.setVisibility(controlsVisible ? 0 : 8);
        overlayContainer.setVisibility(8);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        int m = cornerRadius;
        lp.setMargins(m, m, m, m);
        playerView.setCorners(cornerRadius);
        playerView.setResizeMode(2);
        playerView.setBackground(whiteBackground);
        playerView.setFullscreenState(false);
        lp.topToBottom = 2131362381;
        lp.topToTop = -1;
        lp.endToStart = -1;
        lp.endToEnd = 0;
        lp.bottomToTop = R.id.action_buttons;
        lp.bottomToBottom = -1;
        ConstraintLayout.LayoutParams lpQueue = (ConstraintLayout.LayoutParams) queueRecyclerView.getLayoutParams();
        lpQueue.topToBottom = R.id.horizontal_line;
        lpQueue.topToTop = -1;
        lpQueue.startToStart = 0;
        lpQueue.startToEnd = -1;
        lpQueue.matchConstraintPercentWidth = 1.0f;
        // Both LayoutParams are set back on their views so that the edited constraints take effect
        // on the next layout pass.
        queueRecyclerView.setLayoutParams(lpQueue);
        playerView.setLayoutParams(lp);
        ViewAnimations.fadeInIfHidden(closeButton);
        AndroidUtils.resetSystemUiFlags(activity);
        applyOrientation();
    }

    /**
     * Repeated angles return early. 90 and 270 count as portrait and anything else does not, so a
     * move from 0 to 180 only updates deviceOrientation. The portrait flag is updated even while
     * suppressed, so a later change is compared against the real last state.
     */
    private void onOrientationChanged(int orientation) {
        if (deviceOrientation == orientation) return;
        deviceOrientation = orientation;
        boolean isPortrait = orientation == 90 || orientation == 270;
        if (isPortrait == portrait) return;
        portrait = isPortrait;
        if (suppressed) return;
        applyFullscreenState(isPortrait);
    }

    /**
     * fullscreen is set first because hideOverlay returns early unless it is true, and
     * applyOrientation picks its branch from it.
     */
    private void enterFullscreen() {
        fullscreen = true;
        AndroidUtils.enableEdgeToEdge(activity);
        controlsGroup.setVisibility(8);
        controls.setVisibility(8);
        if (closeButton != null) closeButton.setVisibility(4);
        overlayContainer.setVisibility(0);
        // The first entry inflates the overlay into its container and fills in the stored texts.
        // Later entries only fade the existing overlay back in.
        if (overlayView == null) {
            overlayView = inflater.inflate(R.layout.livestream_overlay_info, overlayContainer);
            TextView t = overlayView.findViewById(R.id.title_overlay);
            TextView s = overlayView.findViewById(2131362381);
            TextView h = overlayView.findViewById(R.id.hint);
            t.setText(titleText);
            s.setText(subtitleText);
            h.setText(hintText);
        } else {
            hideOverlay(false);
        }
        // The player loses its margins and corners and is pinned to the parent's top and bottom,
        // ending at the action buttons. The queue moves beside the horizontal line at 0.3 of the
        // width.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        playerView.setCorners(0.0f);
        playerView.setResizeMode(3);
        playerView.setBackground(blackBackground);
        playerView.setFullscreenState(true);
        lp.topToTop = 0;
        lp.topToBottom = -1;
        lp.endToEnd = -1;
        lp.endToStart = R.id.action_buttons;
        lp.bottomToTop = -1;
        lp.bottomToBottom = 0;
        ConstraintLayout.LayoutParams lpQueue = (ConstraintLayout.LayoutParams) queueRecyclerView.getLayoutParams();
        lpQueue.topToBottom = -1;
        lpQueue.topToTop = 0;
        lpQueue.startToStart = -1;
        lpQueue.startToEnd = R.id.horizontal_line;
        lpQueue.matchConstraintPercentWidth = 0.3f;
        queueRecyclerView.setLayoutParams(lpQueue);
        playerView.setLayoutParams(lp);
        applyOrientation();
        // Starts the 1.5 s countdown that fades the overlay and the close button out again.
        scheduleHide();
    }

    private void applyFullscreenState(boolean fs) {
        // A pending auto-hide from the previous mode is dropped so that it cannot fire after the
        // switch.
        if (hideRunnable != null) handler.removeCallbacks(hideRunnable);
        if (fs) enterFullscreen();
        else exitFullscreen();
    }

    // --- Public API ---

    public void hideControls() {
        // Does nothing outside fullscreen, or once the activity is gone or finishing, so a post
        // that fires after leaving fullscreen changes nothing. The overlay and the close button
        // fade out over 500 ms before immersive mode is set.
        if (!fullscreen || activity == null || activity.isFinishing()) return;
        if (hideRunnable != null) handler.removeCallbacks(hideRunnable);
        ViewAnimations.fadeOutInvisible(overlayView, 500);
        ViewAnimations.fadeOutInvisible(closeButton, 500);
        AndroidUtils.setImmersiveMode(activity);
    }

    /**
     * Restarts the timer rather than adding a second one: an existing post is removed first, so
     * repeated calls within 1.5 s push the hide back each time.
     */
    public void scheduleHide() {
        if (hideRunnable == null) {
            hideRunnable = this::hideControls;
        } else {
            handler.removeCallbacks(hideRunnable);
        }
        handler.postDelayed(hideRunnable, 1500L);
    }

    /**
     * Returns true when it used the press to leave fullscreen. Leaving also clears suppressed, so
     * sensor rotation drives the mode again. A false result leaves the press to the caller.
     */
    public boolean onBackPressed() {
        if (fullscreen) {
            suppressed = false;
            applyFullscreenState(false);
            return true;
        }
        return false;
    }

    /**
     * Re-registers the same callback that the constructor used, pairing with
     * pauseOrientationListening.
     */
    public void resumeOrientationListening() {
        orientationListener.enable(orientationCallback);
    }

    public void pauseOrientationListening() {
        orientationListener.disable();
    }

    /**
     * Cancels the pending hide and stops sensor callbacks before dropping references. The handler
     * is nulled, so no method that uses it should run afterwards.
     */
    public void release() {
        if (hideRunnable != null) handler.removeCallbacks(hideRunnable);
        orientationListener.disable();
        activity = null;
        overlayView = null;
        hideRunnable = null;
        handler = null;
    }

    public void setSuspended(boolean suspended) {
        if (this.suspended == suspended) return;
        this.suspended = suspended;
    }

    /**
     * Applies at once even in fullscreen, where enterFullscreen had hidden the controls.
     */
    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        controls.setVisibility(visible ? 0 : 8);
    }

    /**
     * Does nothing outside fullscreen. Otherwise it cancels the pending auto-hide and fades the
     * overlay in if it is hidden; with animate true it also calls enableEdgeToEdge.
     */
    public void hideOverlay(boolean animate) {
        if (!fullscreen) return;
        if (hideRunnable != null) handler.removeCallbacks(hideRunnable);
        ViewAnimations.fadeInIfHidden(overlayView);
        if (animate) AndroidUtils.enableEdgeToEdge(activity);
    }

    /**
     * suppressed is set to the same value, so entering fullscreen this way keeps sensor rotation
     * from leaving it until back is pressed or setFullscreen(false) is called.
     */
    public void setFullscreen(boolean fs) {
        fullscreen = fs;
        suppressed = fs;
        applyFullscreenState(fs);
    }
}
