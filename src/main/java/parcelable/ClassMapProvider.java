package parcelable;

import java.util.Map;

/**
 * Creates or provides a map storing Class as key and any T as value.
 */
public interface ClassMapProvider<T> {

    /**
     * Keys are raw Class objects, so any class can map to a T.
     */
    Map<Class, T> get();
}
