package channel;

/**
 * The primary event listener.
 */
public interface EventListener {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void onEvent(ChannelEvent event);
}
