/*
 * Base screen that hosts fragments in a main container and a secondary container, checks login and
 * profile state, and polls project settings and the notification count through background jobs.
 * Jobs are queued with eventDispatcher, and their results come back as event bus events handled by
 * the inner EventSubscribers, which call the protected hooks that subclasses override. onCreate
 * builds the views, handles any task in the launch intent, registers the subscribers and starts
 * the first loads; onStart re-checks the session and reloads. The FragmentNavigator in
 * fragmentNavigator marks the current fragment, which gets back presses, activity results and
 * visibility refreshes.
 */
package app.garteno.ui;

import app.deeplink.NotificationHelper;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.MenuUtils;

import org.greenrobot.eventbus.Subscribe;

import app.config.ActivityLauncher;
import app.config.BoolConstants;

import app.core.ui.Language;
import app.db.adapter.AppSettings;

import app.core.callback.JobsPresenter;

import core.ads.PopupManager;

import app.image.ServiceClient;
import app.image.ShareIntents;

import app.notification.MessageHelper;

import app.model.ContentCategory;

import app.pusher.PusherService;

import app.contract.Checkable;
import app.contract.Refreshable;

import auth.AuthenticationEvent;

import app.prefs.PreferenceStore;

import logging.Logger;

import app.ui.WhatsOnYourMindFragment;
import app.ui.WoymSelectListener;

import conversation.UnreadCountRequest;

import loaders.ProjectSettingsLoader;

import org.parceler.Parcels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import de.lorletec.BaseApp;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.common.appupdate.AppUpdateUtils;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.activity.NotificationsCountJob;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.event.ObserverHolder;
import de.lorletec.core.jobs.profile.GetMemberGroupsJob;
import de.lorletec.core.jobs.project.ProjectSettingsLoadJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.databinding.ActivityMainBinding;
import de.lorletec.ui.base.QueuedEventActivity;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.messages.ConversationListFragment;
import de.lorletec.ui.notifications.NotificationsFragment;
import de.lorletec.ui.profile.PoiPickMode;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.edit.EditProfileBaseActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.Activatable;

import java.util.Calendar;
import java.util.HashSet;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Subclasses must implement initComponents and may override the empty hooks such as
 * onProjectSettingsLoaded, onSettingsLoaded and onFragmentStackEmpty.
 */
public abstract class MainActivityBase extends QueuedEventActivity<ActivityMainBinding> implements WhatsOnYourMindFragment.WoymSubmitListener {

    /**
     * Holds the registered EventSubscribers so onDestroy can unregister the same instance.
     */
    private Object eventSubscriber;

    /**
     * This field and the four below are set from outside by MainActivityInjector.
     */
    protected Language sessionHelper;
    protected PusherService eventBus3;
    protected JobsPresenter userSession;
    protected PopupManager preferenceStore;
    protected ServiceClient toolbarHelper;

    /**
     * Null when no support action bar is set; the title setters check for this.
     */
    protected ActionBar actionBar;
    /**
     * Navigator of the currently shown fragment.
     */
    protected FragmentNavigator fragmentNavigator;
    protected Menu menu;
    /**
     * Menu items shown by updateMenuState when no fragment supplies its own items.
     */
    protected HashSet<Integer> badgeIds;
    /**
     * Starts at -1 until setNotificationCount stores a real value.
     */
    protected int notificationCount = -1;
    /**
     * Badge that shows the number of notifications.
     */
    protected TextView notificationBadge;
    protected MessageHelper messageHelper;
    protected String pendingTitle;
    protected String pendingSubtitle;
    /**
     * User profile is incomplete.
     */
    protected boolean profileIncomplete;
    private FragmentNavigator pendingNavigator;
    /**
     * Used to determine if a new project is active. Set in {@link #loadProjectData(boolean)}.
     */
    private String lastProjectId;

    /**
     * Run every time user hits MainActivity.
     *
     * @return false if the authentication has to be refreshed.
     */
    private boolean ensureLoggedIn() {

        // Without a login, the user is sent to authentication unless BOOL_ALIAS_04 is set, which
        // lets a logged-out user continue.
        if (!isLoggedIn() && !BoolConstants.BOOL_ALIAS_04) {
            refreshAuth(false, false);
            return false;
        } else if (prefs.isLogoutStarted() || isLoggedIn() && EmptyUtils.isEmptyString(getConfig().getProfileInfo().getId())) {
            refreshAuth(false, true);
            return false;
        } else if (isSessionExpired()) {
            // An expired session does not block the caller: the login job runs in the background
            // and the method still returns true.
            if (isLoggedIn()) eventDispatcher.addJobInBackground(LoginJob.create(sessionId).build());
        }

        return true;
    }

    protected void onSessionChecked() {

    }

    /**
     * Sets a flag if user needs to edit his profile before use.
     */
    protected void validateProfileState() {
        // A logged-out user has no profile to check when BOOL_ALIAS_04 allows logged-out use.
        if (!isLoggedIn() && BoolConstants.BOOL_ALIAS_04) {
            return;
        }
        if (getConfig().getProfileInfo().isEmpty()) {
            return;
        }
        // The validity and age checks run only with BOOL_ALIAS_03; each shows a toast, sets
        // profileIncomplete and returns early, so onProfileValidated is skipped.
        if (BoolConstants.BOOL_ALIAS_03) {
            if (!getConfig().getProfileInfo().isProfileValid()) {
                Toast.makeText(this, getString(2131953203), Toast.LENGTH_LONG).show();
                profileIncomplete = true;
                return;
            }
            if (!EmptyUtils.isEmptyDate(getConfig().getProfileInfo().getBirthdate())) {
                Calendar cal = Calendar.getInstance();
                // The cutoff is today minus 16 years; a birthdate after it means the user is
                // younger than 16, e.g. a birthdate ten years back fails.
                cal.add(Calendar.YEAR, -16);
                if (getConfig().getProfileInfo().getBirthdate().after(cal.getTime())) {
                    Toast.makeText(this, getString(2131953797), Toast.LENGTH_LONG).show();
                    profileIncomplete = true;
                    return;
                }
            }
        }
        // This check runs whatever BOOL_ALIAS_03 is, and it has no return, so onProfileValidated
        // still runs after its toast.
        if (EmptyUtils.isEmptyDate(getConfig().getProfileInfo().getBirthdate())) {
            Toast.makeText(this, getString(2131952783), Toast.LENGTH_LONG).show();
            profileIncomplete = true;
        }
        onProfileValidated();
    }

    protected void onProfileValidated() {

    }

    protected void clearActiveNavigator() {

        // Clears the navigator's cached fragment so the next configure creates a new one.
        if (fragmentNavigator != null) fragmentNavigator.releaseFragment();
    }

    /**
     * Runs task specified in Intent
     *
     * @return true if the Intent is null, was handled or has a next task
     */
    protected boolean handleNextTask(Intent intent) {

        if (intent == null) return true;

        // Notification intents take precedence over an EXTRA_NEXT_TASK extra.
        if (NotificationHelper.handleNotificationIntent(this, intent)) return true;

        if (intent.hasExtra("EXTRA_NEXT_TASK")) {

            Class nextTask = (Class) intent.getSerializableExtra("EXTRA_NEXT_TASK");
            if (nextTask == null) return true;

            // An activity class is started with all extras of the incoming intent copied over.
            if (Activity.class.isAssignableFrom(nextTask)) {

                Intent next = new Intent(this, nextTask).putExtras(intent);
                int requestCode = intent.getIntExtra("EXTRA_NEXT_TASK_BACKSTACK", -1);
                // A positive EXTRA_NEXT_TASK_BACKSTACK value is used as the request code; the
                // default -1, or 0, starts the activity without expecting a result.
                if (requestCode > 0) startActivityForResult(next, requestCode);
                else startActivity(next);
            }
            else if (ConversationListFragment.class.isAssignableFrom(nextTask)) onJobTaskRequested();
            // Any class in EXTRA_NEXT_TASK counts as handled, even one that is neither an activity
            // nor a ConversationListFragment.
            return true;
        }
        return false;
    }

    @Override
    protected ActivityMainBinding createBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    /**
     * Returns the fragment in the secondary container or, if there is none, the one in the
     * main container.
     */
    protected Fragment getCurrentFragment2() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(getContainerId(true));

        if (fragment == null)
            fragment = getSupportFragmentManager().findFragmentById(getContainerId(false));

        return fragment;
    }

    protected Fragment findFragment(boolean isSecondaryFrame) {
        // FragmentNavigator.findExistingFragment reads its container through this method.
        return getSupportFragmentManager().findFragmentById(getContainerId(isSecondaryFrame));
    }

    protected int getContainerId(boolean isSecondaryFrame) {
        // The secondary container id depends on BOOL_ALIAS_11; the main container id is fixed.
        return isSecondaryFrame ? (BoolConstants.BOOL_ALIAS_11 ? 2131362032 : 2131363540) : 2131361882;
    }

    protected void setupActionBar() {

        // The toolbar from the view binding becomes the support action bar; the home button is
        // shown as an up arrow.
        setSupportActionBar(((ActivityMainBinding) binding).toolbar);
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public void fetchNotificationCount() {

        // Needs a login and a loaded profile; the count arrives later as an UnreadCountRequest
        // event handled in onGetNotificationCountEvent.
        if (!isLoggedIn() || getConfig().getProfileInfo().isEmpty()) return;
        eventDispatcher.addJobInBackground(new NotificationsCountJob(getConfig().getProfileInfo().getId(), getConfig().getProfileInfo().getNotificationLastReceived(), sessionId));
    }

    /*
     ****************************************
     ****************************************
     * LOAD CONTENT
     ****************************************
     ****************************************
     */

    // Keys for project polling
    private static final String LAST_GET_PRJ_DATA_TIME = "LAST_GET_PRJ_DATA_TIME";
    // the interval of polling the data from project
    private static final long INTERVAL_GET_PRJ_DATA = 1000 * 60 * 60; // every hour

    /**
     * Preference key for the time ads were last requested with the project settings.
     */
    private static final String LAST_GET_AD_DATA_TIME = "LAST_GET_AD_DATA_TIME";
    // the interval for polling the banner/interstitial for a project
    private static final long INTERVAL_GET_AD_DATA = 1000 * 60 * 15; // every 15 minutes

    /*
     Loads the project data if forced or if the last load is older than the polling interval.
  */ public void loadProjectData(boolean force) {
        // Unless forced, nothing happens while the last load is under an hour old, so onCreate
        // followed by onStart loads only once: the first call writes the timestamp the second call
        // reads.
        if (!force && !prefs.isOlderThan(LAST_GET_PRJ_DATA_TIME, INTERVAL_GET_PRJ_DATA))
            return;
        long splash_page = DateTime.now().getMillis();
        SharedPreferences.Editor editor = prefs.edit().putLong(LAST_GET_PRJ_DATA_TIME, splash_page);
        // Ads are requested when forced or when their own timestamp is over 15 minutes old; e.g. a
        // non-forced load 61 minutes after the last one also reloads ads.
        boolean sync_ads = force || prefs.isOlderThan(LAST_GET_AD_DATA_TIME, INTERVAL_GET_AD_DATA);
        if (sync_ads) editor.putLong(LAST_GET_AD_DATA_TIME, splash_page);
        editor.apply();
        // Remembered so onActivityResult can force a reload when the app project has changed.
        lastProjectId = ProjectManager.getAppProject(prefs);

        // Profile data and the allowed-country check are requested only on forced loads; the
        // result comes back as a ProjectSettingsLoader event.
        eventDispatcher.addJobInBackground(ProjectSettingsLoadJob.params(sessionId)
                .withLoadAds(sync_ads)
                .withLoadProfile(force)
                .withCheckCountryAllowed(force)
                .withProject(lastProjectId, getExtraProjectParams())
                .withFields(getPoiFields())
                .build());
    }

    protected void onProjectSettingsLoaded(ProjectSettingsLoadResult result) {

    }

    protected void onSettingsLoaded(GetMemberGroupsJob.MemberGroupsChangedEvent event) {

    }

    protected void onJobTaskRequested() {

    }

    /**
     * Extra parameters sent with the project id by {@link ProjectSettingsLoadJob}.
     */
    protected String getExtraProjectParams() {
        return null;
    }

    /**
     * POI fields requested by {@link ProjectSettingsLoadJob}.
     */
    protected String getPoiFields() {
        return PoiService.getProjectFields();
    }

    public void setActionBarTitle(CharSequence title) {
        // Only the action bar subtitle is set here, not its title.
        if (actionBar != null) actionBar.setSubtitle(title);
    }

    public void setTitleAndSubtitle(CharSequence title, CharSequence subtitle) {

        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setSubtitle(subtitle);
        } else {
            // Without an action bar only the activity title is set and the subtitle is dropped.
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Passing an empty subtitle clears any subtitle from an earlier screen.
        setTitleAndSubtitle(title, "");
    }

    protected void onIntegrationChanged() {

    }

    public void setBottomBarVisible(boolean visible) {

        if (visible) {

            ViewGroup.MarginLayoutParams lp =

                    (ViewGroup.MarginLayoutParams) ((ActivityMainBinding) binding).contentFrame.getLayoutParams();

            // The 48 dp margin is added only when the margin is zero, so repeated calls do not
            // stack it; hiding resets it to zero.
            if (lp.bottomMargin == 0) {
                lp.bottomMargin = AndroidUtils.dpToPixels(getResources(), 48);
            }

            ((ActivityMainBinding) binding).bottomNavigation.setVisibility(View.VISIBLE);

        } else {

            ((ViewGroup.MarginLayoutParams) ((ActivityMainBinding) binding).contentFrame.getLayoutParams()).bottomMargin = 0;
            ((ActivityMainBinding) binding).bottomNavigation.setVisibility(View.GONE);
        }
    }

    protected void openProfileEdit() {
        EditProfileBaseActivity.startEditProfile(this, 1);
    }

    /**
     * Works like the FragmentNavigator path without clearStack, but always in the main container
     * and without tracking the fragment in a navigator.
     */
    protected void showFragment(Class<? extends Fragment> fragmentClass, String tag, Bundle args) {

        FragmentManager manager = getSupportFragmentManager();

        if (manager.findFragmentByTag(tag) == null) {

            FragmentTransaction transaction = manager.beginTransaction();
            // hide keyboard
            Fragment f = findFragment(false);

            // A visible WhatsOnYourMindFragment is hidden and the keyboard closed, so it does not
            // stay on screen under the new fragment.
            if (f instanceof WhatsOnYourMindFragment) {
                AndroidUtils.hideKeyboard(this);
                transaction.hide(f);
            }

            Fragment instance = manager.getFragmentFactory().instantiate(getClassLoader(), fragmentClass.getName());
            if (args != null) instance.setArguments(args);

            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .addToBackStack(tag)
                    .add(getContainerId(false), instance, tag)
                    .commitAllowingStateLoss();

        } else {
            // The tag is already on the back stack: entries above it are popped and that entry
            // stays.
            manager.popBackStack(tag, 0);
        }
    }

    /*
     ****************************************
     ****************************************
     * CONTENTS CREATION
     ****************************************
     ****************************************
     */

    /**
     * Sets up the activity's components. Called in onCreate before the action bar is set up.
     */
    protected abstract void initComponents();

    @Override
    public void onSubmit(WOYM woym) {

        if (woym == null) return;

        setBottomBarVisible(true);
        Fragment f = null;

        // The fragment in the navigator's container gets the first chance to take the selection;
        // if it is a WoymSelectListener, nothing else happens.
        if (fragmentNavigator != null) {
            f = fragmentNavigator.findExistingFragment(this);
            if (f instanceof WoymSelectListener) {
                ((WoymSelectListener) f).onWoymSelected(woym);
                return;
            }
        }

        // Only BODYSCALE shares get a WoymActionListener to handle the creation result; other
        // types start without a listener.
        if (ContentCategory.BODYSCALE.equals(woym.shareActivityType)) {
            // Handle the event in WoymActionListener.
            woym.startCreating(this, eventDispatcher, eventBus, new WoymActionListener(this));
        } else {
            woym.startCreating(this, eventDispatcher, eventBus, null);
        }

        // Pops one back stack entry and resets the title after creation has started.
        getSupportFragmentManager().popBackStack();
        setTitle(2131952511);
    }

    protected void onWoymCancelled() {

    }

    // Launch the WOYM activity
    public void openWoym(int selfChk) {
        WOYMActivity.startNew(this, 0, selfChk, "");
    }

    private void handleWoymResult(UserActivity result, WOYM wo, String msg) {
        // A null WOYM does nothing; otherwise the body check detail screen opens.
        if (wo == null) return;
        ActivityLauncher.openBodycheckDetailFromList(this);
    }

    public static void forwardWoymResult(MainActivityBase activity, UserActivity result, WOYM wo, String msg) {
        // Static entry point that reaches the private handler from outside the instance.
        activity.handleWoymResult(result, wo, msg);
    }

    /**
     * Opens a chooser to share the app.
     */
    @SuppressLint("StringFormatInvalid")
    public static void shareApp(Activity activity, AppSettings config, PreferenceStore source) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String label = AndroidUtils.getString(activity.getResources(), 2131951760);
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(2131952855, label));
        String link = ShareIntents.buildAppShareText(activity, source);
        // The configured share text is used only with BOOL_ALIAS_02 set and a non-empty text;
        // otherwise a formatted text with the app label and the share link is built.
        if (BoolConstants.BOOL_ALIAS_02 && !EmptyUtils.isEmptyString(config.shareText)) {
            intent.putExtra(Intent.EXTRA_TEXT, config.shareText);
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(2131952854, label, link));
        }
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(2131953449)));
        } catch (ActivityNotFoundException e) {
            Logger.log(e);
        }
    }

    protected void setNotificationCount(int newCount) {
        notificationCount = newCount;
        // When AppUpdateUtils reports a pending update, one extra is added, e.g. 3 unread
        // notifications show as 4.
        if (AppUpdateUtils.hasPendingUpdate(prefs, 342243800)) notificationCount++;
        // The count is stored even without a badge view, so it is kept for later use.
        if (notificationBadge == null) return;
        // Zero or negative counts, including the initial -1, hide the badge.
        if (notificationCount > 0) {
            notificationBadge.setText(String.valueOf(notificationCount));
            notificationBadge.setVisibility(View.VISIBLE);
        } else {
            notificationBadge.setVisibility(View.GONE);
        }
    }

    protected void updateMenuState() {

        // With fragments on the back stack, a NotificationsFragment shows its own menu items and
        // the method returns if MenuUtils reports success; otherwise badgeIds are shown.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            onFragmentPopped();

            Fragment f = getCurrentFragment2();
            if (f instanceof NotificationsFragment) {
                if (MenuUtils.showItems(menu, ((NotificationsFragment) f).menuItemIds)) return;
            }
        } else onFragmentStackEmpty();

        MenuUtils.showItems(menu, badgeIds);
    }

    protected void onFragmentPopped() {
    }

    protected void onFragmentStackEmpty() {
    }

    protected void registerPushNotifications() {

        // The selfie variant never registers for push notifications.
        if (BaseApp.isSelfieVariant()) return;

        // Only registers if user is logged in and topics are not subscribed yet.
        if (isLoggedIn() && !prefs.isTopicsSubscribed()) {
            RegisterDeviceForPNsJob.scheduleRegistration(this, false);
        }
    }

    @Override
    public ViewGroup getSnackbarParent() {
        return ((ActivityMainBinding) binding).overlayFrame;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the listed request codes are handled; any other code does nothing beyond the super
        // call.
        switch (requestCode) {
            case 202:
            case 220:
                // The POI id is always read for 220, but for 202 only with BOOL_ALIAS_01 set and a
                // loaded profile; otherwise oldPoiId is null.
                String oldPoiId = BoolConstants.BOOL_ALIAS_01 && !getConfig().getProfileInfo().isEmpty() && requestCode == 202 || requestCode == 220 ? getConfig().getProfileSettings().getPoiId() : null;
                if (BaseApp.getAppVariant() != BaseApp.AppVariant.quizme) {
                    validateProfileState();
                }
                String projectId = ProjectManager.getAppProject(prefs);
                // A changed app project forces a full reload, including profile and ads.
                if (!EqualityUtils.stringsEqual(lastProjectId, projectId)) loadProjectData(true);

                // A changed POI takes precedence over reopening the profile editor and over
                // forwarding the result.
                if (BoolConstants.BOOL_ALIAS_01 && !EqualityUtils.stringsEqual(getConfig().getProfileSettings().getPoiId(), oldPoiId)) {
                    onWoymCancelled();
                } else if (profileIncomplete) {
                    // The flag is reset before reopening the editor, so the editor opens again
                    // only if a later validation sets it again.
                    profileIncomplete = false;
                    openProfileEdit();
                } else {
                    dispatchActivityResult(requestCode, resultCode, data);
                }

                break;
            case 235:
                // Cancelled results are ignored. A negative EXTRA_COUNT requests a fresh count; a
                // count of zero or more leaves the badge as it is.
                if (resultCode != RESULT_OK) return;
                if (data != null) {
                    if (data.hasExtra("EXTRA_COUNT")) {
                        int cnt = data.getIntExtra("EXTRA_COUNT", -1);
                        if (cnt < 0) fetchNotificationCount();
                    } else if (data.hasExtra("EXTRA_NOTIFICATION")) {
                        handleNextTask(data);
                    }
                }
                break;
            case 213:
            case 214:
            case 216:
                dispatchActivityResult(requestCode, resultCode, data);
                break;
            case 242:
                if (resultCode != RESULT_OK) return;
                if (data != null) {
                    // The WOYM is unwrapped with Parceler; onSubmit returns early on null.
                    onSubmit((WOYM) Parcels.unwrap(data.getParcelableExtra("EXTRA_WOYM")));
                }
                break;
        }
    }

    private void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the navigator's tracked fragment gets the result, not every fragment in the
        // containers.
        if (fragmentNavigator != null && fragmentNavigator.getFragment() != null) {
            fragmentNavigator.getFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleProjectSettings(ProjectSettingsLoadResult result) {

        if (result == null) {
            return;
        }

        // When a POI must be picked at login, the picker opens instead of running the loaded and
        // integration hooks.
        if (result.selectPoiAtLogin) {
            SelectPoiActivity.startPicker(this, null, null, 260, true, PoiPickMode.pick_and_save_at_login);
        } else {
            onProjectSettingsLoaded(result);
            // onIntegrationChanged runs after onProjectSettingsLoaded, only when integration or
            // approval data changed.
            if (result.hasPsTechIntegrationChanges || result.hasIsApprovedChanges) {
                onIntegrationChanged();
            }
        }
    }

    /**
     * Static, package-level entry point used by the event subscriber to reach the private handler.
     */
    static void forwardProjectSettings(MainActivityBase activity, ProjectSettingsLoadResult result) {
        activity.handleProjectSettings(result);
    }

    @Subscribe
    public void onAppStateChanged(ObserverHolder e) {
        // On ON_START, the navigator's fragment is told it is visible again, but only while it is
        // still the fragment in its container.
        if (e.observer == Lifecycle.Event.ON_START && fragmentNavigator != null && fragmentNavigator.currentFragment != null) {
            Fragment f = fragmentNavigator.findExistingFragment(this);
            if ((f == fragmentNavigator.currentFragment) && (f instanceof Refreshable)) ((Refreshable) f).onVisible();
        }
    }

    @Override
    public void onBackPressed() {

        // Both the fragment in the navigator's container and the navigator's own fragment may take
        // the back press; either returning true stops it.
        if (fragmentNavigator != null && fragmentNavigator.getFragment() != null) {
            Fragment f = fragmentNavigator.findExistingFragment(this);
            if (f instanceof Checkable) {
                if (((Checkable) f).handleBack()) return;
            }

            f = fragmentNavigator.getFragment();
            if (f instanceof Checkable) {
                if (((Checkable) f).handleBack()) return;
            }
        }

        Fragment f = getCurrentFragment2();

        // Let the WhatsOnYourMindFragment handle the back press first.
        if (f instanceof WhatsOnYourMindFragment && ((WhatsOnYourMindFragment) f).handleBackPressed()) return;
        // The default handling may pop the back stack, so the top fragment is read again
        // afterwards to reset the title.
        super.onBackPressed();

        f = getCurrentFragment2();
        if (f == null) return;

        if (f instanceof GymLocationsFragment) {
            GymLocationsFragment m = (GymLocationsFragment) f;

            // GymLocationsFragment gets its tag as title and its location label as subtitle; other
            // fragments use their tag as the title.
            setTitleAndSubtitle(m.getFragmentTag(), m.getLocationLabel());
        } else {
            String tag = f.getTag();
            if (tag != null) setTitle(tag);
        }
    }

    /**
     * The screen's event bus subscribers. A public class, since the event bus calls its methods
     * by reflection.
     */
    public class EventSubscribers {

        /**
         * Re-authenticates with the same flags ensureLoggedIn uses when a profile id is missing.
         */
        private void refreshAuthOnUi() { MainActivityBase.this.refreshAuth(false, true);}

        @Subscribe
        public void onAuthenticationEvent(AuthenticationEvent e) {

            // Events whose id does not match this screen's sessionId belong to another caller and
            // are ignored.
            if (!EqualityUtils.equalNonEmpty(e.eventId, sessionId)) return;

            // clear the last auth time
            prefs.clearLastAuthTime();

            switch (e.errorCode) {
                case 400:
                case 4001:
                case 4002:
                case 4004:
                case 4400:
                case 4403:
                case 4406:
                case 4408:
                case 4409:
                case 4410:
                    // This subscriber has no thread mode, so it runs on the posting thread; the
                    // refresh is moved to the UI thread.
                    runOnUiThread(() -> refreshAuthOnUi());
                    break;
                default:
                    break;
            }
        }

        /**
         * Get notifications count
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetNotificationCountEvent(UnreadCountRequest e) {
            // A shown error dialog ends handling; otherwise a non-null value is used as the new
            // count.
            if (e.showErrorDialog(MainActivityBase.this)) return;

            Object count = e.value;
            if (count != null) setNotificationCount((Integer) count);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetProjectDataEvent(ProjectSettingsLoader e) {

            // Stops when handleError reports an error for this session.
            if (handleError(e, sessionId)) return;

            forwardProjectSettings(MainActivityBase.this, e.value);
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onSettingsLoadJobEvent(GetMemberGroupsJob.MemberGroupsChangedEvent event) {
            // The sticky event is removed, so a later registration does not receive the same event
            // again.
            eventBus.removeStickyEvent(GetMemberGroupsJob.MemberGroupsChangedEvent.class);
            MainActivityBase.this.onSettingsLoaded(event);
        }
    }

    @Override
    protected void onCreate(Bundle saved_instance_state) {

        super.onCreate(saved_instance_state);

        // Stops setup when the base class has already finished the activity.
        if (isFinishing()) return;

        // Components must exist before the action bar is set up and before any task from the
        // intent runs.
        initComponents();

        setupActionBar();

        /*
         * Handle a task passed with the launch intent.
         */
        handleNextTask(getIntent());

        /* All Events */
        eventSubscriber = new EventSubscribers();

        // Subscribers are registered before the jobs are queued, so their result events can be
        // received.
        eventBus.register(eventSubscriber);
        loadProjectData(false);
        fetchNotificationCount();
        /* Register push notifications */
        registerPushNotifications();
        // clear the last time when the app was opened
        prefs.removeKeys("LAST_ON_OPEN_INTERVAL_TIME");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate can return before the subscriber is created, so there may be nothing to
        // unregister.
        if (eventSubscriber != null) eventBus.unregister(eventSubscriber);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    Fragment fragment = getCurrentFragment2();
                    // An Activatable fragment gets the back key first; if it returns false, the
                    // default handling runs.
                    if (fragment instanceof Activatable) {
                        // return true if handled
                        return ((Activatable) fragment).handleBackPress() ||
                                super.onKeyDown(keyCode, event);
                    }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity handles the task of each new intent as at launch.
        handleNextTask(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the stored notification count at once, before any fresh count arrives.
        setNotificationCount(prefs.getNotificationsCount());
        // When the session needs refreshing, the project load is skipped; otherwise it runs only
        // if the hourly interval has passed.
        if (ensureLoggedIn()) loadProjectData(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
