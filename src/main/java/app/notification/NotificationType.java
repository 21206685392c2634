/*
 * Kinds of push notification, named by the payload's type string. fromName returns the constant
 * whose name matches exactly, or null for an empty or unknown name; PushNotification.parse sends
 * null to the legacy builder.
 */
package app.notification;

import static app.util.EmptyUtils.isEmptyString;

public enum NotificationType{
    general,
    checkout,
    direct,
    direct_poi,
    message,
    stream,
    stream_comment,
    stream_like,
    stream_share,
    deep_link,
    kontaktio_workout,
    kontaktio_shop,
    kontaktio_info,
    invite_to_conversation,
    invite_to_train2gether,
    routine,
    routine_open_category,
    waiting_list,
    legacy;

    public static NotificationType fromName(String name) {
        if (isEmptyString(name)){
            return null;
        }

        for(NotificationType value : values()){
            if (name.equals(value.name())) {
                return value;
            }
        }

        return null;
    }
}
