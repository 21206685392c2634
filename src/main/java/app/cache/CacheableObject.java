package app.cache;

/**
 * An object that a weak value cache keeps by its id (app.weakcache.WeakValueMap).
 */
public interface CacheableObject {
    String getId();
}
