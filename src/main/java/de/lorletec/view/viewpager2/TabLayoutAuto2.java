package de.lorletec.view.viewpager2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The app's tab row: Material's TabLayout whose tabs are {@link Tab}s, joined to a ViewPager2 so
 * that a configurator labels each tab for its page.
 */
public class TabLayoutAuto2 extends TabLayout {

    /**
     * A tab of this layout.
     */
    public static class Tab extends TabLayout.Tab {
    }

    /**
     * Tab selection events with this layout's tabs; unselect and reselect default to nothing.
     */
    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
        @Override
        void onTabSelected(Tab tab);

        @Override
        default void onTabUnselected(Tab tab) {
        }

        @Override
        default void onTabReselected(Tab tab) {
        }
    }

    /**
     * Labels the tab of a page.
     */
    public interface TabConfigurator {
        void onBindTabLayoutAuto(Tab tab, int position);
    }

    /**
     * A tab's view whose content (text and icon) may be narrower than the tab itself.
     */
    public static class TabView extends LinearLayout {

        public TabView(Context context) {
            super(context);
        }

        int getContentWidth() {
            int left = Integer.MAX_VALUE;
            int right = Integer.MIN_VALUE;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) continue;
                left = Math.min(left, child.getLeft());
                right = Math.max(right, child.getRight());
            }
            return right > left ? right - left : 0;
        }

        int getContentHeight() {
            int top = Integer.MAX_VALUE;
            int bottom = Integer.MIN_VALUE;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) continue;
                top = Math.min(top, child.getTop());
                bottom = Math.max(bottom, child.getBottom());
            }
            return bottom > top ? bottom - top : 0;
        }
    }

    private TabLayoutMediator mediator;

    public TabLayoutAuto2(Context context) {
        super(context);
    }

    public TabLayoutAuto2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutAuto2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    /**
     * One tab per page of the pager, labelled by the configurator; the tabs follow the adapter's
     * changes.
     */
    public void setupWithViewPager(ViewPager2 pager, TabConfigurator configurator) {
        setupWithPager(pager, configurator, true);
    }

    /**
     * @param smoothScroll whether a tapped tab scrolls the pager smoothly to its page; the tabs
     *                     always follow the adapter's changes (pages that come and go)
     */
    public void setupWithPager(ViewPager2 pager, TabConfigurator configurator, boolean smoothScroll) {
        if (mediator != null) {
            mediator.detach();
        }
        mediator = new TabLayoutMediator(this, pager, true, smoothScroll,
                (tab, position) -> configurator.onBindTabLayoutAuto((Tab) tab, position));
        mediator.attach();
    }
}
