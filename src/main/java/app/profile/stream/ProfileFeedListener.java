/*
 * Callbacks from the profile feed to its host: navigation, edit and settings, header refresh and
 * load, paging, scrolling, retry, follow and notification toggles, and switching the TabMode.
 */
package app.profile.stream;

import app.gyms.schedule.TabMode;

public interface ProfileFeedListener {
    void onBack();

    void onEditClicked();

    void onFabClicked();

    /**
     * The requested start tab has been added to the pager.
     */
    void onHeaderLoaded();

    void onHeaderRefresh();

    void onLoadMore();

    void onPhotoClicked();

    void onRetry();

    void onScrollTop();

    void onSettingsClicked();

    void setFollowing(boolean z);

    void setMode(TabMode tabMode);

    void setNotificationsEnabled(boolean z);
}
