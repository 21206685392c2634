/*
 * A FrameLayout that owns a ShimmerDrawable built from its XML attributes and paints it over its
 * children. Attach, detach, layout and visibility callbacks each run the framework behavior first
 * and then pass the same arguments on to the drawable, so the drawable always sees the view's
 * updated state.
 */
package de.lorletec.shimmer;

import shimmer.ShimmerDrawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class ShimmerFrameLayout extends FrameLayout {
    private ShimmerDrawable shimmer;

    public ShimmerFrameLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initShimmer(context, attrs);
    }

    private void initShimmer(Context context, AttributeSet attr) {
        // ViewGroups skip their own drawing by default, and clearing that flag makes the framework
        // run this layout's drawing pass.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, new Paint());

        shimmer = new ShimmerDrawable(context, attr, this);
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs after the children are drawn, so the shimmer lands on top of them.
        shimmer.drawShimmer(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        shimmer.onViewAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        shimmer.onViewDetached();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        shimmer.onViewLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        shimmer.onViewVisibilityChanged(changedView, visibility);
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // Treating the shimmer object as one of this view's drawables lets its invalidate and
        // schedule requests reach this view.
        return super.verifyDrawable(who) || who == shimmer;
    }
}
