package di;

/**
 * This extends javax.inject.Provider, so a di provider can be passed wherever an inject provider is
 * expected.
 */
public interface Provider<T> extends javax.inject.Provider<T> {}
