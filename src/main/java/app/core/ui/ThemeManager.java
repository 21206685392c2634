package app.core.ui;

import app.config.BoolConstants;
import app.contract.ThemeTintable;
import app.contract.ThemeView;
import app.contract.UserPreferences;
import app.contract.UserProfile2;

import app.core.intro.ApplicationSettings;
import app.core.intro.NewsConfiguration;
import app.core.intro.NewsVisibility;
import app.core.intro.TimelineSettings;
import app.core.settings.MembershipList;

import app.db.adapter.AppSettings;
import app.db.store.DatabaseStore;
import files.FileUtils;
import logging.Logger;
import app.prefs.PreferenceStore;

import app.util.BitmapLoadListener;
import app.util.BitmapUtils;
import app.util.ButtonStyler;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.ReflectionHelper;
import app.util.ViewUtils;

import de.lorletec.BaseApp;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import de.lorletec.common.views.viewpager2.TabLayoutAuto;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.view.ButtonTintDrawable;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

/**
 * Public colour and link fields are read directly by callers as well as through the ThemeView
 * getters; changing a colour field without going through resetColors leaves cached lists built
 * from the old value.
 */
public class ThemeManager implements ThemeView {

    /**
     * Backing store for every persisted flag and string; applySettings, updateGymSettings and
     * updateHomeNewsFlags write into it, and nothing reaches storage until asyncUpdate runs. Each
     * loadSettings call replaces this object, so references taken earlier may point at an older
     * instance.
     */
    public AppSettings settings;

    /**
     * Filled by getSecondaryTintList with a one-colour list of secondaryColor; applyTintTo and
     * tintTextViews read the field directly, so there it is null until that getter has run since
     * the last resetColors.
     */
    private ColorStateList primaryTintList;
    /**
     * Hint colour for TextInputLayout, built by getStrokeTintList as secondaryColor blended
     * halfway to black.
     */
    private ColorStateList strokeTintList;
    /**
     * One-colour list of buttonTextColor, built by getButtonTintList and used as the icon tint of
     * floating action buttons.
     */
    private ColorStateList buttonTintList;
    /**
     * Selection list from getSelectionTintList, made by ViewUtils.createTintList from
     * secondaryColor and accentColor for tabs and bottom navigation.
     */
    private ColorStateList accentTintList;
    /**
     * Built on demand by createCheckboxTint rather than by a getter, so it is only set after that
     * has run; checked boxes take secondaryColor, others uncheckedColor.
     */
    private ColorStateList checkboxTintList;
    /**
     * Built on demand by createSwitchTint for both thumb and track: checked takes secondaryColor,
     * unchecked highlightColor.
     */
    private ColorStateList switchTintList;

    /**
     * Built once by the first applyProgressIndicator call and shared by all later buttons;
     * resetColors does not clear it, so it keeps the button text colour it was created with.
     */
    private CircularProgressIndicatorSpec indicatorSpec;

    /**
     * Packed ARGB values, 0 until loadSettings copies them with the theme flag on; loadSettings
     * and resetColors assign them, and only resetColors also drops the caches derived from them.
     */
    public int primaryColor;
    public int secondaryColor;

    /**
     * Button, Text, Icons text color over secondary color
     */
    public int buttonTextColor;

    /**
     * Read from fixed colour resources in loadSettings only when a context is given and the theme
     * flag is on, otherwise 0; accentColor feeds the selection list, uncheckedColor the checkbox
     * list, highlightColor the switch list.
     */
    public int accentColor;
    public int uncheckedColor;
    public int highlightColor;
    /**
     * Cached result of getLightSecondaryColor with 0 meaning not yet computed; a blend with opaque
     * white keeps alpha at 127 or more, so a real result is never 0.
     */
    private int lightOverlayColor;

    private int cachedSecondaryTint;
    /**
     * Caches for getDarkPrimaryColor and getDarkSecondaryColor, with 0 as not computed; blending
     * 25% toward opaque black leaves alpha at 63 or more, so a computed value never equals the
     * sentinel.
     */
    private int primaryDarkTint;
    private int darkTint;

    /**
     * Loaded from AppSettings whatever the theme flag, and kept in step with it by
     * updateMenuButtonSettings and updateMenuButtonServiceUrl, which always write the field and
     * the AppSettings copy together.
     */
    public String menuButtonTitle;
    public String menuButtonUrl;
    public String menuButtonServiceUrl;
    /**
     * These four hold AppSettings legalUrl, privacyUrl, contactUrl and tosUrl; applySettings
     * rewrites all four together when any one differs.
     */
    public String imprintText;
    public String privacyText;
    public String contactText;
    public String termsText;
    /**
     * Mirrors AppSettings shareText and chatPoi; applySettings updates each field and its
     * AppSettings copy as a pair.
     */
    public String appSharingUrl;
    public String defaultGymChatPoi;
    /** logo bitmap used for login */
    public Bitmap loginLogo;
    /**
     * Same set instance as AppSettings prefilledGyms once loaded or changed. applySettings fills
     * it only with ids carrying the "poi:" prefix, but a set loaded from storage is taken as
     * stored. Stays null with the theme flag off, since loadSettings returns before assigning it.
     */
    public Set<String> selectedLocations;
    /** poi ids that have appointment booking active */
    public Set<String> appointmentBookingIds;

    /**
     * loadSettings runs first so settings, colours and any stored logo are in place before the two
     * overlays are built; each overlay gets this manager and the store's preferences together with
     * its own key and text resource.
     */
    public ThemeManager(Context context, PreferenceStore preferenceStore) {
        loadSettings(preferenceStore, context);
        tutorial = new TutorialOverlay(preferenceStore.getPreferences(), this, "TUTORIAL_TRAINING_AI", de.lorletec.R.string.tutorial_training_ai);
        promo = new TutorialOverlay(preferenceStore.getPreferences(), this, "PROMO_FOODPLAN", de.lorletec.R.string.promo_foodplan);
    }

    /**
     * Assigned once in the constructor; shouldShowTutorial and showTutorial delegate to tutorial,
     * and promoOverlay hands out promo itself.
     */
    private TutorialOverlay tutorial;
    private TutorialOverlay promo;

    @Override
    public boolean shouldShowTutorial() {
        return tutorial.shouldShow();
    }

    @Override
    public void showTutorial(Context context, View button, View card) {
        tutorial.show(context, button, card);
    }

    @Override
    public TutorialOverlay promoOverlay() {
        return promo;
    }

    /**
     * Reads the timeline flag that updateGymSettings keeps from fitness_nation, without the
     * feature-flag checks that isFitnessNation adds.
     */
    @Override
    public boolean isGlobalStreamEnabled() {
        return settings.timelineFitnessNation;
    }

    /**
     * Reports the gym timeline flag as last stored, with no theme-flag check.
     */
    @Override
    public boolean isStudioStreamEnabled() {
        return settings.timelineGymEnabled;
    }

    /**
     * The timeline settings hold no switch for the own posts: the theme never hides them.
     */
    @Override
    public boolean isMyPostsEnabled() {
        return true;
    }

    /**
     * Callbacks fired by applySettings after its comparison run, in a fixed order and only for
     * categories that changed; onLogoLoaded comes from saveLogo instead, which may run later when
     * a Glide download completes. By the time any callback runs, the manager's fields already hold
     * the new values.
     */
    public interface ThemeListener {

        void onFeatureChanged();

        void onPrimaryChanged();

        void onSecondaryChanged();

        void onColorsChanged();

        void onNewsChanged();

        void onLocationsChanged(Set<String> selectedLocations);

        void onSettingsChanged(ApplicationSettings settings);

        void onLogoLoaded();

        // refresh required
        void onRefreshRequired();

        /**
         * Fired when showHealthPoints changes inside the theme-enabled branch of applySettings;
         * the other branch changes the value without this callback.
         */
        void onHealthScoreChanged();

        /**
         * Fired when either enableLucy or enableBringFriend changes.
         */
        void onGuestPassChanged();
    }

    /**
     * Returns true and updates both copies when title or URL differs from the held values. A
     * missing custom_menu_button counts as null title and URL, so removing the button on the
     * server clears it here: with "Shop" held and the block absent, both fields become null and
     * true is returned.
     */
    private boolean updateMenuButtonSettings(ApplicationSettings settings) {
        String url = null;
        String title = null;
        if (settings.custom_menu_button != null) {
            url = settings.custom_menu_button.url;
            title = settings.custom_menu_button.title;
        }
        if (!EqualityUtils.stringsEqual(title, this.menuButtonTitle) || !EqualityUtils.stringsEqual(url, this.menuButtonUrl)) {
            this.menuButtonTitle = title;
            this.menuButtonUrl = url;
            this.settings.customButtonTitle = title;
            this.settings.customButtonUrl = url;
            return true;
        }
        return false;
    }

    /**
     * Handled apart from title and URL, so a change to the service URL alone reports true without
     * touching the other two; an absent button block nulls it as well.
     */
    private boolean updateMenuButtonServiceUrl(ApplicationSettings settings) {
        String service_url = null;
        if (settings.custom_menu_button != null)
            service_url = settings.custom_menu_button.service_url;
        if (!EqualityUtils.stringsEqual(service_url, this.menuButtonServiceUrl)) {
            this.menuButtonServiceUrl = service_url;
            this.settings.customButtonServiceUrl = service_url;
            return true;
        }
        return false;
    }

    /**
     * Reloads from storage on each call and replaces settings. The menu button values are taken in
     * any case; everything after the flag check needs the theme flag, and everything needing a
     * context is skipped for null.
     */
    public void loadSettings(PreferenceStore preferenceStore, Context context) {
        settings = DatabaseStore.getAppSettings();
        if (settings == null) {
            settings = new AppSettings(preferenceStore);
        }
        menuButtonTitle = settings.customButtonTitle;
        menuButtonUrl = settings.customButtonUrl;
        menuButtonServiceUrl = settings.customButtonServiceUrl;
        // With the theme flag off, colours stay at 0 and the link, sharing, chat and location
        // fields keep their current values, null on a fresh instance.
        if (!BoolConstants.BOOL_ALIAS_02) return;
        primaryColor = settings.primaryColor;
        secondaryColor = settings.secondaryColor;
        buttonTextColor = settings.buttonTextColor;
        imprintText = settings.legalUrl;
        privacyText = settings.privacyUrl;
        contactText = settings.contactUrl;
        termsText = settings.tosUrl;
        appSharingUrl = settings.shareText;
        defaultGymChatPoi = settings.chatPoi;
        selectedLocations = settings.prefilledGyms;
        appointmentBookingIds = settings.gymsWithAppointments;
        // Resource colours and the stored logo need a context; without one they keep their old
        // values, 0 and null on a fresh instance.
        if (context != null) {
            uncheckedColor = ContextCompat.getColor(context, 2131100557);
            accentColor = ContextCompat.getColor(context, 2131100952);
            highlightColor = ContextCompat.getColor(context, 2131099760);
            // The logo is kept across reloads, so only the first load with a context and no logo
            // reads the file.
            if (loginLogo == null) {
                File appFolder = FileUtils.getAppDirectory(context, null);
                try {
                    if (loginLogo == null) {
                        // Same file name that saveLogo writes; a missing file is skipped.
                        // BitmapFactory.decodeStream returns null for undecodable data, leaving
                        // loginLogo null so loadLogo may download again.
                        File target = new File(appFolder, "assets_login_logo.jpg");
                        if (target.exists()) loginLogo = BitmapFactory.decodeStream(new FileInputStream(target), null, null);
                    }
                } catch (OutOfMemoryError | FileNotFoundException e) {
                    Logger.logException(e);
                }
            }
        }
    }

    // creates tint for checkbox tint
    private void createCheckboxTint() {
        // Built once and reused until resetColors sets it back to null after a colour change.
        if (checkboxTintList != null) return;

        // ColorStateList takes the first state set that matches and the empty set matches
        // anything, so the checked entry has to come first: a checked box gets secondaryColor, any
        // other uncheckedColor.
        checkboxTintList = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{secondaryColor, uncheckedColor});
    }

    private void createSwitchTint() {
        if (switchTintList != null) return;

        // Same ordering rule: checked thumb and track take secondaryColor, unchecked ones
        // highlightColor.
        switchTintList = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{secondaryColor, highlightColor});
    }

    /**
     * The parameter shadows the field, so this.settings is the stored AppSettings and settings the
     * incoming timeline block. Returns false with the theme flag off or no block, otherwise true
     * when any flag or custom title changed. Custom titles are kept only while their timeline is
     * on: with gymEnabled false, a held title "Studio" is reset to null and true returned.
     */
    private boolean updateGymSettings(TimelineSettings settings) {
        if (!BoolConstants.BOOL_ALIAS_02) return false;
        boolean update = false;
        if (settings != null) {
            if (settings.gymEnabled != this.settings.timelineGymEnabled) {
                this.settings.timelineGymEnabled = settings.gymEnabled;
                update = true;
            }
            if (settings.gym_visible_all != this.settings.gymVisibleAll) {
                this.settings.gymVisibleAll = settings.gym_visible_all;
                update = true;
            }
            if (settings.gym_chain_visible_all != this.settings.gymChainVisibleAll) {
                this.settings.gymChainVisibleAll = settings.gym_chain_visible_all;
                update = true;
            }
            // Reads the flag just updated above, so a timeline switched off in this same call
            // clears its title at once.
            if (this.settings.timelineGymEnabled) {
                if (!EqualityUtils.stringsEqual(this.settings.timelineGymCustomTitle, settings.getGymTitle())) {
                    this.settings.timelineGymCustomTitle = settings.getGymTitle();
                    update = true;
                }
            } else if (!EmptyUtils.isEmptyString(this.settings.timelineGymCustomTitle)) {
                this.settings.timelineGymCustomTitle = null;
                update = true;
            }
            if (settings.gymChainEnabled != this.settings.timelineGymChainEnabled) {
                this.settings.timelineGymChainEnabled = settings.gymChainEnabled;
                update = true;
            }

            if (settings.fitness_nation != this.settings.timelineFitnessNation) {
                this.settings.timelineFitnessNation = settings.fitness_nation;
                update = true;
            }

            // Same rule for the chain title, compared against the gymChainCustomTitle field,
            // whereas the gym title comes from getGymTitle.
            if (this.settings.timelineGymChainEnabled) {
                if (!EqualityUtils.stringsEqual(this.settings.timelineGymChainCustomTitle, settings.gymChainCustomTitle)) {
                    this.settings.timelineGymChainCustomTitle = settings.gymChainCustomTitle;
                    update = true;
                }
            } else if (!EmptyUtils.isEmptyString(this.settings.timelineGymChainCustomTitle)) {
                this.settings.timelineGymChainCustomTitle = null;
                update = true;
            }
        }
        return update;
    }

    /**
     * With BOOL_ALIAS_38 off every profile is reported disabled; otherwise the profile's
     * isAuthorized decides.
     */
    private boolean isUserProfileEnabled(UserProfile userProfile) {
        if (!BoolConstants.BOOL_ALIAS_38) return false;
        return userProfile.isAuthorized();
    }

    /**
     * Merges one server settings object into the held state. Every value is compared with the
     * current one and written only when it differs, so a repeat call with the same input changes
     * nothing and fires no category callback. A null input returns at once with no save and no
     * callbacks. Changes are saved only when a context is given; with a null context they stay in
     * memory, colour strings parse to 0 and no logo download starts.
     */
    public void applySettings(final ApplicationSettings settings, final Context context, final ThemeListener listener) {
        if (settings == null) return;

        boolean update = false;
        boolean needRefresh = false;
        boolean needNewsRefresh = false;
        boolean contentVisibilityChanged = false;
        boolean gymVisibilityChanged = false;
        boolean colorsChanged = false;
        boolean locationsChanged = false;
        boolean guestPassSettingsChanged = false;

        // Runs before the snapshot below, so its changes are already in before and do not show up
        // among the changed keys; they reach the listener through onRefreshRequired instead.
        gymVisibilityChanged = updateGymSettings(settings.timelines);

        // Reflection snapshot of the annotated AppSettings fields by name, compared with a second
        // snapshot at the end to find which keys this call changed.
        Map<String, Object> before = ReflectionHelper.annotatedValuesByName(AppSettings.class, this.settings);
        // Theme flag off: only the menu button and, when BaseApp.isPremium() is true, guest pass
        // location, trial training and the health-score switch are taken; colours, locations,
        // links and news are left alone.
        if (!BoolConstants.BOOL_ALIAS_02) {
            if (updateMenuButtonSettings(settings)) update = true;
            if (updateMenuButtonServiceUrl(settings)) update = true;

            if (BaseApp.isPremium()) {
                if (settings.checkbox_guestpass_location != this.settings.enableGuestpassLocation) {
                    this.settings.enableGuestpassLocation = settings.checkbox_guestpass_location;
                    update = true;
                }
                if (settings.enable_trial_training != this.settings.enableTrialTraining) {
                    this.settings.enableTrialTraining = settings.enable_trial_training;
                    update = true;
                }

                // A missing bodycheck block means the score is hidden.
                boolean showHealthScoreInHome = settings.bodycheck != null && settings.bodycheck.show_health_score_in_home;
                if (showHealthScoreInHome != this.settings.showHealthPoints) {
                    this.settings.showHealthPoints = showHealthScoreInHome;
                    update = true;
                }
            }
        } else {
            // An IllegalArgumentException stops the remaining steps, but values and flags set
            // before it stay, and the save and callbacks below still run for them.
            try {
                // The guest pass switch lands in enableLucy, which shouldShowGuestPass reads; it
                // and the bring-a-friend switch both raise onGuestPassChanged.
                if (settings.checkbox_guestpass_feature != this.settings.enableLucy) {
                    this.settings.enableLucy = settings.checkbox_guestpass_feature;
                    update = true;
                    guestPassSettingsChanged = true;
                }

                if (settings.enable_bring_friend_feature != this.settings.enableBringFriend) {
                    this.settings.enableBringFriend = settings.enable_bring_friend_feature;
                    update = true;
                    guestPassSettingsChanged = true;
                }

                // The three content switches feed the menu flags and raise onFeatureChanged when
                // any of them differs.
                if (settings.content.training != this.settings.menuTraining) {
                    this.settings.menuTraining = settings.content.training;
                    update = true;
                    contentVisibilityChanged = true;
                }

                if (settings.content.nutrition != this.settings.menuNutrition) {
                    this.settings.menuNutrition = settings.content.nutrition;
                    update = true;
                    contentVisibilityChanged = true;
                }

                if (settings.content.company_fitness != this.settings.menuCompanyFitness) {
                    this.settings.menuCompanyFitness = settings.content.company_fitness;
                    update = true;
                    contentVisibilityChanged = true;
                }

                // Both bodycheck values default to false when the block is absent, so dropping it
                // on the server turns both off here.
                boolean showHealthScoreInHome = false;
                boolean disableMatrixForBodycheckResults = false;
                if (settings.bodycheck != null) {
                    showHealthScoreInHome = settings.bodycheck.show_health_score_in_home;
                    disableMatrixForBodycheckResults = settings.bodycheck.disable_matrix_for_bodycheck_results;
                }
                if (showHealthScoreInHome != this.settings.showHealthPoints) {
                    this.settings.showHealthPoints = showHealthScoreInHome;
                    update = true;
                    needRefresh = true;
                }

                if (disableMatrixForBodycheckResults != this.settings.disableMatrixForBodycheckResults) {
                    this.settings.disableMatrixForBodycheckResults = disableMatrixForBodycheckResults;
                    update = true;
                }

                if (settings.initialized != this.settings.initialized) {
                    this.settings.initialized = settings.initialized;
                    update = true;
                }

                if (settings.checkbox_guestpass_location != this.settings.enableGuestpassLocation) {
                    this.settings.enableGuestpassLocation = settings.checkbox_guestpass_location;
                    update = true;
                }

                if (settings.enable_trial_training != this.settings.enableTrialTraining) {
                    this.settings.enableTrialTraining = settings.enable_trial_training;
                    update = true;
                }

                // Mandatory profile fields default to not required when the block is absent.
                boolean fullName = false, memberId = false, picture = false;
                if (settings.mandatory_user_information != null) {
                    fullName = settings.mandatory_user_information.full_name;
                    memberId = settings.mandatory_user_information.member_id;
                    picture = settings.mandatory_user_information.picture;
                }

                // Absent renames give null titles, which replace any custom titles held from
                // before.
                String myClassSchedule = null;
                String classBooking = null;
                if (settings.rename_item_names != null) {
                    myClassSchedule = settings.rename_item_names.my_class_schedule;
                    classBooking = settings.rename_item_names.class_booking;
                }

                if (fullName != this.settings.mandatoryName) {
                    this.settings.mandatoryName = fullName;
                    update = true;
                }

                if (memberId != this.settings.mandatoryMemberId) {
                    this.settings.mandatoryMemberId = memberId;
                    update = true;
                }

                if (picture != this.settings.mandatoryPicture) {
                    this.settings.mandatoryPicture = picture;
                    update = true;
                }

                if (settings.show_scoring_system != this.settings.showScoringSystem) {
                    this.settings.showScoringSystem = settings.show_scoring_system;
                    update = true;
                }

                if (!EqualityUtils.stringsEqual(myClassSchedule, this.settings.myClassScheduleTitle)) {
                    this.settings.myClassScheduleTitle = myClassSchedule;
                    update = true;
                }

                if (!EqualityUtils.stringsEqual(classBooking, this.settings.classBookingTitle)) {
                    this.settings.classBookingTitle = classBooking;
                    update = true;
                }

                // Shop settings are copied by ApplicationSettings itself; the shopHideApplied and
                // shopFromApplied flags checked below mark that something was applied and later
                // trigger onPrimaryChanged and onSecondaryChanged.
                settings.applyShopSettings(this.settings);

                // News flags are compared and written into AppSettings by updateHomeNewsFlags; a
                // change both saves and raises onNewsChanged.
                if (updateHomeNewsFlags(settings.news_configuration)) {
                    update = true;
                    needNewsRefresh = true;
                }
                if (settings.shopHideApplied || settings.shopFromApplied) {
                    update = true;
                }

                // Missing colours parse to 0 and invalid ones to black, so either still replaces
                // the held colour; an empty button text colour means white. If any of the three
                // differs, all caches are reset before the new values are stored; primary "1E88E5"
                // with 0xFF1E88E5 already held compares equal and changes nothing.
                int primaryColor = parseColorOrDefault(context, settings.primary_color);
                int secondaryColor = parseColorOrDefault(context, settings.secondary_color);
                int btnTextColor = EmptyUtils.isEmptyString(settings.button_text_color) ? Color.WHITE : parseColorOrDefault(context, settings.button_text_color);
                // resetColors writes the fields and clears the derived caches; the AppSettings
                // copy is written after so it persists the same values.
                if (primaryColor != this.primaryColor || secondaryColor != this.secondaryColor || this.buttonTextColor != btnTextColor) {
                    resetColors(primaryColor, secondaryColor, btnTextColor);
                    this.settings.primaryColor = primaryColor;
                    this.settings.secondaryColor = secondaryColor;
                    this.settings.buttonTextColor = btnTextColor;
                    colorsChanged = true;
                    update = true;
                }

                // Only ids with the "poi:" prefix count as locations: input ["poi:12", "tag:x",
                // ""] gives {"poi:12"}. Missing or empty input yields an empty set, which then
                // replaces a non-empty selection.
                Set<String> bookedLocations = new HashSet<>();
                if (!EmptyUtils.isEmptyCollection(settings.selected_locations)) {
                    // filter poi´s from other data tags
                    for (String id : settings.selected_locations) {
                        if (EmptyUtils.isEmptyString(id) || !id.startsWith("poi:")) continue;
                        bookedLocations.add(id);
                    }
                }
                // A location enables appointment booking only when its list is non-empty: {"a":
                // ["x"], "b": []} gives {"a"}. These keys are what isAppointmentBookingEnabled
                // later looks up.
                Set<String> appointedIdLocations = new HashSet<>();
                if (!EmptyUtils.isEmptyMap(settings.appointment_booking)) {
                    // filter poi´s from appointment booking
                    for (Map.Entry<String, List<String>> stringListEntry : settings.appointment_booking.entrySet()) {
                        // if no booked appointments then no active booking module on this location
                        if (EmptyUtils.isEmptyCollection(stringListEntry.getValue())) continue;
                        appointedIdLocations.add(stringListEntry.getKey());
                    }
                }

                // The new set object is shared by the field and AppSettings, and
                // onLocationsChanged receives that same instance.
                if (!EqualityUtils.sameStrings(selectedLocations, bookedLocations)) {
                    selectedLocations = bookedLocations;
                    this.settings.prefilledGyms = bookedLocations;
                    locationsChanged = true;
                    update = true;
                }

                // Appointment changes are saved but have no callback of their own; listeners see
                // them only through the changed-keys diff.
                if (!EqualityUtils.sameStrings(appointmentBookingIds, appointedIdLocations)) {
                    appointmentBookingIds = appointedIdLocations;
                    this.settings.gymsWithAppointments = appointedIdLocations;
                    update = true;
                }

                if (!EqualityUtils.stringsEqual(this.appSharingUrl, settings.app_sharing)) {
                    this.appSharingUrl = settings.app_sharing;
                    this.settings.shareText = settings.app_sharing;
                    update = true;
                }

                if (!EqualityUtils.stringsEqual(this.defaultGymChatPoi, settings.default_gym_chat_poi)) {
                    this.defaultGymChatPoi = settings.default_gym_chat_poi;
                    this.settings.chatPoi = settings.default_gym_chat_poi;
                    update = true;
                }

                String introLogoUrl = settings.getIntroLogoUrl();
                if (updateMenuButtonSettings(settings)) update = true;
                if (updateMenuButtonServiceUrl(settings)) update = true;

                // An absent legal block gives four nulls, clearing any held links; all four are
                // rewritten when any single one differs.
                String imprint = null, privacy = null, contact = null, termsAndConditions = null;
                if (settings.legal != null) {
                    imprint = settings.legal.imprint;
                    privacy = settings.legal.privacy;
                    contact = settings.legal.contact;
                    termsAndConditions = settings.legal.terms_and_conditions;
                }

                if (!EqualityUtils.stringsEqual(imprint, imprintText) || !EqualityUtils.stringsEqual(privacy, privacyText)
                        || !EqualityUtils.stringsEqual(contact, contactText) || !EqualityUtils.stringsEqual(termsAndConditions, termsText)) {

                    imprintText = imprint;
                    this.settings.legalUrl = imprint;
                    privacyText = privacy;
                    this.settings.privacyUrl = privacy;
                    contactText = contact;
                    this.settings.contactUrl = contact;
                    termsText = termsAndConditions;
                    this.settings.tosUrl = termsAndConditions;
                    update = true;
                }

                // The logo URL is swapped when equalNonEmpty reports a mismatch. loadLogo then
                // runs on every pass through this branch but only downloads while no logo bitmap
                // is held, so a new URL is not fetched while an earlier logo is still loaded.
                if (!EqualityUtils.equalNonEmpty(this.settings.logoUrl, introLogoUrl)) {
                    this.settings.logoUrl = introLogoUrl;
                    update = true;
                }
                loadLogo(context, listener);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Saves only with a context; gym and news changes are listed explicitly since
        // updateGymSettings does not set update.
        if (context != null && (update || gymVisibilityChanged || needNewsRefresh)) {
            this.settings.asyncUpdate();
        }
        if (listener != null) {
            // Keys whose values differ between the two snapshots are stored on the incoming
            // object's matchedLocations, and onSettingsChanged fires only when there is at least
            // one.
            Map<String, Object> after = ReflectionHelper.annotatedValuesByName(AppSettings.class, this.settings);
            Set<String> changed = EqualityUtils.changedKeys(after, before);
            settings.matchedLocations = changed;
            if (!EmptyUtils.isEmptyCollection(changed)) {
                listener.onSettingsChanged(settings);
            }
            // Category callbacks follow in this fixed order and several may fire for one call; a
            // location and a colour change give onLocationsChanged, then onColorsChanged.
            if (contentVisibilityChanged) listener.onFeatureChanged();
            if (settings.shopHideApplied) listener.onPrimaryChanged();
            if (settings.shopFromApplied) listener.onSecondaryChanged();
            if (locationsChanged) listener.onLocationsChanged(selectedLocations);
            if (colorsChanged) listener.onColorsChanged();
            if (gymVisibilityChanged) listener.onRefreshRequired();
            if (needNewsRefresh) listener.onNewsChanged();
            if (needRefresh) listener.onHealthScoreChanged();
            if (guestPassSettingsChanged) listener.onGuestPassChanged();
        }
    }

    /**
     * Writes src into the app directory and returns the bitmap written. Images over 1000 pixels on
     * either side, such as 2000x500, go through BitmapUtils.scaleBitmap with a 1000 by 1000 bound;
     * smaller ones are copied with Bitmap.createBitmap. Output is PNG, whose quality argument
     * Android ignores. A null src deletes any existing file and returns null, so a removed logo is
     * not read back by loadSettings. An IOException is logged and also gives null.
     */
    private Bitmap scaleAndSaveBitmap(Bitmap src, final String filename, Context context) {
        Bitmap bitmap;
        FileOutputStream out = null;
        try {
            File target = new File(FileUtils.getAppDirectory(context, null), filename);
            if (src != null) {
                if (src.getWidth() > 1000 || src.getHeight() > 1000) {
                    bitmap = BitmapUtils.scaleBitmap(src, 1000, 1000);
                } else {
                    bitmap = Bitmap.createBitmap(src);
                }
                out = new FileOutputStream(target);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                return bitmap;
            } else {
                // remove file if any
                if (target.exists()) target.delete();
            }
        } catch (IOException e) {
            Logger.logException(e);
        } finally {
            FileUtils.closeQuietly(out);
        }

        return null;
    }

    /**
     * Replaces loginLogo with whatever was written, null on failure, and notifies the listener in
     * either case.
     */
    private void saveLogo(Context context, Bitmap bitmap, ThemeListener listener) {
        setLoginLogo(scaleAndSaveBitmap(bitmap, "assets_login_logo.jpg", context));
        if (listener != null) listener.onLogoLoaded();
    }

    private void setLoginLogo(Bitmap loginLogo) {
        this.loginLogo = loginLogo;
    }

    /**
     * downloads the logo if it is not loaded yet and stores it
     */
    public void loadLogo(final Context context, final ThemeListener listener) {
        // Starts only with a context, no logo held and a URL set. preload loads through Glide
        // without a view target, so the bitmap arrives only through the listener, which compares
        // the requested URL against logoUrl as it stands when the download finishes.
        if (context != null && loginLogo == null && !EmptyUtils.isEmptyString(settings.logoUrl)) {
            Glide.with(context).asBitmap().load(settings.logoUrl).listener(new BitmapLoadListener<Bitmap>() {
                @Override
                public boolean onLoaded(Bitmap bitmap, Object model) {
                    // ignore results of an outdated logo url
                    if (EqualityUtils.equalNonEmpty((String) model, ThemeManager.this.settings.logoUrl)) {
                        saveLogo(context, bitmap, listener);
                    }
                    return super.onLoaded(bitmap, model);
                }
            }).preload();
        }
    }

    /**
     * Returns 0 for a null context or an empty string. A missing '#' is added, so "FF0000" and
     * "#FF0000" both give 0xFFFF0000. Color.parseColor takes #RRGGBB or #AARRGGBB, so "abc"
     * becomes "#abc", throws, shows a toast and yields black.
     */
    private int parseColorOrDefault(Context context, String color) {
        if (context == null || EmptyUtils.isEmptyString(color)) return 0;

        try {
            if (color.startsWith("#")) {
                return Color.parseColor(color);
            } else {
                return Color.parseColor("#" + color);
            }
        } catch (IllegalArgumentException exc) {
            Toast.makeText(context, "Incorrect color value: " + color, Toast.LENGTH_SHORT).show();
            return Color.BLACK;
        }
    }

    /**
     * Stores the three colours and drops every cached list and derived colour, so the next getter
     * or tint call rebuilds from the new values; indicatorSpec is not reset here.
     */
    private void resetColors(int primaryColor, int secondaryColor, int buttonTextColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.buttonTextColor = buttonTextColor;
        this.lightOverlayColor = 0;

        this.cachedSecondaryTint = 0;
        this.primaryDarkTint = 0;
        this.darkTint = 0;

        this.primaryTintList = null;
        this.strokeTintList = null;
        this.buttonTintList = null;
        this.accentTintList = null;
        this.checkboxTintList = null;
        this.switchTintList = null;
    }

    /**
     * Tints with primaryColor through applyTintTo; with the theme flag off it does nothing.
     */
    public void applyPrimaryTint(Context context, Object... views) {
        if (!BoolConstants.BOOL_ALIAS_02) return;
        applyTintTo(context, primaryColor, views);
    }

    /**
     * With the theme flag off only one case is handled: a call with exactly one SwipeRefreshLayout
     * gets a fixed resource colour scheme, and anything else is ignored.
     */
    @Override
    public void applySecondaryTint(Context context, Object... views) {
        if (views == null) return;
        if (!BoolConstants.BOOL_ALIAS_02) {
            if (views.length == 1 && views[0] instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) views[0]).setColorSchemeResources(2131100540);
            }
            return;
        }
        applyTintTo(context, secondaryColor, views);
    }

    /**
     * Passes a null context, so Toolbar views are skipped and Buttons are styled without a
     * context.
     */
    @Override
    public void applyTint(Object... views) {
        applySecondaryTint(null, views);
    }

    /**
     * True as soon as one selected id carries the "poi:" prefix; empty strings and other ids are
     * skipped.
     */
    @Override
    public boolean hasSelectedPois() {
        if (!BoolConstants.BOOL_ALIAS_02) return false;
        if (!EmptyUtils.isEmptyCollection(selectedLocations)) {
            // check if any id is a poi
            for (String id : selectedLocations) {
                if (EmptyUtils.isEmptyString(id) || !id.startsWith("poi:")) continue;
                return true;
            }
        }
        return false;
    }

    /**
     * removes pois from the map whose ids are not in the selected locations
     *
     * @param poiMap must be hashmap<String poi.id, Poi>
     */
    public void filterPoiMap(Object poiMap) {
        removeUnselectedPois((HashMap<String, Poi>) poiMap);
    }

    /**
     * removes pois from the list whose ids are not in the selected locations
     */
    public List<Poi> filterPois(List<Poi> pois) {
        if (!EmptyUtils.isEmptyCollection(pois) && !EmptyUtils.isEmptyCollection(selectedLocations)) {
            Iterator<Poi> iterator = pois.iterator();
            while (iterator.hasNext()) {
                Poi poi = iterator.next();
                if (!selectedLocations.contains(poi.getId())) {
                    iterator.remove();
                }
            }
        }
        return pois;
    }

    /**
     * Works on the map in place and has no empty check, so unlike filterPois an empty selection
     * removes every entry.
     */
    private void removeUnselectedPois(HashMap<String, Poi> poiMap) {
        Iterator<Map.Entry<String, Poi>> iterator = poiMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Poi> entry = iterator.next();
            if (!selectedLocations.contains(entry.getKey())) {
                iterator.remove();
            }
        }
    }

    /**
     * Static so it works on any ThemeView: the configured display name is used when the theme flag
     * is on and a non-empty name exists, otherwise a fixed string resource.
     */
    public static CharSequence getDisplayName(ThemeView themeManager, Resources resources) {
        if (BoolConstants.BOOL_ALIAS_02 && themeManager.getSettings() != null && !EmptyUtils.isEmptyString(themeManager.getSettings().getDisplayName())) {
            return themeManager.getSettings().getDisplayName();
        } else {
            return resources.getString(2131951760);
        }
    }

    /**
     * Same flag-off handling as applySecondaryTint; with the flag on it forwards with a null
     * context.
     */
    @Override
    public void applyColors(Object... views) {
        if (views == null) return;
        if (!BoolConstants.BOOL_ALIAS_02) {
            if (views.length == 1 && views[0] instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) views[0]).setColorSchemeResources(2131100540);
            }
            return;
        }
        applyColorsTo(null, views);
    }

    /**
     * Dispatches each object on its runtime type, and the order of the instanceof checks matters
     * because later types extend earlier ones: FloatingActionButton is an ImageButton, ImageButton
     * an ImageView, SwitchCompat and AppCompatCheckBox are Buttons, and Button is a TextView. Null
     * entries are skipped; objects matching no branch are cast to View, so a non-View there throws
     * ClassCastException. Most branches use secondaryColor and its list, while
     * CollapsingToolbarLayout and Toolbar use primaryColor.
     */
    public void applyColorsTo(Context context, Object... views) {
        if (views == null) return;


        final int color = secondaryColor;
        ColorStateList tintList = getSecondaryTintList();
        for (Object view : views) {
            if (view == null) continue;

            if (view instanceof TabLayout) {
                ViewUtils.tintTabLayout((TabLayout) view, color, getSelectionTintList());
            } else if (view instanceof TabLayoutAuto) {
                ViewUtils.tintTabLayoutAuto((TabLayoutAuto) view, color, getSelectionTintList());
            } else if (view instanceof TabLayoutAuto2) {
                final TabLayoutAuto2 tabLayout = (TabLayoutAuto2)view;
                tabLayout.setSelectedTabIndicatorColor(color);
                tabLayout.setTabTextColors(getSelectionTintList());
            } else if (view instanceof BottomNavigationView) {
                ViewUtils.tintBottomNavigation((BottomNavigationView) view, getSelectionTintList());
            } else if (view instanceof FloatingActionButton) {
                // Background from the secondary list, icon from the button text colour list.
                ViewUtils.tintFab((FloatingActionButton) view, tintList, getButtonTintList());
            } else if (view instanceof ThemeTintable) {
                ((ThemeTintable) view).setDrawablesTint(buttonTextColor);
                ((TextView) view).setTextColor(buttonTextColor);
                // ThemeTintable views are cast to TextView above, so they have to be TextViews;
                // their text and drawables take buttonTextColor, and ButtonTintDrawable ones also
                // get a secondary background tint.
                if (view instanceof ButtonTintDrawable) ViewUtils.tintView(color, (View) view);
            } else if (view instanceof ImageButton) {
                // Icon in the button text colour on a secondary-tinted button.
                ViewUtils.tintImageView((ImageView) view, buttonTextColor);
                ViewUtils.tintView(color, (View) view);
            } else if (view instanceof ImageView) {
                ViewUtils.tintImageView((ImageView) view, color);
            } else if (view instanceof SwitchCompat) {
                // The switch and checkbox lists are built here on first need since no getter
                // creates them.
                createSwitchTint();
                SwitchCompat switchCompat = (SwitchCompat) view;
                switchCompat.setThumbTintList(switchTintList);
                switchCompat.setTrackTintList(switchTintList);
            } else if (view instanceof AppCompatCheckBox) {
                createCheckboxTint();
                ViewUtils.tintCheckBox((AppCompatCheckBox) view, checkboxTintList);
            } else if (view instanceof Button) {
                // special case for text button
                ViewUtils.styleButton(context, color, getSecondaryTintList(), buttonTextColor, (Button) view);
            } else if (view instanceof Drawable) {
                ViewUtils.tintDrawable((Drawable) view, color);
            } else if (view instanceof CollapsingToolbarLayout) {
                ((CollapsingToolbarLayout) view).setContentScrimColor(primaryColor);
            } else if (view instanceof TextView) {
                ViewUtils.tintTextView(color, tintList, (TextView) view);
            } else if (view instanceof Toolbar) {
                // Toolbar styling needs an Activity; with any other or a null context the toolbar
                // is left as it is.
                if (context instanceof Activity) {
                    ViewUtils.styleToolbar((Toolbar) view, (Activity) context, primaryColor, getDarkPrimaryColor());
                }
            } else if (view instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) view).setColorSchemeColors(getDarkPrimaryColor());
            } else if (view instanceof ProgressBar) {
                ProgressBar progressBar = (ProgressBar) view;
                // Indeterminate bars tint their drawable; determinate bars take the progress tint
                // list.
                if (progressBar.isIndeterminate()) {
                    ViewUtils.tintDrawable(progressBar.getIndeterminateDrawable(), color);
                } else {
                    progressBar.setProgressTintList(tintList);
                }
            } else if (view instanceof TextInputLayout) {
                TextInputLayout inputLayout = (TextInputLayout) view;
                inputLayout.setHintTextColor(getStrokeTintList());
                inputLayout.setBoxStrokeColor(color);
            } else if (view instanceof CardView) {
                CardView cardView = (CardView) view;
                cardView.setCardBackgroundColor(getSecondaryTintList());
            } else {
                ViewUtils.tintView(color, (View) view);
            }
        }
    }

    /**
     * Same dispatch and ordering as applyColorsTo, but most branches use the given color.
     * ImageView icons and the TextInputLayout stroke always take secondaryColor, plain TextViews
     * take buttonTextColor, and the FloatingActionButton background and determinate ProgressBar
     * tint read the primaryTintList field directly, which getSecondaryTintList fills and
     * resetColors clears. So applyPrimaryTint on an ImageView still paints it secondaryColor.
     */
    public void applyTintTo(Context context, int color, Object... views) {
        if (views == null) return;

        for (Object view : views) {
            if (view == null) continue;

            if (view instanceof TabLayout) {
                ViewUtils.tintTabLayout((TabLayout) view, color, getSelectionTintList());
            } else if (view instanceof TabLayoutAuto) {
                ViewUtils.tintTabLayoutAuto((TabLayoutAuto) view, color, getSelectionTintList());
            } else if (view instanceof TabLayoutAuto2) {
                final TabLayoutAuto2 tabLayout = (TabLayoutAuto2)view;
                tabLayout.setSelectedTabIndicatorColor(color);
                tabLayout.setTabTextColors(getSelectionTintList());
            } else if (view instanceof BottomNavigationView) {
                ViewUtils.tintBottomNavigation((BottomNavigationView) view, getSelectionTintList());
            } else if (view instanceof FloatingActionButton) {
                ViewUtils.tintFab((FloatingActionButton) view, primaryTintList, getButtonTintList());
            } else if (view instanceof ThemeTintable) {
                ((ThemeTintable) view).setDrawablesTint(buttonTextColor);
                ((TextView) view).setTextColor(buttonTextColor);
                if (view instanceof ButtonTintDrawable) ViewUtils.tintView(color, (View) view);
            } else if (view instanceof ImageButton) {
                ViewUtils.tintImageView((ImageView) view, buttonTextColor);
                ViewUtils.tintView(color, (View) view);
            } else if (view instanceof ImageView) {
                ViewUtils.tintImageView((ImageView) view, secondaryColor);
            } else if (view instanceof SwitchCompat) {
                createSwitchTint();
                SwitchCompat switchCompat = (SwitchCompat) view;
                switchCompat.setThumbTintList(switchTintList);
                switchCompat.setTrackTintList(switchTintList);
            } else if (view instanceof AppCompatCheckBox) {
                createCheckboxTint();
                ViewUtils.tintCheckBox((AppCompatCheckBox) view, checkboxTintList);
            } else if (view instanceof Button) {
                ViewUtils.styleButton(context, color, getSecondaryTintList(), buttonTextColor, (Button) view);
            } else if (view instanceof Drawable) {
                ViewUtils.tintDrawable((Drawable) view, color);
            } else if (view instanceof CollapsingToolbarLayout) {
                ((CollapsingToolbarLayout) view).setContentScrimColor(primaryColor);
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(buttonTextColor);
            } else if (view instanceof Toolbar) {
                if (context instanceof Activity) {
                    ViewUtils.styleToolbar((Toolbar) view, (Activity) context, primaryColor, getDarkPrimaryColor());
                }
            } else if (view instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) view).setColorSchemeColors(getDarkPrimaryColor());
            } else if (view instanceof ProgressBar) {
                ProgressBar progressBar = (ProgressBar) view;
                if (progressBar.isIndeterminate()) {
                    ViewUtils.tintDrawable(progressBar.getIndeterminateDrawable(), color);
                } else {
                    progressBar.setProgressTintList(primaryTintList);
                }
            } else if (view instanceof TextInputLayout) {
                TextInputLayout inputLayout = (TextInputLayout) view;
                inputLayout.setHintTextColor(getStrokeTintList());
                inputLayout.setBoxStrokeColor(secondaryColor);
            } else if (view instanceof CardView) {
                CardView cardView = (CardView) view;
                cardView.setCardBackgroundColor(getSecondaryTintList());
            } else {
                ViewUtils.tintView(color, (View) view);
            }
        }
    }

    /**
     * If the gym is enabled and either set to visible for all or visible by the content manager
     *
     * @param gymId   gym id
     * @param visible if content manager gym is visible
     * @return if gym available
     */
    public boolean isGymAvailable(String gymId, boolean visible) {
        if (!BoolConstants.BOOL_ALIAS_33) return false;
        if (EmptyUtils.isEmptyString(gymId)) return false;
        if (!BoolConstants.BOOL_ALIAS_02) {
            return true;
        } else if (settings.timelineGymEnabled) {
            return settings.gymVisibleAll || visible;
        }
        return false;
    }

    /**
     * If the gym chain is enabled and either set to visible for all or visible by the content manager
     *
     * @param visible if content manager gym chain is visible
     * @return if gym chain available
     */
    public boolean isGymChainAvailable(boolean visible) {
        // With the theme flag off the answer depends only on BaseApp.isPremium and isGermanMarket,
        // not on stored settings.
        if (!BoolConstants.BOOL_ALIAS_02) {
            // hardcoded
            return BaseApp.isPremium() || BaseApp.isGermanMarket();
        }
        // Otherwise the same rule as for gyms: chain timeline on, and visible to all or visible
        // per caller.
        return settings.timelineGymChainEnabled && (settings.gymChainVisibleAll || visible);
    }

    /**
     * Built once from the current secondary and accent colours and cleared by resetColors;
     * accentColor stays 0 when loadSettings had no context.
     */
    @Override
    public ColorStateList getSelectionTintList() {
        if (accentTintList == null) {
            accentTintList = ViewUtils.createTintList(secondaryColor, accentColor);
        }
        return accentTintList;
    }

    /**
     * add tint list for all textViews
     *
     * @param textColor set text color separately if not set from tint
     * @param setTint   whether to set tint list
     * @param textViews textViews
     */
    @Override
    public void tintTextViews(boolean textColor, boolean setTint, View... textViews) {
        // Only TextView instances are touched. setTint uses the primaryTintList field directly,
        // which holds the secondary colour list once getSecondaryTintList has run and is null
        // before that.
        if (!BoolConstants.BOOL_ALIAS_02 || EmptyUtils.isEmptyObjects(textViews))
            return;
        for (View view : textViews) {
            if (view instanceof TextView) {
                if (textColor) ((TextView) view).setTextColor(secondaryColor);
                if (setTint)
                    ViewUtils.setTextColorList(primaryTintList, (TextView) view);
            }
        }
    }

    @Override
    public String getConfiguredPrivacyUrl() {
        // Null when the theme flag is off or BOOL_ALIAS_12 is on, unlike getPrivacyUrl, which
        // falls back to a resource string with the theme off.
        if (!BoolConstants.BOOL_ALIAS_02 || BoolConstants.BOOL_ALIAS_12) return null;
        return privacyText;
    }

    @Override
    public boolean isFitnessNation() {
        // BOOL_ALIAS_37 off disables it outright; with the theme flag on the stored timeline flag
        // decides, otherwise it is on.
        if (!BoolConstants.BOOL_ALIAS_37) {
            return false;
        }
        if (BoolConstants.BOOL_ALIAS_02) return settings.timelineFitnessNation;
        return true;
    }

    @Override
    public boolean isShopVisible() {
        // hideShop is a Boolean, and null counts as visible.
        return settings.hideShop == null || !settings.hideShop;
    }

    @Override
    public String getMenuButtonUrl() {
        return menuButtonUrl;
    }

    @Override
    public Set<String> getSelectedPois() {
        // Returns null, not an empty set, when the theme is off or nothing is selected, but an
        // empty set when selections exist and none has the "poi:" prefix. The result is a new set,
        // so changing it leaves selectedLocations alone.
        if (!BoolConstants.BOOL_ALIAS_02 || EmptyUtils.isEmptyCollection(selectedLocations)) return null;
        Set<String> bookedLocations = new HashSet<>(selectedLocations.size());
        for (String id : selectedLocations) {
            if (EmptyUtils.isEmptyString(id) || !id.startsWith("poi:")) continue;
            bookedLocations.add(id);
        }
        return bookedLocations;
    }

    @Override
    public String getMenuButtonTitle() {
        return menuButtonTitle;
    }

    @Override
    public String getFirstSelectedPoi() {
        // Returns the first "poi:" id in the set's iteration order; for the HashSet applySettings
        // builds that order is unspecified, so with several pois any of them may come back.
        if (!BoolConstants.BOOL_ALIAS_02 || EmptyUtils.isEmptyCollection(selectedLocations)) return null;
        for (String id : selectedLocations) {
            if (EmptyUtils.isEmptyString(id) || !id.startsWith("poi:")) continue;
            return id;
        }
        return null;
    }

    @Override
    public String getConfiguredImprintUrl() {
        // Same gating as getConfiguredPrivacyUrl.
        if (!BoolConstants.BOOL_ALIAS_02 || BoolConstants.BOOL_ALIAS_12) return null;
        return imprintText;
    }

    // if url is set within cm, use it, else use the default from resources
    @Override
    public String getImprintUrl(Context context) {
        // BOOL_ALIAS_12 on returns null before the context is used. With the theme off the
        // resource default is stored in imprintText on the first call, so later calls return it
        // without reading resources.
        if (BoolConstants.BOOL_ALIAS_12) return null;
        if (!BoolConstants.BOOL_ALIAS_02) {
            if (imprintText == null)
                imprintText = context.getString(2131952578);
            return imprintText;
        } else {
            return imprintText;
        }
    }

    // if url is set within cm, use it, else use the default from resources
    @Override
    public String getPrivacyUrl(Context context) {
        // Same caching as getImprintUrl; the context is only used while no value is held.
        if (BoolConstants.BOOL_ALIAS_12) return null;
        if (!BoolConstants.BOOL_ALIAS_02) {
            if (privacyText == null) privacyText = context.getString(2131953239);
            return privacyText;
        } else {
            return privacyText;
        }
    }
    @Override
    public String getConfiguredTermsUrl() {
        // Same gating as the other configured links; terms have no resource fallback.
        if (!BoolConstants.BOOL_ALIAS_02 || BoolConstants.BOOL_ALIAS_12) return null;
        return termsText;
    }

    @Override
    public Boolean isLocationSelected(String poiId) {
        // Tri-state: null when no selection was ever loaded, otherwise whether the exact id,
        // prefix included, is in the set.
        return selectedLocations == null ? null : selectedLocations.contains(poiId);
    }

    @Override
    public ColorStateList getSecondaryTintList() {
        // The secondary colour list is cached in primaryTintList; that field is what resetColors
        // clears and what applyTintTo and tintTextViews read.
        if (primaryTintList == null) {
            primaryTintList = ColorStateList.valueOf(secondaryColor);
        }
        return primaryTintList;
    }

    public ColorStateList getStrokeTintList() {
        if (strokeTintList == null) {
            // Halfway blend toward black: secondary 0xFF1E88E5 gives 0xFF0F4472, channel by
            // channel 30 to 15, 136 to 68, 229 to 114.
            strokeTintList = ColorStateList.valueOf(ColorUtils.blendARGB(secondaryColor, Color.BLACK, .5f));
        }
        return strokeTintList;
    }

    @Override
    public ColorStateList getButtonTintList() {
        // Built from buttonTextColor as it stands on first call and rebuilt only after
        // resetColors.
        if (buttonTintList == null) {
            buttonTintList = ColorStateList.valueOf(buttonTextColor);
        }
        return buttonTintList;
    }

    public int getLightSecondaryColor() {
        // Halfway toward white: 0xFF1E88E5 gives 0xFF8EC3F2, channel by channel 30 to 142, 136 to
        // 195, 229 to 242.
        if (lightOverlayColor == 0) {
            lightOverlayColor = ColorUtils.blendARGB(secondaryColor, Color.WHITE, .5f);
        }
        return lightOverlayColor;
    }

    @Override
    public int getDarkPrimaryColor() {
        // A 25% blend toward black: 0xFF2196F3 gives 0xFF1870B6, channel by channel 33 to 24, 150
        // to 112, 243 to 182; toolbars and refresh spinners use it.
        if (primaryDarkTint == 0) {
            // darker is PRIMARY
            primaryDarkTint = ColorUtils.blendARGB(primaryColor, Color.BLACK, .25f);
        }
        return primaryDarkTint;
    }

    @Override
    public int getDarkSecondaryColor() {
        // The same 25% blend applied to secondaryColor, cached until resetColors.
        if (darkTint == 0) {
            darkTint = ColorUtils.blendARGB(secondaryColor, Color.BLACK, .25f);
        }
        return darkTint;
    }

    @Override
    public boolean isRegistrationRequired() {
        // Reads the stored flag directly, with no theme-flag check.
        return settings.registrationRequired;
    }

    @Override
    public boolean updateHomeNewsFlags(Object news) {
        // The argument has to be a NewsConfiguration or null; another type fails the cast. Eight
        // flags are read for the home screen and the same eight for the news list, each false when
        // its block or the whole configuration is missing, so an absent configuration switches all
        // sixteen off.
        NewsConfiguration news_configuration = (NewsConfiguration) news;
        boolean appsProjectNews = false;
        boolean subSubProjectNews = false;
        boolean locationNews = false;
        boolean videoTutorials = false;
        boolean videoTutorialsFN = false;

        boolean companyFitness = false;
        boolean companyFitnessFN = false;
        boolean departmentsNews = false;

        boolean newsAppsProjectNews = false;
        boolean newsSubSubProjectNews = false;
        boolean newsLocationNews = false;
        boolean newsVideoTutorials = false;
        boolean newsVideoTutorialsFN = false;
        boolean newsCompanyFitness = false;
        boolean newsCompanyFitnessFN = false;
        boolean newsDepartmentsNews = false;

        if (news_configuration != null) {
            NewsVisibility home = news_configuration.home;
            if (home != null) {
                appsProjectNews = home.appsProjectNews;
                subSubProjectNews = home.subSubProjectNews;
                locationNews = home.locationNews;
                videoTutorials = home.videoTutorials;
                videoTutorialsFN = home.videoTutorialsFN;

                companyFitness = home.companyFitness;
                companyFitnessFN = home.companyFitnessFN;
                departmentsNews = home.departmentsNews;
            }

            NewsVisibility newsVisibility = news_configuration.news;
            if (newsVisibility != null) {
                newsAppsProjectNews = newsVisibility.appsProjectNews;
                newsSubSubProjectNews = newsVisibility.subSubProjectNews;
                newsLocationNews = newsVisibility.locationNews;
                newsVideoTutorials = newsVisibility.videoTutorials;
                newsVideoTutorialsFN = newsVisibility.videoTutorialsFN;

                newsCompanyFitness = newsVisibility.companyFitness;
                newsCompanyFitnessFN = newsVisibility.companyFitnessFN;
                newsDepartmentsNews = newsVisibility.departmentsNews;
            }
        }

        // Each flag is compared and written on its own, so every differing flag is updated and one
        // change is enough to return true. Nothing is saved here; applySettings persists
        // afterwards, and a direct caller needs saveSettings for the values to be stored.
        boolean settingsChanged = false;
        if (settings.newsHomeAppsProject != appsProjectNews) {
            settings.newsHomeAppsProject = appsProjectNews;
            settingsChanged = true;
        }
        if (settings.newsHomeSubSubProject != subSubProjectNews) {
            settings.newsHomeSubSubProject = subSubProjectNews;
            settingsChanged = true;
        }
        if (settings.newsHomePoi != locationNews) {
            settings.newsHomePoi = locationNews;
            settingsChanged = true;
        }
        if (settings.newsHomeVideoTutorials != videoTutorials) {
            settings.newsHomeVideoTutorials = videoTutorials;
            settingsChanged = true;
        }
        if (settings.newsHomeVideoTutorialsFN != videoTutorialsFN) {
            settings.newsHomeVideoTutorialsFN = videoTutorialsFN;
            settingsChanged = true;
        }

        if (settings.newsHomeCompanyFitness != companyFitness) {
            settings.newsHomeCompanyFitness = companyFitness;
            settingsChanged = true;
        }
        if (settings.newsHomeCompanyFitnessFN != companyFitnessFN) {
            settings.newsHomeCompanyFitnessFN = companyFitnessFN;
            settingsChanged = true;
        }

        if (settings.newsHomeDepartmentsNews != departmentsNews) {
            settings.newsHomeDepartmentsNews = departmentsNews;
            settingsChanged = true;
        }

        if (settings.newsNewsAppsProject != newsAppsProjectNews) {
            settings.newsNewsAppsProject = newsAppsProjectNews;
            settingsChanged = true;
        }
        if (settings.newsNewsSubSubProject != newsSubSubProjectNews) {
            settings.newsNewsSubSubProject = newsSubSubProjectNews;
            settingsChanged = true;
        }
        if (settings.newsNewsPoi != newsLocationNews) {
            settings.newsNewsPoi = newsLocationNews;
            settingsChanged = true;
        }
        if (settings.newsNewsVideoTutorials != newsVideoTutorials) {
            settings.newsNewsVideoTutorials = newsVideoTutorials;
            settingsChanged = true;
        }
        if (settings.newsNewsVideoTutorialsFN != newsVideoTutorialsFN) {
            settings.newsNewsVideoTutorialsFN = newsVideoTutorialsFN;
            settingsChanged = true;
        }

        if (settings.newsNewsCompanyFitness != newsCompanyFitness) {
            settings.newsNewsCompanyFitness = newsCompanyFitness;
            settingsChanged = true;
        }
        if (settings.newsNewsCompanyFitnessFN != newsCompanyFitnessFN) {
            settings.newsNewsCompanyFitnessFN = newsCompanyFitnessFN;
            settingsChanged = true;
        }

        if (settings.newsNewsDepartmentsNews != newsDepartmentsNews) {
            settings.newsNewsDepartmentsNews = newsDepartmentsNews;
            settingsChanged = true;
        }
        return settingsChanged;
    }

    @Override
    public String getAppSharingUrl() {
        return appSharingUrl;
    }

    @Override
    public void tintToolbar(Activity activity, View toolbar, boolean parent) {
        // Does nothing with the theme flag off or no toolbar; a view that is not a Toolbar skips
        // styling but can still have its parent tinted.
        if (!BoolConstants.BOOL_ALIAS_02 || toolbar == null) return;
        if (toolbar instanceof Toolbar) {
            ViewUtils.styleToolbar((Toolbar) toolbar, activity, primaryColor, getDarkPrimaryColor());
        }
        // apply app tint on parent
        if (parent) {
            // The parent is cast to View and tinted with primaryColor; a missing parent ends the
            // call.
            ViewParent parent1 = toolbar.getParent();
            if (parent1 == null) return;
            ViewUtils.tintView(primaryColor, (View) parent1);
        }
    }

    // apply app tint on parent
    @Override
    public void tintToolbarAndParent(Activity activity, View toolbar) {
        tintToolbar(activity, toolbar, true);
    }

    @Override
    public int getAccentColor() {
        return accentColor;
    }

    @Override
    public int getButtonTextColor() {
        return buttonTextColor;
    }

    @Override
    public int getPrimaryColor() {
        return primaryColor;
    }

    @Override
    public int getSecondaryColor() {
        return secondaryColor;
    }

    /**
     * The colours and dialog style that pickers and upload dialogs take (contract.ThemeColors).
     */
    @Override
    public int primaryColor() {
        // Same value as getPrimaryColor, just as accentColor() mirrors getAccentColor.
        return primaryColor;
    }

    @Override
    public int accentColor() {
        return accentColor;
    }

    @Override
    public int theme() {
        // Always the same alert dialog style, independent of the configured colours.
        return de.lorletec.R.style.AppTheme_AlertDialog;
    }

    @Override
    public int getUncheckedColor() {
        return uncheckedColor;
    }

    @Override
    public void saveSettings() {
        // Persists whatever the fields of settings hold now; unlike applySettings it needs no
        // context.
        settings.asyncUpdate();
    }

    @Override
    public String getContactUrl(Context context) {
        // Caches the resource default like getImprintUrl but has no BOOL_ALIAS_12 check, so a
        // contact link is returned even when imprint and privacy links are suppressed.
        if (!BoolConstants.BOOL_ALIAS_02) {
            if (contactText == null)
                contactText = context.getString(2131952063);
            return contactText;
        } else {
            return contactText;
        }
    }

    @Override
    public boolean isSecondaryColorLight() {
        // Judged by app.util.ColorUtils.isDark, not the AndroidX ColorUtils used for the blends.
        return !app.util.ColorUtils.isDark(secondaryColor);
    }

    @Override
    public boolean needsLogoDownload() {
        // Same conditions loadLogo checks before downloading, minus the context.
        return loginLogo == null && !EmptyUtils.isEmptyString(this.settings.logoUrl);
    }

    @Override
    public Bitmap getLoginLogo() {
        return loginLogo;
    }

    @Override
    public boolean isThemeEnabled() {
        // Exposes the theme flag that gates many methods here.
        return BoolConstants.BOOL_ALIAS_02;
    }

    @Override
    public boolean isProfileEnabled(UserProfile2 profile2) {
        // The profile has to be a UserProfile; another UserProfile2 implementation fails the cast.
        return isUserProfileEnabled((UserProfile) profile2);
    }

    @Override
    public UserPreferences getSettings() {
        // Hands out the live AppSettings object, so changes made through it are seen here and
        // saved by the next asyncUpdate.
        return settings;
    }

    public int getThemeSecondaryColor() {
        return secondaryColor;
    }

    public boolean isHealthScoreInHome() {
        return settings.showHealthPoints;
    }

    @Override
    public void applyProgressIndicator(View view) {
        // Only MaterialButton views get a spec. It is built once from the first such view's
        // context and shared by later buttons; with the theme flag off that first call also sets
        // buttonTextColor to a resource colour, which getButtonTextColor then returns.
        if (!(view instanceof MaterialButton)) return;
        if (indicatorSpec == null) {
            Context context = view.getContext();
            if (!BoolConstants.BOOL_ALIAS_02) {
                buttonTextColor = ContextCompat.getColor(context, 2131100563);
            }
            indicatorSpec = ButtonStyler.createProgressSpec(context, buttonTextColor);
        }
        ButtonStyler.setProgressSpec((MaterialButton) view, indicatorSpec);
    }

    /**
     * The guest pass is offered where the app settings enable it, to profiles without a
     * membership.
     */
    public boolean shouldShowGuestPass(MembershipList memberships) {
        // A null membership list counts as no membership.
        return settings.enableLucy && (memberships == null || memberships.isEmpty());
    }

    /**
     * A gym counts as visible to members when they hold a membership.
     */
    public boolean isGymVisible(String gymId, MembershipList memberships) {
        // Holding any membership is passed as the visible flag of isGymAvailable, so with the gym
        // timeline on, members see a gym even when gymVisibleAll is false.
        return isGymAvailable(gymId, memberships != null && !memberships.isEmpty());
    }

    public boolean isAppointmentBookingEnabled(String bookingCategoryId) {
        // An empty id is never enabled and, with the theme off, any other id is. Otherwise the id
        // has to be one of the appointment_booking keys whose lists were non-empty at the last
        // applySettings: with {"a"} stored, "a" gives true and "b" false.
        if (EmptyUtils.isEmptyString(bookingCategoryId)) return false;
        if (!isThemeEnabled()) {
            // assume that it is enabled even if not configured from cm
            return true;
        }
        return !EmptyUtils.isEmptyCollection(appointmentBookingIds) && appointmentBookingIds.contains(bookingCategoryId);
    }
}
