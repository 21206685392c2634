/*
 * attachTo gives each image view its own ScaleGestureDetector and touch listener: the detector
 * scales the view in place, and lifting the fingers animates it back to scale 1. detachFrom
 * removes the listener and resets the scale.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch-to-zoom for the pictures of a list: an attached picture grows with two fingers and
 * springs back when they let go.
 */
public class PickerHelper {
    private static final float MAX_SCALE = 3f;

    private final Activity activity;

    public PickerHelper(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attachTo(ImageView view) {
        ScaleGestureDetector detector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The new scale is the current one times the gesture's factor, clamped to
                // 1..MAX_SCALE; from 2.5 with a factor of 1.4 it gives 3.5, which is kept at 3.
                float scale = Math.max(1f, Math.min(MAX_SCALE, view.getScaleX() * d.getScaleFactor()));
                view.setScaleX(scale);
                view.setScaleY(scale);
                return true;
            }
        });
        view.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).start();
            }
            if (event.getPointerCount() > 1 && v.getParent() != null) {
                // two fingers zoom, so the list must not scroll meanwhile
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Events are consumed only while a pinch runs; otherwise they go on to the view's own
            // handling.
            return detector.isInProgress();
        });
    }

    public void detachFrom(ImageView view) {
        view.setOnTouchListener(null);
        // The pending spring-back is cancelled first so it cannot undo the reset below.
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
