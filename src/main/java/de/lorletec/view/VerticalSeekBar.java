/*
 * Seek bar rotated a quarter turn so it runs from bottom to top. Measuring and sizing swap width
 * and height for the superclass and onDraw rotates the canvas; touches map the view's Y coordinate
 * to progress with the top at max. The change listener is kept here instead of in the superclass
 * and is called from setProgressAndNotify with fromUser true.
 */
package de.lorletec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {

    private SeekBar.OnSeekBarChangeListener changeListener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // only stored; notified from setProgressAndNotify
        this.changeListener = listener;
    }

    @Override
    protected void onDraw(Canvas c) {
        // After rotating -90 degrees the content lies above the canvas; translating by -height
        // brings it back into view.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with swapped specs, then swaps the result back so the superclass sees a
        // horizontal bar.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapped sizes let the superclass lay its track out along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        boolean updated = super.onTouchEvent(event);
        // Events the superclass did not handle are not turned into progress.
        if (!updated) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestParentDisallow(true);
                updateProgressFromTouch(event, true);
                return updated;

            case MotionEvent.ACTION_MOVE:
                updateProgressFromTouch(event, true);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestParentDisallow(false);
                updateProgressFromTouch(event, false);
                break;
        }
        return updated;
    }

    private void requestParentDisallow(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private void updateProgressFromTouch(MotionEvent event, boolean callChangeListener) {
        int max = getMax();
        // Example: max 100, height 400, touch at y = 100 gives 100 - 25 = 75; a touch above the
        // top exceeds max and is clamped below.
        int progress = max - (int) (max * event.getY() / getHeight());
        setProgressAndNotify(progress, callChangeListener);
    }

    public void setProgressAndNotify(int progress, boolean callChangeListener) {
        if (progress > getMax()) {
            progress = getMax();
        }
        if (progress < 0) {
            progress = 0;
        }
        setProgress(progress);
        // Re-running the size callback with the current dimensions lets the superclass reposition
        // its drawables for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        if (callChangeListener && changeListener != null) {
            changeListener.onProgressChanged(this, progress, true);
        }
    }

    @Override
    public void refreshDrawableState() {
        // intentionally does nothing
    }
}
