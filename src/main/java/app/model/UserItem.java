package app.model;

/**
 * The account of the logged-in user (a User), handed to the session with its profile.
 */
public interface UserItem {
}
