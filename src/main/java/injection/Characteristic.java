package injection;

/**
 * An application that holds the injection component.
 */
public interface Characteristic {

    AppComponent getComponent();
}
