package app.contract;

/**
 * Gives access to a ThemeView and a WorkoutStats.
 */
public interface ServiceProvider {

    ThemeView getSession();

    WorkoutStats getProfileSettings();
}
