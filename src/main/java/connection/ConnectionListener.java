package connection;

/**
 * Receives state changes as previous/current pairs, and errors identified by a tag string.
 */
public interface ConnectionListener {
    /**
     * Callback for notifying connection state change events.
     *
     * @param stateChange This contains the change event.
     */
    void onStateChanged(ConnectionStateChange stateChange);

    /**
     * Callback for notifying errors.
     *
     * @param message   Message of the error.
     * @param throwable Exception information.
     */
    void onError(String tag, String message, Exception throwable);
}
