/*
 * Gson-mapped onboarding profile that saves itself into shared preferences, writing or clearing
 * the workout keys along with the profile id.
 */
package onboarding;

import com.google.gson.annotations.SerializedName;

import app.prefs.PreferenceStore;

import android.content.SharedPreferences;

public class OnboardingProfile {
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "workout")
    public WorkoutPreferences workout;

    public void save(PreferenceStore prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        write(editor);
        editor.apply();
    }

    public void write(SharedPreferences.Editor editor) {
        // Without a workout, the id key and every workout key are removed, so the id is never
        // stored alone.
        if (workout == null) {
            editor.remove("profile_onboarding");
            WorkoutPreferences.clearPrefs(editor);
        } else {
            editor.putString("profile_onboarding", id);
            workout.write(editor);
        }
    }
}
