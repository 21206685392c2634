package app.locale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Opens screens for a result from an activity or a fragment at any time (not only before it
 * starts): each launch registers a one-time callback with the activity's result registry, under
 * the request code it answers, and drops it once the result is in.
 */
public final class ActivityLauncher {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private ActivityLauncher() {
    }

    /**
     * Null when the caller is not attached to a context.
     */
    public static Intent createIntent(ActivityResultCaller caller, Class<?> screen) {
        Context context = contextOf(caller);
        return context == null ? null : new Intent(context, screen);
    }

    public static Intent newIntent(ActivityResultCaller caller, Class<?> screen) {
        return createIntent(caller, screen);
    }

    public static void start(ActivityResultCaller caller, Class<?> screen, int requestCode) {
        startForResult(caller, screen, requestCode);
    }

    public static void startForResult(ActivityResultCaller caller, Class<?> screen, int requestCode) {
        startForResult(caller, screen, requestCode, null);
    }

    public static void startForResult(ActivityResultCaller caller, Class<?> screen, int requestCode,
                                      ActivityResultCallback<ActivityResult> callback) {
        Intent intent = createIntent(caller, screen);
        if (intent != null) {
            launchForResult(caller, intent, requestCode, callback);
        }
    }

    /**
     * The handler gets the returned data (null when the screen was left without a result) and
     * the request code.
     */
    public static void startForResult(ActivityResultCaller caller, Intent intent, int requestCode,
                                      ResultHandler handler) {
        launchForResult(caller, intent, requestCode, result -> {
            if (handler != null && result.getResultCode() == Activity.RESULT_OK) {
                handler.handleResult(result.getData(), requestCode);
            }
        });
    }

    public static void launch(ActivityResultCaller caller, Intent intent, int requestCode,
                              ActivityResultCallback<ActivityResult> callback) {
        launchForResult(caller, intent, requestCode, callback);
    }

    /**
     * Launches the intent and returns the launcher, which is unregistered when the result comes.
     */
    public static ActivityResultLauncher<Intent> launchForResult(ActivityResultCaller caller, Intent intent,
                                                                 int requestCode,
                                                                 ActivityResultCallback<ActivityResult> callback) {
        ActivityResultRegistry registry = registryOf(caller);
        String key = "launcher_" + requestCode + "_" + NEXT_KEY.incrementAndGet();
        ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = registry.register(key, new ActivityResultContracts.StartActivityForResult(), result -> {
            holder[0].unregister();
            if (callback != null) {
                callback.onActivityResult(result);
            }
        });
        holder[0].launch(intent);
        return holder[0];
    }

    private static ActivityResultRegistry registryOf(ActivityResultCaller caller) {
        if (caller instanceof ComponentActivity) {
            return ((ComponentActivity) caller).getActivityResultRegistry();
        }
        if (caller instanceof Fragment) {
            return ((Fragment) caller).requireActivity().getActivityResultRegistry();
        }
        throw new IllegalArgumentException("No activity for " + caller);
    }

    private static Context contextOf(ActivityResultCaller caller) {
        if (caller instanceof Context) {
            return (Context) caller;
        }
        if (caller instanceof Fragment) {
            return ((Fragment) caller).getContext();
        }
        return null;
    }
}
