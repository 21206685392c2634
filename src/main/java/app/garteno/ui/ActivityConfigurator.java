package app.garteno.ui;

/**
 * Generic interface to configure an activity.
 */
@Deprecated
public interface ActivityConfigurator {

    /**
     * Applies this object's setup to the given activity.
     */
    void configure(MainActivityBase activity);
}
