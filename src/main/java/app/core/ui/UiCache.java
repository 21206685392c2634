package app.core.ui;

/**
 * The UI rules kept for the signed-in user between screens; AuthService.logout clears them with
 * the rest of the user's data. No screen keeps such rules in this build, so clear() has nothing
 * to drop yet.
 */
public final class UiCache {

    private UiCache() {
    }

    public static void clear() {
    }
}
