/*
 * A Provider subtype that the factory classes implement; it adds no methods.
 */
package di;

public interface Factory<T> extends Provider<T> {}
