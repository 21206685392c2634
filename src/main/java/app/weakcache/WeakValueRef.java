/*
 * A weak reference to a CacheableObject that compares by the referent's id. This lets WeakValueMap
 * match values and entries by id instead of by object identity. A reference whose object has been
 * collected equals nothing.
 */
package app.weakcache;

import app.cache.CacheableObject;

import java.lang.ref.WeakReference;

/**
 * WeakReference whose equals() compares the referents' ids and whose hashCode() uses the referent.
 */
class WeakValueRef extends WeakReference<CacheableObject> {


    /**
     * WeakValueRef factory used by WeakValueMap.
     */
    public interface RefFactory {
        public WeakValueRef create(CacheableObject object);
    }

    WeakValueRef(CacheableObject object) {
        super(object);
    }

    /**
     * True only when obj is a CacheableObject, this referent is still alive, and the two ids are
     * equal.
     */
    boolean refersToValue(Object obj) {
        CacheableObject object = get();
        return (obj instanceof CacheableObject) && (object != null) && object.getId().equals(((CacheableObject) obj).getId());
    }

    public boolean isCleared() {
        return get() == null;
    }

    /**
     * Accepts any WeakReference, not only this class, whose referent is a CacheableObject with the
     * same id. A cleared reference is never equal to anything, not even itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WeakReference)) {
            return false;
        }

        WeakReference ref = (WeakReference) obj;
        CacheableObject object = get();
        Object refObject = ref.get();

        if (object == null || !(refObject instanceof CacheableObject) ||
                !object.getId().equals(((CacheableObject) refObject).getId())) {
            return false;
        }

        return true;
    }

    /**
     * Uses the referent's own hashCode and falls back to 0 once it is collected.
     */
    @Override
    public int hashCode() {
        return (get() != null) ? get().hashCode() : 0;
    }

}
