/*
 * Turns a push payload map into a notification model and back into an Intent. parse picks a
 * builder from the type string; each builder reads its own payload keys, fills targetId and
 * related fields, and usually derives notificationId from a hash made non-negative by normalizeId.
 * Builders may rewrite type, for example to checkout, direct_poi, general or
 * routine_open_category. channelId and resolveAction map the final type to a channel and a tap
 * action. createIntent wraps the notification in a one-entry NotificationGroup, and parceling
 * carries only the text fields, ids, enums and the silent flag.
 */
package app.notification;

import static app.util.EmptyUtils.isEmptyString;
import static app.util.EmptyUtils.isZero;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Map;

public class PushNotification implements Parcelable {

    public String username;

    /**
     * Set only by setDeepLinkTarget; it stays null for empty or unrecognised target types.
     */
    public DeepLinkTarget deepLinkTarget;

    public String title;

    public NotificationType type;

    public String thumbUrl;

    /**
     * Depending on the builder this is an activity, conversation, profile, routine or POI id.
     * NotificationGroup copies it into groupTargetId and compares it to drop duplicate checkout
     * entries.
     */
    public String targetId;

    public String targetTitle;

    public String itemId; // activity, message, routine reminder or category id

    /**
     * Stamped only by the type constructors; it is 0 from the other constructors and after
     * parceling, a case getTimestamp covers.
     */
    public long timestamp;

    /**
     * Defaults to 200; builders replace it with a time-based or target-based hash.
     */
    public int notificationId;

    public Uri uri;

    /**
     * Not parceled. thumbnail is filled by NotificationGroup.buildCompactView from largeIcon.
     */
    public Bitmap largeIcon, thumbnail;

    public Bitmap image;

    public String body;

    public boolean silent;

    /**
     * Written by NotificationGroup.buildCompactView and read by buildCustomView.
     */
    public CharSequence timeText;

    public String status;

    @Override
    public String toString() {
        return "" +
                "type=" + type +
                ", deepLinkType=" + deepLinkTarget +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", targetId='" + targetId + '\'' +
                ", messageGroupId=" + notificationId;
    }

    /**
     * Tap action placed in createIntent. A null type opens the notifications list, five types map
     * to their own screens, and every other type, stream and deep_link included, gets open_text.
     */
    private NotificationAction resolveAction() {
        if (null == type) {
            return NotificationAction.open_notifications;
        }

        switch (type) {
            case checkout:
                return NotificationAction.checkout_dialog;

            case routine:
                return NotificationAction.open_routine;

            case routine_open_category:
                return NotificationAction.open_routine_category;

            case waiting_list:
                return NotificationAction.open_waiting_list;

            case message:
                return NotificationAction.open_conversation;
        }

        return NotificationAction.open_text;
    }

    /**
     * Maps the payload's target_type string to a DeepLinkTarget; empty or unmatched values leave
     * the field as it was. The news-section case reads targetId, so targetId must be set before
     * this call, as buildDeepLink does.
     */
    public void setDeepLinkTarget(String targetType) {
        if (isEmptyString(targetType)) {
            return;
        }

        switch (targetType) {
            case "news-category":
                deepLinkTarget = DeepLinkTarget.dl_news_cat;
                break;

            case "poi":
                deepLinkTarget = DeepLinkTarget.dl_poi_id;
                break;

            case "poi-main":
                deepLinkTarget = DeepLinkTarget.dl_pois_main;
                break;

            case "news":
                deepLinkTarget = DeepLinkTarget.dl_news_id;
                break;

            // The section is chosen by targetId. For example, "post-wod" gives dl_wod_main, while
            // a null or unmatched targetId opens the news main screen.
            case "news-section":
                if (null != targetId) {
                    switch (targetId) {
                        case "offer":
                            deepLinkTarget = DeepLinkTarget.dl_offers_main;
                            break;

                        case "post-event":
                            deepLinkTarget = DeepLinkTarget.dl_events_main;
                            break;

                        case "post-wod":
                            deepLinkTarget = DeepLinkTarget.dl_wod_main;
                            break;

                        default:
                            deepLinkTarget = DeepLinkTarget.dl_news_main;
                            break;
                    }
                } else {
                    deepLinkTarget = DeepLinkTarget.dl_news_main;
                }
                break;

            case "shop":
                deepLinkTarget = DeepLinkTarget.dl_shop_main;
                break;

            case "shop-gym":
                deepLinkTarget = DeepLinkTarget.dl_shop_gym;
                break;

            case "shop-category":
                deepLinkTarget = DeepLinkTarget.dl_shop_cat;
                break;

            case "shop-product":
                deepLinkTarget = DeepLinkTarget.dl_shop_product;
                break;

            case "event":
                deepLinkTarget = DeepLinkTarget.dl_ph_chal_id;
                break;

            case "poi-news":
                deepLinkTarget = DeepLinkTarget.dl_poi_news_id;
                break;

            case "open-web-url":
                deepLinkTarget = DeepLinkTarget.dl_web_open_url;
                break;

            default:
                break;
        }
    }

    /**
     * Also recomputes notificationId: 200 for an empty id, otherwise the id's hash made
     * non-negative. Stream-comment notifications skip both steps, so they keep the id buildStream
     * derived from the activity.
     */
    public void setTargetId(String targetId) {
        // Don't update target id for comment notification type
        if (NotificationType.stream_comment.equals(type)) {
            return;
        }

        this.targetId = targetId;
        if (isEmptyString(targetId)) {
            this.notificationId = 200;
        } else {
            this.notificationId = targetId.hashCode();
        }
        normalizeId();
    }

    /**
     * Builds the extras a notification tap carries: a fixed type code, the resolved action, and a
     * group with only groupTargetId and notifications set. That group's groupId stays 0 and its
     * style null. Its singleton list cannot be appended to, so addNotification on it would throw.
     */
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_NOTIFICATION_TYPE", 104);
        intent.putExtra("EXTRA_NOTIFICATION_ACTION", resolveAction());

        NotificationGroup dummy = new NotificationGroup();
        dummy.groupTargetId = this.targetId;
        dummy.notifications = Collections.singletonList(this);
        intent.putExtra("EXTRA_NOTIFICATION", dummy);
        return intent;
    }

    /**
     * Every notification built this way shares the fallback id 200, as does setTargetId with an
     * empty id.
     */
    public PushNotification() {
        notificationId = 200;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor. uri, timestamp, timeText, status and the
     * bitmaps are not written, so a copy read back has them null or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeSerializable(this.type);
        dest.writeSerializable(this.deepLinkTarget);
        dest.writeString(this.body);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.itemId);
        dest.writeString(this.targetId);
        dest.writeString(this.targetTitle);
        dest.writeString(this.username);
        dest.writeInt(this.notificationId);
        dest.writeByte((byte) (this.silent ? 1 : 0));
    }

    /**
     * Reads fields in writeToParcel's order; any non-zero byte restores silent as true.
     */
    protected PushNotification(Parcel in) {
        this.title = in.readString();
        this.type = (NotificationType) in.readSerializable();
        this.deepLinkTarget = (DeepLinkTarget) in.readSerializable();
        this.body = in.readString();
        this.thumbUrl = in.readString();
        this.itemId = in.readString();
        this.targetId = in.readString();
        this.targetTitle = in.readString();
        this.username = in.readString();
        this.notificationId = in.readInt();
        this.silent = in.readByte() != 0;
    }

    public PushNotification(String title, String body) {
        this.title = title;
        this.body = body;
    }

    /**
     * Dispatches on the parsed type. Null, empty or unknown names, and types with no builder here,
     * such as stream, checkout, direct_poi, routine_open_category or legacy, go to buildLegacy,
     * which sets type to legacy.
     */
    public static PushNotification parse(Map<String, String> payload, String type) {
        NotificationType notificationType = NotificationType.fromName(type);
        if (notificationType == null) {
            return buildLegacy(payload);
        }
        switch (notificationType) {
            case stream_comment:
            case stream_like:
            case stream_share:
                return buildStream(payload, notificationType);

            case deep_link:
                return buildDeepLink(payload, notificationType);

            case invite_to_train2gether:
                return buildInviteTrain(payload);

            case general:
            case direct:
                return buildTopic(payload, notificationType);

            case message:
                return buildConversation(payload, notificationType);

            case invite_to_conversation:
                return buildInvite(payload);

            case routine:
                return buildRoutine(payload);

            case waiting_list:
                return buildWaitingList(payload);

            default:
                return buildLegacy(payload);
        }
    }

    /**
     * Negates a negative id so hashed ids become non-negative, and returns this so builders can
     * end with it.
     */
    private PushNotification normalizeId() {
        this.notificationId = this.notificationId < 0 ? -this.notificationId : this.notificationId;
        return this;
    }

    /**
     * Stamps the current time and hashes it into an id, so two notifications created in the same
     * millisecond get the same id.
     */
    public PushNotification(NotificationType type) {
        this.type = type;
        this.timestamp = System.currentTimeMillis();
        this.notificationId = ("general" + this.timestamp).hashCode();
    }

    /**
     * data must be non-null; missing keys just leave title or body null.
     */
    public PushNotification(NotificationType type, Map<String, String> data) {
        this(type);
        this.title = data.get("notification_subject");
        this.body = data.get("message");
    }

    /**
     * Likes and shares keep no body and the time-based id. Comments take message as the body and
     * activity_id as both targetId and the source of the id, so comments on one activity share one
     * id.
     */
    private static PushNotification buildStream(Map<String, String> data, NotificationType type) {
        PushNotification result = new PushNotification(type);
        result.title = data.get("notification_subject");
        result.itemId = data.get("activity_id");
        switch (type) {
            case stream_like:
            case stream_share:
                break;

            case stream_comment:
                result.body = data.get("message");
                result.targetId = result.itemId;
                if (null != result.itemId) {
                    result.notificationId = result.itemId.hashCode();
                }
                break;

            default:
                result.body = data.get("message");
                break;
        }

        return result.normalizeId();
    }

    /**
     * targetId is the first non-empty of activity_id and conversation_id, otherwise
     * topic_target_id. Only when that last value is non-empty are the topic title and thumb read,
     * and the thumb then replaces media-url. This builder does not call normalizeId.
     */
    private static PushNotification buildLegacy(Map<String, String> data) {
        PushNotification result = new PushNotification(NotificationType.legacy);
        result.title = data.get("notification_subject");
        result.body = data.get("message");
        result.thumbUrl = data.get("media-url");

        String activityId = data.get("activity_id");
        if (!isEmptyString(activityId)) {
            result.targetId = activityId;
        } else {
            String chatId = data.get("conversation_id");
            if (!isEmptyString(chatId)) {
                result.targetId = chatId;
            } else {
                result.targetId = data.get("topic_target_id");
                if (!isEmptyString(result.targetId)) {
                    result.targetTitle = data.get("topic_target_title");
                    result.thumbUrl = data.get("topic_target_thumb");
                }
            }
        }
        return result;
    }

    /**
     * A checkout target_type is handed to buildCheckout. Otherwise targetId is target, or
     * topic_target_id when target is empty; it is set before setDeepLinkTarget so the news-section
     * mapping can read it. A non-empty targetId is hashed together with the current time, so
     * repeated links to one target do not share a fixed id.
     */
    private static PushNotification buildDeepLink(Map<String, String> data, NotificationType type) {
        PushNotification result = new PushNotification(type, data);
        String targetType = data.get("target_type");
        if ("checkout".equals(targetType)) {
            return buildCheckout(data, result);
        }

        result.targetId = data.get("target");
        if (isEmptyString(result.targetId)) {
            result.targetId = data.get("topic_target_id");
        }

        result.thumbUrl = data.get("topic_target_thumb");
        result.targetTitle = data.get("topic_target_title");

        result.setDeepLinkTarget(targetType);

        if (result.deepLinkTarget == DeepLinkTarget.dl_poi_id) {
            result.type = NotificationType.deep_link;
        }

        if(!isEmptyString(result.targetId)) {
            result.notificationId = (result.targetId + System.currentTimeMillis()).hashCode();
        }

        return result.normalizeId();
    }

    /**
     * Keeps the invite's activity, sender name, thumbnail and status; targetId comes from
     * profile_id.
     */
    private static PushNotification buildInviteTrain(Map<String, String> data) {
        PushNotification result = new PushNotification(NotificationType.invite_to_train2gether, data);
        result.itemId = data.get("activity_id");
        result.username = data.get("username");
        result.thumbUrl = data.get("profile_thumb");
        result.targetId = data.get("profile_id");
        result.status = data.get("status");
        return result.normalizeId();
    }

    /**
     * Targets the conversation; NotificationGroup.getTitle shows conversation_title and falls back
     * to username when that is empty.
     */
    private static PushNotification buildInvite(Map<String, String> data) {
        PushNotification result = new PushNotification(NotificationType.invite_to_conversation, data);
        result.targetId = data.get("conversation_id");
        result.username = data.get("username");
        result.thumbUrl = data.get("conversation_thumb");
        result.targetTitle = data.get("conversation_title");

        return result.normalizeId();
    }

    /**
     * Only targetId is read beyond title and body; NotificationGroup shows them as big text.
     */
    private static PushNotification buildWaitingList(Map<String, String> data) {
        PushNotification result = new PushNotification(NotificationType.waiting_list, data);
        result.targetId = data.get("target");
        return result.normalizeId();
    }

    /**
     * targetId is the conversation and itemId the message; the id stays time-based.
     */
    private static PushNotification buildConversation(Map<String, String> data, NotificationType type) {
        PushNotification result = new PushNotification(type, data);
        result.targetId = data.get("conversation_id");
        result.itemId = data.get("message_id");

        return result.normalizeId();
    }

    /**
     * Rewrites type to checkout and hashes topic_target_id into the id, so repeated checkouts for
     * one target reuse one notification id. Without a target id, every checkout gets the fixed id
     * 105.
     */
    private static PushNotification buildCheckout(Map<String, String> data, PushNotification result) {
        result.type = NotificationType.checkout;
        result.targetId = data.get("topic_target_id");
        result.targetTitle = data.get("topic_target_title");
        result.thumbUrl = data.get("topic_target_thumb");
        if(!isEmptyString(result.targetId)) {
            result.notificationId = result.targetId.hashCode();
        } else {
            result.notificationId = 105;
        }

        return result.normalizeId();
    }

    /**
     * Handles general and direct payloads, with a checkout target_type handed to buildCheckout. A
     * poi topic with an empty title becomes general. A poi topic with a title becomes direct_poi,
     * which resolveStyle shows as a custom view, gets a thumb and a time-salted id. Other topic
     * types keep the given type and the time-based id.
     */
    private static PushNotification buildTopic(Map<String, String> data, NotificationType defaultType) {
        PushNotification result = new PushNotification(defaultType, data);
        if("checkout".equals(data.get("target_type"))) {
            return buildCheckout(data, result);
        }

        String topicType = data.get("topic_target_type");
        if ("poi".equals(topicType)) {
            result.targetId = data.get("topic_target_id");
            result.targetTitle = data.get("topic_target_title");

            if (isEmptyString(result.targetTitle)) {
                result.type = NotificationType.general;
            } else {
                result.type = NotificationType.direct_poi;
                result.thumbUrl = data.get("topic_target_thumb");
                if (!isEmptyString(result.targetId)) {
                    result.notificationId = (result.targetId + System.currentTimeMillis()).hashCode();
                }
            }
        }

        return result.normalizeId();
    }

    /**
     * remind_id wins over category_id: with it, the reminder and its routine are targeted. With
     * only category_id, type becomes routine_open_category and targetId stays null. containsKey is
     * used, so a key present with a null value still selects its branch.
     */
    private static PushNotification buildRoutine(Map<String, String> data) {
        PushNotification result = new PushNotification(NotificationType.routine, data);
        result.thumbUrl = data.get("media-url");
        if (data.containsKey("remind_id")) {
            result.itemId = data.get("remind_id");
            result.targetId = data.get("routine_id");
        } else if (data.containsKey("category_id")) {
            result.type = NotificationType.routine_open_category;
            result.itemId = data.get("category_id");
        }
        return result.normalizeId();
    }

    /**
     * Falls back to the current time when timestamp is zero, such as after unparceling.
     */
    public long getTimestamp() {
        return isZero(this.timestamp) ? System.currentTimeMillis() : this.timestamp;
    }

    public static final Parcelable.Creator<PushNotification> CREATOR = new Parcelable.Creator<PushNotification>() {
        @Override
        public PushNotification createFromParcel(Parcel source) {
            return new PushNotification(source);
        }

        @Override
        public PushNotification[] newArray(int size) {
            return new PushNotification[size];
        }
    };

    /**
     * Picks the notification channel by type, which must be non-null here. Types not listed, such
     * as general, checkout or legacy, use the general channel.
     */
    public String channelId() {
        switch (this.type){
            case message:
                return "CHANNEL_PN_CHAT";

            case stream:
            case stream_comment:
            case stream_like:
            case stream_share:
                return "CHANNEL_PN_FEED";

            case kontaktio_info:
            case kontaktio_shop:
            case kontaktio_workout:
            case deep_link:
                return "CHANNEL_PN_DEEP_LINKS";

            default:
                return "CHANNEL_PN_GENERAL";
        }
    }
}
