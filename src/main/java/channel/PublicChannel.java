package channel;

/**
 * A public channel.
 */
public interface PublicChannel extends Channel {

    /**
     * @param channelName the name of the channel this event occurred on.
     * @param eventName   the event name
     */
    void onPublicEvent(String channelName, String eventName);
}
