package helpers;

import android.content.Context;

import notification.NotificationItem;

/**
 * Keeps an inbox row in step with the status of the request it shows.
 */
public final class NotificationStatusHelper {

    private NotificationStatusHelper() {
    }

    /**
     * An answered request (any status but pending) is done, so its row shows as read.
     */
    public static void updateStatus(Context context, NotificationItem item, String status) {
        item.read = !"pending".equals(status);
    }
}
