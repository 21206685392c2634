/*
 * Every entry point here ends in inject(target, host): it finds a context from the host, or else
 * from the target, and takes its application context. That object is cast to Characteristic, and
 * its component injects the target. The named variants only fix the argument types, so a caller
 * can pick whichever reads best. There is no shared state, and no order of calls is required.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import injection.Characteristic;

/**
 * Fills the injected fields of activities, fragments, adapters, views, jobs, workers, services and
 * receivers from the application's component. The second argument, where there is one, only leads
 * to the application: a context, an activity, a fragment, a view or a lifecycle owner.
 */
public final class AdapterBinder {

    private AdapterBinder() {
    }

    public static void inject(Object target) {
        inject(target, target);
    }

    /**
     * The host is tried first and the target only as a fallback. For example, a fragment that is
     * not attached has a null context, so a target that is itself a context or view is used
     * instead. An adapter target with such a fragment throws.
     */
    public static void inject(Object target, Object host) {
        Context context = contextOf(host);
        if (context == null) {
            context = contextOf(target);
        }
        if (context == null) {
            throw new IllegalStateException("No context to inject " + target.getClass().getName());
        }
        // If getApplicationContext returns null, the context itself is used. The cast fails with
        // ClassCastException unless that object implements Characteristic.
        Context app = context.getApplicationContext();
        ((Characteristic) (app != null ? app : context)).getComponent().inject(target);
    }

    public static void injectActivity(Activity activity) {
        inject(activity, activity);
    }

    public static void injectService(Context service) {
        inject(service, service);
    }

    public static void injectWorker(Object worker, Context context) {
        inject(worker, context);
    }

    public static void injectReceiver(Object receiver, Context context) {
        inject(receiver, context);
    }

    public static void injectWithActivity(Object target, Activity activity) {
        inject(target, activity);
    }

    public static void injectFromContext(Object target, Context context) {
        inject(target, context);
    }

    public static void injectFromFragment(Object target, Fragment fragment) {
        inject(target, fragment);
    }

    public static void injectAdapter(Object target, Context context) {
        inject(target, context);
    }

    public static void injectConverter(Object converter, Context app) {
        inject(converter, app);
    }

    public static void bind(Object target) {
        inject(target, target);
    }

    public static void bind(Object target, Object host) {
        inject(target, host);
    }

    public static void bindTab(Object target, Object host) {
        inject(target, host);
    }

    public static void register(Object target, Object host) {
        inject(target, host);
    }

    /**
     * Only contexts, fragments and views give a context; any other object gives null.
     */
    private static Context contextOf(Object o) {
        if (o instanceof Context) {
            return (Context) o;
        }
        if (o instanceof Fragment) {
            return ((Fragment) o).getContext();
        }
        if (o instanceof View) {
            return ((View) o).getContext();
        }
        return null;
    }
}
