package app.core.intro;

/**
 * Body check display flags; both are false on a new instance.
 */
public class BodycheckSettings {
    @B5.c_2("show_health_score_in_home")
    public boolean show_health_score_in_home;
    @B5.c_2("disable_matrix_for_bodycheck_results")
    public boolean disable_matrix_for_bodycheck_results;
}
