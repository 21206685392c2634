/*
 * Copies the elements into a read-only set, throwing NullPointerException on a null and
 * IllegalArgumentException on a duplicate, so the set's size always equals the number of
 * arguments.
 */
package api;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class Sets {
    public static <E> Set<E> unmodifiableSetOf(E... elems) {
        Set<E> set = new HashSet<>(elems.length);
        for (E item : elems) {
            Objects.requireNonNull(item);
            if (!set.add(item)) {
                throw new IllegalArgumentException("duplicate element: " + item);
            }
        }
        set = Collections.unmodifiableSet(set);
        return set;
    }
}
