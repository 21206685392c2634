/*
 * Null-or-empty checks for strings and collections, where null counts as empty.
 */
package app.image;

import java.util.Collection;

public class EmptyUtils {

    public static boolean isEmptyString(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyCollection(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
