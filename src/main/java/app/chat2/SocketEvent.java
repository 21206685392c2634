/*
 * Lists the socket events the app handles, each tied to the event name string sent over the
 * socket. getNames and listNames return every name in declaration order, as an array or a list.
 * fromEventName turns a received name back into its constant, or null when none matches.
 */
package app.chat2;

import java.util.ArrayList;

public enum SocketEvent {
    MESSAGE_INCOMING("client-message_incoming"),
    MESSAGE_RECEIVED("client-message_received"),
    MESSAGE_READ("client-message_read"),
    TYPING_BEGAN("client-user_typing_began"),
    TYPING_FINISHED("client-user_typing_finished"),
    STATUS_UPDATE("client-status_update"),
    PASSWORD_CHANGE("client-password_change"),
    CONVERSATION_JOIN("client-user_join"),
    CONVERSATION_INVITE("client-user_invite"),
    CONVERSATION_LEAVE("client-user_leave"),
    CONVERSATION_USER_LEAVE("client-conversation_user_leave"),
    CONVERSATION_USER_INVITE("client-conversation_user_invite"),
    CONVERSATION_USER_KICK("client-conversation_user_kicked"),
    CONVERSATION_KICK("client-user_kicked"),
    CONVERSATION_UPDATE("client-conversation_update"),
    CONVERSATION_DELETE("client-conversation_delete"),
    CONVERSATION_PING("client-conversation_ping"),
    TRIP_INVITE("client-trip_invite"),
    TRIP_KICK("client-trip_kick"),
    TRIP_DELETE("client-trip_delete"),
    TRIP_OTHER_LEFT("client-trip_user_left"),
    TRIP_OTHER_KICK("client-trip_user_kick"),
    TRIP_OTHER_ACCEPT("client-trip_user_accept"),
    PROFILE_STATUS_UPDATE("profile-status_update"),
    TV_MANAGE("client-tv_manage"),
    VIDEO_CALL_SDP("client-video_call_sdp"),
    VIDEO_CALL_ANSWER("client-video_call_answer"),
    VIDEO_CALL_ICE_CANDIDAT("client-video_call_ice_candidate"),
    VIDEO_CALL_STATUS("client-av_status"),
    IMPORT_ACTIVITY_NEW("client-import_activity_new");

    /**
     * Wire name, which differs from the constant's Java name().
     */
    private final String name;

    SocketEvent(String name) {
        this.name = name;
    }

    /**
     * Array in declaration order, one name per constant.
     */
    public static String[] getNames() {
        SocketEvent[] values = SocketEvent.values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].name;
        }

        return names;
    }

    /**
     * Same names as getNames, in a list presized to the constant count.
     */
    public static ArrayList<String> listNames() {
        ArrayList<String> eventNames = new ArrayList<>(SocketEvent.values().length);
        for (SocketEvent socketEvent : SocketEvent.values()) {
            eventNames.add(socketEvent.getEventName());
        }

        return eventNames;
    }

    /**
     * Linear, case-sensitive exact match; an unknown name or null input gives null, so callers
     * must handle a missing constant.
     */
    public static SocketEvent fromEventName(String eventName) {
        for (SocketEvent socketEvent : SocketEvent.values()) {
            if (socketEvent.name.equals(eventName)) {
                return socketEvent;
            }
        }
        return null;
    }

    public String getEventName() {
        return this.name;
    }
}
