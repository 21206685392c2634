package image;

import android.content.Context;

import app.image.MediaImageUrls;
import app.util.EmptyUtils;
import app.util.TimeUtils;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import notification.NotificationItem;

/**
 * Turns a page of notification activities into inbox rows: who did what, when, with which
 * picture, and whether the profile has read it.
 */
public class NotificationsProcessor {
    private final String apiUrl;
    private final SimpleDateFormat dateFormat;
    private final int avatarSize;

    public NotificationsProcessor(Context context, String apiUrl, SimpleDateFormat dateFormat) {
        this.apiUrl = apiUrl;
        this.dateFormat = dateFormat;
        this.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small);
    }

    /**
     * A notification counts as read once the profile is in its read list, or when it is not newer
     * than the last time the profile received its notifications.
     */
    public List<NotificationItem> process(List<UserActivity> activities, String profileId, Long lastReceived) {
        List<NotificationItem> items = new ArrayList<>();
        if (activities == null) {
            return items;
        }
        for (UserActivity activity : activities) {
            if (activity == null) {
                continue;
            }
            NotificationItem item = new NotificationItem();
            item.model = activity;
            item.activityType = activity.getActivityType();
            Profile owner = activity.getOwner();
            item.profile = owner;
            item.title = owner != null && !EmptyUtils.isEmptyString(owner.getUsername()) ? owner.getUsername() : activity.getName();
            item.subtitle = EmptyUtils.isEmptyString(activity.getBody()) ? activity.getName() : activity.getBody();

            Date created = activity.getCreated();
            if (created != null) {
                item.dateText = TimeUtils.formatDate(created, dateFormat);
            }
            item.read = (activity.notification_read != null && activity.notification_read.contains(profileId))
                    || (lastReceived != null && created != null && created.getTime() <= lastReceived);

            if (activity.getMedia() != null && activity.getMedia().getPhoto() != null) {
                item.imageUrl = resolve(MediaImageUrls.getDisplayImageUrl(activity.getMedia()));
            }
            String avatar = owner == null ? null : owner.getAvatar(avatarSize);
            if (EmptyUtils.isEmptyString(avatar)) {
                item.useDefaultAvatar = true;
            } else {
                item.avatarUrl = resolve(avatar);
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Paths without a host are served by the API.
     */
    private String resolve(String url) {
        if (EmptyUtils.isEmptyString(url) || url.startsWith("http") || EmptyUtils.isEmptyString(apiUrl)) {
            return url;
        }
        return apiUrl + url;
    }
}
