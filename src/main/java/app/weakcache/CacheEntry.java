/*
 * A read-only map entry that pairs a string key with a weak reference to its cached object, built
 * by WeakValueMap.entrySet. Equality and hashing depend on both the key and the reference.
 */
package app.weakcache;

import app.cache.CacheableObject;

import java.util.Map;

class CacheEntry implements Map.Entry<String, CacheableObject> {

    private final String key;
    private final WeakValueRef valueRef;

    CacheEntry(String key, WeakValueRef valueRef) {
        this.key = key;
        this.valueRef = valueRef;
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * Returns null once the referent has been garbage-collected.
     */
    @Override
    public CacheableObject getValue() {
        return valueRef.get();
    }

    @Override
    public CacheableObject setValue(CacheableObject value) {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Two entries are equal when their keys match and both references still point to objects with
     * the same id. Once a value is collected, only the identity check at the top can succeed.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CacheEntry)) {
            return false;
        }

        CacheEntry other = (CacheEntry) obj;
        if (!key.equals(other.getKey()) || !valueRef.equals(other.valueRef)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The reference's hash is 0 after collection, so this value can change while the entry is
        // held.
        int result = key.hashCode();
        result = 31 * result + valueRef.hashCode();
        return result;
    }
}
