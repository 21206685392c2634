/*
 * Static wrappers that pass each call straight to Timber, with the priority set by the method: d
 * and debug log at debug, log(String) at info, warn at warn, and every other method, including
 * log(Throwable), at error.
 */
package logging;

import timber.log.Timber;

/**
 * The app's log: each call hands on to Timber.
 */
public final class Logger {

    /**
     * Private, so the class is only used through its static methods.
     */
    private Logger() {
    }

    public static void d(Throwable t) {
        Timber.d(t);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void e(Throwable t, String format, Object... args) {
        Timber.e(t, format, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void error(String message) {
        Timber.e(message);
    }

    public static void error(Throwable t, String format, Object... args) {
        Timber.e(t, format, args);
    }

    /**
     * Timber.tag applies to the next log call only, so the tag covers just this one error.
     */
    public static void errorWithTag(Throwable t, String tag) {
        Timber.tag(tag).e(t);
    }

    public static void log(Throwable t) {
        Timber.e(t);
    }

    public static void log(String message) {
        Timber.i(message);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void logThrowable(Throwable t) {
        Timber.e(t);
    }

    public static void logThrowableWithMessage(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void logFormatted(Throwable t, String format, Object... args) {
        Timber.e(t, format, args);
    }

    public static void warn(String format, Object... args) {
        Timber.w(format, args);
    }
}
