package app.contract;

/**
 * Exposes refresh and clear as two separate operations.
 */
public interface Refreshable {

    void refresh();

    void clear();
}
