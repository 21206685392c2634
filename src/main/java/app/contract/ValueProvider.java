package app.contract;

/**
 * Supplies a value on demand; get takes no arguments.
 */
public interface ValueProvider<T> {
    T get();
}
