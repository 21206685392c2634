/*
 * Records one connection transition as an immutable pair of previous and current states. A pair
 * with equal states is still built and only logged at fine level. Two changes are equal when both
 * states match, and toString prints them as previous->current.
 */
package connection;

import java.util.logging.Logger;

public class ConnectionStateChange {

    private static final Logger logger = Logger.getLogger(ConnectionStateChange.class.getName());
    private final ConnectionState previous;
    private final ConnectionState current;

    public ConnectionStateChange(ConnectionState previous, ConnectionState current) {
        if (previous == current) {
            logger.fine("Attempted to create an connection state update "
                    + "where both previous and current state are: "
                    + current);
        }

        this.previous = previous;
        this.current = current;

    }

    public ConnectionState getCurrent() {
        return current;
    }

    @Override
    public boolean equals(Object object) {

        boolean result = false;
        if (object != null && object instanceof ConnectionStateChange) {
            ConnectionStateChange other = (ConnectionStateChange) object;
            if (this.current == other.current && this.previous == other.previous) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Both states must be non-null here. A swapped pair such as CONNECTING->CONNECTED and
        // CONNECTED->CONNECTING gives the same hash but is not equal.
        return previous.hashCode() + current.hashCode();
    }

    @Override
    public String toString() {
        return previous + "->" + current;
    }
}
