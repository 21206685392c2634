package app.model;

/**
 * The project of the app (a Project), handed to the session's project data.
 */
public interface IntroItem {
}
