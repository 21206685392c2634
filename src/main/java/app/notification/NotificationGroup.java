/*
 * Collects the push notifications shown as one system notification and works out how they are
 * displayed. addNotification appends each entry; the first entry fixes style, groupId and
 * groupTargetId, and later entries may widen style to stream or general. The title, icon,
 * RemoteViews, category and tap-action methods then read style and the first notification.
 * buildCompactView stores a scaled thumbnail and a time text on that notification, and
 * buildCustomView reads them back, so calling the compact builder first fills both views. The
 * group is Parcelable so it can travel as an Intent extra, as PushNotification.createIntent does.
 */
package app.notification;

import static app.util.EmptyUtils.isEmptyString;
import static app.util.StringUtils.toDisplayText;

import app.util.AndroidUtils;
import app.util.BitmapUtils;
import app.util.EqualityUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.notify.NotificationIconRes;
import app.notify.NotificationStringRes;
import de.lorletec.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationGroup implements Parcelable {

    /**
     * Copied from the first added notification's notificationId; it stays 0 in a group that never
     * had addNotification called.
     */
    public int groupId;

    // Id for which should be group created (for example post id).
    public String groupTargetId;

    /**
     * Created lazily by addNotification. getCount and getLargeIcon cope with null, but the other
     * readers take element 0 and need at least one entry.
     */
    public List<PushNotification> notifications;

    /**
     * Null until the first add, then fixed by resolveStyle and possibly widened to stream or
     * general by later adds.
     */
    public NotificationStyle style;

    public NotificationGroup() {
    }

    /**
     * Maps a notification type onto a display style. direct_poi and deep_link get custom_view_31
     * from API level 31 and custom_view below it. Types not listed, such as general, direct or
     * legacy, fall through to general.
     */
    private NotificationStyle resolveStyle(PushNotification notification) {
        switch (notification.type) {
            case stream_comment:
                return NotificationStyle.stream_comment;

            case stream_like:
                return NotificationStyle.stream_like;

            case stream_share:
                return NotificationStyle.stream_share;

            case direct_poi:
            case deep_link:
                if (Build.VERSION.SDK_INT >= 31) {
                    return NotificationStyle.custom_view_31;
                } else {
                    return NotificationStyle.custom_view;
                }

            case invite_to_conversation:
                return NotificationStyle.video_chat;

            case routine:
                return NotificationStyle.routine;

            case checkout:
                return NotificationStyle.checkout;

            case routine_open_category:
                return NotificationStyle.routine_open_category;

            case invite_to_train2gether:
                return NotificationStyle.train2gether;

            case waiting_list:
                return NotificationStyle.waiting_list;

            case message:
                return NotificationStyle.chat;
        }

        return NotificationStyle.general;
    }

    /**
     * True for the three stream sub-styles and for the merged stream style, so any mix of these
     * can collapse into stream.
     */
    private boolean isStreamStyle(NotificationStyle notificationStyle) {
        return notificationStyle == NotificationStyle.stream_comment
                || notificationStyle == NotificationStyle.stream_like
                || notificationStyle == NotificationStyle.stream_share
                || notificationStyle == NotificationStyle.stream;
    }

    /**
     * Appends a notification and updates the group style. The first call sets the group's
     * identity, terminal styles stay fixed, and mixed sources widen to stream or fall back to
     * general.
     */
    public void addNotification(PushNotification notification) {
        if (null == notifications) {
            notifications = new ArrayList<>();
        }

        // Checkout groups keep one entry per target: a notification whose targetId matches one
        // already held is dropped before it is added. On the first add style is still null, so
        // this check is skipped.
        if (style == NotificationStyle.checkout) {
            for (PushNotification existing : notifications) {
                if (EqualityUtils.stringsEqual(existing.targetId, notification.targetId)) {
                    return;
                }
            }
        }

        notifications.add(notification);
        // The first notification defines the group: its resolved style, its id as groupId and its
        // targetId as groupTargetId.
        if (notifications.size() == 1) {
            style = resolveStyle(notification);
            groupId = notification.notificationId;
            groupTargetId = notification.targetId;
            return;
        }

        // For these styles, later notifications are only appended and never change the style.
        if (style == NotificationStyle.general ||
                style == NotificationStyle.video_chat ||
                style == NotificationStyle.train2gether ||
                style == NotificationStyle.waiting_list ||
                style == NotificationStyle.routine ||
                style == NotificationStyle.routine_open_category ||
                style == NotificationStyle.checkout) {
            // Already at final state
            return;
        }

        //whenever show while has different sources, just fallback to general style
        for (int i = 1; i < notifications.size(); i++) {
            // Compares each entry after the first with the current style. Example: a
            // stream_comment group gets a stream_like entry; at i=1 the styles differ and both are
            // stream styles, so style becomes stream. A third entry of type message then resolves
            // to chat, which is not a stream style, so style becomes general and the loop stops.
            NotificationStyle tempStyle = resolveStyle(notifications.get(i));
            if (!tempStyle.equals(style)) {
                // Got different style, but for both comment/like/share can use stream (does ~same thing)
                if (isStreamStyle(style) && isStreamStyle(tempStyle)) {
                    style = NotificationStyle.stream;
                } else {
                    style = NotificationStyle.general;
                    break;
                }
            }
        }
    }

    /**
     * Only waiting-list groups get an expanded big-text style, built from the first notification's
     * title and body; every other style returns null.
     */
    public NotificationCompat.Style buildStyle() {
        if (style == NotificationStyle.waiting_list) {
            PushNotification notification = this.notifications.get(0);
            return new NotificationCompat.BigTextStyle()
                .setBigContentTitle(notification.title)
                .bigText(notification.body);
        }

        return null;
    }

    /**
     * Chat and stream_comment groups get the "social" category; all other styles return null.
     */
    public String getCategory() {
        switch (style) {
            case chat:
            case stream_comment:
                return "social";
        }

        return null;
    }

    /**
     * Video chat, train2gether and waiting-list groups are titled by the first notification's
     * targetTitle, or by its username when targetTitle is empty. All other groups use the first
     * notification's title.
     */
    public CharSequence getTitle() {
        if (NotificationStyle.video_chat.equals(style) || NotificationStyle.train2gether.equals(style) || NotificationStyle.waiting_list.equals(style)) {
            PushNotification notification = notifications.get(0);
            return toDisplayText(isEmptyString(notification.targetTitle) ? notification.username : notification.targetTitle);
        }
        return toDisplayText(notifications.get(0).title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Expanded layout for a group holding exactly one custom_view notification. Any other style,
     * including custom_view_31, or any other count returns null. The icon comes from thumbnail and
     * the time from timeText, which only buildCompactView fills here. Without that call the icon
     * view is hidden and timeText is null.
     */
    public RemoteViews buildCustomView(Context context) {
        if (style != NotificationStyle.custom_view || notifications.size() != 1) {
            return null;
        }

        RemoteViews remoteView = new RemoteViews(context.getPackageName(), NotificationStringRes.descriptionResId);
        PushNotification p = notifications.get(0);
        if (null != p.thumbnail) {
            remoteView.setImageViewBitmap(R.id.imageIconId, p.thumbnail);
        } else {
            remoteView.setViewVisibility(R.id.imageIconId, View.GONE);
        }
        remoteView.setTextViewText(R.id.textSecondaryLineId, p.targetTitle);
        remoteView.setTextViewText(R.id.textLineId, p.title);
        remoteView.setTextViewText(R.id.textTimeId, p.timeText);
        remoteView.setTextViewText(R.id.textDescriptionId, p.body);

        return remoteView;
    }

    /**
     * Returns null below API 24, with no list, or with more than one entry. General, video_chat,
     * routine, routine_open_category and checkout groups always get the first icon; other styles
     * get it only below API 28. Example: a single chat notification gets null on API 29 and its
     * icon on API 26.
     */
    public Bitmap getLargeIcon() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || notifications == null) {
            return null;
        }

        if (notifications.size() > 1) {
            return null;
        }

        if (style == NotificationStyle.general
                || style == NotificationStyle.video_chat
                || style == NotificationStyle.routine
                || style == NotificationStyle.routine_open_category
                || style == NotificationStyle.checkout) {
            return notifications.get(0).largeIcon;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return null;
        }

        return notifications.get(0).largeIcon;
    }

    public int getCount() {
        return notifications == null ? 0 : notifications.size();
    }

    /**
     * Tap action by style. train2gether, and any style not listed, falls back to opening the
     * notifications list.
     */
    public NotificationAction getOpenAction() {
        switch (style) {
            case general:
                return NotificationAction.open_notifications;

            case chat:
                return NotificationAction.open_conversation;

            case routine:
                return NotificationAction.open_routine;

            case waiting_list:
                return NotificationAction.open_waiting_list;

            case video_chat:
                return NotificationAction.open_video_chat;

            case custom_view:
            case custom_view_31:
                return NotificationAction.open_text;

            case stream:
            case stream_like:
            case stream_comment:
            case stream_share:
                return NotificationAction.open_detail_post;

            case routine_open_category:
                return NotificationAction.open_routine_category;

            case checkout:
                return NotificationAction.checkout_dialog;
        }

        return NotificationAction.open_notifications;
    }

    /**
     * Collapsed layout for a group holding exactly one custom_view notification, null otherwise.
     * As side effects it writes the scaled icon to thumbnail and the formatted time to timeText on
     * that notification, which buildCustomView reuses.
     */
    public RemoteViews buildCompactView(Context context) {
        if (style != NotificationStyle.custom_view || notifications.size() != 1) {
            return null;
        }

        RemoteViews remoteView = new RemoteViews(context.getPackageName(), NotificationStringRes.titleResId);
        // Target edge length, in pixels, for the scaled large icon.
        int largeIconSize = AndroidUtils.getDimensionPixelSize(context.getResources(), NotificationIconRes.notificationIconResId);
        PushNotification p = notifications.get(0);
        if (null != p.largeIcon) {
            // If scaling yields null, the icon view is hidden, the same as having no large icon.
            p.thumbnail = BitmapUtils.scaleBitmap(p.largeIcon, largeIconSize);
            if (null != p.thumbnail) {
                remoteView.setImageViewBitmap(R.id.imageIconId, p.thumbnail);
            } else {
                remoteView.setViewVisibility(R.id.imageIconId, View.GONE);
            }
        } else {
            remoteView.setViewVisibility(R.id.imageIconId, View.GONE);
        }

        // Uses the device's time format from the context, and prefixes the result with an
        // HTML-built separator.
        java.text.Format formatter = DateFormat.getTimeFormat(context);
        String timeStr = Html.fromHtml("&nbsp;&nbsp;\u2022&nbsp;&nbsp;") + formatter.format(p.timestamp);
        p.timeText = timeStr;

        remoteView.setTextViewText(R.id.textLineId, p.title);
        remoteView.setTextViewText(R.id.textDescriptionId, p.body);
        // Below API 24 the secondary line and the time views are left unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteView.setTextViewText(R.id.textSecondaryLineId, p.targetTitle);
            remoteView.setTextViewText(R.id.textTimeId, p.timeText);
        }

        return remoteView;
    }

    /**
     * The write order here must match the Parcel constructor: id, target id, notification list,
     * style.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupId);
        dest.writeString(this.groupTargetId);
        dest.writeTypedList(this.notifications);
        dest.writeSerializable(this.style);
    }

    /**
     * Reads fields back in writeToParcel's order; the list is rebuilt through
     * PushNotification.CREATOR.
     */
    protected NotificationGroup(Parcel in) {
        this.groupId = in.readInt();
        this.groupTargetId = in.readString();
        this.notifications = in.createTypedArrayList(PushNotification.CREATOR);
        this.style = (NotificationStyle) in.readSerializable();
    }

    /**
     * Lets Android recreate groups from a Parcel, for example from the EXTRA_NOTIFICATION intent
     * extra.
     */
    public static final Parcelable.Creator<NotificationGroup> CREATOR = new Parcelable.Creator<NotificationGroup>() {
        @Override
        public NotificationGroup createFromParcel(Parcel source) {
            return new NotificationGroup(source);
        }

        @Override
        public NotificationGroup[] newArray(int size) {
            return new NotificationGroup[size];
        }
    };
}
