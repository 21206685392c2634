package injection;

/**
 * What the application hands out for injection: inject fills the fields of an object that
 * already exists, by the object's own class.
 */
public interface AppComponent {

    void inject(Object target);
}
