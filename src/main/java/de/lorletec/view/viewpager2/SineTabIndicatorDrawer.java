/*
 * Moves the tab indicator between two tabs with its two edges on different sine easings, so the
 * edge on the side of travel leads and the indicator stretches, then shrinks into the end tab.
 */
package de.lorletec.view.viewpager2;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

@SuppressLint("RestrictedApi")
class SineTabIndicatorDrawer extends TabIndicatorDrawer {

    @Override
    void updateIndicator(
            TabLayoutAuto2 tabLayout,
            View startTitle,
            View endTitle,
            float positionOffset,
            Drawable tabIndicator) {

        RectF startBounds = getTabBounds(tabLayout, startTitle);
        RectF endBounds = getTabBounds(tabLayout, endTitle);

        final float left;
        final float right;

        // Moving right, the right edge takes the faster ease-out and the left edge lags; moving
        // left swaps them. At offset 0.5 the easings give about 0.29 and 0.71.
        if (startBounds.left < endBounds.left) {
            left = easeInSine(positionOffset);
            right = easeOutSine(positionOffset);
        } else {
            left = easeOutSine(positionOffset);
            right = easeInSine(positionOffset);
        }

        tabIndicator.setBounds(
                AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, left), tabIndicator.getBounds().top,
                AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, right), tabIndicator.getBounds().bottom);
    }

    /**
     * Both easings map 0 to 0 and 1 to 1, so the indicator starts and ends exactly on the tabs.
     */
    private static float easeInSine(float x) {
        return (float) (1 - Math.cos((x * Math.PI) / 2));
    }

    private static float easeOutSine(float x) {
        return (float) Math.sin((x * Math.PI) / 2);
    }
}
