/*
 * Single-method boolean test over one value of type T.
 */
package functional;

public interface ValuePredicate<T> {
    boolean test(T value);
}
