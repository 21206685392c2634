/*
 * Gson-mapped nutrition preferences: meal and snack counts, health flags, a caloric total and
 * several free-text preference fields. The Java field names match the JSON keys exactly, but
 * serialization relies on the SerializedName values, so a rename must keep them.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class NutritionPreferences {

    /**
     * An absent count reads as 0 and an absent flag as false, so a missing key cannot be told
     * apart from an explicit 0 or false.
     */
    @SerializedName("snaks_per_day")
    public int snaks_per_day;

    @SerializedName("non_prefs")
    public String non_prefs;

    @SerializedName("alegries")
    public String alegries;

    @SerializedName("intolers")
    public String intolers;

    @SerializedName("vitamins")
    public String vitamins;

    @SerializedName("diabetes")
    public boolean diabetes;

    @SerializedName("meals_per_day")
    public int meals_per_day;

    @SerializedName("heart_desease")
    public boolean heart_desease;

    @SerializedName("stock")
    public String stock;

    @SerializedName("social_cultural_adjust")
    public String social_cultural_adjust;

    @SerializedName("meals_prep_suggest")
    public boolean meals_prep_suggest;

    @SerializedName("easy_prepare")
    public boolean easy_prepare;

    @SerializedName("total_caloric")
    public float total_caloric;

    @SerializedName("body_specifics")
    public boolean body_specifics;

    @SerializedName("pref")
    public String pref;

    @SerializedName("training_time")
    public String training_time;

    @SerializedName("office_meal")
    public boolean office_meal;

}
