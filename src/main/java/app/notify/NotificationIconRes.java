/*
 * Holds a fixed drawable resource id for the notification icon.
 */
package app.notify;

public final class NotificationIconRes {

    public static final int notificationIconResId;

    static {
        notificationIconResId = 2131166054;
    }
}
