package connection;

/**
 * States of a connection.
 */
public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    RECONNECTING,
    /**
     * ALL is listed alongside the real states, so exhaustive switches must handle it too.
     */
    ALL
}
