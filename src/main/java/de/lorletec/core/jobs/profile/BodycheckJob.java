/*
 * Runs one bodycheck operation per job, chosen by the action in BodycheckJobParams: 0 lists
 * bodychecks, 1 creates one from QR values, and 2 copies the latest one with the profile's
 * appearance values and posts the copy as new. Each path hands the resulting record, or null, to
 * authService.loadBodycheck for the current profile. Action 0 can also fill AI plan dates into the
 * newest record through fillAiPlans. createAppearanceJob builds an action-2 job when certain
 * appearance values change. Most params fields are private, and loadResult reads them through
 * static package accessors.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;
import app.model3.BodyAnalysis;
import app.image.RequestFactory;
import app.api.response.ApiResponse;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import java.util.Collections;
import java.util.List;

public class BodycheckJob extends AuthenticatedJob<List<BodyAnalysis>> {
    /**
     * Set through BodycheckJobInjector; every action in loadResult uses all three.
     */
    AppConfig settings;
    HealthApi api;
    AuthService authService;

    private BodycheckJob(BodycheckJobParams params) {
        super(params);
    }

    public static BodycheckJobParams params(String tag) {
        return new BodycheckJobParams(tag);
    }

    @Override
    protected ResultHolder<List<BodyAnalysis>> createResultEvent() {
        return new BodycheckJob.BodycheckJobPage(page, eventId);
    }

    @Override
    protected List<BodyAnalysis> loadResult() {
        BodycheckJobParams jp = (BodycheckJobParams) jobParams;
        // Unknown actions fall through to return null without any call.
        switch (BodycheckJobParams.getAction(jp)) {
            case 0:
                ApiResponse<List<BodyAnalysis>> result = api.getBodycheckList(null);
                List<BodyAnalysis> data = result.data;
                // With no bodychecks, loadBodycheck still runs with null. Otherwise it gets the
                // first item, which is also the one that fillAiPlans fills.
                if (EmptyUtils.isEmptyCollection(data)) {
                    authService.loadBodycheck(settings.getProfileId(), false, true, null);
                } else {
                    BodyAnalysis ba = data.get(0);
                    authService.loadBodycheck(settings.getProfileId(), false, true, ba);
                    // Fills the first list item in place, so the returned data carries the plan
                    // dates.
                    fillAiPlans(ba, BodycheckJobParams.shouldLoadAiPlans(jp));
                }

                return data;

            case 1:
                // The float values from setValues are serialized into the request body.
                ApiResponse<BodyAnalysis> createBc = api.createBodycheckFromQr(RequestFactory.toRequestBody(BodycheckJobParams.getValues(jp)));

                BodyAnalysis ba = createBc.data;
                authService.loadBodycheck(settings.getProfileId(), false, false, ba);
                // A null data field still yields a one-element list holding null.
                return Collections.singletonList(ba);

            case 2:
                // Copy the last bodycheck, overwrite it with the profile's appearance values and store it as a new one
                ApiResponse<List<BodyAnalysis>> getLast = api.getBodycheckLastItem(null);
                // With no previous bodycheck there is nothing to copy, so the action returns null
                // without a create call.
                ba = !EmptyUtils.isEmptyCollection(getLast.data) ? getLast.data.get(0) : null;
                if (ba == null) {
                    return null;
                }
                // Clearing the id and creation time keeps the copy from carrying those of the
                // record it was read from.
                ba._id = null;
                ba.created = null;
                if (ba.weight != jp.appearance.weight) {
                    ba.weight = jp.appearance.weight;
                }

                ba.total_body_water = jp.appearance.water;
                ba.fm_fat_mass = jp.appearance.fat_mass;
                ba.skeletal_muscle_mass = jp.appearance.muscle_mass;
                // The cast drops the fraction, so a fat_visceral of 7.9 is stored as 7.
                ba.muscle_mass_assessment = (int) jp.appearance.fat_visceral;

                // BMI is taken from the appearance's own value first, then computed from weight
                // over the appearance height squared, then over the copied user_height; if all
                // three are 0, the copied BMI stays. Example: weight 80 and height 180 give 80 /
                // 32400 * 10000 ≈ 24.69, which fits a height in centimetres.
                if (jp.appearance.body_mass_index != 0) {
                    ba.body_mass_index = jp.appearance.body_mass_index;
                } else if (jp.appearance.height != 0) {
                    ba.body_mass_index = (ba.weight / (jp.appearance.height * jp.appearance.height) * 10000);
                } else if (ba.user_height != 0) {
                    ba.body_mass_index = (ba.weight / (ba.user_height * ba.user_height) * 10000);
                }
                ba.left_arm_lean_mass = jp.appearance.left_arm_muscles;
                ba.right_arm_lean_mass = jp.appearance.right_arm_muscles;
                ba.left_leg_lean_mass = jp.appearance.left_leg_muscles;
                ba.right_leg_lean_mass = jp.appearance.right_leg_muscles;
                ba.trunk_lean_mass = jp.appearance.torso_muscles;
                // Ties the copy to the current profile.
                ba.profile = settings.getProfileId();
                createBc = api.createBodycheck(RequestFactory.toRequestBody(ba));

                authService.loadBodycheck(settings.getProfileId(), false, false, createBc.data);
                // Action 2 returns no list, even though the created record was passed to
                // loadBodycheck.
                return null;
        }

        return null;
    }

    /**
     * Runs only when the job asked for it and the profile has AI profiling. The latest training
     * plan date goes into createdDate and the nutrition plan date into updatedDate; each is null
     * when its plan is missing.
     */
    private void fillAiPlans(BodyAnalysis ba, boolean shouldLoadAiPlans) {
        if (!shouldLoadAiPlans) {
            return;
        }
        if (!settings.getProfileInfo().hasAiProfiling()) {
            return;
        }
        String profileId = settings.getProfileId();
        BaseModel training = api.loadTrainingAiPlan(profileId).data;
        BaseModel nutrition = api.loadNutritionAiPlan(profileId).data;
        ba.createdDate = training == null ? null : training.getLatestDate();
        ba.updatedDate = nutrition == null ? null : nutrition.getLatestDate();
    }

    public static BodycheckJob createAppearanceJob(UserProfile oldProfile, UserProfile newProfile, String tag) {
        // Profiles without a bodycheck id get no job.
        if (EmptyUtils.isEmptyString(oldProfile.appearanceData.bodycheckId)) {
            return null;
        }

        // Only water, fat mass, muscle mass, visceral fat and BMI are compared. A change limited
        // to weight, height or limb values creates no job, even though action 2 copies those
        // fields too.
        if (!(EqualityUtils.objectsEqual(oldProfile.appearanceData.water, newProfile.appearanceData.water) &&
                EqualityUtils.objectsEqual(oldProfile.appearanceData.fat_mass, newProfile.appearanceData.fat_mass) &&
                EqualityUtils.objectsEqual(oldProfile.appearanceData.muscle_mass, newProfile.appearanceData.muscle_mass) &&
                EqualityUtils.objectsEqual(oldProfile.appearanceData.fat_visceral, newProfile.appearanceData.fat_visceral) &&
                EqualityUtils.objectsEqual(oldProfile.appearanceData.body_mass_index, newProfile.appearanceData.body_mass_index))) {
            // The new profile's appearance is the source for every field that action 2 overwrites.
            return BodycheckJob.params(tag).setAction(2).setAppearance(newProfile.appearanceData).createJob();
        }
        return null;
    }


    public static class BodycheckJobPage extends ResultHolder<List<BodyAnalysis>> {

        public BodycheckJobPage(int page, String eventId) {
            super(page, eventId);
        }
    }

    public static class BodycheckJobParams extends JobParamsBuilder {

        /**
         * 0 list, 1 create from values, 2 copy with appearance; defaults to 0.
         */
        private int action;
        private float[] values;
        public UserProfileAppearanceData appearance;
        /**
         * False by default, so action 0 skips fillAiPlans unless it is set.
         */
        private boolean loadAiPlans;

        public BodycheckJobParams(String tag) {
            super(tag);
        }

        public BodycheckJobParams setLoadAiPlans(boolean loadAiPlans) {
            this.loadAiPlans = loadAiPlans;
            return this;
        }

        /**
         * Static accessors let the job read the private fields without public getters.
         */
        static boolean shouldLoadAiPlans(BodycheckJobParams p) {
            return p.loadAiPlans;
        }

        @Override
        public BodycheckJob createJob() {
            return new BodycheckJob(this);
        }

        static int getAction(BodycheckJobParams p) {
            return p.action;
        }

        static float[] getValues(BodycheckJobParams p) {
            return p.values;
        }

        public BodycheckJobParams setAction(int action) {
            this.action = action;
            return this;
        }

        public BodycheckJobParams setAppearance(UserProfileAppearanceData appearance) {
            this.appearance = appearance;
            return this;
        }

        public BodycheckJobParams setValues(float[] values) {
            this.values = values;
            return this;
        }
    }
}
