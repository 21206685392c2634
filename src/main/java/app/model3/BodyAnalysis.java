package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

import java.util.Date;

public class BodyAnalysis extends BaseModel implements Parcelable {

    /**
     * These fields are transient and are not written to the parcel, so they are lost once the
     * object is parcelled.
     */
    public transient Date createdDate, updatedDate;

    @B5.c_2("profile")
    public String profile;

    @B5.c_2("bmc")
    public float bmc;

    @B5.c_2("icw")
    public float icw;

    @B5.c_2("ecw")
    public float ecw;

    @B5.c_2("extracellar_water_mas")
    public float extracellar_water_mas;

    @B5.c_2("fat_control_fc")
    public float fat_control_fc;

    @B5.c_2("lean_control")
    public float lean_control;

    @B5.c_2("protein")
    public float protein;

    @B5.c_2("body_cell_mass")
    public float body_cell_mass;

    @B5.c_2("free_fat_mass")
    public float free_fat_mass;

    @B5.c_2("icw_range_upper")
    public float icw_range_upper;

    @B5.c_2("icw_range_lower")
    public float icw_range_lower;

    @B5.c_2("ecw_normal_range_upper_limit")
    public float ecw_normal_range_upper_limit;

    @B5.c_2("ecw_normal_range_lower_limit")
    public float ecw_normal_range_lower_limit;

    @B5.c_2("protein_normal_range_lower_limit")
    public float protein_normal_range_lower_limit;

    @B5.c_2("protein_normal_range_upper_limit")
    public float protein_normal_range_upper_limit;

    @B5.c_2("mineral_normal_range_lower_limit")
    public float mineral_normal_range_lower_limit;

    @B5.c_2("mineral_normal_range_upper_limit")
    public float mineral_normal_range_upper_limit;

    @B5.c_2("fat_mass_normal_range_lower_limit")
    public float fat_mass_normal_range_lower_limit;

    @B5.c_2("fat_mass_normal_range_upper_limit")
    public float fat_mass_normal_range_upper_limit;

    @B5.c_2("inorganic_salt_evaluation")
    public float inorganic_salt_evaluation;

    @B5.c_2("whole_body_phase")
    public float whole_body_phase;

    @B5.c_2("intracellular_water_mass")
    public float intracellular_water_mass;

    @B5.c_2("high_basal_metabolic_rate")
    public float high_basal_metabolic_rate;

    @B5.c_2("health_score")
    public float health_score;

    @B5.c_2("waist_hip_ratio")
    public float waist_hip_ratio;

    @B5.c_2("recommended_daily_calories")
    public float recommended_daily_calories;

    @B5.c_2("ideal_weight")
    public float ideal_weight;

    @B5.c_2("skeletal_muscle_assessment")
    public float skeletal_muscle_assessment;

    @B5.c_2("muscle_mass_assessment")
    public int muscle_mass_assessment;

    @B5.c_2("muscle_mass_standard_ratio")
    public float muscle_mass_standard_ratio;

    @B5.c_2("high_muscle_mass")
    public float high_muscle_mass;

    @B5.c_2("fm_standardization")
    public float fm_standardization;

    @B5.c_2("fm_fat_mass")
    public float fm_fat_mass;

    @B5.c_2("high_lean_body_mass")
    public float high_lean_body_mass;

    @B5.c_2("obesity")
    public float obesity;

    @B5.c_2("visceral_fat_area_assessment")
    public float visceral_fat_area_assessment;

    @B5.c_2("visceral_fat_area")
    public float visceral_fat_area;

    @B5.c_2("lower_limb_balance_assessment")
    public float lower_limb_balance_assessment;

    @B5.c_2("upper_limb_balance_assessment")
    public float upper_limb_balance_assessment;

    @B5.c_2("protein_assessment")
    public float protein_assessment;

    @B5.c_2("skeletal_muscle_mass")
    public float skeletal_muscle_mass;

    @B5.c_2("smm_standardization")
    public float smm_standardization;

    @B5.c_2("protein_mass")
    public float protein_mass;

    @B5.c_2("bone_mineral_content")
    public float bone_mineral_content;

    @B5.c_2("body_fat_assessment")
    public float body_fat_assessment;

    @B5.c_2("body_fat_percentage_assessment")
    public float body_fat_percentage_assessment;

    @B5.c_2("bacal_metabolic_rate")
    public float bacal_metabolic_rate;

    @B5.c_2("daily_caloric_requirements")
    public float daily_caloric_requirements;

    @B5.c_2("right_arm_fat_mass")
    public float right_arm_fat_mass;

    @B5.c_2("right_arm_fat_mass_radar")
    public float rightArmFatMassRadar;

    @B5.c_2("right_arm_lean_mass")
    public float right_arm_lean_mass;

    @B5.c_2("right_arm_lean_mass_radar")
    public float rightArmLeanMassRadar;

    @B5.c_2("left_arm_fat_mass")
    public float left_arm_fat_mass;

    @B5.c_2("left_arm_fat_mass_radar")
    public float leftArmFatMassRadar;

    @B5.c_2("left_arm_lean_mass")
    public float left_arm_lean_mass;

    @B5.c_2("left_arm_lean_mass_radar")
    public float leftArmLeanMassRadar;

    @B5.c_2("right_leg_fat_mass")
    public float right_leg_fat_mass;

    @B5.c_2("right_leg_fat_mass_radar")
    public float rightLegFatMassRadar;

    @B5.c_2("right_leg_lean_mass")
    public float right_leg_lean_mass;

    @B5.c_2("right_leg_lean_mass_radar")
    public float rightLegLeanMassRadar;

    @B5.c_2("left_leg_fat_mass")
    public float left_leg_fat_mass;

    @B5.c_2("left_leg_fat_mass_radar")
    public float leftLegFatMassRadar;

    @B5.c_2("left_leg_lean_mass")
    public float left_leg_lean_mass;

    @B5.c_2("left_leg_lean_mass_radar")
    public float leftLegLeanMassRadar;

    @B5.c_2("trunk_fat_mass")
    public float trunk_fat_mass;

    @B5.c_2("trunk_fat_mass_radar")
    public float trunkFatMassRadar;

    @B5.c_2("trunk_lean_mass")
    public float trunk_lean_mass;

    @B5.c_2("trunk_lean_mass_radar")
    public float trunkLeanMassRadar;

    @B5.c_2("upper_and_lower_limb_balance_assessment")
    public float upper_and_lower_limb_balance_assessment;

    @B5.c_2("muscle_quality")
    public float muscle_quality;

    @B5.c_2("body_type")
    public float body_type;

    @B5.c_2("body_type_analysis_axis_y")
    public float body_type_analysis_axis_y;

    @B5.c_2("body_type_analysis_axis_x")
    public float body_type_analysis_axis_x;

    @B5.c_2("lean_body_mass_standard_ratio")
    public float lean_body_mass_standard_ratio;

    @B5.c_2("low_lean_body_mass")
    public float low_lean_body_mass;

    @B5.c_2("low_muscle_mass")
    public float low_muscle_mass;

    @B5.c_2("low_body_cell_mass")
    public float low_body_cell_mass;

    @B5.c_2("high_body_cell_mass")
    public float high_body_cell_mass;

    @B5.c_2("high_total_body_water_value")
    public float high_total_body_water_value;

    @B5.c_2("low_total_body_water_value")
    public float low_total_body_water_value;

    @B5.c_2("total_body_water")
    public float total_body_water;

    @B5.c_2("lean_mass")
    public float lean_mass;

    @B5.c_2("biological_age")
    public float biological_age;

    @B5.c_2("weight")
    public float weight;

    @B5.c_2("body_mass_index_assessment")
    public float body_mass_index_assessment;

    @B5.c_2("body_mass_index")
    public float body_mass_index;

    @B5.c_2("low_basal_metabolism")
    public float low_basal_metabolism;

    @B5.c_2("weight_standardization")
    public float weight_standardization;

    @B5.c_2("weight_assessment")
    public float weight_assessment;

    @B5.c_2("user_height")
    public float user_height;

    @B5.c_2("user_age")
    public float user_age;

    @B5.c_2("user_gender")
    public float user_gender;

    @B5.c_2("weight_control_wc")
    public float weight_control_wc;

    @B5.c_2("percentage_body_fat")
    public float percentage_body_fat;


    public BodyAnalysis() {
    }

    /**
     * Parses a bracketed, comma-separated list such as "[1.5,2,...]" into floats. Only 95, 64 or
     * 63 entries are accepted. Any other count, a missing bracket or an entry that cannot be
     * parsed returns null. values must not be null.
     */
    public static float[] parseValues(com.google.gson.e_2 writer, String values) {
        // Both brackets are required, so "1,2" without them returns null.
        if (values.startsWith("[") && values.endsWith("]")) {
            // Example: "[]" splits into one empty string, giving length 1, so it is rejected by
            // the count check.
            String[] valuesSplited = values.substring(1, values.length() - 1).split(",");

            if(valuesSplited.length != 95
                && valuesSplited.length != 64
                && valuesSplited.length != 63) {
                return null;
            }

            float[] value = new float[valuesSplited.length];

            for (int j = 0; j < valuesSplited.length; j++) {
                try {
                    // Float.parseFloat trims surrounding whitespace, so "1, 2" parses. An empty
                    // entry, as in "1,,2", throws and the whole result is null.
                    value[j] = Float.parseFloat(valuesSplited[j]);
                } catch (Throwable ex) {
                    return  null;
                }
            }

            // The array is returned only if the writer call completes. Any Throwable from that
            // call gives null.
            try {
                writer.x(value);
                return value;
            } catch (Throwable ex) {
                return  null;
            }
        }

        return null;
    }

    public float getHealthScore() {
        return health_score;
    }

    private static final float[] levelThresholds = {
        0.143f,
        0.286f,
        0.429f,
        0.571f,
        0.714f,
        0.857f
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only these nine fields are written. profile, the dates and every other measurement come back
     * as 0 or null after unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeFloat(this.weight);
        dest.writeFloat(this.total_body_water);
        dest.writeFloat(this.lean_mass);
        dest.writeFloat(this.fm_fat_mass);
        dest.writeFloat(this.biological_age);
        dest.writeFloat(this.bacal_metabolic_rate);
        dest.writeInt(this.muscle_mass_assessment);
        dest.writeFloat(this.protein_mass);
    }

    /**
     * Must read the same fields in the same order and types as writeToParcel;
     * muscle_mass_assessment is the only int.
     */
    protected BodyAnalysis(Parcel in) {
        this._id = in.readString();
        this.weight = in.readFloat();
        this.total_body_water = in.readFloat();
        this.lean_mass = in.readFloat();
        this.fm_fat_mass = in.readFloat();
        this.biological_age = in.readFloat();
        this.bacal_metabolic_rate = in.readFloat();
        this.muscle_mass_assessment = in.readInt();
        this.protein_mass = in.readFloat();
    }

    public static final Parcelable.Creator<BodyAnalysis> CREATOR = new Parcelable.Creator<BodyAnalysis>() {
        @Override
        public BodyAnalysis createFromParcel(Parcel source) {
            return new BodyAnalysis(source);
        }

        @Override
        public BodyAnalysis[] newArray(int size) {
            return new BodyAnalysis[size];
        }
    };

}
