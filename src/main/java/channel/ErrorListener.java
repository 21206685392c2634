package channel;

/**
 * A {@link ChannelListener} that also receives errors.
 */
public interface ErrorListener extends ChannelListener {
    /**
     * Also inherits onEvent and trigger, so implementers must provide all three.
     */
    void onError(String message, Exception exception);
}
