/*
 * Fetches a profile with ProfileService.getProfile and acts on the flags set on
 * ProfileLoadJobBuilder. It may return the profile untouched, load only trial training data
 * instead, read only the approval flag, or feed the profile and optional onboarding data through
 * authService. For the event id SERVER_PROFILE_UPDATE, loadResult snapshots a set of settings
 * flags before fetching. It compares them after the update steps and publishes a
 * ProfileUpdatedEvent marking each flag that changed. isVerified, which createResultEvent copies
 * into the request, is set only on the approved-professional path.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.BaseApp;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;
import feedback.ResultHolder;
import onboarding.OnboardingProfile;
import app.api.request2.ProfileFlagRequest;
import app.api.request2.ProfileUpdatedEvent;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Loads the user profile and applies the related data and settings.
 */
public class ProfileLoadJob extends AuthenticatedJob<Profile> {

    PoiService poiService;

    ProfileService profileService;

    AppConfig settings;

    /**
     * Set only when eventId is MAGICLINE_PROFILE_UPDATE; it sends the profile down the same update
     * branch as enableMagicline.
     */
    private boolean isMagiclineUpdate;
    /**
     * The prev fields hold settings values read at the start of a SERVER_PROFILE_UPDATE load. Each
     * is compared with the same getter after the update steps, and any difference sets a flag on
     * the ProfileUpdatedEvent.
     */
    private boolean prevIsApproved;
    private String prevPoi;
    private boolean prevIsTTC;
    private boolean prevIsFnCompanyFitnessEnabled;
    private boolean prevIsGymLivestreamsEnabled;
    private boolean prevIsFnLivestreamsEnabled;
    private boolean prevIsLesMillsBaseEnabled;
    private boolean prevIsLesMillsCycleEnabled;
    private boolean prevIsLesMillsGfEnabled;
    private boolean prevIsLesMillsFullEnabled;
    private boolean prevIsOnlineWorkoutEnabled;
    private boolean prevIsCompanyFitnessEnabled;
    private boolean prevIsVirtualCoachEnabled;
    private boolean prevHasFnSubscriptionFacility;
    /**
     * Boxed so it can stay null: only the approved-professional path assigns it, from
     * profile.is_approved_professional.
     */
    private Boolean isVerified;

    /**
     * Every builder starts with include set through withInclude to these two names; withChannel
     * can later remove one of them.
     */
    public static ProfileLoadJobBuilder newBuilder(String eventId) {
        ProfileLoadJobBuilder b = new ProfileLoadJobBuilder(eventId);
        b.withInclude("profession_hours_schedule,pusher_channels");
        return b;
    }

    public static class ProfileLoadJobBuilder extends JobParamsBuilder {

        private boolean approvedProfessional;
        private boolean onboarding;
        private boolean trialTraining;
        private boolean magicline;
        private boolean simpleFetch;

        public boolean updateAvatar;
        public boolean updateProfile;

        public ProfileLoadJobBuilder(String eventId) {
            super(eventId);
        }

        @Override
        public ProfileLoadJob createJob() {
            return new ProfileLoadJob(this);
        }

        /**
         * Replaces any earlier fields value with is_approved_professional. loadResult then skips
         * the favorites.pois append and returns right after the fetch.
         */
        public ProfileLoadJobBuilder setApprovedProfessional() {
            this.approvedProfessional = true;
            this.fields = "is_approved_professional";
            return this;
        }

        public ProfileLoadJobBuilder enableOnboarding() {
            this.onboarding = true;
            return this;
        }

        public ProfileLoadJobBuilder enableTrialTraining() {
            this.trialTraining = true;
            return this;
        }

        public ProfileLoadJobBuilder enableMagicline() {
            this.magicline = true;
            return this;
        }

        /**
         * With this set, loadResult returns getProfile's result directly, before any trial,
         * snapshot, favorites or update step.
         */
        public ProfileLoadJobBuilder enableSimpleFetch() {
            this.simpleFetch = true;
            return this;
        }

        /**
         * loadResult runs the authService update steps on the fetched profile only when this is
         * true.
         */
        public ProfileLoadJobBuilder setUpdateProfile(boolean update) {
            this.updateProfile = update;
            return this;
        }

        /**
         * The profile to load.
         */
        @Override
        public ProfileLoadJobBuilder withUserId(String userId) {
            super.withUserId(userId);
            return this;
        }

        @Override
        public ProfileLoadJobBuilder withDetails() {
            super.withDetails();
            return this;
        }

        /**
         * The relations to load with the profile (sent as include), and the detach flag.
         */
        public ProfileLoadJobBuilder addField(String relations, boolean detach) {
            // Overwrites expand rather than appending to it; loadResult casts extra to Boolean
            // when it calls getProfile.
            this.expand = relations;
            this.extra = detach;
            return this;
        }

        /**
         * Returns expand, the same string that addField and setFieldsToLoad write, not the fields
         * value.
         */
        public String getFieldsToLoad() {
            return expand;
        }

        public void setFieldsToLoad(String relations) {
            this.expand = relations;
        }

        /**
         * Asks for the given channel field too: it is taken off the fields that the load leaves
         * out (include, sent as exclude). Null changes nothing.
         */
        public ProfileLoadJobBuilder withChannel(String channel) {
            // Example: include a,b,c with channel b becomes a,c. Removing the last name sets
            // include to null, and a name not in the list leaves the entries as they were. Only
            // the first match is removed.
            if (channel != null && include != null) {
                ArrayList<String> left = new ArrayList<>(Arrays.asList(include.split(",")));
                left.remove(channel);
                include = left.isEmpty() ? null : TextUtils.join(",", left);
            }
            return this;
        }

        /**
         * These static reads let loadResult see the private flags on the builder it was given.
         */
        static boolean isApprovedProfessional(ProfileLoadJobBuilder b) {
            return b.approvedProfessional;
        }

        static boolean isOnboarding(ProfileLoadJobBuilder b) {
            return b.onboarding;
        }

        static boolean isTrialTraining(ProfileLoadJobBuilder b) {
            return b.trialTraining;
        }

        static boolean isMagicline(ProfileLoadJobBuilder b) {
            return b.magicline;
        }

        static boolean isSimpleFetch(ProfileLoadJobBuilder b) {
            return b.simpleFetch;
        }
    }

    @Override
    protected ResultHolder<Profile> createResultEvent() {
        ProfileFlagRequest request = new ProfileFlagRequest(eventId);
        // isVerified is null here unless loadResult ran the approved-professional path.
        request.enabled = isVerified;
        return request;
    }

    @Override
    protected Profile loadResult() {
        ProfileLoadJobBuilder p = (ProfileLoadJobBuilder) jobParams;

        // The simple fetch skips every later step, including the event-id checks, so no settings
        // are read here and no event is published.
        if (ProfileLoadJobBuilder.isSimpleFetch(p)) {
            return profileService.getProfile(p.userId, p.fields, p.expand, p.include, (Boolean) p.extra);
        }

        // Trial training never calls getProfile: it fills a fresh Profile for the current POI.
        // Only when changedTrialTrainings is set does it call settings.saveProfile and return that
        // profile; otherwise publishResult is set to false and null is returned.
        if (ProfileLoadJobBuilder.isTrialTraining(p)) {
            Profile profile = new Profile();
            authService.loadTrialTrainingData(settings, profile, settings.getProfileSettings().getPoiId());
            if (profile.changedTrialTrainings) {
                settings.saveProfile();
                return profile;
            }
            publishResult = false;
            return null;
        }

        // The snapshot is taken before the fetch, so the comparisons made after authService has
        // applied the new profile can tell what changed.
        if ("SERVER_PROFILE_UPDATE".equals(eventId)) {
            prevIsApproved = settings.getProfileInfo().isProfileApproved();
            prevPoi = settings.getProfileSettings().getPoiId();
            prevIsFnCompanyFitnessEnabled = settings.hasCompanyFitness();
            prevIsGymLivestreamsEnabled = settings.hasLivestream();
            prevIsFnLivestreamsEnabled = settings.hasFnLivestream();
            prevIsLesMillsBaseEnabled = settings.hasLesMillsBase();
            prevIsLesMillsCycleEnabled = settings.hasLesMillsCycle();
            prevIsLesMillsGfEnabled = settings.hasLesMillsGf();
            prevIsLesMillsFullEnabled = settings.hasLesMillsFull();
            prevIsOnlineWorkoutEnabled = settings.getProfileSettings().isOnlineWorkout();
            prevIsCompanyFitnessEnabled = settings.hasCompanyFitnessGroup();
            prevIsVirtualCoachEnabled = settings.hasVirtualCoach();
            prevIsTTC = settings.getProfileSettings().isEgymTrainingCircle();
            prevHasFnSubscriptionFacility = settings.getProfileSettings().isFnSubscription();
        } else if ("MAGICLINE_PROFILE_UPDATE".equals(eventId)) {
            isMagiclineUpdate = true;
        }

        // Example: fields "name" becomes "name,favorites.pois". The append writes into the builder
        // itself, and a null fields value is left alone.
        if (!ProfileLoadJobBuilder.isApprovedProfessional(p) && (BaseApp.isPartnerBuild() || BaseApp.isGermanMarket()) && p.fields != null) {
            // also request the favorite POIs
            p.fields += ",favorites.pois";
        }
        // A null profile skips all later steps: null is returned and, on a server update, no
        // ProfileUpdatedEvent is published.
        Profile profile = profileService.getProfile(p.userId, p.fields, p.expand, p.include, (Boolean) p.extra);
        if (profile != null) {
            if (ProfileLoadJobBuilder.isApprovedProfessional(p)) {
                // if this was the approved check we do not need any onboarding data...
                isVerified = profile.is_approved_professional;
                return profile;
            }

            OnboardingProfile onboardingProfile = null;
            // onboardingProfile stays null without enableOnboarding. With it, a profile lacking an
            // onboarding id gets an empty OnboardingProfile, and a fetched one takes its id from
            // the profile.
            if (ProfileLoadJobBuilder.isOnboarding(p)) {
                if (!EmptyUtils.isEmptyString(profile.profile_onboarding)) {
                    onboardingProfile = profileService.profileApi.getOnboarding(profile.profile_onboarding).data;
                    if (onboardingProfile != null) {
                        onboardingProfile.id = profile.profile_onboarding;
                    }
                } else {
                    onboardingProfile = new OnboardingProfile();
                }
            }

            if (p.updateProfile) {
                // The Magicline branch only calls updateProfile, passing false then true. The
                // other branch passes true then false, loads related data for the profile's POI
                // first and loads the bodycheck afterwards.
                if (ProfileLoadJobBuilder.isMagicline(p) || isMagiclineUpdate) {
                    authService.updateProfile(profile, onboardingProfile, false, true);
                } else {
                    authService.loadProfileRelatedData(settings, profile, profile.poi, false);
                    authService.updateProfile(profile, onboardingProfile, true, false);
                    authService.loadBodycheck(profile.getId(), true, true, null);
                }
            }

            if (p.updateAvatar) {
                profile.setAvatar();
            }

            if ("SERVER_PROFILE_UPDATE".equals(eventId)) {
                // Reusing the sticky event keeps flags set by earlier updates, since this code
                // only ever sets flags to true.
                ProfileUpdatedEvent event = bus.getStickyEvent(ProfileUpdatedEvent.class);
                if (event == null) {
                    event = new ProfileUpdatedEvent();
                }

                // The new profile's is_approved is compared with the value the stored profile info
                // reported before the fetch.
                if (profile.is_approved != prevIsApproved) {
                    event.approvedChanged = true;
                }
                // The POI is read from settings after the update steps, not from the fetched
                // profile.
                if (!EqualityUtils.stringsEqual(settings.getProfileSettings().getPoiId(), prevPoi)) {
                    event.poiChanged = true;
                    // reload the project settings for the new POI
                    ProjectSettingsLoadResult result = new ProjectSettingsLoadResult();
                    poiService.loadProjectSettings(settings.getProfileSettings().getPoiId(),
                            ProjectManager.getAppProject(prefs), authService.getProjectApi(),
                            authService.getAuthDataStore(), settings, authService.getSportrickApi(),
                            prefs, result, false, null);
                }

                // livestreamsChanged is set if any of these seven flags changed, including company
                // fitness, which also sets fnCompanyFitnessChanged below.
                if (prevIsFnCompanyFitnessEnabled != settings.hasCompanyFitness()
                        || prevIsGymLivestreamsEnabled != settings.hasLivestream()
                        || prevIsFnLivestreamsEnabled != settings.hasFnLivestream()
                        || prevIsLesMillsBaseEnabled != settings.hasLesMillsBase()
                        || prevIsLesMillsCycleEnabled != settings.hasLesMillsCycle()
                        || prevIsLesMillsGfEnabled != settings.hasLesMillsGf()
                        || prevIsLesMillsFullEnabled != settings.hasLesMillsFull()
                ) {
                    event.livestreamsChanged = true;
                }

                if (settings.getProfileSettings().isOnlineWorkout() != prevIsOnlineWorkoutEnabled) {
                    event.onlineWorkoutChanged = true;
                }

                if (settings.hasCompanyFitnessGroup() != prevIsCompanyFitnessEnabled) {
                    event.companyFitnessChanged = true;
                }

                if (settings.hasCompanyFitness() != prevIsFnCompanyFitnessEnabled) {
                    event.fnCompanyFitnessChanged = true;
                }

                if (settings.hasVirtualCoach() != prevIsVirtualCoachEnabled) {
                    event.virtualCoachChanged = true;
                }
                if (settings.getProfileSettings().isEgymTrainingCircle() != prevIsTTC) {
                    event.ttcChanged = true;
                }
                if (settings.getProfileSettings().isFnSubscription() != prevHasFnSubscriptionFacility) {
                    event.subscriptionFacilityChanged = true;
                }
                // The event is published once, after all comparisons are done.
                publishEvent(event);

                // only the update event is published, not the profile itself
                publishResult = false;
            }
        }
        return profile;
    }

    private ProfileLoadJob(ProfileLoadJobBuilder builder) {
        super(builder);
    }

}
