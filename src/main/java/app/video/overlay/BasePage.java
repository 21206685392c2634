/*
 * Base for the workout overlay pages: each page inflates one layout into a detached root view, and
 * runSequence queues a TickTimer on the host whose callbacks drive the page. A tick makes the page
 * the host's listener and calls onStep, which by default fades root in and adds it to container. A
 * pause calls hide, which fades root out and removes it from container once the fade ends.
 * Subclasses override bindViews, onStep, adjustTime and the empty lifecycle hooks, and read the
 * shared attached flag.
 */
package app.video.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import ui.timer.TickTimer;
import ui.timer.WorkoutView;

import de.lorletec.core.model.playlists.Playlist;

import eightbitlab.com.blurview.BlurView;

public class BasePage {
    /**
     * Stays -1 when a playlist is given without an index, and 0 when no playlist is given at all.
     */
    protected int playlistIndex;
    protected Playlist playlist;
    protected WorkoutView host;
    protected BlurView blurView;
    /**
     * True from showView until hide; ProfileScorePage skips its text updates while it is false.
     */
    protected boolean attached;
    protected ViewGroup container;
    protected View root;

    public BasePage(WorkoutView host, BlurView blurView) {
        this.host = host;
        this.blurView = blurView;
    }

    public BasePage(WorkoutView host, BlurView blurView, LayoutInflater inflater, ViewGroup container, int layout) {
        this(host, blurView);
        this.container = container;
        // With a null parent, inflate returns root unattached, so root only enters container in
        // showView; addView then gives it the container's default layout params.
        this.root = inflater.inflate(layout, null);
        // Runs inside the super constructor, before subclass constructor bodies and field
        // initializers, so an override may rely only on the view passed in, and subclass fields it
        // assigns must have no initializer or they would be reset afterwards.
        bindViews(root);
    }

    public BasePage(WorkoutView host, BlurView blurView, Playlist playlist, LayoutInflater inflater, ViewGroup container, int layout) {
        this(host, blurView, playlist, -1, inflater, container, layout);
    }

    public BasePage(WorkoutView host, BlurView blurView, Playlist playlist, int playlistIndex, LayoutInflater inflater, ViewGroup container, int layout) {
        this(host, blurView, inflater, container, layout);
        this.playlist = playlist;
        this.playlistIndex = playlistIndex;
    }

    protected void bindViews(View view) {

    }

    protected void fadeIn(View v, int ms) {
        if (v == null) return;
        if (v.getAlpha() != 1 || v.getVisibility() != View.VISIBLE) {
            // The listener is cleared before cancel because ViewPropertyAnimator keeps it across
            // animations and a cancel still ends the old one, so a leftover fadeOut listener would
            // otherwise remove root from container.
            v.animate().setListener(null).cancel();
            v.setAlpha(0);
            v.setVisibility(View.VISIBLE);
            v.animate().alpha(1).setDuration(ms).start();
        }
    }

    protected void fadeOut(View v, int ms) {
        if (v == null) return;

        // Root that is already hidden or fully transparent has nothing to fade, so it leaves
        // container at once.
        if ((v.getVisibility() != View.VISIBLE || v.getAlpha() == 0) && v == root) {
            container.removeView(v);
        }
        v.animate().cancel();
        final View f = v;
        ViewPropertyAnimator pa = v.animate().alpha(0).setDuration(ms);
        // Only root is removed when the fade ends; any other view, such as a second container,
        // just stays at alpha 0.
        if (v == root) {
            pa.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    container.removeView(f);
                }
            });
        }
        pa.start();
    }

    /**
     * ms and val are handed to the TickTimer as they are and come back to onStep and adjustTime;
     * val is not copied.
     */
    public void runSequence(long ms, int ...val) {
        host.enqueue(new TickTimer(ms, val) {
            @Override
            public void onTick() {
                // host is read once; detach sets it to null, after which every queued tick returns
                // here without touching the page.
                WorkoutView h = host;
                if (h == null) return;
                h.setListener(BasePage.this);
                BasePage.this.onStep(ms, val);
            }

            // Assigning ms only compiles if it names a member of TickTimer rather than
            // runSequence's parameter, so adjustTime rewrites the timer's own value, which onTick
            // also reads.
            @Override
            public void onStop() {
                // A negative result keeps ms; zero or more replaces it.
                long adjusted = BasePage.this.adjustTime(ms, val);
                if (adjusted >= 0) {
                    ms = adjusted;
                }
            }

            @Override
            public void onPause() {
                hide();
            }
        });

    }

    /**
     * Allows to change the ticker
     * @param ms the current marker in the page
     * @param val the config of the page
     * @return -1 means no changes.
     */
    public long adjustTime(long ms, int ...val) {
        // The base page never changes the timer.
        return -1;
    }

    public void setCompact(boolean compact) {

    }

    protected void hide() {
        fadeOut(root, 350);
        // attached drops at once, while root is still fading out.
        attached = false;
    }

    protected void onStep(long ms, int ...val) {
        showView();
    }

    private void showView () {
        // Setting INVISIBLE makes fadeIn's check true, so the fade restarts from alpha 0 even when
        // root is still fully shown.
        root.setVisibility(View.INVISIBLE);
        fadeIn(root, 350);
        // Root may still be in container, for example while a fade-out has not ended; addView
        // throws IllegalStateException for a child that already has a parent, so it is added only
        // when it has none.
        if (root.getParent() == null) {
            container.addView(root);
        }
        attached = true;
    }

    public void pause() {}

    public void detach() {
        // Views stay in place; only the host reference is dropped.
        host = null;
    }

    public void resume() {
    }
}
