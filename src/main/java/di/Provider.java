package di;

/**
 * This extends inject.Provider, so a di provider can be passed wherever an inject provider is
 * expected.
 */
public interface Provider<T> extends inject.Provider<T> {}
