/*
 * Maps each profile tab's mode to the page class that shows it, falling back to the base adapter's
 * generic page for any other mode. Several modes share one class, and the appointments page also
 * receives the adapter's external container.
 */
package app.gyms.schedule;

import app.profile.stream.ProfileFeedAdapter.FeedActions;
import app.profile.stream.ProfileFeedListener;
import app.search.TextItem;
import app.autoplay.AutoplayController;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.profile.BaseProfileActivity.ProfileActionListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ProfileTabAdapter extends TabPagerAdapter {

    public ProfileTabAdapter(Context context, ArrayList<TextItem> tabData, String userName, UserProfile userProfile, boolean ownProfile, Profile profileData, ProfileFeedListener streamType, ProfileActionListener profileNav, FeedActions listOptions, StreamFragment.EmptyModeListener listener, ArrayList<View> pendingViews, ViewGroup container, AutoplayController viewMode) {
        super(context, tabData, userName, userProfile, profileData, ownProfile, streamType, profileNav, listOptions, listener, pendingViews, container, viewMode);
    }

    @Override
    public StreamFragment createPage(TextItem tab) {
        StreamFragment page;
        // tab.detail is the tab's TabMode; for example MODE_MY_FEED and MODE_FEED both get a
        // ProfileTimelineFragment.
        switch (tab.detail) {
            case MODE_FEED:
            case MODE_MY_FEED:
                page = new ProfileTimelineFragment();
                break;
            case MODE_RATINGS:
                page = new ProfileRatingsFragment();
                break;
            case MODE_SERVICES:
                page = new ProfileServicesFragment();
                break;
            // The base constructor assigns container before it calls createPage for each tab, so
            // this field is already set when pages are built during construction.
            case MODE_APPOINTMENTS:
                page = new AppointmentsWebTab();
                ((AppointmentsWebTab) page).container = container;
                break;
            case MODE_MAIN_INFO:
            case MODE_INFO_PRO:
            case MODE_APPEARANCE:
            case MODE_INFO_WORKOUT:
            case MODE_INFO_NUTRITION:
                page = new ProfileInfoFragment();
                break;
            case MODE_EVENTS:
            case MODE_NEWS:
                page = new NewsFeedFragment();
                break;
            case MODE_COURSES:
                page = new ScheduleFragment();
                break;
            case MODE_NUTRITION:
            case MODE_WORKOUT:
            case MODE_SAVED:
                page = new ProfileActivityFragment();
                break;
            case MODE_BODYCHECK:
            case MODE_BODYSCAN:
                page = new BodyCheckFragment();
                break;
            default:
                // The base createPage already binds the page it makes, so this path returns
                // without reaching bindPage below.
                return super.createPage(tab);
        }

        // Copies tab.text to feedName and tab.detail to mode; every lookup by TabMode in the
        // adapter depends on mode being set here.
        bindPage(tab, page);

        return page;
    }
}
