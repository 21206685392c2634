/*
 * Sweeps a translucent white gradient band across a host view by moving its shader, driven by a
 * linear animator that runs from 0 to 1 every 1.5 s and repeats without end. The host owns the
 * drawable and must forward its lifecycle: onViewLayout sizes it and builds the gradient,
 * onViewAttached and onViewDetached and onViewVisibilityChanged start or cancel the animator, and
 * drawShimmer draws it from the host's own drawing pass. The animator runs only while the attached
 * flag is set and the host is shown.
 */
package shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The loading shimmer of a placeholder layout: a light band that sweeps from left to right over
 * the host view, again and again, while the host is attached and visible.
 */
public class ShimmerDrawable extends Drawable {

    private static final long DURATION_MS = 1500L;

    private final View host;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private boolean attached;

    public ShimmerDrawable(Context context, AttributeSet attrs, View host) {
        this.host = host;
        // With the host as callback, each invalidateSelf from the animator's update listener asks
        // the host to redraw, which gives one frame per animation step.
        setCallback(host);
        animator.setDuration(DURATION_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> invalidateSelf());
    }

    public void drawShimmer(Canvas canvas) {
        draw(canvas);
    }

    public void onViewAttached() {
        attached = true;
        updateAnimation();
    }

    public void onViewDetached() {
        attached = false;
        updateAnimation();
    }

    public void onViewLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Bounds sit at the origin because the shimmer is drawn in the host's own coordinates, not
        // its parent's.
        setBounds(0, 0, width, height);
        // The band is as wide as the view, bright in its middle and clear at its edges.
        paint.setShader(width == 0 ? null : new LinearGradient(0, 0, width, 0,
                new int[]{0x00FFFFFF, 0x4DFFFFFF, 0x00FFFFFF}, new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP));
    }

    public void onViewVisibilityChanged(View changedView, int visibility) {
        updateAnimation();
    }

    private void updateAnimation() {
        // isShown also checks every ancestor's visibility, so hiding a parent stops the animator
        // as well.
        boolean run = attached && host.isShown();
        if (run && !animator.isStarted()) {
            animator.start();
        } else if (!run && animator.isStarted()) {
            animator.cancel();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Shader shader = paint.getShader();
        int width = getBounds().width();
        // Nothing is drawn before the first layout with a nonzero width or while the animator is
        // stopped, so a paused shimmer leaves no band frozen on screen.
        if (shader == null || width == 0 || !animator.isStarted()) {
            return;
        }
        // The band starts just left of the view and leaves it on the right.
        float progress = (float) animator.getAnimatedValue();
        // For a width of 200, progress 0 shifts the gradient by -200 (fully left of the view), 0.5
        // by 0 (brightest at x 100) and 1 by +200 (fully past the right edge).
        matrix.setTranslate(-width + 2 * width * progress, 0);
        shader.setLocalMatrix(matrix);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the gradient's colours carry partial and zero alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
