/*
 * Carries one body-composition measurement as Gson-mapped fields, nearly all floats, on top of the
 * _id from BaseModel. parseValues separately turns a bracketed, comma-separated list of numbers
 * into a float array, accepting only lists of 95, 64 or 63 entries and returning null for any
 * other shape. writeToParcel and the Parcel constructor move a small subset of fields in a fixed
 * order, and CREATOR rebuilds instances from a Parcel, so fields outside that subset come back as
 * 0.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class BodyAnalysis extends BaseModel implements Parcelable {

    /**
     * Marked transient, so Gson neither reads nor writes these dates, and the Parcel methods skip
     * them as well.
     */
    public transient Date createdDate, updatedDate;

    @SerializedName("profile")
    public String profile;

    @SerializedName("bmc")
    public float bmc;

    @SerializedName("icw")
    public float icw;

    @SerializedName("ecw")
    public float ecw;

    @SerializedName("extracellar_water_mas")
    public float extracellar_water_mas;

    @SerializedName("fat_control_fc")
    public float fat_control_fc;

    @SerializedName("lean_control")
    public float lean_control;

    @SerializedName("protein")
    public float protein;

    @SerializedName("body_cell_mass")
    public float body_cell_mass;

    @SerializedName("free_fat_mass")
    public float free_fat_mass;

    @SerializedName("icw_range_upper")
    public float icw_range_upper;

    @SerializedName("icw_range_lower")
    public float icw_range_lower;

    @SerializedName("ecw_normal_range_upper_limit")
    public float ecw_normal_range_upper_limit;

    @SerializedName("ecw_normal_range_lower_limit")
    public float ecw_normal_range_lower_limit;

    @SerializedName("protein_normal_range_lower_limit")
    public float protein_normal_range_lower_limit;

    @SerializedName("protein_normal_range_upper_limit")
    public float protein_normal_range_upper_limit;

    @SerializedName("mineral_normal_range_lower_limit")
    public float mineral_normal_range_lower_limit;

    @SerializedName("mineral_normal_range_upper_limit")
    public float mineral_normal_range_upper_limit;

    @SerializedName("fat_mass_normal_range_lower_limit")
    public float fat_mass_normal_range_lower_limit;

    @SerializedName("fat_mass_normal_range_upper_limit")
    public float fat_mass_normal_range_upper_limit;

    @SerializedName("inorganic_salt_evaluation")
    public float inorganic_salt_evaluation;

    @SerializedName("whole_body_phase")
    public float whole_body_phase;

    @SerializedName("intracellular_water_mass")
    public float intracellular_water_mass;

    @SerializedName("high_basal_metabolic_rate")
    public float high_basal_metabolic_rate;

    @SerializedName("health_score")
    public float health_score;

    @SerializedName("waist_hip_ratio")
    public float waist_hip_ratio;

    @SerializedName("recommended_daily_calories")
    public float recommended_daily_calories;

    @SerializedName("ideal_weight")
    public float ideal_weight;

    @SerializedName("skeletal_muscle_assessment")
    public float skeletal_muscle_assessment;

    /**
     * The only int among the measurements, which is why the Parcel code uses writeInt and readInt
     * for it.
     */
    @SerializedName("muscle_mass_assessment")
    public int muscle_mass_assessment;

    @SerializedName("muscle_mass_standard_ratio")
    public float muscle_mass_standard_ratio;

    @SerializedName("high_muscle_mass")
    public float high_muscle_mass;

    @SerializedName("fm_standardization")
    public float fm_standardization;

    @SerializedName("fm_fat_mass")
    public float fm_fat_mass;

    @SerializedName("high_lean_body_mass")
    public float high_lean_body_mass;

    @SerializedName("obesity")
    public float obesity;

    @SerializedName("visceral_fat_area_assessment")
    public float visceral_fat_area_assessment;

    @SerializedName("visceral_fat_area")
    public float visceral_fat_area;

    @SerializedName("lower_limb_balance_assessment")
    public float lower_limb_balance_assessment;

    @SerializedName("upper_limb_balance_assessment")
    public float upper_limb_balance_assessment;

    @SerializedName("protein_assessment")
    public float protein_assessment;

    @SerializedName("skeletal_muscle_mass")
    public float skeletal_muscle_mass;

    @SerializedName("smm_standardization")
    public float smm_standardization;

    @SerializedName("protein_mass")
    public float protein_mass;

    @SerializedName("bone_mineral_content")
    public float bone_mineral_content;

    @SerializedName("body_fat_assessment")
    public float body_fat_assessment;

    @SerializedName("body_fat_percentage_assessment")
    public float body_fat_percentage_assessment;

    @SerializedName("bacal_metabolic_rate")
    public float bacal_metabolic_rate;

    @SerializedName("daily_caloric_requirements")
    public float daily_caloric_requirements;

    @SerializedName("right_arm_fat_mass")
    public float right_arm_fat_mass;

    /**
     * The radar fields use camelCase Java names while their JSON keys stay snake_case;
     * SerializedName bridges the two, so renaming the Java field leaves the JSON key unchanged.
     */
    @SerializedName("right_arm_fat_mass_radar")
    public float rightArmFatMassRadar;

    @SerializedName("right_arm_lean_mass")
    public float right_arm_lean_mass;

    @SerializedName("right_arm_lean_mass_radar")
    public float rightArmLeanMassRadar;

    @SerializedName("left_arm_fat_mass")
    public float left_arm_fat_mass;

    @SerializedName("left_arm_fat_mass_radar")
    public float leftArmFatMassRadar;

    @SerializedName("left_arm_lean_mass")
    public float left_arm_lean_mass;

    @SerializedName("left_arm_lean_mass_radar")
    public float leftArmLeanMassRadar;

    @SerializedName("right_leg_fat_mass")
    public float right_leg_fat_mass;

    @SerializedName("right_leg_fat_mass_radar")
    public float rightLegFatMassRadar;

    @SerializedName("right_leg_lean_mass")
    public float right_leg_lean_mass;

    @SerializedName("right_leg_lean_mass_radar")
    public float rightLegLeanMassRadar;

    @SerializedName("left_leg_fat_mass")
    public float left_leg_fat_mass;

    @SerializedName("left_leg_fat_mass_radar")
    public float leftLegFatMassRadar;

    @SerializedName("left_leg_lean_mass")
    public float left_leg_lean_mass;

    @SerializedName("left_leg_lean_mass_radar")
    public float leftLegLeanMassRadar;

    @SerializedName("trunk_fat_mass")
    public float trunk_fat_mass;

    @SerializedName("trunk_fat_mass_radar")
    public float trunkFatMassRadar;

    @SerializedName("trunk_lean_mass")
    public float trunk_lean_mass;

    @SerializedName("trunk_lean_mass_radar")
    public float trunkLeanMassRadar;

    @SerializedName("upper_and_lower_limb_balance_assessment")
    public float upper_and_lower_limb_balance_assessment;

    @SerializedName("muscle_quality")
    public float muscle_quality;

    @SerializedName("body_type")
    public float body_type;

    @SerializedName("body_type_analysis_axis_y")
    public float body_type_analysis_axis_y;

    @SerializedName("body_type_analysis_axis_x")
    public float body_type_analysis_axis_x;

    @SerializedName("lean_body_mass_standard_ratio")
    public float lean_body_mass_standard_ratio;

    @SerializedName("low_lean_body_mass")
    public float low_lean_body_mass;

    @SerializedName("low_muscle_mass")
    public float low_muscle_mass;

    @SerializedName("low_body_cell_mass")
    public float low_body_cell_mass;

    @SerializedName("high_body_cell_mass")
    public float high_body_cell_mass;

    @SerializedName("high_total_body_water_value")
    public float high_total_body_water_value;

    @SerializedName("low_total_body_water_value")
    public float low_total_body_water_value;

    @SerializedName("total_body_water")
    public float total_body_water;

    @SerializedName("lean_mass")
    public float lean_mass;

    @SerializedName("biological_age")
    public float biological_age;

    @SerializedName("weight")
    public float weight;

    @SerializedName("body_mass_index_assessment")
    public float body_mass_index_assessment;

    @SerializedName("body_mass_index")
    public float body_mass_index;

    @SerializedName("low_basal_metabolism")
    public float low_basal_metabolism;

    @SerializedName("weight_standardization")
    public float weight_standardization;

    @SerializedName("weight_assessment")
    public float weight_assessment;

    @SerializedName("user_height")
    public float user_height;

    @SerializedName("user_age")
    public float user_age;

    @SerializedName("user_gender")
    public float user_gender;

    @SerializedName("weight_control_wc")
    public float weight_control_wc;

    @SerializedName("percentage_body_fat")
    public float percentage_body_fat;


    public BodyAnalysis() {
    }

    /**
     * Parses text such as "[1.0,2.5,...]" into floats. values must be non-null, because a null
     * throws at startsWith before any check. Input that does not both start with [ and end with ]
     * returns null.
     */
    public static float[] parseValues(Gson writer, String values) {
        if (values.startsWith("[") && values.endsWith("]")) {
            // Strips the brackets and splits on commas; "[]" gives a single empty element, so it
            // fails the count check below.
            String[] valuesSplited = values.substring(1, values.length() - 1).split(",");

            // Only exactly 95, 64 or 63 entries pass; for example, "[1,2,3]" splits into 3 entries
            // and returns null.
            if(valuesSplited.length != 95
                && valuesSplited.length != 64
                && valuesSplited.length != 63) {
                return null;
            }

            float[] value = new float[valuesSplited.length];

            for (int j = 0; j < valuesSplited.length; j++) {
                try {
                    // Any entry that is not a float, such as the empty one in "[1,,2]", throws
                    // NumberFormatException, and the whole parse returns null rather than a
                    // partial array.
                    value[j] = Float.parseFloat(valuesSplited[j]);
                } catch (Throwable ex) {
                    return  null;
                }
            }

            try {
                // The JSON text is discarded; the call only tests that writer can serialize the
                // array. Any Throwable, including the NullPointerException from a null writer,
                // turns into null.
                writer.toJson(value);
                return value;
            } catch (Throwable ex) {
                return  null;
            }
        }

        return null;
    }

    /**
     * Returns health_score unchanged, which is 0 when the JSON omitted it.
     */
    public float getHealthScore() {
        return health_score;
    }

    /**
     * Six ascending values, each close to a multiple of 1/7, from 0.143 ≈ 1/7 to 0.857 ≈ 6/7.
     */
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
        // 0 means no special objects such as file descriptors are flattened into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id and seven measurements; the Parcel constructor must read them back in
        // exactly this order and with the same types, or values shift into the wrong fields.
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
     * Restores only what writeToParcel wrote; every other measurement stays at its default 0 and
     * both dates stay null.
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

    /**
     * Android reads this static field named CREATOR to unparcel BodyAnalysis instances; newArray
     * supplies typed arrays for parcelled collections.
     */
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
