package de.lorletec.view.viewpager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Unselect and reselect do nothing; subclasses handle onTabSelected. This can be registered wherever
 * only the selection of a tab matters.
 */
public abstract class NoOpTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
