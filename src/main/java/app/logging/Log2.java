package app.logging;

import timber.log.Timber;

/**
 * Log of the sensor connections, handed on to Timber while enabled.
 */
public final class Log2 {
    public static boolean enabled = true;

    private Log2() {
    }

    public static void log(String message) {
        if (enabled) {
            Timber.d(message);
        }
    }

    public static void info(String message) {
        if (enabled) {
            Timber.i(message);
        }
    }

    public static void error(String message) {
        if (enabled) {
            Timber.e(message);
        }
    }
}
