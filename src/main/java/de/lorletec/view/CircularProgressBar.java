/*
 * Draws a progress ring that can be set directly or animated. setProgress and animateProgressTo
 * both write the shared progress field and invalidate, and onDraw turns progress and maximum into
 * a sweep angle. A running animator is cancelled whenever a value is set, a new animation starts
 * or the view is detached, so only one source updates progress at a time.
 */
package de.lorletec.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top: the background stroke is the whole ring, the
 * foreground stroke the share of progress in maximum (100 unless set).
 */
public class CircularProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float maximum = 100f;
    private float progress;
    private boolean animateProgress = true;
    private ValueAnimator animator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 4 dp stroke converted to pixels: at a density of 2.0 this is 8 px.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.LTGRAY);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(stroke);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setColor(Color.DKGRAY);
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
        invalidate();
    }

    public void setProgress(float progress) {
        // A running animation is cancelled first; otherwise its next frame would overwrite this
        // value.
        if (animator != null) {
            animator.cancel();
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * Whether animateProgressTo moves the ring; without animation it jumps to the value.
     */
    public void setAnimateProgress(boolean animateProgress) {
        this.animateProgress = animateProgress;
    }

    public void animateProgressTo(int target, long durationMs) {
        if (!animateProgress) {
            setProgress(target);
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current progress, so a new target set mid-animation continues from where
        // the ring is.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setBackgroundStrokeColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setForegroundStrokeColor(int color) {
        foregroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by half the stroke so the whole stroke stays inside the padded
        // area.
        float inset = backgroundPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, backgroundPaint);
        // The share is clamped to 0..1 and is zero for a non-positive maximum. Progress 150 of 100
        // draws a full ring, and 25 of 100 draws a 90° arc starting at -90°, the top.
        float share = maximum > 0 ? Math.max(0f, Math.min(1f, progress / maximum)) : 0f;
        canvas.drawArc(bounds, -90f, 360f * share, false, foregroundPaint);
    }
}
