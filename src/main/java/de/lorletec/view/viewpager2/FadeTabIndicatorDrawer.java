/*
 * Draws a tab indicator that fades instead of sliding: it stays on the start tab while fading out
 * over the first half of a swipe, then jumps to the end tab and fades in over the second half,
 * changing only the horizontal edges and alpha.
 */
package de.lorletec.view.viewpager2;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

@SuppressLint("RestrictedApi")
class FadeTabIndicatorDrawer extends TabIndicatorDrawer {

    @Override
    void updateIndicator(
            TabLayoutAuto2 tabLayout,
            View startTitle,
            View endTitle,
            float positionOffset,
            Drawable tabIndicator) {

        RectF bounds = getTabBounds(tabLayout, positionOffset < 0.5f ? startTitle : endTitle);

        float alpha;
        // Each half of the offset range gets its own AnimationUtils.b call, split at 0.5.
        if (positionOffset < 0.5f) {
            alpha = AnimationUtils.lerp(1, 0, 0, 0.5f, positionOffset);
        } else {
            alpha = AnimationUtils.lerp(0, 1, 0.5f, 1, positionOffset);
        }

        tabIndicator.setBounds(
                (int) bounds.left, tabIndicator.getBounds().top,
                (int) bounds.right, tabIndicator.getBounds().bottom);
        // Alpha is scaled to 0–255; at offset 0.25 the first lerp gives 0.5, so alpha is 127.
        tabIndicator.setAlpha((int) (alpha * 255f));
    }
}
