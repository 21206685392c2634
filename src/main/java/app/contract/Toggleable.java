package app.contract;

/**
 * Pairs the enable and disable calls with a query of the current state.
 */
public interface Toggleable {

    void enable();

    void disable();

    boolean isEnabled();
}
