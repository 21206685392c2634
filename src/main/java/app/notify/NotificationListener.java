/*
 * Callback contract notified when a push item is added or its group changes.
 */
package app.notify;

import app.notification.NotificationGroup;
import app.notification.PushNotification;

public interface NotificationListener {
    void onMessageAdded(PushNotification notification);
    void onGroupUpdated(NotificationGroup group);
}
