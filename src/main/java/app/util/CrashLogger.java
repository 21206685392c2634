package app.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashLogger {

    public static void enableCrashCollection() {
        // Enable Crashlytics crash collection.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    /**
     * Forwards a log line, prefixed with its level and tag, to Firebase Crashlytics.
     */
    public static void logToCrashlytics(int priority, String tag, String log) {
        // Only ERROR gets the "E:" prefix; every other priority is labelled "W:". For example, tag
        // "Net" with "timeout" gives "W:Net/timeout".
        if (priority == Log.ERROR) {
            CrashLogger.log("E:" + tag + "/" + log);
        } else {
            CrashLogger.log("W:" + tag + "/" + log);
        }
    }

    /**
     * Add log message to Firebase Crashlytics.
     */
    public static void log(String logMessage) {
        // Failures are handed to Timber instead of being rethrown, so logging never breaks the
        // caller.
        try {
            FirebaseCrashlytics.getInstance().log(logMessage);
        } catch (Exception ignore) {
            timber.log.Timber.e(ignore);
        }
    }

    public static void recordException(Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception ignore) {
            timber.log.Timber.e(ignore);
        }
    }

    public static void logMessage(String msg) {
        // Unlike log and recordException, this call is not wrapped, so its exceptions reach the
        // caller.
        FirebaseCrashlytics.getInstance().log(msg);
    }
}
