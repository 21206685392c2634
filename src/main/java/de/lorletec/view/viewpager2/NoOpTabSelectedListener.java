package de.lorletec.view.viewpager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Both callbacks do nothing. This can be registered wherever a listener is required and tab events
 * should be ignored.
 */
public class NoOpTabSelectedListener implements TabLayout.d_2 {

    @Override
    public void c(TabLayout.g_2 tab) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {
    }
}
