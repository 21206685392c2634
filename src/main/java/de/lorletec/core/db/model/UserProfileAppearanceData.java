/*
 * Holds a locally stored snapshot of a user's body measurements and profile settings, filled from
 * two sources: fillFromProfile reads the profile and its BodyComposition, and setBodycheck reads a
 * BodyAnalysis and a WeightMeasurement. Both assign every field through checkAndSet, which raises
 * the shared hasChanges flag when a value differs, and both return that flag so the caller knows
 * whether this call changed anything. Once a bodycheck id is set, the profile no longer overwrites
 * the body-analysis measurements. toAppearance turns the stored values back into a
 * BodyComposition.
 */
package de.lorletec.core.db.model;

import app.annotation.ComputedField;

import app.contract.WeightEntry;

import app.model3.BodyAnalysis;
import app.model3.BodyComposition;
import app.model3.WeightMeasurement;

import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.ReflectionHelper;

import androidx.annotation.Keep;

import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.core.model.user.Profile;

public class UserProfileAppearanceData extends BaseModel implements WeightEntry {
    private static final String TAG = "DBG.UserProfileAppearanceData";
    private static final boolean DEBUG = false;

    public String id;

    public float water;

    public String nutrition_style;

    public int height;

    public String sports;

    public String language;

    public int ig_count;

    public int fb_count;

    public float weight;

    public float bio_age;

    public float fat_mass;

    public float fat_visceral;

    public float muscle_mass;

    public float left_arm_muscles;
    public float right_arm_muscles;
    public float left_leg_muscles;
    public float right_leg_muscles;
    public float torso_muscles;
    public float fat_essential;
    public float fat_reserve;

    @ColumnIgnore
    public transient boolean hasChanges;

    /**
     * A non-empty id makes fillFromProfile leave water, fat mass, visceral fat, muscle mass and
     * the per-limb muscle values as setBodycheck left them.
     */
    public String bodycheckId;

    @Override
    public String bodycheckId() {
        return bodycheckId;
    }

    public UserProfileAppearanceData() {
    }

    public UserProfileAppearanceData(Profile profile) {
        fillFromProfile(profile);
    }

    public UserProfileAppearanceData(BodyAnalysis b, WeightMeasurement w) {
        setBodycheck(b, w);
    }

    /**
     * Returns the old value a when EqualityUtils treats both as equal, otherwise returns b and
     * sets hasChanges. For example, a stored weight of 70.0 given 70.0 stays and leaves the flag
     * alone, while 71.5 is returned and marks a change. Primitive arguments are boxed, so ints and
     * floats take the same path.
     */
    private <T> T checkAndSet(T a, T b) {
        if (EqualityUtils.valuesEqual(a, b)) {
            return a;
        }
        hasChanges = true;
        return b;
    }

    public boolean fillFromProfile(Profile profile) {
        // Reset first so the returned flag covers only this call; a null fan count is stored as 0.
        hasChanges = false;
        id = checkAndSet(id, profile.getId());
        ig_count = checkAndSet(ig_count, profile.ig_fan_count == null ? 0 : profile.ig_fan_count);
        fb_count = checkAndSet(fb_count, profile.fb_fan_count == null ? 0 : profile.fb_fan_count);

        // The callback lets the reflective copy from the profile set hasChanges too, so its
        // changes count toward the returned result.
        ReflectionHelper.copyFieldsAndNotify(this, profile, () -> {
            hasChanges = true;
        });

        BodyComposition a = profile.appearance_data;
        if (a != null) {
            // Rounded to the nearest whole number, so a height of 172.6 is stored as 173.
            height = checkAndSet(height, Math.round(a.height));

            nutrition_style = checkAndSet(nutrition_style, a.nutrition_style);
            sports = checkAndSet(sports, a.sports);
            language = checkAndSet(language, a.language);

            fat_essential = checkAndSet(fat_essential, a.getFatEssential());
            fat_reserve = checkAndSet(fat_reserve, a.getFatReserve());
            fat_visceral_rate = checkAndSet(fat_visceral_rate, a.fat_visceral_rate);
            body_mass_index = checkAndSet(body_mass_index, a.body_mass_index);

            // Measurements come from the profile only while no bodycheck is linked; otherwise the
            // body analysis values take precedence.
            if (EmptyUtils.isEmptyString(bodycheckId)) {
                water = checkAndSet(water, a.getWater());
                fat_mass = checkAndSet(fat_mass, a.getFatMass());
                muscle_mass = checkAndSet(muscle_mass, a.getMuscleMass());
                fat_visceral = checkAndSet(fat_visceral, a.getFatVisceral());
                left_arm_muscles = checkAndSet(left_arm_muscles, a.getLeftArmMuscles());
                right_arm_muscles = checkAndSet(right_arm_muscles, a.getRightArmMuscles());
                left_leg_muscles = checkAndSet(left_leg_muscles, a.getLeftLegMuscles());
                right_leg_muscles = checkAndSet(right_leg_muscles, a.getRightLegMuscles());
                torso_muscles = checkAndSet(torso_muscles, a.getTorsoMuscles());
            }
        } else {
            // Without appearance data the profile-derived fields are reset to 0 or null, still
            // through checkAndSet, so a reset counts as a change only if the field held something
            // else.
            height = checkAndSet(height, 0);

            nutrition_style = checkAndSet(nutrition_style, null);
            sports = checkAndSet(sports, null);
            language = checkAndSet(language, null);

            fat_essential = checkAndSet(fat_essential, 0.0f);
            fat_reserve = checkAndSet(fat_reserve, 0.0f);
            fat_visceral_rate = checkAndSet(fat_visceral_rate, 0.0f);
            body_mass_index = checkAndSet(body_mass_index, 0.0f);

            if (EmptyUtils.isEmptyString(bodycheckId)) {
                water = checkAndSet(water, 0.0f);
                fat_mass = checkAndSet(fat_mass, 0.0f);
                muscle_mass = checkAndSet(muscle_mass, 0.0f);
                fat_visceral = checkAndSet(fat_visceral, 0.0f);
                left_arm_muscles = checkAndSet(left_arm_muscles, 0.0f);
                right_arm_muscles = checkAndSet(right_arm_muscles, 0.0f);
                left_leg_muscles = checkAndSet(left_leg_muscles, 0.0f);
                right_leg_muscles = checkAndSet(right_leg_muscles, 0.0f);
                torso_muscles = checkAndSet(torso_muscles, 0.0f);
            }
        }
        return hasChanges;
    }

    /**
     * Looks only at height, sports and language, so a record with measurements but height 0 and no
     * sports or language still counts as empty.
     */
    public boolean isEmpty() {
        return height == 0 && EmptyUtils.isEmptyString(sports) && EmptyUtils.isEmptyString(language);
    }

    public boolean setBodycheck(BodyAnalysis b, WeightMeasurement w) {
        hasChanges = false;
        // Without a body analysis the link is cleared and only the weight may change; the other
        // measurement fields keep their previous values.
        if (b == null) {
            bodycheckId = checkAndSet(bodycheckId, null);
            if (w != null) {
                weight = checkAndSet(weight, w.value);
            }
        } else {
            bodycheckId = checkAndSet(bodycheckId, b._id);
            if (w != null) {
                // if date of weight measurement is after body analysis, use weight measurement value
                // otherwise use values from body analysis if weight measurement is older
                if (w.date.after(b.created)) {
                    weight = checkAndSet(weight, w.value);
                } else {
                    // after is strict, so a measurement with exactly the same timestamp as the
                    // analysis also takes the analysis weight.
                    weight = checkAndSet(weight, b.weight);
                }
            } else {
                weight = checkAndSet(weight, b.weight);
            }
            bio_age = checkAndSet(bio_age, b.biological_age);
            water = checkAndSet(water, b.total_body_water);
            fat_mass = checkAndSet(fat_mass, b.fm_fat_mass);
            muscle_mass = checkAndSet(muscle_mass, b.skeletal_muscle_mass);
            // the muscle mass assessment is stored in the fat_visceral field
            fat_visceral = checkAndSet(fat_visceral, 1.0f * b.muscle_mass_assessment);
            left_arm_muscles = checkAndSet(left_arm_muscles, b.left_arm_lean_mass);
            right_arm_muscles = checkAndSet(right_arm_muscles, b.right_arm_lean_mass);
            left_leg_muscles = checkAndSet(left_leg_muscles, b.left_leg_lean_mass);
            right_leg_muscles = checkAndSet(right_leg_muscles, b.right_leg_lean_mass);
            torso_muscles = checkAndSet(torso_muscles, b.trunk_lean_mass);
            body_mass_index = checkAndSet(body_mass_index, b.body_mass_index);
        }

        return hasChanges;
    }

    @Keep
    @ComputedField(fromField = "nutrition")
    public String social_cultural_adjust;

    @Keep
    @ComputedField(fromField = "nutrition")
    public String non_prefs;

    @Keep
    @ComputedField(fromField = "nutrition")
    public boolean heart_desease;

    @Keep
    @ComputedField(fromField = "nutrition")
    public boolean body_specifics;

    @Keep
    @ComputedField(fromField = "nutrition")
    public String vitamins;

    @Keep
    @ComputedField(fromField = "nutrition")
    public boolean easy_prepare;

    @Keep
    @ComputedField(fromField = "nutrition")
    public String training_time;

    @Keep
    @ComputedField(fromField = "nutrition")
    public int snaks_per_day;

    @Keep
    @ComputedField(fromField = "nutrition")
    public boolean meals_prep_suggest;

    @Keep
    @ComputedField(fromField = "nutrition")
    public int meals_per_day;

    @Keep
    @ComputedField(fromField = "nutrition")
    public String pref;

    @Keep
    @ComputedField(fromField = "nutrition")
    public boolean diabetes;

    @Keep
    @ComputedField(fromField = "nutrition")
    public float total_caloric;

    @Keep
    @ComputedField(fromField = "nutrition")
    public String stock;

    @Keep
    @ComputedField(fromField = "nutrition")
    public String intolers;

    @Keep
    @ComputedField(fromField = "nutrition")
    public String alegries;

    @Keep
    @ComputedField(fromField = "nutrition")
    public boolean office_meal;

    @Keep
    @ComputedField
    public boolean is_menstruation;

    /**
     * Set only from the profile's appearance data, while body_mass_index below is also taken from
     * a body analysis.
     */
    @Keep
    @ComputedField(fromField = "appearance_data")
    public float fat_visceral_rate;

    @Keep
    @ComputedField(fromField = "appearance_data")
    public float body_mass_index;

    /**
     * Unboxes the argument, so a null weight throws NullPointerException; no change flag is raised
     * and nothing is saved.
     */
    @Override
    public void setWeight(Float weight) {
        this.weight = weight;
    }

    @Override
    public void setWeightAndUpdate(float weight) {
        setWeight(weight);
        // async() queues the update in DBFlow's asynchronous transaction queue, so the row is
        // written after this method returns.
        async().update();
    }

    @Override
    public float weight() {
        return this.weight;
    }

    /**
     * Copies back height, preferences and the composition values, but not weight, bio_age, id,
     * bodycheckId or the fan counts.
     */
    public BodyComposition toAppearance() {
        BodyComposition result = new BodyComposition();
        result.height = height;
        result.nutrition_style = nutrition_style;
        result.sports = sports;
        result.language = language;

        result.setWater(water);
        result.setFatMass(fat_mass);
        result.setFatVisceral(fat_visceral);
        result.setFatEssential(fat_essential);
        result.setFatReserve(fat_reserve);
        result.setMuscleMass(muscle_mass);
        result.setLeftArmMuscles(left_arm_muscles);
        result.setRightArmMuscles(right_arm_muscles);
        result.setLeftLegMuscles(left_leg_muscles);
        result.setRightLegMuscles(right_leg_muscles);
        result.setTorsoMuscles(torso_muscles);

        result.fat_visceral_rate = fat_visceral_rate;
        result.body_mass_index = body_mass_index;

        return result;
    }

}
