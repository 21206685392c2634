/*
 * Single-method function that maps one value to a result.
 */
package functional;

public interface ValueMapper<T, R> {
    R apply(T value);
}
