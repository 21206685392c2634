package channel;

/**
 * A listener that is told when users are added to or removed from a channel.
 */
public interface PresenceListener extends ErrorListener {
    /**
     * Called when a user is added to the channel.
     */
    void onMemberAdded(String channelName, UserInfo user);

    /**
     * Called when a user is removed from the channel.
     */
    void onMemberRemoved(String channelName, UserInfo user);
}
