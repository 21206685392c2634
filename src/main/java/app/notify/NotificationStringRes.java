/*
 * Holds fixed string resource ids for a notification title and description.
 */
package app.notify;

public final class NotificationStringRes {

    public static final int titleResId;
    public static final int descriptionResId;

    static {
        titleResId = 2131558821;
        descriptionResId = 2131558824;
    }
}
