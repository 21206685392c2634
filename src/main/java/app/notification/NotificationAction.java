/*
 * Actions a notification can trigger; NotificationGroup.getOpenAction and
 * PushNotification.resolveAction pick the tap action from a style or a type.
 */
package app.notification;

public enum NotificationAction {
    open_detail_post,
    open_chat,

    open_video_chat,
    open_conversation,
    open_chat_profile,

    open_text,

    accept,
    decline,

    open_routine,
    open_routine_category,

    chat_reply,

    checkout_dialog,
    checkout_leave,
    checkout_stay,

    open_notifications,
    open_waiting_list,

    notifications_dismiss,
    notifications_delete
}
