package channel;

/**
 * A channel where connection users info is available.
 */
public interface PresenceChannel extends PublicChannel {
    /**
     * Returns current user's info.
     */
    UserInfo getMember();
}
