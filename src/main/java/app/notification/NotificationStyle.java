/*
 * Display styles a NotificationGroup derives from its notifications' types, including the merged
 * fallbacks.
 */
package app.notification;

public enum NotificationStyle {
    stream_comment,
    stream_like,
    stream_share,
    stream,
    custom_view,
    custom_view_31,
    chat,
    video_chat,
    train2gether,
    waiting_list,
    checkout,
    routine,
    routine_open_category,
    general
}
