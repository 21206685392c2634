/*
 * Computes tab indicator positions for a TabLayoutAuto2 and applies them to the indicator
 * drawable. getTabBounds picks either the tab view's full frame or a rectangle centred on its
 * content; applyBounds snaps the indicator to one tab, and updateIndicator, which subclasses
 * override, interpolates between two tabs during a swipe. Only left and right are set; top and
 * bottom are kept from the drawable's current bounds.
 */
package de.lorletec.view.viewpager2;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.ViewUtils;

import com.google.android.material.animation.AnimationUtils;

@SuppressLint("RestrictedApi")
class TabIndicatorDrawer {

    /**
     * Returns the bounds of the tab's content unless the indicator spans the whole tab view.
     */
    static RectF getTabBounds(TabLayoutAuto2 tabLayout, View title) {
        // A null title gives an empty rectangle, so interpolation uses 0 for that side's edges.
        if (title == null) {
            return new RectF();
        }

        // Content-based bounds are used only when the indicator is not full width and the view is
        // a TabView; any other view uses its own frame.
        final boolean isTabTextOverContentBound = !tabLayout.isTabIndicatorFullWidth() && title instanceof TabLayoutAuto2.TabView;

        return isTabTextOverContentBound ?
                getPaddedBounds((TabLayoutAuto2.TabView) title, 24) :
                new RectF(
                        title.getLeft(),
                        title.getTop(),
                        title.getRight(),
                        title.getBottom());
    }

    /**
     * Centers the indicator on the tab. Its width is the larger of the content width and the
     * minimum from ViewUtils.b.
     */
    static RectF getPaddedBounds(TabLayoutAuto2.TabView t, int textIndicatorMinWidth) {
        int tabViewContentWidth = t.getContentWidth();
        int indicatorHeight = t.getContentHeight();
        // The minimum width arrives in dp and is converted to pixels for this tab's context.
        int minIndicatorWidth = (int) ViewUtils.dpToPx(t.getContext(), textIndicatorMinWidth);
        int indicatorWidth = tabViewContentWidth < minIndicatorWidth ?
                minIndicatorWidth :
                tabViewContentWidth;
        int tabViewCenterX = (t.getLeft() + t.getRight()) / 2;
        int tabViewCenterY = (t.getTop() + t.getBottom()) / 2;
        // Integer halving centres the rectangle; width 48 on a tab from 100 to 300 gives 176 to
        // 224, and an odd width loses one pixel.
        int indicatorLeft = tabViewCenterX - indicatorWidth / 2;
        int indicatorTop = tabViewCenterY - indicatorHeight / 2;
        int indicatorRight = tabViewCenterX + indicatorWidth / 2;
        int indicatorBottom = tabViewCenterY + indicatorHeight / 2;

        return new RectF(
                indicatorLeft, indicatorTop,
                indicatorRight, indicatorBottom);
    }

    void applyBounds(TabLayoutAuto2 tabLayout, View titleView, Drawable tabIndicator) {
        RectF bounds = getTabBounds(tabLayout, titleView);

        tabIndicator.setBounds(
                (int) bounds.left, tabIndicator.getBounds().top,
                (int) bounds.right, tabIndicator.getBounds().bottom);
    }

    /**
     * Default motion: both edges move by the same fraction, rounded to whole pixels.
     */
    void updateIndicator(TabLayoutAuto2 tabLayout, View startTitle, View endTitle, float positionOffset, Drawable tabIndicator) {
        RectF startBounds = getTabBounds(tabLayout, startTitle);
        RectF endBounds = getTabBounds(tabLayout, endTitle);

        tabIndicator.setBounds(
                AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, positionOffset), tabIndicator.getBounds().top,
                AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, positionOffset), tabIndicator.getBounds().bottom);
    }
}
