package connection;

/**
 * Manages a connection and reports its state.
 */
public interface ConnectionManager {


    /**
     * Takes the target state together with the listener to report to; implementations define the
     * boolean result.
     */
    boolean requestState(ConnectionState toUpdate, ConnectionListener connectionListener);


    void close();

    String getId();


    /**
     * Reports a connection state to the listener.
     *
     * @param connectionStateChange connection state of interest
     * @param who                   recipient of notification
     */
    void notifyStateChange(ConnectionState connectionStateChange, final ConnectionListener who);

    ConnectionState getState();
}
