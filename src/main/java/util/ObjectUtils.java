/*
 * Small null-check, equality and comparison helpers, plus a shared PairPredicate that tests
 * equality through equalObjects.
 */
package util;

import functional.PairPredicate;

/**
 * Utility methods for Object.
 */
public final class ObjectUtils {

    /**
     * One stateless instance shared by every equalsPredicate call.
     */
    final static PairPredicate<Object, Object> EQUALS_PREDICATE = new EqualsPredicate();

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static int requirePositive(int value, String message) {
        if (value <= 0) {
            throw new IllegalArgumentException(message + " > 0 required but it was " + value);
        }
        return value;
    }

    public static boolean equalObjects(Object a, Object b) {
        // Two nulls are equal, a null and a non-null are not, and a.equals is only called when a
        // is non-null.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Compares instead of subtracting, so extreme pairs such as Long.MIN_VALUE and 1 still give -1
     * rather than a wrapped result.
     */
    public static int compareLongs(long x, long y) {
        return x < y ? -1 : (x > y ? 1 : 0);
    }

    public static int compareInts(int x, int y) {
        return x < y ? -1 : (x > y ? 1 : 0);
    }

    public static <T> PairPredicate<T, T> equalsPredicate() {
        // The unchecked cast lets the single Object-typed instance serve any T, since its test
        // only calls equals.
        return (PairPredicate<T, T>) EQUALS_PREDICATE;
    }

    static final class EqualsPredicate implements PairPredicate<Object, Object> {
        @Override
        public boolean test(Object a, Object b) {
            return ObjectUtils.equalObjects(a, b);
        }
    }
}
