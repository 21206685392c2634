/*
 * Gson-mapped workout answers copied into shared preferences. write and clearPrefs use the same 17
 * keys: the first five fields are stored under an "essential_" prefix and the rest under their own
 * field names. save writes through a new editor and applies it, which persists the changes
 * asynchronously.
 */
package onboarding;

import com.google.gson.annotations.SerializedName;

import app.prefs.PreferenceStore;

import android.content.SharedPreferences;

public class WorkoutPreferences {
    @SerializedName(value = "goal")
    public String goal;
    @SerializedName(value = "goal_secondary")
    public String goal_secondary;
    @SerializedName(value = "in_studio")
    public boolean in_studio;
    @SerializedName(value = "days_per_week")
    public int days_per_week;
    @SerializedName(value = "include_classes")
    public boolean include_classes;
    @SerializedName(value = "experience_strength_endurance")
    public String experience_strength_endurance;
    @SerializedName(value = "endurance_capacity")
    public String endurance_capacity;
    @SerializedName(value = "flexibility")
    public String flexibility;
    @SerializedName(value = "medical_conds")
    public String medical_conds;
    @SerializedName(value = "injury_history")
    public String injury_history;
    @SerializedName(value = "body_structure_joint_problems")
    public String body_structure_joint_problems;
    @SerializedName(value = "sleep_quality")
    public String sleep_quality;
    @SerializedName(value = "sleep_duration")
    public String sleep_duration;
    @SerializedName(value = "outdoor_activities")
    public String outdoor_activities;
    @SerializedName(value = "preferred_types")
    public String preferred_types;
    @SerializedName(value = "interest_in_competitions_events")
    public String interest_in_competitions_events;
    @SerializedName(value = "fitness_with_hobbies")
    public String fitness_with_hobbies;

    /**
     * Removes every key that write sets, so a later read sees no answers at all. The caller must
     * still apply or commit the editor.
     */
    public static void clearPrefs(SharedPreferences.Editor editor) {
        editor.remove("essential_goal")
                .remove("essential_goal_secondary")
                .remove("essential_in_studio")
                .remove("essential_days_per_week")
                .remove("essential_include_classes")
                .remove("experience_strength_endurance")
                .remove("endurance_capacity")
                .remove("flexibility")
                .remove("medical_conds")
                .remove("injury_history")
                .remove("body_structure_joint_problems")
                .remove("sleep_quality")
                .remove("sleep_duration")
                .remove("outdoor_activities")
                .remove("preferred_types")
                .remove("interest_in_competitions_events")
                .remove("fitness_with_hobbies");
    }

    /**
     * The editor comes from prefs.edit() and is applied here. write alone leaves applying to the
     * caller, as OnboardingProfile.write does.
     */
    public void save(PreferenceStore prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        write(editor);
        editor.apply();
    }

    public void write(SharedPreferences.Editor editor) {
        // On Android, putString with a null value acts like remove, so a null text answer deletes
        // its key instead of storing an empty string. The two booleans and days_per_week are
        // always stored.
        editor
                .putString("essential_goal", goal)
                .putString("essential_goal_secondary", goal_secondary)
                .putBoolean("essential_in_studio", in_studio)
                .putInt("essential_days_per_week", days_per_week)
                .putBoolean("essential_include_classes", include_classes)
                .putString("experience_strength_endurance", experience_strength_endurance)
                .putString("endurance_capacity", endurance_capacity)
                .putString("flexibility", flexibility)
                .putString("medical_conds", medical_conds)
                .putString("injury_history", injury_history)
                .putString("body_structure_joint_problems", body_structure_joint_problems)
                .putString("sleep_quality", sleep_quality)
                .putString("sleep_duration", sleep_duration)
                .putString("outdoor_activities", outdoor_activities)
                .putString("preferred_types", preferred_types)
                .putString("interest_in_competitions_events", interest_in_competitions_events)
                .putString("fitness_with_hobbies", fitness_with_hobbies);
    }
}
