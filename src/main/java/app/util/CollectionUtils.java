/*
 * Maps collections into new lists or sets through a caller-supplied Transformer, groups values
 * under keys in a map of lists, and removes the last list item that a Matcher2 accepts. The
 * mappers differ on empty input: mapToListSkipNulls and mapToSet return null for an empty source,
 * while mapToList returns an empty list.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

    public interface Transformer<DST, SRC> {

        DST transform(SRC src);
    }


    /**
     * Maps collection of `SRC` type to List of `DST` type, skipping null items.
     * Returns null for an empty source.
     */
    public static <DST, SRC> List<DST> mapToListSkipNulls(final Collection<SRC> source, final Transformer<DST, SRC> transformer) {
        if (EmptyUtils.isEmptyCollection(source)) {
            return null;
        }
        List<DST> dest = new ArrayList<>(source.size());

        for (SRC src : source) {
            // Only null source items are skipped; a null returned by the transformer is still
            // added.
            if (src == null) {
                continue;
            }
            final DST dst = transformer.transform(src);
            dest.add(dst);
        }
        return dest;
    }

    /**
     * Like `mapToListSkipNulls`, but keeps null items and the result will not be null
     *
     * @see #mapToListSkipNulls(Collection, Transformer)
     */
    public static <DST, SRC> List<DST> mapToList(final Collection<SRC> source, final Transformer<DST, SRC> transformer) {
        if (EmptyUtils.isEmptyCollection(source)) {
            return new ArrayList<>(0);
        }
        List<DST> dest = new ArrayList<>(source.size());
        for (SRC src : source) {
            final DST dst = transformer.transform(src);
            dest.add(dst);
        }
        return dest;
    }

    /**
     * A capacity of -1 falls through to a default-sized list.
     */
    public static <K, V> void addToMultiMap(Map<K, List<V>> map, K key, V value) {
        addToMultiMapWithCapacity(map, key, value, -1);
    }

    public static <K, V> void addToMultiMapWithCapacity(Map<K, List<V>> map, K key, V value, int capacity) {
        // The list for a key is created with its first value, so adding 1 and then 2 under key k
        // leaves k mapped to [1, 2].
        List<V> list = map.get(key);
        if (list == null) {
            if (capacity > 0) {
                list = new ArrayList<>(capacity);
            } else {
                list = new ArrayList<>();
            }
            map.put(key, list);
        }
        list.add(value);
    }

    /**
     * Null items are passed to the transformer, and equal results collapse into one set entry.
     */
    public static <DST, SRC> HashSet<DST> mapToSet(Collection<SRC> source, Transformer<DST, SRC> transformer) {
        if (EmptyUtils.isEmptyCollection(source)) {
            return null;
        }
        HashSet<DST> dest = new HashSet<>(source.size());

        for (SRC src : source) {
            final DST dst = transformer.transform(src);
            dest.add(dst);
        }
        return dest;
    }

    /**
     * Removes last matching item and returns it.
     */
    public static <T> T removeLastMatching(List<T> items, Matcher2<T> matcher) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return null;
        }

        // Walks from the end so the first hit is the last match; for [a, b, a] with a matcher for
        // a, index 2 is removed and index 0 stays.
        for (int i = items.size() - 1; i >= 0; i--) {
            T item = items.get(i);
            if (matcher.compareTo(item)) {
                items.remove(i);
                return item;
            }
        }
        return null;
    }

    public interface Matcher2<T> {
        boolean compareTo(T t);
    }
}
