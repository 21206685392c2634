/*
 * Boolean test over two values that may have different types.
 */
package functional;

public interface PairPredicate<T1, T2> {
    boolean test(T1 value1, T2 value2);
}
