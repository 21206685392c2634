package app.state;

/**
 * Receives a state value.
 */
public interface StateConsumer<StateT> {

    /**
     * Takes one state value per call; nothing here forbids null.
     */
    void accept(StateT state);
}
