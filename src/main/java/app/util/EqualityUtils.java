/*
 * Null-tolerant equality checks for booleans, objects, strings, string collections, lists and
 * maps, plus a helper that reports which map keys changed. Several checks treat null like an empty
 * or default value rather than as a distinct value.
 */
package app.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EqualityUtils {

    public static boolean equalsBoolean(Boolean b1, Boolean b2) {
        // Null counts as false, so equalsBoolean(null, false) is true and equalsBoolean(null,
        // true) is false.
        return Boolean.TRUE.equals(b1) == Boolean.TRUE.equals(b2);
    }

    public static boolean objectsEqual(Object b1, Object b2) {

        if (b1 == null && b2 == null) {
            return true;
        }

        boolean equals = b1 != null && b1.equals(b2);
        return equals;
    }

    /**
     * Only a null second argument is replaced, and only when the first is an Integer, Long, Float
     * or Double; equalsWithZeroDefault(0, null, true) is true, while equalsWithZeroDefault(null,
     * 0, true) is false.
     */
    public static boolean equalsWithZeroDefault(Object oo1, Object oo2, boolean applyZeroDefault) {

        if (oo1 == null && oo2 == null) {
            return true;
        }


        Object o1;
        Object o2;

        if (applyZeroDefault) {
            if (oo1 instanceof Number && oo2 == null) {
                if (oo1 instanceof Integer) {
                    o2 = 0;
                } else if (oo1 instanceof Long) {
                    o2 = 0L;
                } else if (oo1 instanceof Float) {
                    o2 = 0f;
                } else if (oo1 instanceof Double) {
                    o2 = 0d;
                } else {
                    // Other Number types keep the null and so never match.
                    o2 = oo2;
                }
                o1 = oo1;
            } else {
                o1 = oo1;
                o2 = oo2;
            }
        } else {
            o1 = oo1;
            o2 = oo2;
        }


        boolean equals = o1 != null && o1.equals(o2);
        return equals;
    }

    /**
     * When either string is null, the two are equal only if both count as empty for
     * EmptyUtils.isEmptyString.
     */
    public static boolean stringsEqual(String s1, String s2) {
        if (s1 == null || s2 == null) {
            return EmptyUtils.isEmptyString(s1) && EmptyUtils.isEmptyString(s2);
        }
        return s1.equals(s2);
    }

    public static boolean sameStrings(Collection<String> c1, Collection<String> c2) {
        if (EmptyUtils.isEmptyCollection(c1) && EmptyUtils.isEmptyCollection(c2)) {
            return true;
        }
        if (EmptyUtils.isEmptyCollection(c1) != EmptyUtils.isEmptyCollection(c2)) {
            return false;
        }
        // Compares size and membership only, so repeated items are not counted: [a, a, b] and [a,
        // b, b] are reported equal.
        if (c1.size() != c2.size()) {
            return false;
        }

        for (String s : c1) {
            if (!c2.contains(s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null list counts as size zero; with equal sizes, each item of modifications must be found
     * somewhere in target, in any position.
     */
    public static boolean containsAllSameSize(List<?> target, List<?> modifications) {

        int size1 = target == null ? 0 : target.size();
        int size2 = modifications == null ? 0 : modifications.size();
        if (size1 == 0 && size2 == 0) {
            return true;
        }
        if (size1 != +size2) {
            return false;
        }
        for (int i = 0; i < size2; i++) {
            Object m = modifications.get(i);
            if (!target.contains(m)) {
                return false;
            }
        }
        return true;
    }

    public static <T> boolean sameListOrder(List<T> oldMap, List<T> newMap) {

        int size1 = oldMap == null ? 0 : oldMap.size();
        int size2 = newMap == null ? 0 : newMap.size();
        if (size1 == 0 && size2 == 0) {
            return true;
        }
        if (size1 != +size2) {
            return false;
        }
        // Compares position by position, so [a, b] and [b, a] differ.
        for (int i = 0; i < size1; i++) {
            Object m = oldMap.get(i);
            if (!m.equals(newMap.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean valuesEqual(Object v1, Object v2) {
        if (v1 == null && v2 == null) {
            return true;
        }
        // A String first value goes through stringsEqual, so its empty-string rules apply here
        // too.
        if (v1 instanceof String) {
            return stringsEqual((String) v1, (String) v2);
        }

        return v1 != null && v1.equals(v2);
    }

    public static boolean equalNonEmpty(String s1, String s2) {

        if (EmptyUtils.isEmptyString(s1) || EmptyUtils.isEmptyString(s2)) {
            return false;
        }

        return s1.equals(s2);

    }

    /**
     * Only the keys of oldMap are checked, so keys present only in newMap are not reported; with
     * old {a:1, b:2} and new {a:1, b:3, c:4} the result is {b}. A null oldMap gives null, and a
     * null newMap gives oldMap's own key set.
     */
    public static Set<String> changedKeys(Map<String, Object> oldMap, Map<String, Object> newMap) {
        if (oldMap == null) {
            return null;
        }
        if (newMap == null) {
            //all changed
            return oldMap.keySet();
        }
        Set<String> changed = new java.util.HashSet<>();

        for (Map.Entry<String, Object> e : oldMap.entrySet()) {
            Object o2 = newMap.get(e.getKey());

            if (!objectsEqual(o2, e.getValue())) {
                changed.add(e.getKey());
            }
        }

        return changed;
    }
}
