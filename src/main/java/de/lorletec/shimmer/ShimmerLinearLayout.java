/*
 * Same shimmer wiring as the frame variant, but on a LinearLayout: a ShimmerDrawable is created
 * from the inflation attributes, drawn after the children, and given each attach, detach, layout
 * and visibility callback once the superclass has handled it.
 */
package de.lorletec.shimmer;

import shimmer.ShimmerDrawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class ShimmerLinearLayout extends LinearLayout {
    private ShimmerDrawable shimmer;

    public ShimmerLinearLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initShimmer(context, attrs);
    }

    private void initShimmer(Context context, AttributeSet attrs) {
        setWillNotDraw(false);
        // Draws the layout and its children through a hardware layer, using a default Paint.
        setLayerType(LAYER_TYPE_HARDWARE, new Paint());

        shimmer = new ShimmerDrawable(context, attrs, this);
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        // The order matters: children are drawn first and the shimmer second, so the effect covers
        // the child views.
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
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        shimmer.onViewLayout(changed, l, t, r, b);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        shimmer.onViewVisibilityChanged(changedView, visibility);
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // The shimmer object counts as one of this view's own drawables for invalidation and
        // scheduling.
        return super.verifyDrawable(who) || who == shimmer;
    }
}
