package channel;

/**
 * An event listener that can also be triggered by event name.
 */
public interface ChannelListener extends EventListener {
    /**
     * Takes the event name and payload directly rather than a ChannelEvent.
     */
    void trigger(String eventName, Object object);
}
