package de.lorletec.common.views.viewpager2;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab row of the profile feed; a listener of it needs to handle only the selection of a tab.
 */
public class TabLayoutAuto extends TabLayout {

    public TabLayoutAuto(Context context) {
        super(context);
    }

    public TabLayoutAuto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutAuto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hears the selection of a tab; unselecting and reselecting are ignored.
     */
    public interface OnTabSelectedListener extends TabLayout.OnTabSelectedListener {

        @Override
        default void onTabUnselected(Tab tab) {
        }

        @Override
        default void onTabReselected(Tab tab) {
        }
    }
}
