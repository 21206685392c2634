/*
 * Holds a body-composition record for Gson, mixing plain floats, free-text strings and eleven
 * measurements wrapped in FloatAsStr. Each wrapped measurement has a getter that unwraps its value
 * field and turns a missing wrapper into 0, and a setter that stores a newly built wrapper.
 * Callers therefore work with plain floats while the fields keep the wrapper type.
 */
package app.model3;

import de.lorletec.api.model.FloatAsStr;

import com.google.gson.annotations.SerializedName;

public class BodyComposition {

    @SerializedName("height")
    public float height;

    @SerializedName("body_mass_index")
    public float body_mass_index;

    /**
     * Wrapped fields stay null until JSON supplies them or a setter runs; reading them through the
     * getters avoids a null dereference.
     */
    @SerializedName("water")
    public FloatAsStr water;

    @SerializedName("muscle_mass")
    public FloatAsStr muscle_mass;

    @SerializedName("fat_mass")
    public FloatAsStr fat_mass;

    /**
     * fat_visceral_rate is a plain float, unlike the wrapped fat_visceral below; the two are
     * separate JSON keys.
     */
    @SerializedName("fat_visceral_rate")
    public float fat_visceral_rate;

    @SerializedName("fat_visceral")
    public FloatAsStr fat_visceral;

    @SerializedName("fat_essential")
    public FloatAsStr fat_essential;

    @SerializedName("fat_reserve")
    public FloatAsStr fat_reserve;

    @SerializedName("torso_muscles")
    public FloatAsStr torso_muscles;

    @SerializedName("left_arm_muscles")
    public FloatAsStr left_arm_muscles;

    @SerializedName("right_arm_muscles")
    public FloatAsStr right_arm_muscles;

    @SerializedName("left_leg_muscles")
    public FloatAsStr left_leg_muscles;

    @SerializedName("right_leg_muscles")
    public FloatAsStr right_leg_muscles;

    /**
     * These free-text fields are kept as raw strings with no parsing.
     */
    @SerializedName("sports")
    public String sports;

    @SerializedName("tattoos")
    public String tattoos;

    @SerializedName("piercings")
    public String piercings;

    @SerializedName("language")
    public String language;

    @SerializedName("nutrition_style")
    public String nutrition_style;

    /**
     * A null wrapper reads as 0, so an absent value and a stored 0 look the same to callers; every
     * getter below behaves this way.
     */
    public float getWater() {
        return water == null ? 0 : water.value;
    }

    /**
     * Builds a new wrapper each time instead of changing the old one, so a wrapper shared with
     * another object is left alone; every setter below follows the same pattern.
     */
    public void setWater(float water) {
        this.water = new FloatAsStr(water);
    }

    public float getMuscleMass() {
        return muscle_mass == null ? 0 : muscle_mass.value;
    }

    public void setMuscleMass(float muscle_mass) {
        this.muscle_mass = new FloatAsStr(muscle_mass);
    }

    public float getFatMass() {
        return fat_mass == null ? 0 : fat_mass.value;
    }

    public void setFatMass(float fat_mass) {
        this.fat_mass = new FloatAsStr(fat_mass);
    }

    public float getFatVisceral() {
        return fat_visceral == null ? 0 : fat_visceral.value;
    }

    public void setFatVisceral(float fat_visceral) {
        this.fat_visceral = new FloatAsStr(fat_visceral);
    }

    public float getFatEssential() {
        return fat_essential == null ? 0 : fat_essential.value;
    }

    public void setFatEssential(float fat_essential) {
        this.fat_essential = new FloatAsStr(fat_essential);
    }

    public float getFatReserve() {
        return fat_reserve == null ? 0 : fat_reserve.value;
    }

    public void setFatReserve(float fat_reserve) {
        this.fat_reserve = new FloatAsStr(fat_reserve);
    }

    public float getTorsoMuscles() {
        return torso_muscles == null ? 0 : torso_muscles.value;
    }

    public void setTorsoMuscles(float torso_muscles) {
        this.torso_muscles = new FloatAsStr(torso_muscles);
    }

    public float getLeftArmMuscles() {
        return left_arm_muscles == null ? 0 : left_arm_muscles.value;
    }

    public void setLeftArmMuscles(float left_arm_muscles) {
        this.left_arm_muscles = new FloatAsStr(left_arm_muscles);
    }

    public float getRightArmMuscles() {
        return right_arm_muscles == null ? 0 : right_arm_muscles.value;
    }

    public void setRightArmMuscles(float right_arm_muscles) {
        this.right_arm_muscles = new FloatAsStr(right_arm_muscles);
    }

    public float getLeftLegMuscles() {
        return left_leg_muscles == null ? 0 : left_leg_muscles.value;
    }

    public void setLeftLegMuscles(float left_leg_muscles) {
        this.left_leg_muscles = new FloatAsStr(left_leg_muscles);
    }

    public float getRightLegMuscles() {
        return right_leg_muscles == null ? 0 : right_leg_muscles.value;
    }

    public void setRightLegMuscles(float right_leg_muscles) {
        this.right_leg_muscles = new FloatAsStr(right_leg_muscles);
    }
}
