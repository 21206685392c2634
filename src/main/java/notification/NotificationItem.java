package notification;

import android.content.res.Resources;

import app.notification.PushNotification;

import de.lorletec.R;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;

/**
 * One row of the notifications inbox: the notification activity, what the row shows, and where a
 * tap leads.
 */
public class NotificationItem {
    public UserActivity model;
    public ActivityType activityType;
    public Profile profile;

    public String title;
    public String subtitle;
    public String dateText;
    public String imageUrl;
    public String avatarUrl;
    public int avatarResId;
    public boolean useDefaultAvatar;

    public boolean read;
    /** The app-update row kept at the top of the list. */
    public boolean isHeader;
    public boolean updateAvailable;

    /** Set when the notification leads to a deep link rather than to its activity. */
    public PushNotification pushNotification;
    /** Set when a tap shows the notification's picture. */
    public Image image;

    /**
     * The row that offers the pending app update.
     */
    public static NotificationItem createHeader(Resources resources) {
        NotificationItem item = new NotificationItem();
        item.isHeader = true;
        item.updateAvailable = true;
        item.title = resources.getString(R.string.update_available);
        return item;
    }
}
