/*
 * Renders the header and tabbed pages of a profile screen on top of ProfileFeedView, filling and
 * styling views the base class provides. bindViews looks up the header widgets, and initViews
 * reads avatarImage and badgeImage, so it relies on bindViews having run first; initViews also
 * stores the accent color that later styling uses. initHeader and initStats then fill the gym,
 * fitpoint, badge, profession and contact-button sections from userProfile and profileData.
 * buildTabs rebuilds the ordered list of tab modes in feedItems, first from loadFeedItems and
 * again from applyAppointment. The fitpoint controller is created on first use and then reused,
 * and the my-feed timeline is rebuilt on each selection of that mode.
 */
package profile.overview;

import static app.gyms.schedule.TabMode.MODE_APPOINTMENTS;
import static app.gyms.schedule.TabMode.MODE_COURSES;
import static app.gyms.schedule.TabMode.MODE_GALLERY;
import static app.gyms.schedule.TabMode.MODE_MAIN_INFO;
import static app.gyms.schedule.TabMode.MODE_MY_FEED;
import static app.gyms.schedule.TabMode.MODE_NUTRITION;
import static app.gyms.schedule.TabMode.MODE_RATINGS;
import static app.gyms.schedule.TabMode.MODE_SAVED;
import static app.gyms.schedule.TabMode.MODE_SERVICES;
import static app.gyms.schedule.TabMode.MODE_WORKOUT;

import app.profile.stream.ProfileFeedAdapter;
import app.profile.stream.ProfileFeedListener;
import app.profile.stream.StreamAdapter;

import app.gyms.schedule.ProfileTabAdapter;
import app.gyms.schedule.ProfileTimelineFragment;
import app.gyms.schedule.StreamFragment;
import app.gyms.schedule.TabMode;
import de.lorletec.ui.home.model.StreamItem;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.StringUtils;
import app.util.ViewStyler;
import app.util.ViewUtils;

import app.config.BoolConstants;

import app.core.ui.ThemeManager;

import app.search.TextItem;

import profiletypes.BodybuildingDiscipline;
import profiletypes.Sport;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.common.text.SizeAwareTextView;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.profile.ProfileActivitiesController;
import de.lorletec.ui.profile.ProfileFeedView;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.ratingbar.BaseRatingBar;

import java.util.ArrayList;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Custom ui to be added inside the profile ui
 */
public class ProfileOverviewView extends ProfileFeedView implements ProfileContent {

    /*
        views
    */
    private ImageView avatarImage;

    /**
     * Holds the fitpoint number and label; it is always shown or hidden together with
     * fitpointContainer.
     */
    private TextView fitpointValue;
    private View fitpointContainer;

    private TextView subtitleLabel;
    private BaseRatingBar ratingBar;
    private AppCompatImageView badgeImage;

    private View headerView;
    private View dividerView;

    /**
     * Shows train2GetherCount as plain text; a click on it, like a click on nameView2, opens
     * settings on the own profile.
     */
    private TextView statsLabel;
    //Name View
    private SizeAwareTextView nameView2;

    /**
     * Manages all fitpoint logic
     */
    protected ProfileActivitiesController fitpointPresenter;

    /**
     * Timeline for MODE_MY_FEED, replaced by a new instance on each selection of that mode; it
     * stays null until then, which handleBackPress and onActivityChanged check.
     */
    private ProfileTimelineFragment feedPresenter;

    /**
     * Set by initFeed; until then updateFitpointVisibility keeps both fitpoint views hidden.
     */
    private boolean contentLoaded;
    /**
     * Secondary theme color or medium_yellow, set in initViews and used for the badge, rating bar,
     * profession text and fitpoint number; it reads as 0 before initViews runs.
     */
    private int accentColor;

    /**
     * Every argument goes to ProfileFeedView unchanged, so all view fields of this class stay null
     * until bindViews runs.
     */
    public ProfileOverviewView(Activity activity, ThemeManager profileListener, FragmentManager fragmentManager, UserProfile userProfile, boolean isOwnProfile, String profileTitle, ViewGroup viewGroup, ViewPager viewPager, BaseProfileActivity.ProfileActionListener profileActions, ProfileFeedListener feedCallbacks, ProfileFeedAdapter.FeedActions feedListener, ArrayList<View> toolbarActions) {
        super(activity, profileListener, fragmentManager, userProfile, isOwnProfile, profileTitle, viewGroup, viewPager, profileActions, feedCallbacks, feedListener, toolbarActions);
    }

    /**
     * Calls super first so the inherited views exist, then finds the header widgets under the
     * given root; on other users' profiles the stats label and name view are hidden but still get
     * their click listeners.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        headerView = view.findViewById(R.id.header_container);

        subtitleLabel = (TextView) view.findViewById(R.id.subtitle);

        fitpointContainer = view.findViewById(R.id.fitpointContainer);
        fitpointValue = (TextView) view.findViewById(R.id.fitpointValue);
        avatarImage = (ImageView) view.findViewById(R.id.avatar);
        ratingBar = (BaseRatingBar) view.findViewById(R.id.trainer_rate_bar);
        badgeImage = (AppCompatImageView) view.findViewById(R.id.badge_icon);
        dividerView = view.findViewById(R.id.header_divider);

        statsLabel = (TextView) view.findViewById(R.id.statsLabel);
        //STATS NAME VIEW
        nameView2 = (SizeAwareTextView) view.findViewById(R.id.statsNameView);
        if (!isOwnProfile) {
            statsLabel.setVisibility(View.GONE);
            nameView2.setVisibility(View.GONE);
        }

        //ADD CLICK LISTENER
        statsLabel.setOnClickListener(v -> ProfileOverviewView.this.onHomeClick(v));
        nameView2.setOnClickListener(v -> ProfileOverviewView.this.onNameClick(v));

    }

    /**
     * After the base update, hides the subtitle on other users' profiles and rounds avatarView:
     * 2dp in pixels goes to the first four corner arguments and six times that to the fifth, so a
     * result of 6 from dpToPixels gives 6, 6, 6, 6 and 36, with 0.3f last.
     */
    @Override
    protected void updateAvatar() {
        super.updateAvatar();

        if (!isOwnProfile) {
            subtitleLabel.setVisibility(View.GONE);
        }

        int avatarRadius = AndroidUtils.dpToPixels(activity, 2);
        ViewStyler.applyCorners(avatarView,
                avatarRadius, avatarRadius, avatarRadius, avatarRadius, avatarRadius * 6, 0.3f);
    }

    /**
     * With theming on, pushes the secondary and button text colors into ViewUtils, tints the
     * avatar, tab layout and fitpoint container, and applies the secondary tint list to the follow
     * button's text and stroke and to all five action button icons.
     */
    @Override
    protected void initViews() {
        if (profileListener.isThemeEnabled()) {
            ViewUtils.applyColors(profileListener.getSecondaryColor(), profileListener.getButtonTextColor());
            profileListener.applySecondaryTint(activity, avatarImage, tabLayout, fitpointContainer);
            accentColor = profileListener.getSecondaryColor();

            final ColorStateList primaryTintList = profileListener.getSecondaryTintList();
            followButton.setTextColor(primaryTintList);
            ((MaterialButton) followButton).setStrokeColor(primaryTintList);
            actionButton.setIconTint(primaryTintList);
            actionButtonTwo.setIconTint(primaryTintList);
            actionButtonThree.setIconTint(primaryTintList);
            actionButtonFour.setIconTint(primaryTintList);
            actionButtonFive.setIconTint(primaryTintList);

        } else {
            accentColor = ContextCompat.getColor(activity, R.color.medium_yellow);
        }

        // Layer 0 is drawn first, so the centered badge icon sits on top of the accent-tinted card
        // shape.
        Drawable[] layers = new Drawable[2];
        layers[0] = ViewUtils.getTintedDrawable(R.drawable.woym_trainer_card_expert, activity, accentColor);
        layers[1] = AppCompatResources.getDrawable(activity, R.drawable.badge_center_13dp);
        LayerDrawable drawable = new LayerDrawable(layers);
        badgeImage.setImageDrawable(drawable);
        ratingBar.setTint(accentColor);
    }

    /**
     * Does nothing while userProfile is null; otherwise refreshes the gym section, fitpoint views
     * and professional badge in that order, and the badge step also needs profileData.
     */
    @Override
    protected void initHeader() {
        if (userProfile == null) {
            return;
        }
        updateGymSection();
        updateFitpointVisibility();
        updateProfessionalBadge();
    }

    /**
     * Empty body with no super call, so any base listener setup is skipped; this class sets its
     * click listeners in bindViews.
     */
    @Override
    protected void initListeners() {
    }

    /**
     * When the config flag hides trainer info or the user is not a pro, hides the header, info
     * line, contact buttons and rating, using INVISIBLE for the rating bar so it keeps its space.
     * Otherwise it shows them, builds the info line and shows each contact button only when its
     * field is non-empty.
     */
    @Override
    protected void initStats() {

        if (BoolConstants.HIDE_TRAINER_INFO
                || !userProfile.isPro) {
            headerView.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);

            actionButton.setVisibility(View.GONE);
            actionButtonTwo.setVisibility(View.GONE);
            actionButtonThree.setVisibility(View.GONE);
            actionButtonFour.setVisibility(View.GONE);
            actionButtonFive.setVisibility(View.GONE);

            ratingBar.setVisibility(View.INVISIBLE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(userProfile.profileRecord.rating);

            // Builds "profession - sports - disciplines": discipline titles need subSubProfessions
            // and then also list subProfessions, while with only subProfessions just the sport
            // titles are appended.
            String concatString = "";
            if (userProfile.profileRecord.profession != null) {
                concatString = userProfile.profileRecord.profession.getTitle(activity);
                if (!EmptyUtils.isEmptyCollection(userProfile.profileRecord.subSubProfessions)) {
                    concatString += " - " + Sport.titlesOf(userProfile.profileRecord.subProfessions, activity) +
                            " - " + BodybuildingDiscipline.titlesOf(userProfile.profileRecord.subSubProfessions, activity);
                } else if (!EmptyUtils.isEmptyCollection(userProfile.profileRecord.subProfessions)) {
                    concatString += " - " + Sport.titlesOf(userProfile.profileRecord.subProfessions, activity);
                }
            }
            // tempLength marks where the styled prefix ends: for profession "Coach" and sports
            // "Yoga" the text is "Coach | Yoga" and tempLength is 8, so "Coach | " gets the accent
            // color and medium font and "Yoga" is bold.
            int tempLength = concatString.length();
            if (!EmptyUtils.isEmptyString(userProfile.appearanceData.sports)) {
                concatString += " | ";
                tempLength = concatString.length();
                concatString += userProfile.appearanceData.sports;
            }
            // tempLength is 0 only when both profession and sports are missing, so the plain
            // branch sets an empty string; with sports but no profession the styled prefix is just
            // " | ".
            if (tempLength > 0) {
                SpannableString sbSpan = StringUtils.applySpans(concatString, 0, tempLength, new ForegroundColorSpan(accentColor), new TypefaceSpan("sans-serif-medium"), new StyleSpan(Typeface.NORMAL));
                StringUtils.applySpan(sbSpan, tempLength, concatString.length(), new StyleSpan(Typeface.BOLD));

                infoView.setText(sbSpan);
            } else {
                infoView.setText(concatString);
            }

            // Width 0 in a ConstraintLayout means match constraints, so the info text stretches
            // between its constraints.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) infoView.getLayoutParams();
            layoutParams.width = 0;

            // Buttons map to fields: actionButton to phone, Two to email, Three to website, Five
            // to Instagram and Four to Facebook.
            if (EmptyUtils.isEmptyString(userProfile.profileRecord.phone)) {
                actionButton.setVisibility(View.GONE);
            } else {
                actionButton.setVisibility(View.VISIBLE);
            }

            if (EmptyUtils.isEmptyString(userProfile.profileRecord.email)) {
                actionButtonTwo.setVisibility(View.GONE);
            } else {
                actionButtonTwo.setVisibility(View.VISIBLE);
            }

            if (EmptyUtils.isEmptyString(userProfile.profileRecord.websiteUrl)) {
                actionButtonThree.setVisibility(View.GONE);
            } else {
                actionButtonThree.setVisibility(View.VISIBLE);
            }

            if (EmptyUtils.isEmptyString(userProfile.profileRecord.instagramUrl)) {
                actionButtonFive.setVisibility(View.GONE);
            } else {
                actionButtonFive.setVisibility(View.VISIBLE);
            }

            if (EmptyUtils.isEmptyString(userProfile.profileRecord.facebookUrl)) {
                actionButtonFour.setVisibility(View.GONE);
            } else {
                actionButtonFour.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Needs statsLabel bound and userProfile non-null, since the count is written right after the
     * base refresh.
     */
    @Override
    public void refreshProfileViews() {
        super.refreshProfileViews();
        // The stats label shows the train-together count. updateStats sets it again.
        statsLabel.setText(String.valueOf(userProfile.train2GetherCount));
    }

    /**
     * Only sets the loaded flag; updateFitpointVisibility checks it before showing fitpoints.
     */
    @Override
    protected void initFeed() {
        contentLoaded = true;
    }

    /**
     * On the own profile the appointments tab follows the project's enableAppointment flag; other
     * users never get it here, though applyAppointment can add it later.
     */
    @Override
    protected void loadFeedItems(ArrayList<TextItem> additionalItems) {
        if (isOwnProfile) {
            buildTabs(additionalItems, profileActions.getProjectData().enableAppointment());
        } else {
            buildTabs(additionalItems, false);
        }
    }

    /**
     * Passing null items makes buildTabs only rebuild the mode list and refresh the existing
     * adapter; before an adapter exists the call does nothing.
     */
    @Override
    public void applyAppointment(boolean hasAppointments) {
        buildTabs(null, hasAppointments);
    }

    /**
     * Reloads as a non-user refresh with loadWOYM set.
     */
    @Override
    public void onProfileChanged() {
        refreshFitpoint(false, true);
    }

    /**
     * Refresh fitpoint data
     */
    @Override
    public void refreshFitpoint(boolean fromUser, boolean loadWOYM) {
        // The controller is built once with the user id and gym poiId; later calls keep it and
        // only copy the current poiId into gymId.
        if (fitpointPresenter == null) {
            fitpointPresenter = new ProfileActivitiesController(activity, this, userProfile.id, userProfile.profileRecord.poiId);
        } else {
            fitpointPresenter.gymId = userProfile.profileRecord.poiId;
        }
        fitpointPresenter.loadProfileData(fromUser, loadWOYM, 1);
    }

    /**
     * Builds a ProfileTabAdapter from base fields; this.feedListener and the feedListener
     * parameter go in as two separate arguments, and this view is passed as well.
     */
    @Override
    protected void createFeedAdapter(Context context, ArrayList<TextItem> additionalItems, BaseProfileActivity.ProfileActionListener listener, ProfileFeedAdapter.FeedActions feedListener, ArrayList<View> toolbarActions) {
        feedAdapter = new ProfileTabAdapter(context, additionalItems, userId, userProfile, isOwnProfile, profileData, this.feedListener, listener, feedListener, this, toolbarActions, container, viewMode);
    }

    /**
     * Writes the same text as refreshProfileViews, after the base stats update.
     */
    @Override
    public void updateStats() {
        super.updateStats();
        statsLabel.setText(String.valueOf(userProfile.train2GetherCount));
    }

    /**
     * Check if we have some measured data
     *
     * @return boolean
     */
    public boolean hasBodyData() {
        // Any positive measurement makes this true, but water counts only on the own profile, so a
        // visitor's profile with only water data returns false.
        return ((isOwnProfile && userProfile.appearanceData.water > 0) || userProfile.appearanceData.fat_mass > 0 || userProfile.appearanceData.fat_visceral > 0 ||
                userProfile.appearanceData.fat_essential > 0 || userProfile.appearanceData.fat_reserve > 0 || userProfile.appearanceData.muscle_mass > 0 ||
                userProfile.appearanceData.left_arm_muscles > 0 || userProfile.appearanceData.right_arm_muscles > 0 || userProfile.appearanceData.left_leg_muscles > 0 ||
                userProfile.appearanceData.right_leg_muscles > 0 || userProfile.appearanceData.torso_muscles > 0);
    }

    /**
     * Appends only when add is true, so the order of calls in buildTabs is the tab order.
     */
    private void addMode(TabMode mode, boolean add) {
        if (!add) {
            return;
        }
        feedItems.add(mode);
    }

    /**
     * Builds the tabs (and their order)
     */
    private void buildTabs(ArrayList<TextItem> additionalItems, boolean hasAppointments) {
        // without items only the existing adapter gets updated
        boolean onlyChangeAppointmentTab = additionalItems == null;
        // Without an adapter there is nothing to refresh, and the full build has to come from
        // loadFeedItems.
        if (onlyChangeAppointmentTab && feedAdapter == null) {
            return;
        }
        // Cleared before the rebuild; the adapter is refreshed below only if feedChanged is true
        // after markFeedChanged.
        feedChanged = false;

        //For Trainers
        final boolean isTrainer = userProfile.isPro;

        // Services need a pro user plus loaded profileData with a non-null services list.
        final boolean showServices = isTrainer && profileData != null && profileData.getServices() != null;

        final boolean showAppointments = hasAppointments;

        //rebuild feeds list
        feedItems = new ArrayList<>();

        // For a pro viewing another user with services and appointments the order is main info,
        // gallery, nutrition, workout, courses, services, appointments, ratings; a non-pro visitor
        // without appointments gets only main info, gallery, nutrition and workout.
        addMode(MODE_MAIN_INFO, true);
        addMode(MODE_GALLERY, true);
        addMode(MODE_SAVED, isOwnProfile);
        addMode(MODE_NUTRITION, true);
        addMode(MODE_WORKOUT, true);
        addMode(MODE_COURSES, isTrainer);
        addMode(MODE_SERVICES, showServices);
        addMode(MODE_APPOINTMENTS, showAppointments);
        addMode(MODE_RATINGS, isTrainer);

        // Each mode gets the same condition as in addMode plus its title resource and the extra
        // items, which are null on the appointment-only path.
        updateFeedItem(MODE_MAIN_INFO, true, additionalItems, R.string.main_information);
        updateFeedItem(MODE_GALLERY, true, additionalItems, R.string.gallery);
        updateFeedItem(MODE_SAVED, isOwnProfile, additionalItems, R.string.saved_posts);
        updateFeedItem(MODE_NUTRITION, true, additionalItems, R.string.nutrition);
        updateFeedItem(MODE_WORKOUT, true, additionalItems, R.string.workout_title);
        updateFeedItem(MODE_COURSES, isTrainer, additionalItems, R.string.courses);
        updateFeedItem(MODE_SERVICES, showServices, additionalItems, R.string.services);
        updateFeedItem(MODE_APPOINTMENTS, showAppointments, additionalItems, R.string.appointments);
        updateFeedItem(MODE_RATINGS, isTrainer, additionalItems, R.string.ratings);

        // Only the appointment-only path calls refreshAll here; the full build from loadFeedItems
        // does not.
        if (onlyChangeAppointmentTab) {
            markFeedChanged();
            if (feedChanged) {
                feedAdapter.refreshAll();
            }
        }
    }

    /**
     * Reloads the pages of the feed.
     */
    @Override
    public void refreshContent() {
        // Delegates entirely to the base clearContent.
        clearContent();
    }

    /**
     * Puts the item into the page of the given mode.
     */
    @Override
    public void addStreamItem(StreamItem item, TabMode tabMode) {
        updateStreamItem(item, tabMode);
    }

    /**
     * Checks in order: nothing shows before initFeed, and the config flag hides the info view and
     * returns before touching the fitpoints or the divider. Otherwise fitpoints show for the own
     * profile when the project enables them, or for any user whose paricipate_fn_scoring is set.
     */
    @Override
    public void updateFitpointVisibility() {
        if (!contentLoaded) {
            fitpointContainer.setVisibility(View.GONE);
            fitpointValue.setVisibility(View.GONE);
            return;
        }

        if (BoolConstants.HIDE_TRAINER_INFO) {
            if (infoView != null) {
                infoView.setVisibility(View.GONE);
            }
            return;
        }

        if ((isOwnProfile && profileActions.getProjectData().enableFitpoint()) || userProfile.paricipate_fn_scoring) {
            fitpointContainer.setVisibility(View.VISIBLE);
            fitpointValue.setVisibility(View.VISIBLE);
            // Produces two lines, the bold accent-colored number above the localized label, for
            // example 120 above the fitpoints text.
            SpannableStringBuilder concatContent = StringUtils.formatSpanned("%s\n%s",
                    StringUtils.spannable(userProfile.profileRecord.fitpointNumber + "", new ForegroundColorSpan(accentColor), new StyleSpan(Typeface.BOLD)),
                    activity.getText(R.string.fitpoints));
            fitpointValue.setText(concatContent);
        } else {
            fitpointContainer.setVisibility(View.GONE);
            fitpointValue.setVisibility(View.GONE);
        }

        // Only this final path reaches showDivider; both early returns leave the divider as it
        // was.
        showDivider();
    }

    @Override
    public int indexOfMode(TabMode mode) {
        // Needs feedAdapter set by createFeedAdapter; a call before that throws
        // NullPointerException.
        return feedAdapter.indexOfMode(mode);
    }

    @Override
    public boolean handleBackPress() {
        // On the my-feed tab with a timeline present, back refreshes that timeline and counts as
        // handled; every other case goes to the base class.
        if (currentMode == MODE_MY_FEED && feedPresenter != null) {
            //Refresh Stream
            feedPresenter.refresh();
            return true;
        }
        return super.handleBackPress();
    }

    private void onHomeClick(View view) {
        // Both header clicks share runPendingAction and ignore the clicked view.
        runPendingAction();
    }

    private void onNameClick(View view) {
        runPendingAction();
    }

    private void showDivider() {
        dividerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProfessionalBadgeVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden badge frees its space.
        if (isVisible) {
            badgeImage.setVisibility(View.VISIBLE);
        } else {
            badgeImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onModeSelected(TabMode mode) {
        super.onModeSelected(mode);
        // Each selection of my feed builds a new timeline, copies stream type, navigation, list
        // options and listener from the adapter's first page, shows badgeContainer if it was gone
        // and draws the timeline into it.
        if (mode == MODE_MY_FEED) {
            feedPresenter = new ProfileTimelineFragment();
            feedPresenter.mode = mode;
            StreamFragment feedCurrent = feedAdapter.getPage(0);
            feedPresenter.userId = userId;
            feedPresenter.userName = userId;
            feedPresenter.userProfile = userProfile;
            feedPresenter.profileData = profileData;
            feedPresenter.ownProfile = true;
            feedPresenter.streamType = feedCurrent.streamType;
            feedPresenter.profileNav = feedCurrent.profileNav;
            feedPresenter.listOptions = feedCurrent.listOptions;
            feedPresenter.listener = feedCurrent.listener;
            if (badgeContainer.getVisibility() == View.GONE) {
                badgeContainer.setVisibility(View.VISIBLE);
            }
            feedPresenter.onCreateView(activity, badgeContainer, viewMode);
        }
    }

    /**
     * Opens settings only on the own profile and only when feedListener is set; otherwise the
     * click does nothing.
     */
    private void runPendingAction() {
        if (this.feedListener == null) {
            return;
        }
        if (isOwnProfile) {
            this.feedListener.onSettingsClicked();
        }
    }

    @Override
    public void onActivityChanged(UserActivity activity, WOYM woym) {
        // The parameter named activity hides the Activity field here; an update reaches the
        // workout page through the adapter or the my-feed timeline, and on any other tab it is
        // dropped.
        if (currentMode == MODE_WORKOUT) {
            feedAdapter.updateActivity(currentMode, activity, woym);
        }
        //Stream need update
        if (currentMode == MODE_MY_FEED
                && feedPresenter != null) {
            feedPresenter.addActivityToFeed(activity, woym);
        }
    }

    /**
     * Leaves the badge as it is while profileData is null; otherwise shows it only for approved
     * professionals.
     */
    private void updateProfessionalBadge() {
        final Profile profile = profileData;
        if (profile == null) {
            return;
        }
        final boolean isApprovedProfessional = profile.is_approved_professional;
        setProfessionalBadgeVisible(isApprovedProfessional);
    }

    /**
     * Show gym offer depending on content
     */
    private void updateGymSection() {
        if (shouldHideGym()) {
            statsContainer.setVisibility(View.GONE);
            return;
        }

        if (!EmptyUtils.isEmptyString(userProfile.profileRecord.poiId)) {
            statsContainer.setVisibility(View.VISIBLE);
            // On other users' profiles the divider is hidden here, but initHeader runs
            // updateFitpointVisibility afterwards, and its showDivider call can make it visible
            // again.
            if (!isOwnProfile) {
                dividerView.setVisibility(View.GONE);
            }
            // The gym thumbnail goes into verifiedView, and the gym's title and city fill the
            // stats container.
            Glide.with(activity)
                    .load(userProfile.profileRecord.imageThumbnailUrl)
                    .into(verifiedView);
            titleView.setText(userProfile.profileRecord.title);
            subtitleView.setText(userProfile.profileRecord.city);
        }
    }

    /**
     * Hidden when the user opts out or has no gym. Premium builds show it only for one fixed
     * project key; with the project gym check on, it shows when either the project field or the
     * project key equals a second fixed key; otherwise it shows.
     */
    private boolean shouldHideGym() {
        if (!userProfile.show_gym_in_profile || EmptyUtils.isEmptyString(userProfile.profileRecord.poiId)) {
            return true;
        }

        if (BaseApp.isPremium()) {
            return !EqualityUtils.stringsEqual(userProfile.profileRecord.getProjectKey(), "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c");
        }

        if (BoolConstants.PROJECT_GYM_CHECK) {
            if (((!EmptyUtils.isEmptyString(userProfile.profileRecord.project))
                    && (EqualityUtils.stringsEqual(userProfile.profileRecord.project, "prj::10e243b5-b84b-471a-9e78-745184c30de4")))) {
                return false;
            }
            return !EqualityUtils.stringsEqual(userProfile.profileRecord.getProjectKey(), "prj::10e243b5-b84b-471a-9e78-745184c30de4");
        }
        return false;
    }

    @Override
    public void release() {
        super.release();
        // The controller is released and viewMode cleared only if a fitpoint controller was ever
        // created.
        if (fitpointPresenter != null) {
            fitpointPresenter.release();
            viewMode = null;
        }
    }

    @Override
    public boolean hasContent() {
        // Returns whatever the adapter's consumeBackPress gives for the current tab.
        return feedAdapter.consumeBackPress(currentMode);
    }
}
