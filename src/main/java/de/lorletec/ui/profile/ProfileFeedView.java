/*
 * Drives a profile screen: it finds header views in the activity window, routes their clicks to
 * feedListener or feedActions, shows profile counts, and keeps a ViewPager of stream pages in step
 * with feedItems, the ordered list of tab modes. The constructor stores its collaborators, binds
 * views and the profile, and only then builds the pager adapter in setupFeed, so code reached from
 * bindProfile must allow feedAdapter to be null. addFeedItem and updateFeedItem place a new page
 * right after the nearest earlier mode already present, which keeps pages in feedItems order.
 * currentMode follows the selected tab and onModeSelected, and release frees the held helpers.
 */
package de.lorletec.ui.profile;

import app.contract.AppConfig;
import app.contract.ThemeView;
import feedback.ResultHolder;
import app.image2.ImageLoader;
import app.ui.imagecard.ImageCardMetrics;
import app.injection.AdapterBinder;
import app.prefs.PreferenceStore;
import app.gyms.schedule.StreamFragment;
import app.gyms.schedule.TabMode;
import app.gyms.schedule.TabPagerAdapter;
import app.search.TextItem;
import app.profile.stream.ProfileFeedAdapter;
import app.profile.stream.ProfileFeedListener;
import app.autoplay.AutoplayController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;
import de.lorletec.common.views.viewpager2.TabLayoutAuto;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;

/**
 * onEmpty, from StreamFragment.EmptyModeListener, drops the given mode from feedItems and removes
 * its page.
 */
public class ProfileFeedView implements StreamFragment.EmptyModeListener {
    protected TextView followingDetailView;
    protected TextView secondFollowerDetailView;
    protected TextView appointmentDetailView;
    protected TabPagerAdapter feedAdapter;
    /**
     * Ordered modes the tabs should follow; a mode's position here decides where its page is
     * inserted, and modes missing from this list are ignored by addFeedItem and updateFeedItem.
     */
    protected ArrayList<TabMode> feedItems;
    protected Profile profileData;
    /**
     * Set whenever the adapter's page set changes through silent inserts, closePage or
     * retainPages.
     */
    protected boolean feedChanged;
    /**
     * Mode recorded by removeMode; addFeedItem calls onHeaderLoaded when this mode's page is added
     * or refreshed and is not the first tab.
     */
    public TabMode selectedMode;
    /**
     * tracker, navigator and profileActions are assigned only from outside this class, for example
     * through ProfileFeedInjector's setters.
     */
    ImageLoader tracker;
    PreferenceStore navigator;
    protected AppConfig profileActions;
    protected ViewGroup headerContainer;
    protected ImageView avatarView;
    protected ViewGroup statsContainer;
    protected TextView titleView;
    protected TextView subtitleView;
    protected ImageView verifiedView;
    protected TextView bioView;
    protected TextView followerCountView;
    protected TextView followingCountView;
    protected TextView secondFollowerCountView;
    protected TextView appointmentCountView;
    protected TextView infoView;
    protected TabLayoutAuto tabLayout;
    protected AppCompatButton followButton;
    protected View actionView;
    protected View actionButtonsContainer;
    protected MaterialButton actionButton;
    protected MaterialButton actionButtonTwo;
    protected MaterialButton actionButtonThree;
    protected MaterialButton actionButtonFour;
    protected MaterialButton actionButtonFive;
    protected ViewGroup badgeContainer;
    protected TextView followerDetailView;
    protected Activity activity;
    protected boolean isOwnProfile;
    protected String userId;
    protected ThemeView profileListener;
    protected FragmentManager fragmentManager;
    protected ProfileFeedListener feedListener;
    protected ProfileFeedAdapter.FeedActions feedActions;
    public UserProfile userProfile;
    /**
     * Last seen appointmentEnabled value; bindProfile compares the new profile against it to
     * detect a switch from off to on.
     */
    protected boolean wasAppointmentEnabled;
    protected ImageCardMetrics cacheHelper;
    /**
     * Passed unchanged to setFollowing and setNotificationsEnabled; set true in the constructor
     * and not changed in this class.
     */
    public boolean isVisible;
    /**
     * Mode of the selected page; updated by tab selection and onModeSelected, read by getMode and
     * handleBackPress.
     */
    public TabMode currentMode;
    protected ViewPager viewPager;
    protected ViewGroup container;
    protected AutoplayController viewMode;

    public ProfileFeedView(Activity activity,
            ThemeView listener,
            FragmentManager manager,
            UserProfile profile,
            boolean isOwnProfile,
            String userId,
            ViewGroup container,
            ViewPager pager,
            BaseProfileActivity.ProfileActionListener actionListener,
            ProfileFeedListener feedListener,
            ProfileFeedAdapter.FeedActions feedActions,
            ArrayList<View> headerViews) {
        // navigator and profileActions are read later in this constructor and never assigned in
        // this class, so this call comes before their first use.
        AdapterBinder.injectWithActivity(this, activity);
        this.activity = activity;
        this.isOwnProfile = isOwnProfile;
        this.userId = userId;
        this.profileListener = listener;
        this.fragmentManager = manager;
        this.feedListener = feedListener;
        this.feedActions = feedActions;
        this.userProfile = profile;
        // Seeds the off-to-on check in bindProfile with this same profile, so binding it below
        // does not count as a change.
        this.wasAppointmentEnabled = profile.appointmentEnabled;
        // Guarantees appearanceData is non-null from here on; the caller's profile object itself
        // is modified.
        if (profile.appearanceData == null) {
            profile.appearanceData = new UserProfileAppearanceData();
        }
        this.cacheHelper = new ImageCardMetrics(activity);
        this.isVisible = true;
        this.currentMode = TabMode.MODE_FEED;
        this.viewPager = pager;
        this.container = container;
        // Videos in the feed play automatically.
        this.viewMode = new AutoplayController(activity, navigator, true);

        // Views are looked up in the activity's whole window, so the activity's layout must
        // already be set and contain every id bindViews uses.
        bindViews(activity.getWindow().getDecorView());
        initListeners();
        initViews();

        // Only the own profile takes the appointment flag from project configuration; any other
        // profile gets false.
        if (this.isOwnProfile) {
            bindProfile(profile, profileActions.getProjectData().enableAppointment());
        } else {
            bindProfile(profile, false);
        }
        //init viewpager / list
        setupFeed(actionListener, feedActions, headerViews);
    }

    /**
     * Linear search of a plain item list by its detail mode, compared with ==; returns -1 when
     * absent, matching how the adapter's indexOfMode result is tested in updateFeedItem.
     */
    private int indexOfMode(ArrayList<TextItem> list, TabMode mode) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).detail == mode) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each click handler forwards to one action; the count and detail views of a stat share a
     * target, e.g. followingCountView and followingDetailView both reach onAction1Action.
     */
    private void onHomeClick(View v) {
        onHomeAction();
    }

    private void onMessageViewClick(View v) {
        onMessageAction();
    }

    private void onShareClick(View v) {
        onSettingsAction();
    }

    private void onContainerClick(View v) {
        onShareAction();
    }

    private void onAction1Click(View v) {
        onAction6Action();
    }

    private void onAction2Click(View v) {
        onAction5Action();
    }

    private void onAction3Click(View v) {
        onAction7Action();
    }

    private void onAction4Click(View v) {
        onAction3Action();
    }

    private void onAction5Click(View v) {
        onFifthButtonAction();
    }

    private void onMessageClick(View v) {
        onMessageAction();
    }

    private void onFollowersClick(View v) {
        onPostAction();
    }

    private void onShareViewClick(View v) {
        onPostAction();
    }

    private void onFollowingClick(View v) {
        onAction1Action();
    }

    private void onSubtitleClick(View v) {
        onAction1Action();
    }

    private void onPostsClick(View v) {
        onAction2Action();
    }

    private void onTitleClick(View v) {
        onAction2Action();
    }

    private void onFollowButtonClick(View v) {
        onFollowButtonAction();
    }

    /**
     * Builds the tab item list, creates feedAdapter from it and connects it to the pager and tabs;
     * must run after bindViews because it uses tabLayout.
     */
    private void setupFeed(BaseProfileActivity.ProfileActionListener actionListener,
            ProfileFeedAdapter.FeedActions feedActions,
            ArrayList<View> headerViews) {
        ArrayList<TextItem> items = new ArrayList<>();
        //Content fragments
        loadFeedItems(items);
        //the adapter that wraps the tab items
        createFeedAdapter(this.activity, items, actionListener, feedActions, headerViews);

        //tabs and tab container
        viewPager.setOffscreenPageLimit(20);
        // Pages are kept alive up to 20 positions on either side of the current one, so switching
        // tabs rarely recreates a page.
        viewPager.setAdapter(feedAdapter);

        tabLayout.addOnTabSelectedListener(new TabLayoutAuto.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayoutAuto.Tab tab) {
                // A page that is not created yet leaves currentMode unchanged, so feedListener
                // then receives the previous mode.
                StreamFragment fragment = feedAdapter.getPage(tab.getPosition());
                if (fragment != null) {
                    currentMode = fragment.mode;
                }
                feedAdapter.selectPage(tab.getPosition());
                feedListener.setMode(currentMode);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * tracker must already be assigned from outside, since nothing in this class sets it.
     */
    protected void updateAvatar() {
        this.tracker.loadFromActivity(this.activity, this.userProfile.avatarUrl, this.avatarView);
    }

    protected void onFragmentReady(FragmentManager manager) {
    }

    /**
     * Redraws header, stats, bio, avatar, follow button text and all four counters from
     * userProfile; bindProfile calls it after every bind.
     */
    public void refreshProfileViews() {
        initHeader();
        initStats();
        updateBio();
        updateAvatar();

        // Another user's profile shows unfollow or follow depending on whether userId is among its
        // followers; the own profile always shows the following label.
        if (!isOwnProfile) {
            if (BaseProfileActivity.containsFollower(this.userProfile, this.userId)) {
                this.followButton.setText(R.string.unfollow);
            } else {
                this.followButton.setText(R.string.follow);
            }
        } else {
            this.followButton.setText(R.string.following);
        }
        // followingCountView opens the followers and followerCountView the followed profiles
        // (onAction1Action, onAction2Action), so each shows the count of the list it opens.
        this.followingCountView.setText(String.valueOf(this.userProfile.followersCount));
        this.followerCountView.setText(String.valueOf(this.userProfile.followsCount));
        updateStats();
    }

    /**
     * Adds or refreshes the page for mode with the given response. Example: feedItems [A, B, C],
     * adapter pages [A], adding C: i=2 checks B (absent), i=1 checks A at index 0, so C is
     * inserted at 1. When no earlier mode has a page, the new page is appended.
     */
    public void addFeedItem(TabMode mode, int titleRes, ResultHolder response) {
        int idx = feedItems.indexOf(mode);
        if (idx < 0) {
            return;
        }
        StreamFragment streamFragment = feedAdapter.findPage(mode);
        if (streamFragment == null) {
            // insert after the closest preceding tab that is already present
            boolean added = false;
            for (int i = idx; i > 0; i--) {
                TabMode previous = feedItems.get(i - 1);
                int index = feedAdapter.indexOfMode(previous);
                if (index >= 0) {
                    feedAdapter.insertPage(index + 1, new TextItem(this.activity.getString(titleRes), mode), response);
                    added = true;
                    break;
                }
            }
            if (!added) {
                feedAdapter.addPage(new TextItem(this.activity.getString(titleRes), mode), response);
            }
        } else {
            // An existing page only takes the new response; its position stays the same.
            streamFragment.setResponse(response);
        }
        // Header loaded is reported only for selectedMode and only when its page is not at index
        // 0.
        if (mode.equals(selectedMode) && feedAdapter.indexOfMode(selectedMode) > 0) {
            feedListener.onHeaderLoaded();
        }
    }

    /**
     * Works on the live adapter when items is null, otherwise on the given item list, using the
     * same nearest-earlier-mode placement as addFeedItem. Disabling removes the mode from
     * feedItems, so later calls for it return early; the adapter page is closed only in adapter
     * mode.
     */
    protected void updateFeedItem(TabMode mode, boolean enabled, ArrayList<TextItem> items, int titleRes) {
        int idx = feedItems.indexOf(mode);
        if (idx < 0) {
            return;
        }
        boolean fromAdapter = items == null;
        if (!enabled) {
            feedItems.remove(idx);
            if (fromAdapter && feedAdapter.closePage(mode)) {
                feedChanged = true;
            }
            return;
        }
        StreamFragment streamFragment = null;
        if (fromAdapter) {
            //check if fragment has been created already
            streamFragment = feedAdapter.findPage(mode);
        }

        //check if the fragment exists
        if (streamFragment != null) {
            // An already created page is refreshed in place rather than added again.
            streamFragment.refresh();
        } else {
            //looks for the closest preceding tab that is already present
            for (int i = idx; i > 0; i--) {
                TabMode tab = feedItems.get(i - 1);
                int index;
                if (fromAdapter) {
                    index = feedAdapter.indexOfMode(tab);
                } else {
                    // In list mode positions come from the caller's items, e.g. items [A, C],
                    // feedItems [A, B, C], mode B: i=1 finds A at 0, so B goes to index 1.
                    index = indexOfMode(items, tab);
                }
                if (index >= 0) {
                    if (fromAdapter) {
                        // Only adapter changes set feedChanged; edits to the passed list leave it
                        // untouched.
                        feedAdapter.insertPageSilently(index + 1, new TextItem(this.activity.getString(titleRes), mode));
                        feedChanged = true;
                    } else {
                        items.add(index + 1, new TextItem(this.activity.getString(titleRes), mode));
                    }
                    return;
                }
            }
            //none of the preceding tabs is present
            if (fromAdapter) {
                feedAdapter.addPageSilently(new TextItem(this.activity.getString(titleRes), mode));
                feedChanged = true;
            } else {
                items.add(new TextItem(this.activity.getString(titleRes), mode));
            }
        }
    }

    /**
     * Finds every header view under root and wires clicks. All views except the five action
     * buttons get listeners without null checks, so the layout must contain them, while the action
     * buttons may be absent.
     */
    protected void bindViews(View root) {
        this.headerContainer = (ViewGroup) root.findViewById(R.id.headerContainer);
        this.avatarView = (ImageView) root.findViewById(R.id.avatarView);
        this.statsContainer = (ViewGroup) root.findViewById(R.id.statsContainer);
        this.titleView = (TextView) root.findViewById(R.id.fourthCompatTextView);
        this.subtitleView = (TextView) root.findViewById(R.id.thirdCompatTextView);
        this.verifiedView = (ImageView) root.findViewById(R.id.verifiedView);
        this.bioView = (TextView) root.findViewById(R.id.bioView);
        this.followerCountView = (TextView) root.findViewById(R.id.followerCountView);
        this.followingCountView = (TextView) root.findViewById(R.id.followingCountView);
        this.secondFollowerCountView = (TextView) root.findViewById(R.id.secondFollowerCountView);
        this.appointmentCountView = (TextView) root.findViewById(R.id.appointmentCountView);
        this.infoView = (TextView) root.findViewById(R.id.infoView);
        this.tabLayout = (TabLayoutAuto) root.findViewById(R.id.tabLayout);
        this.followButton = (AppCompatButton) root.findViewById(R.id.followButton);
        this.actionView = root.findViewById(R.id.actionView);
        this.actionButtonsContainer = root.findViewById(R.id.actionButtonsContainer);
        this.actionButton = (MaterialButton) root.findViewById(R.id.sixthButton);
        this.actionButtonTwo = (MaterialButton) root.findViewById(R.id.actionButtonTwo);
        this.actionButtonThree = (MaterialButton) root.findViewById(R.id.actionButtonThree);
        this.actionButtonFour = (MaterialButton) root.findViewById(R.id.actionButtonFour);
        this.actionButtonFive = (MaterialButton) root.findViewById(R.id.actionButtonFive);
        this.badgeContainer = (ViewGroup) root.findViewById(R.id.rootLayout);
        this.followerDetailView = (TextView) root.findViewById(R.id.followerDetailView);
        this.followingDetailView = (TextView) root.findViewById(R.id.followingDetailView);
        this.secondFollowerDetailView = (TextView) root.findViewById(R.id.secondFollowerDetailView);
        this.appointmentDetailView = (TextView) root.findViewById(R.id.appointmentDetailView);
        this.avatarView.setOnClickListener(view1 -> onHomeClick(view1));
        this.secondFollowerDetailView.setOnClickListener(view1 -> onMessageViewClick(view1));
        this.secondFollowerCountView.setOnClickListener(view1 -> onMessageClick(view1));
        this.appointmentCountView.setOnClickListener(view1 -> onFollowersClick(view1));
        this.appointmentDetailView.setOnClickListener(view1 -> onShareViewClick(view1));
        this.followingCountView.setOnClickListener(view1 -> onFollowingClick(view1));
        this.followingDetailView.setOnClickListener(view1 -> onSubtitleClick(view1));
        this.followerCountView.setOnClickListener(view1 -> onPostsClick(view1));
        this.followerDetailView.setOnClickListener(view1 -> onTitleClick(view1));
        this.followButton.setOnClickListener(view1 -> onFollowButtonClick(view1));
        this.actionView.setOnClickListener(view1 -> onShareClick(view1));
        this.statsContainer.setOnClickListener(view1 -> onContainerClick(view1));
        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(view1 -> onAction1Click(view1));
        }
        if (this.actionButtonTwo != null) {
            this.actionButtonTwo.setOnClickListener(view1 -> onAction2Click(view1));
        }
        if (this.actionButtonThree != null) {
            this.actionButtonThree.setOnClickListener(view1 -> onAction3Click(view1));
        }
        if (this.actionButtonFour != null) {
            this.actionButtonFour.setOnClickListener(view1 -> onAction4Click(view1));
        }
        if (this.actionButtonFive != null) {
            this.actionButtonFive.setOnClickListener(view1 -> onAction5Click(view1));
        }
    }

    /**
     * Forwards results to the pages held by feedAdapter, which exists only after setupFeed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        feedAdapter.forwardActivityResult(requestCode, resultCode, data);
    }

    public TabMode getMode() {
        return currentMode;
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to both header
     * and tab strip.
     */
    public void selectTab(int visibility) {
        headerContainer.setVisibility(visibility);
        tabLayout.setVisibility(visibility);
    }

    /**
     * Ignored until setupFeed has created the adapter.
     */
    public void updateStreamItem(StreamItem item, TabMode mode) {
        if (this.feedAdapter != null) {
            this.feedAdapter.updateItem(item, mode);
        }
    }

    /**
     * Only records the mode in selectedMode; no page is removed here.
     */
    public void removeMode(TabMode mode) {
        this.selectedMode = mode;
    }

    /**
     * feedItems is changed only when it lists the mode, but the adapter page is removed in either
     * case.
     */
    @Override
    public void onEmpty(TabMode mode) {
        int idx = feedItems.indexOf(mode);
        if (idx >= 0) {
            feedItems.remove(idx);
        }
        feedAdapter.removePage(mode);
    }

    protected void onHomeAction() {
        feedListener.onPhotoClicked();
    }

    protected void onSettingsAction() {
        feedListener.setFollowing(isVisible);
    }

    /**
     * A null profile is ignored. onProfileChanged fires only when appointmentEnabled goes from
     * false to true: binding false then true fires once, and a further true does not. During
     * construction feedAdapter is still null, so the adapter update is skipped.
     */
    public void bindProfile(UserProfile profile, boolean wellness) {
        if (profile == null) {
            return;
        }
        this.userProfile = profile;
        if (profile.appointmentEnabled && !this.wasAppointmentEnabled) {
            onProfileChanged();
        }
        // Stored after the check so the next bind compares against this profile.
        this.wasAppointmentEnabled = this.userProfile.appointmentEnabled;
        if (this.feedAdapter != null) {
            this.feedAdapter.updateProfiles(this.userProfile, this.profileData);
        }
        initFeed();
        refreshProfileViews();
        applyAppointment(wellness);
        onFragmentReady(this.fragmentManager);
    }

    protected void onAction1Action() {
        feedListener.onFabClicked();
    }

    /**
     * secondFollowerCountView shows the photo count and appointmentCountView the video count;
     * refreshProfileViews calls this last.
     */
    public void updateStats() {
        this.secondFollowerCountView.setText(String.valueOf(this.userProfile.photoCount));
        this.appointmentCountView.setText(String.valueOf(this.userProfile.videoCount));
    }

    protected void onAction2Action() {
        feedListener.onHeaderRefresh();
    }

    public void clearContent() {
        if (this.feedAdapter != null) {
            this.feedAdapter.refreshFeed();
        }
    }

    /**
     * On the own profile the load request is followed by a switch to MODE_MY_FEED, which hides
     * header and tabs.
     */
    public void onFollowButtonAction() {
        this.feedListener.onLoadMore();
        if (this.isOwnProfile) {
            onModeSelected(TabMode.MODE_MY_FEED);
        }
    }

    /**
     * Returns whatever the adapter reports for the current mode's page.
     */
    public boolean handleBackPress() {
        return this.feedAdapter.refreshPage(this.currentMode);
    }

    protected void onMessageAction() {
        feedListener.onRetry();
    }

    protected void onShareAction() {
        feedListener.setNotificationsEnabled(isVisible);
    }

    public void resetTabs() {
        this.feedAdapter.stopAll();
    }

    protected void onAction3Action() {
        feedActions.onFacebookClick();
    }

    public void setProfile(Profile profile) {
        this.profileData = profile;
    }

    protected void onFifthButtonAction() {
        feedActions.onInstagramClick();
    }

    /**
     * MODE_MY_FEED hides header and tabs; MODE_FEED shows them, resets that page and jumps to the
     * first page without animation; any other mode only updates currentMode.
     */
    public void onModeSelected(TabMode mode) {
        currentMode = mode;
        if (mode == TabMode.MODE_MY_FEED) {
            headerContainer.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else if (mode == TabMode.MODE_FEED) {
            headerContainer.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            feedAdapter.resetPage(currentMode);
            viewPager.setCurrentItem(0, false);
        }
    }

    protected void onAction5Action() {
        feedActions.onEmailClick();
    }

    protected void onAction6Action() {
        feedActions.onReloadRequested();
    }

    /**
     * viewMode is set to null after release, so a repeated call skips it.
     */
    public void release() {
        if (this.cacheHelper != null) {
            this.cacheHelper.release();
        }
        if (this.feedAdapter != null) {
            this.feedAdapter.releaseAll();
        }
        if (this.viewMode != null) {
            this.viewMode.release();
            this.viewMode = null;
        }
    }

    protected void onAction7Action() {
        feedActions.onWebsiteClick();
    }

    protected void onPostAction() {
        feedListener.onBack();
    }

    /**
     * Stops the page for mode; its tab and its entry in feedItems stay.
     */
    public void removeMode2(TabMode mode) {
        feedAdapter.stopPage(mode);
    }

    /**
     * Passes feedItems to the adapter's retainPages and sets feedChanged only when it returns
     * true; a false result leaves the flag as it was.
     */
    protected void markFeedChanged() {
        if (feedAdapter.retainPages(feedItems)) {
            feedChanged = true;
        }
    }

    /**
     * bioView may be absent from the layout, unlike most header views, so it is checked before
     * use.
     */
    protected void updateBio() {
        if (this.bioView != null) {
            this.bioView.setText(this.userProfile.biography);
        }
    }

    protected void initViews() {
        throw null;
    }

    protected void initHeader() {
        throw null;
    }

    protected void initStats() {
        throw null;
    }

    protected void onProfileChanged() {
        throw null;
    }

    public void applyAppointment(boolean wellness) {
        throw null;
    }

    protected void loadFeedItems(ArrayList<TextItem> items) {
        throw null;
    }

    protected void createFeedAdapter(Context context,
            ArrayList<TextItem> items,
            BaseProfileActivity.ProfileActionListener actionListener,
            ProfileFeedAdapter.FeedActions feedActions,
            ArrayList<View> headerViews) {
        throw null;
    }

    protected void initFeed() {
        throw null;
    }

    protected void initListeners() {
        throw null;
    }
}
