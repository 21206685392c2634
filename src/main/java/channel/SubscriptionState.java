package channel;

/**
 * An enum representing all possible subscription states.
 */
public enum SubscriptionState {
    /**
     * Reordering these constants changes ordinal values and compareTo results.
     */
    INITIAL,
    SUBSCRIBE_SENT,
    SUBSCRIBED,
    UNSUBSCRIBE_PENDING,
    UNSUBSCRIBED,
    FAILED
}
