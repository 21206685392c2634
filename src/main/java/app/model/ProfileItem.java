package app.model;

/**
 * A profile as the server sends it (a Profile), handed to the session and the stored profile.
 */
public interface ProfileItem {
}
