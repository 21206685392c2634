package app.contract;

/**
 * Pairs the start, stop and refresh calls with a query of the current state.
 */
public interface Toggleable {

    void start();

    void stop();

    void refresh();

    boolean isEnabled();
}
