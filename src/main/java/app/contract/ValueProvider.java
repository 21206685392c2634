package app.contract;

/**
 * Supplies a copy of a value on demand; copy takes no arguments.
 */
public interface ValueProvider<T> {
    T copy();
}
