/*
 * Carries one socket message: a key and data, plus either an event with a silent flag or a message
 * text and channel, depending on the constructor.
 */
package app.chat2;

public class SocketPayload {

    private final String key;
    public final Object data;
    private SocketEvent event;
    public boolean silent;
    public String message;
    public String channel;
    public boolean flagged;

    /**
     * Leaves event null and silent and flagged false.
     */
    public SocketPayload(String key, String message, Object data, String channel) {
        this.key = key;
        this.message = message;
        this.data = data;
        this.channel = channel;
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }

    public SocketEvent getEvent() {
        return event;
    }

    /**
     * Leaves message and channel null and flagged false.
     */
    public SocketPayload(String key, SocketEvent event, Object data, boolean silent) {
        this.key = key;
        this.event = event;
        this.data = data;
        this.silent = silent;
    }

}
