/*
 * Job that sends a profile update through ProfileService and returns the updated Profile in a
 * ProfileRequest. Its constructor is private and is reached through UpdateProfileParams.createJob,
 * which also copies the builder's sticky flag onto the job. With builder params, the whole params
 * object and AppConfig go to updateProfile, and flags on the returned profile decide which local
 * refreshes start. Without them, a settings patch built from userSettings with the injected Gson
 * is sent for profileId.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.ProfileRequest;
import app.contract.AppConfig;
import app.util.EmptyUtils;
import com.google.gson.Gson;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.ui.profile.PoiPickMode;
import feedback.ResultHolder;
import okhttp3.RequestBody;

public class UpdateProfileJob extends AuthenticatedJob<Profile> {

    private String profileId;
    private RequestBody settingsPatch;
    private UserSettings userSettings;

    /**
     * Package-private so UpdateProfileJobInjector can assign them.
     */
    ProfileService profileService;
    AppConfig settings;

    Gson gson;

    private UpdateProfileJob(UpdateProfileParams jobParams) {
        super(jobParams);
    }

    @Override
    protected Profile loadResult() {
        if (jobParams != null) {
            UpdateProfileParams p = (UpdateProfileParams) jobParams;
            // The returned profile must not be null, because its flags are read right after.
            Profile profile = profileService.updateProfile(p, settings, null);
            // The two flags are checked independently. When both are true, asyncUpdateSettings
            // runs first and then asyncUpdateProfile.
            if (profile.pendingUpdateUserData) {
                settings.asyncUpdateSettings();
            }
            if (profile.pendingUpdateUser) {
                settings.asyncUpdateProfile();
            }

            return profile;
        } else {
            // The patch is built once and kept in settingsPatch, so a later run of the same job
            // reuses it instead of rebuilding it.
            if (settingsPatch == null) {
                // creates the settings patch request body which will be used to update settings
                settingsPatch = UserSettings.patchStudioReplace(gson, userSettings);
            }

            return profileService.updateProfile(profileId, settingsPatch, true);
        }
    }

    @Override
    protected ResultHolder<Profile> createResultEvent() {
        return new ProfileRequest(eventId);
    }

    public static UpdateProfileParams newParams(String eventId) {
        return new UpdateProfileParams(eventId);
    }

    public static class UpdateProfileParams extends JobParamsBuilder {

        public boolean updateAll;

        public boolean useDefaults;
        public boolean reset;

        /**
         * Stays null when setProfileId receives an empty id, which turns on useDefaults instead.
         */
        public String profileId;

        public PoiPickMode visibility;

        public UpdateProfileParams(String eventId) {
            super(eventId);
        }

        @Override
        public UpdateProfileJob createJob() {
            UpdateProfileJob job = new UpdateProfileJob(this);
            // sticky comes from the builder's inherited field, so it must be set before createJob
            // is called.
            job.setSticky(sticky);
            return job;
        }

        public UpdateProfileParams enableDefaults() {
            useDefaults = true;
            return this;
        }

        public UpdateProfileParams enableReset() {
            reset = true;
            return this;
        }

        public UpdateProfileParams setReset(Boolean reset) {
            // A null Boolean counts as false, so only Boolean.TRUE sets reset. enableReset does
            // the same without an argument.
            this.reset = Boolean.TRUE.equals(reset);
            return this;
        }

        public UpdateProfileParams setVisibility(PoiPickMode visibility) {
            this.visibility = visibility;
            return this;
        }

        public UpdateProfileParams setProfileId(String profileId) {
            // An empty id, as EmptyUtils judges it, never overwrites profileId. For example,
            // setProfileId("a") followed by setProfileId("") keeps "a" and turns on useDefaults.
            if (EmptyUtils.isEmptyString(profileId)) {
                enableDefaults();
            } else {
                this.profileId = profileId;
            }
            return this;
        }

        public UpdateProfileParams setUpdateAll(boolean updateAll) {
            this.updateAll = updateAll;
            return this;
        }
    }
}
