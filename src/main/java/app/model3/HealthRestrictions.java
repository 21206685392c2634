/*
 * Gson-mapped health data: an insurance number, three lists of condition strings and a waist
 * measurement. An absent list stays null rather than empty, and an absent waist_circumference
 * reads as 0.
 */
package app.model3;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HealthRestrictions {

    @SerializedName("health_insurance_number")
    public String health_insurance_number;

    @SerializedName("pre_existent")
    public List<String> pre_existent;

    @SerializedName("contraindications")
    public List<String> contraindications;

    @SerializedName("contraindications_body_check")
    public List<String> contraindications_body_check;

    @SerializedName("waist_circumference")
    public float waist_circumference;

}
