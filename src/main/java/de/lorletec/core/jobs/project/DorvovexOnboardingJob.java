/*
 * Runs one of three start-up tasks against the backend and stores what it learns in shared
 * preferences. When BaseApp.getFlagCache() is true, it only advances the Dorvovex onboarding
 * flags: first the quiz state from the profile settings, then the bot's name and avatar from the
 * bot conversation. Otherwise updateSettingsOnly limits it to reloading the theme logo. By default
 * it loads the app project's settings, writes intro and partner state, and on flex or premium
 * builds applies the theme and publishes a null result once the logo has loaded.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.BaseApp;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;

import app.config.BoolConstants;
import app.contract.AppConfig;
import app.core.intro.ApplicationSettings;
import app.core.intro.Project;
import app.core.ui.ThemeManager;
import app.dorvovex.DorvovexSetup;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.StringUtils;
import feedback.ResultHolder;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Set;

import dagger.Lazy;

public class DorvovexOnboardingJob extends AuthenticatedJob<Void> {

    public static DorvovexOnboardingParams params(String eventId) {
        return new DorvovexOnboardingParams(eventId);
    }

    ProjectApi projectApi;
    /**
     * These are dagger Lazy wrappers, so a ConversationApi is obtained on the first get(), which
     * only the onboarding path reaches.
     */
    Lazy<ConversationApi> apiConvo;
    Lazy<PoiApi> apiPoi;
    AppConfig settings;
    PoiService poiService;

    /**
     * A step is redone only while its flag read from prefs is false. All writes go into one editor
     * that is created when first needed and applied at the end. If no step finishes, nothing is
     * written and the next run tries again.
     */
    private void onboardDorvovex() {
        boolean quizCompleted = prefs.readBoolean("DORVOVEX_QUIZ_COMPLETED");
        boolean avatarCompleted = prefs.readBoolean("DORVOVEX_AVATAR_COMPLETED");
        SharedPreferences.Editor prefEditor = null;

        if (!quizCompleted) {
            // data may be null. A null profile, or one whose onboarding flag is false, leaves
            // quizCompleted false and writes nothing.
            final Profile result = apiConvo.get().getProfileDorvovexSettings(prefs.getProfileId()).data;
            if (result != null && result.isSoulmaiteOnboardingCompleted()) {
                // a Profile is returned we have the onboarding completed
                quizCompleted = true;
                prefEditor = prefs.edit().putBoolean("DORVOVEX_QUIZ_COMPLETED", true);
            }
        }

        // we don't have the avatar yet and we want to figure out if we have
        if (quizCompleted && !avatarCompleted) {
            // we query the Dorvovex bot for its profile picture

            // first find conversation with Dorvovex
            final ConversationApi convoApi = apiConvo.get();
            // Without a conversation the avatar step is skipped for this run and avatarCompleted
            // stays false.
            final Conversation conversation = convoApi.getOrCreateDorvovexConversation().data;
            if (conversation != null) {
                // The user's own profile id tells the user apart from the bot. The second fetch
                // requests the members with their media, names and the avatar_completed and
                // avatar_failed flags that the loop reads.
                final String profileId = prefs.getProfileId();
                // now grab the members property from the conversation
                final Conversation convoResult = convoApi.getById(
                        conversation.getId(),
                        "members.media,members.username,members.first_name,members.last_name,avatar_completed,avatar_failed",
                        "members", true).data;
                if (convoResult != null) {
                    final List<Profile> members = convoResult.getMembers();
                    if (!EmptyUtils.isEmptyCollection(members)) {
                        for (Profile u:members) {
                            // Skips the user, so the first other member is taken as the bot.
                            if (EqualityUtils.equalNonEmpty(profileId, u._id)) {
                                continue;
                            }
                            // we found the Dorvovex bot
                            // get the avatar if we have one
                            final Media avatar = u.getThumbOrHeader();
                            if (avatar != null) {
                                if (prefEditor == null) {
                                    prefEditor = prefs.edit();
                                }

                                // The shared editor is handed to DorvovexSetup.saveBotProfile, so
                                // whatever it stores is applied together with the other flags at
                                // the end.
                                DorvovexSetup.saveBotProfile(prefEditor, u.getFullName(), avatar);

                                // set the flag, so that we do not run again
                                avatarCompleted = true;
                            } else {
                                // we don't have the avatar
                                // the flag is set when the avatar creation is completed or failed
                                if (u.avatar_completed || u.avatar_failed) {
                                    // Reached when the bot has no media but its avatar job has
                                    // ended either way, so the bot is saved without an avatar and
                                    // onboarding can finish. If neither flag is set,
                                    // avatarCompleted stays false and a later run asks again.
                                    if (prefEditor == null) {
                                        prefEditor = prefs.edit();
                                    }
                                    // no avatar saved
                                    DorvovexSetup.saveBotProfile(prefEditor, u.getFullName(), null);
                                    // in this case we are done too
                                    avatarCompleted = true;
                                }
                            }
                            // Breaks after the first member who is not the user, whether or not
                            // anything was saved, so at most one bot is examined.
                            break;
                        }
                    }
                }
            }
        }

        // Example: the quiz was stored on an earlier run and the bot avatar is found now. Both
        // flags are true, so DORVOVEX_ONBOARDING_COMPLETED joins the editor that already holds the
        // bot profile.
        if (quizCompleted && avatarCompleted) {
            if (prefEditor == null) {
                prefEditor = prefs.edit();
            }
            prefEditor.putBoolean("DORVOVEX_ONBOARDING_COMPLETED", true);
        }
        if (prefEditor != null) {
            // A single apply commits every write of this run together.
            prefEditor.apply();
        }
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new DorvovexOnboardingEvent(eventId);
    }

    @Override
    protected Void loadResult() {
        // With this flag set the job only runs the onboarding step, and the params are never read.
        if (BaseApp.getFlagCache()) {
            // handle dorvovex onboarding settings
            onboardDorvovex();
            return null;
        }

        final DorvovexOnboardingParams p = (DorvovexOnboardingParams)jobParams;
        // Logo-only refresh: no project data is loaded and no preferences are written.
        if (p.updateSettingsOnly) {
            // check and load the logo
            ((ThemeManager)settings.getSession()).loadLogo(getApplicationContext(), null);
            return null;
        }

        // Flex builds and premium apps use application settings, which picks the field list
        // requested below and enables the theme step.
        boolean useApplicationSettings = BoolConstants.IS_FLEX || BaseApp.isPremium();
        SharedPreferences.Editor editor = null;

        // load settings
        String fields = StringUtils.selectFields(useApplicationSettings,
                "settings.enableBarmerLoginCodes,settings.enableMembershipManagement,settings.enableMagicline",
                "application_settings,settings.enableLuci");
        final Project result = projectApi.getProjectData(ProjectManager.APP_PROJECT, fields).data;
        // Without project data nothing is stored, not even INTRO_SHOWN.
        if (result == null) {
            return null;
        }

        // Starts from a null editor. Every later write goes to the editor that putBarmerState
        // returns.
        editor = prefs.putBarmerState(editor, result);
        editor.putBoolean("INTRO_SHOWN", true);

        if (BoolConstants.IS_FLEX) {
            // Stores 1 when poiService.isSingleGym judges the application settings to be a single
            // gym, otherwise 0.
            editor.putInt("FLEX_POI_COUNT", this.poiService.isSingleGym(result.application_settings) ? 1 : 0);
            PoiService.copyLuciSettings(result);
        }

        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        this.settings.updateIntroItem(result);

        if (useApplicationSettings) {
            // now apply settings (load theme)
            ((ThemeManager)settings.getSession()).applySettings(result.application_settings, getApplicationContext(), new ThemeManager.ThemeListener() {
                @Override
                public void onLogoLoaded() {
                    // publish the result once the logo is loaded
                    publishData(null);
                }

                // the other theme changes need no action here
                @Override public void onFeatureChanged() {}
                @Override public void onPrimaryChanged() {}
                @Override public void onSecondaryChanged() {}
                @Override public void onColorsChanged() {}
                @Override public void onNewsChanged() {}
                @Override public void onLocationsChanged(Set<String> selectedLocations) {}
                @Override public void onSettingsChanged(ApplicationSettings settings) {}
                @Override public void onRefreshRequired() {}
                @Override public void onHealthScoreChanged() {}
                @Override public void onGuestPassChanged() {}
            });
        }
        return null;
    }

    public static class DorvovexOnboardingParams extends JobParamsBuilder {

        public boolean updateSettingsOnly;

        public DorvovexOnboardingParams(String eventId) {
            super(eventId);
        }

        /**
         * Selects the logo-only path in loadResult. Nothing in these params clears the flag again.
         */
        public DorvovexOnboardingParams setUpdateOnly() {
            updateSettingsOnly = true;
            return this;
        }

        @Override
        public DorvovexOnboardingJob createJob() {
            DorvovexOnboardingJob j = new DorvovexOnboardingJob(this);
            j.setSticky(sticky);
            return j;
        }
    }

    /**
     * Result holder for this job. It carries no value, only the event id.
     */
    public static class DorvovexOnboardingEvent extends ResultHolder<Void> {

        public DorvovexOnboardingEvent(String eventId) {
            super(eventId);
        }

    }

    /**
     * The constructor is private, so jobs are built only through
     * DorvovexOnboardingParams.createJob.
     */
    private DorvovexOnboardingJob(JobParamsBuilder builder) {
        super(builder);
    }
}
