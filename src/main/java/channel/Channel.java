package channel;

/**
 * A channel of events.
 */
public interface Channel {
    /**
     * Returns the name of the channel.
     */
    String getName();

    /**
     * Returns the subscription state of this channel.
     */
    SubscriptionState getState();

    /**
     * Returns true if this channel is subscribed.
     */
    boolean isSubscribed();

    void bind(String wildcard, EventListener listener);

    /**
     * Takes a single event name, whereas bind takes a wildcard; both register a listener on this
     * channel.
     */
    void subscribe(String eventName, EventListener listener);

    void unsubscribe();
}
