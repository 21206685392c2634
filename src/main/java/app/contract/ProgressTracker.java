package app.contract;

/**
 * Holds the app version that the user was last told about, with the time of telling: it can be
 * set, tested against a version and cleared.
 */
public interface ProgressTracker {

    void setUpdateUserNotified(int i);

    int getUpdateNotifiedState();

    boolean isUserNotifiedRecently(int i);

    void clearUpdateNotification();
}
