package analytics;

/**
 * Class that defines default implementation of custom fields
 * used in analytics for screens.
 */
@SuppressWarnings("WeakerAccess")
public final class ScreenNames {

    public static boolean defaultShouldTrackScreen(AnalyticsHelper.ScreenSource source) {
        // default implementation is to track
        return true;
    }

    public static boolean defaultIsScreenNameFromExtras(AnalyticsHelper.ScreenSource source) {
        // default implementation is to use the screen name and class given by the ScreenSource
        return false;
    }

    /**
     * Returns the implementing type's simple name, as the screen class does.
     */
    public static String defaultScreenName(AnalyticsHelper.ScreenSource source) {
        // default implementation returns the source's class name
        return defaultScreenClass(source);
    }

    /**
     * Returns the implementing type's simple name, e.g. HomeFragment.
     */
    public static String defaultScreenClass(AnalyticsHelper.ScreenSource source) {
        // default implementation returns instance class name
        return source.getClass().getSimpleName();
    }
}
