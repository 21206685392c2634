package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

public class ViewAnimations {

    /**
     * Fades in a view.
     *
     * @param v        The view to fade in.
     * @param duration The total duration of the animation, in milliseconds.
     */
    public static void fadeIn(final View v, long duration) {
        // Cancel any existing animation, to keep the layout consistent.
        v.animate().setListener(null).cancel();

        // Alpha is not reset, so a view already at full opacity appears at once. The listener is
        // cleared before cancel because cancel fires onAnimationEnd, and an old hide listener
        // would otherwise hide the view just shown.
        v.setVisibility(View.VISIBLE);

        // Animate the content view to 100% opacity.
        v.animate().setStartDelay(0).setDuration(duration).alpha(1f).start();

    }

    /**
     * Fades out a view and makes it invisible afterwards.
     *
     * @param v             The view to fade out.
     * @param duration      The total duration of the animation, in milliseconds.
     * @param startDelay    The delay to begin the animation, in milliseconds.
     */
    public static void fadeOutHideAfterDelay(final View v, long duration, int startDelay) {
        // Cancel any existing animation, to keep the layout consistent.
        v.animate().setListener(null).cancel();

        // The listener stays attached to the view's shared animator, which is why every method
        // here clears it before starting another animation.
        v.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.INVISIBLE);
            }
        }).setDuration(duration).setStartDelay(startDelay).alpha(0.0f).start();
    }

    public static void fadeOutGoneNow(final View v) {
        // A zero duration still hides the view through the end listener.
        fadeOutGone(v, 0);
    }

    public static void fadeOutGone(final View v, long duration) {

        // Only views that are already GONE return early; INVISIBLE ones are faded and then made
        // GONE.
        if (v.getVisibility() == View.GONE) {
            return;
        }

        // Cancel any existing animation, to keep the layout consistent.
        v.animate().setListener(null).cancel();

        // Animate the content view to 0% opacity, then remove it from the layout.
        v.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
            }
        }).start();

    }

    public static void fadeOutInvisible(final View v, int duration) {
        // Unlike fadeOutGone, this method tolerates a null view.
        if (v == null || v.getVisibility() == View.INVISIBLE) {
            return;
        }

        // Cancel any existing animation, to keep the layout consistent.
        v.animate().setListener(null).cancel();

        // Animate the content view to 0% opacity, then make it invisible.
        v.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.INVISIBLE);
            }
        }).start();

    }

    /**
     * A view that is visible but part-way faded, such as one at alpha 0.4, is reset to 0 and faded
     * again over a fixed 250 ms. The animation has no start() call and no listener; it begins on
     * its own on the next frame.
     */
    public static void fadeInIfHidden(final View v) {

        if (v == null) {
            return;
        }

        if (v.getVisibility() == View.VISIBLE && v.getAlpha() == 1f) {
            return;
        }

        // Cancel any existing animation, to keep the layout consistent.
        v.animate().setListener(null).cancel();

        // Set the content view to 0% opacity but visible, so that it is visible
        // (but fully transparent) during the animation.
        v.setAlpha(0f);
        v.setVisibility(View.VISIBLE);

        // Animate the content view to 100% opacity
        v.animate().setDuration(250).alpha(1f);
    }

    public static void animateGroupTransition(ViewGroup v, long duration) {
        TransitionSet chain = new TransitionSet();
        // This variant differs from animateGroupTransitionAlt in its ordering value and in
        // starting through TransitionManager.go with a Scene of the group.
        chain.setOrdering(1);
        chain.addTransition(new Fade(2))
                .addTransition(new ChangeBounds())
                .addTransition(new Fade(1))
                .setDuration(duration);
        TransitionManager.go(new Scene(v), chain);
    }

    public static void animateGroupTransitionAlt(ViewGroup v, long duration) {
        TransitionManager.beginDelayedTransition(v, new TransitionSet()
                .setOrdering(0)
                .addTransition(new Fade(2))
                .addTransition(new ChangeBounds())
                .addTransition(new Fade(1))
                .setDuration(duration));
    }
}
