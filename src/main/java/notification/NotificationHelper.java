/*
 * Finds a static showBeaconNotification(Context, String, boolean, boolean) method on a class
 * looked up by name, calls it, then posts a BeaconEvent carrying the factory id to the default
 * EventBus.
 */
package notification;

import app.util.ReflectionHelper;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;

import java.lang.reflect.Method;

public class NotificationHelper {
    public static void showBeaconNotification(Context context, String factoryID, boolean tablet, boolean beacon ) {
        Method m = ReflectionHelper.findMethodByClassName("app.deeplink.NotificationHelper", "showBeaconNotification", new Class[]{Context.class, String.class, boolean.class, boolean.class});
        // When the lookup returns null, neither the invocation nor the post happens.
        if (m != null) {
            ReflectionHelper.invokeStatic(m, context, factoryID, tablet, beacon);
            EventBus.getDefault().post(new BeaconEvent(factoryID));
        }
    }
}
