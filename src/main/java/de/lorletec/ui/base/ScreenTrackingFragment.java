/*
 * A Fragment that reports itself to analytics as a screen on every resume, with each ScreenSource
 * answer delegated to the ScreenNames defaults.
 */
package de.lorletec.ui.base;

import analytics.AnalyticsHelper;
import analytics.ScreenNames;

import androidx.fragment.app.Fragment;

/**
 * Fragment that reports itself as a screen to analytics
 */
public class ScreenTrackingFragment extends Fragment implements AnalyticsHelper.ScreenSource {

    @Override
    public boolean isScreenNameFromExtras() {
        return ScreenNames.defaultIsScreenNameFromExtras(this);
    }

    @Override
    public boolean shouldTrackScreen() {
        return ScreenNames.defaultShouldTrackScreen(this);
    }

    @Override
    public String getScreenName() {
        // This is the same value getScreenClass returns, so the name and the class match unless a
        // subclass overrides one of them.
        return ScreenNames.defaultScreenClass(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so coming back to the fragment is
        // reported again.
        AnalyticsHelper.trackScreen(this);
    }

    @Override
    public String getScreenClass() {
        return ScreenNames.defaultScreenClass(this);
    }
}
