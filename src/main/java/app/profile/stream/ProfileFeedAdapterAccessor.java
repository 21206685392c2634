/*
 * Assigns ProfileFeedAdapter's package-private textSizer, which its main-info holder reads when
 * created.
 */
package app.profile.stream;

import app.core.ui.ThemeManager;

public final class ProfileFeedAdapterAccessor {
    public static void setTextSizer(ProfileFeedAdapter profileFeedAdapter, ThemeManager themeManager) {
        profileFeedAdapter.textSizer = themeManager;
    }
}
