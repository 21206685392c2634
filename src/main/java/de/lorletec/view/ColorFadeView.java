/*
 * Draws a thin bar whose background tint fades between white and a translucent gray. The
 * constructor sizes the view for a weighted LinearLayout row, loads and mutates the background
 * drawable, and builds one reusable ValueAnimator. highlight and reset call animateToColor, which
 * points that animator at a new target, and each animation frame tints the drawable. Detaching
 * from the window cancels any running fade.
 */
package de.lorletec.view;

import de.lorletec.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import android.animation.ArgbEvaluator;
import androidx.appcompat.content.res.AppCompatResources;
import app.image.DisplayUtil;

public class ColorFadeView extends View {

    private Drawable background;
    private int currentColor;

    private ValueAnimator animator;

    public ColorFadeView(Context context) {
        this(context, null);
    }

    public ColorFadeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorFadeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Zero width with weight 1 shares a horizontal LinearLayout's width among its weighted
        // children; the height comes from DisplayUtil.dpToPxRes with 3.
        setLayoutParams(new LinearLayout.LayoutParams(0, DisplayUtil.dpToPxRes(getResources(), 3), 1));

        currentColor = Color.WHITE;

        // Set colors
        background = AppCompatResources.getDrawable(context, R.drawable.color_fade_background);
        // Without a drawable the animator stays null, so animateToColor then does nothing.
        if (background == null) return;

        // mutate gives this view its own drawable state, so tinting it leaves other uses of the
        // same resource unchanged.
        background = DrawableCompat.wrap(background).mutate();
        setBackground(background);

        // create animator
        animator = ValueAnimator.ofInt(currentColor, currentColor);
        // ArgbEvaluator blends each color channel separately, so the ints fade as colors rather
        // than as plain numbers.
        animator.setEvaluator(ArgbEvaluator.getInstance());
        animator.setDuration(250);
        animator.addUpdateListener( animator -> applyAnimatedColor(animator));
    }

    private void applyAnimatedColor(ValueAnimator color) {
        DrawableCompat.setTint(background, (Integer) color.getAnimatedValue());
    }

    private void animateToColor(int goal) {
        if (currentColor == goal) return;
        if (animator == null) return;
        animator.cancel();
        animator.setIntValues(currentColor, goal);
        animator.start();
        // currentColor holds the last target, not the tint shown mid-fade, so the next call starts
        // its fade from that target.
        currentColor = goal;
    }

    @SuppressWarnings("WeakerAccess")
    void highlight() {
        // The ARGB literal is a partly transparent light gray.
        animateToColor(0xafcccccc);
    }

    @SuppressWarnings("WeakerAccess")
    void reset() {
        animateToColor(Color.WHITE);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
