/*
 * Wraps Firebase Analytics in a lazily created process-wide singleton that logs screen views, item
 * and ad events, and the user id. Only setUserIdWithContext creates the instance, through
 * getInstance. Every other public static method returns silently while the instance is still null,
 * so calls made before that point are dropped. The public methods delegate to private instance
 * methods, which check the disabled flag and then build a Bundle for logEvent. Screen tracking
 * either reads names from a ScreenSource or waits on a LifecycleOwner until it is resumed.
 */
package analytics;

import app.util.BundleFactory;
import app.util.CrashLogger;
import app.util.EmptyUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {

    /**
     * Checked at the top of each private logging method; when true they return before touching
     * Firebase or the crash logger.
     */
    private final boolean disabled;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile AnalyticsHelper instance;

    private AnalyticsHelper(Context context) {
        disabled = false;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The first call wins: its context is the one given to FirebaseAnalytics.getInstance, and
     * later contexts are ignored. The second null check inside the lock stops two threads that
     * both saw null from building two instances.
     */
    private static AnalyticsHelper getInstance(Context context) {
        if(instance == null) {
            synchronized (AnalyticsHelper.class) {
                if(instance == null) {
                    instance = new AnalyticsHelper(context);
                }
            }
        }
        return instance;
    }

    /*
     * LOGGING
     */
    private void logEvent(String name, Bundle params) {
        if (disabled) {
            return;
        }
        firebaseAnalytics.logEvent(name, params);
    }

    private void logItemEvent(String name, String idValue, String nameValue) {
        if (disabled) {
            return;
        }
        // Item events share one shape: the id and name go under Firebase's standard item id and
        // item name parameters.
        Bundle params = new BundleFactory.BundleBuilder()
                .putString(FirebaseAnalytics.Param.ITEM_ID, idValue)
                .putString(FirebaseAnalytics.Param.ITEM_NAME, nameValue)
                .build();
        logEvent(name, params);
    }

    private void logScreenView(String screenClass, String screenName) {
        if (disabled) {
            return;
        }
        // Invalid screenName, ignore this log.
        if (EmptyUtils.isEmptyString(screenName)) {
            return;
        }
        // Both values are wrapped in quotes with a trailing label, so class Home and name Main are
        // sent as "Home" screen and "Main" screen.
        String sc = "\"" + screenClass + "\" screen";
        String sn = "\"" + screenName + "\" screen";
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, sc);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, sn);
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /*
     * USER TRACKING
     */
    private void setUserIdInternal(String userId) {
        if (disabled) {
            return;
        }
        // The same id also goes to CrashLogger, so analytics and crash reports carry one user id;
        // clearUserIdInternal passes null to both.
        firebaseAnalytics.setUserId(userId);
        CrashLogger.logMessage(userId);
    }

    private void clearUserIdInternal() {
        if (disabled) {
            return;
        }
        firebaseAnalytics.setUserId(null);
        CrashLogger.logMessage(null);
    }

    /*
     * PUBLIC
     * These functions are safe to use even when the AnalyticsHelper was not initialized.
     */

    public static void setUserId(String userId) {
        // Returns without effect until setUserIdWithContext has created the instance.
        if (instance == null) {
            return;
        }
        instance.setUserIdInternal(userId);
    }

    public static void setUserIdWithContext(Context context, String userId) {
        getInstance(context).setUserIdInternal(userId);
    }

    public static void clearUserId() {
        if (instance == null) {
            return;
        }
        instance.clearUserIdInternal();
    }

    /**
     * Uses custom parameter keys and a timeline position instead of the item parameters, so it
     * builds its own Bundle rather than calling logItemEvent.
     */
    public static void trackAdView(String idValue, String nameValue, int position) {
        if (instance == null) {
            return;
        }
        Bundle params = new BundleFactory.BundleBuilder()
                .putString("ad_id", idValue)
                .putString("ad_title", nameValue)
                .putInt("timeline_position", position)
                .build();
        instance.logEvent("ad_view", params);
    }

    public static void trackAdClick(String idValue, String nameValue) {
        if (instance == null) {
            return;
        }
        instance.logItemEvent("ad_clicks", idValue, nameValue);
    }

    public static void trackItemSelect(String idValue, String nameValue) {
        if (instance == null) {
            return;
        }
        instance.logItemEvent("select_item", idValue, nameValue);
    }

    /**
     * Implemented by screens that report themselves to trackScreen. When isScreenNameFromExtras
     * returns true, the implementing object must be an Activity or a Fragment, because
     * trackScreenInternal reads the name from its intent or its arguments and ignores any other
     * type.
     */
    @SuppressWarnings("WeakerAccess")
    public interface ScreenSource {
        boolean shouldTrackScreen();

        boolean isScreenNameFromExtras();

        String getScreenName();

        String getScreenClass();
    }

    public static void trackScreen(ScreenSource screenSource) {
        if (instance == null) {
            return;
        }
        instance.trackScreenInternal(screenSource);
    }

    public static void trackLifecycleScreen(LifecycleOwner owner, String tag) {
        if (instance == null) {
            return;
        }
        instance.trackWhenResumed(owner, tag);
    }

    private void trackScreenInternal(ScreenSource source) {
        if (disabled) {
            return;
        }
        if (!source.shouldTrackScreen()) {
            return;
        }
        String screenName;
        String screenClass;
        // In extras mode the name comes from the analytics_screen key, and the same value is then
        // used as the class.
        if (!source.isScreenNameFromExtras()) {
            screenName = source.getScreenName();
            screenClass = source.getScreenClass();
        } else {
            if (source instanceof Activity) {
                Activity a = ((Activity) source);
                Intent intent = a.getIntent();
                // An Activity started without this extra is not logged.
                if (intent.hasExtra("analytics_screen")) {
                    screenName = intent.getStringExtra("analytics_screen");
                } else {
                    return;
                }
            } else if (source instanceof Fragment) {
                Fragment f = ((Fragment) source);
                Bundle b = f.getArguments();
                // A Fragment without arguments is not logged.
                if (b == null) {
                    return;
                }
                screenName = b.getString("analytics_screen");
            } else {
                return;
            }
            screenClass = screenName;
        }
        logScreenView(screenClass, screenName);
    }

    private void trackWhenResumed(final LifecycleOwner owner, final String tag) {
        if (disabled) {
            return;
        }
        // An owner that is already resumed is logged at once, with the tag as both class and name;
        // otherwise the observer below defers the log.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            logScreenView(tag, tag);
            return;
        }

        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Removing the observer before logging makes each trackLifecycleScreen call
                    // log at most once, even if the owner later resumes again.
                    source.getLifecycle().removeObserver(this);
                    logScreenView(tag, tag);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // releasing reference to us
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
