/*
 * Gson-mapped bodycheck flags held in ApplicationSettings.bodycheck; absent keys leave them false.
 */
package app.core.intro;

import com.google.gson.annotations.SerializedName;

public class BodycheckSettings {
    @SerializedName("show_health_score_in_home")
    public boolean show_health_score_in_home;
    @SerializedName("disable_matrix_for_bodycheck_results")
    public boolean disable_matrix_for_bodycheck_results;
}
