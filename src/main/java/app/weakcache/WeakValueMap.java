/*
 * Implements Map with String keys over a HashMap of weak references, so cached objects can be
 * garbage-collected while still listed. put, remove, size and isEmpty first sweep out entries
 * whose referents are gone; get, containsKey, values and entrySet only skip those entries. Every
 * reference is created through a RefFactory, and values are matched by id rather than by identity.
 */
package app.weakcache;

import app.cache.CacheableObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Map with String keys whose values are held by weak references.
 */
public class WeakValueMap implements Map<String, CacheableObject> {

    private final HashMap<String, WeakValueRef> refs = new HashMap<>();
    /**
     * Creates every reference this map stores, both in put and for the copies returned by
     * entrySet.
     */
    private final WeakValueRef.RefFactory refFactory;

    public WeakValueMap() {
        this(new WeakValueRef.RefFactory() {
            @Override
            public WeakValueRef create(CacheableObject object) {
                return new WeakValueRef(object);
            }
        });
    }

    /**
     * Allows injecting a custom reference factory.
     */
    WeakValueMap(WeakValueRef.RefFactory refFactory) {
        this.refFactory = refFactory;
    }

    public CacheableObject get(Object key) {
        final WeakValueRef ref = refs.get(key);
        return (ref != null) ? ref.get() : null;
    }

    /**
     * If the old referent was already collected, this returns null even though the key was
     * present. The sweep after the insert also drops other dead entries.
     */
    public CacheableObject put(String key, CacheableObject value) {
        final WeakValueRef old = refs.put(key, refFactory.create(value));
        removeCleared();
        return (old != null) ? old.get() : null;
    }

    public void clear() {
        refs.clear();
    }

    /**
     * A key whose value was collected but not yet swept reports false.
     */
    public boolean containsKey(Object key) {
        return refs.containsKey(key) && get(key) != null;
    }

    /**
     * Matches by getId through refersToValue, so a different instance with the same id counts as
     * present; nothing is swept here.
     */
    public boolean containsValue(Object value) {
        for (WeakValueRef ref : refs.values()) {
            if (ref.refersToValue(value)) {
                return true;
            }
        }
        return false;
    }

    public CacheableObject remove(Object key) {
        WeakValueRef ref = refs.remove(key);
        removeCleared();
        return (ref != null) ? ref.get() : null;
    }

    /**
     * Builds a detached snapshot: each live pair is copied into a new CacheEntry with a fresh
     * reference, so changes to the returned set do not reach the map.
     */
    public Set<Entry<String, CacheableObject>> entrySet() {
        HashSet<Entry<String, CacheableObject>> set = new HashSet<Entry<String, CacheableObject>>();
        for (Entry<String, WeakValueRef> entry : refs.entrySet()) {
            WeakValueRef weakValue = entry.getValue();
            if (!weakValue.isCleared()) {
                set.add(new CacheEntry(entry.getKey(), refFactory.create(weakValue.get())));
            }
        }
        return set;
    }

    /**
     * The sweep runs first, so a map holding only collected values reports empty, for example
     * after the single object stored under "a" has been collected.
     */
    public boolean isEmpty() {
        removeCleared();
        return refs.isEmpty();
    }

    /**
     * Returns the backing HashMap's live key view without sweeping. It may list keys whose values
     * are gone, and removing a key from it removes that map entry.
     */
    public Set<String> keySet() {
        return refs.keySet();
    }

    public void putAll(Map<? extends String, ? extends CacheableObject> map) {
        for (Entry<? extends String, ? extends CacheableObject> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Example: after three puts, one value is collected; the sweep leaves two entries, so size
     * returns 2.
     */
    public int size() {
        removeCleared();
        return refs.size();
    }

    /**
     * Returns a snapshot list of live values only; editing the list does not affect the map.
     */
    public Collection<CacheableObject> values() {
        ArrayList<CacheableObject> list = new ArrayList<CacheableObject>();
        for (WeakValueRef ref : refs.values()) {
            if (!ref.isCleared()) {
                list.add(ref.get());
            }
        }
        return list;
    }

    /**
     * Entries are removed through the iterator so they can be deleted during the loop without a
     * ConcurrentModificationException.
     */
    private void removeCleared() {
        Iterator<Entry<String, WeakValueRef>> i = refs.entrySet().iterator();
        while (i.hasNext()) {
            if (i.next().getValue().isCleared()) {
                i.remove();
            }
        }
    }

}
