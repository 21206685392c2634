// Stand-in for DBFlow's ModelCache: a table's models by caching key, the least recently used dropped past its size.
package com.raizlabs.android.dbflow.structure.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModelCache<TModel, CacheClass> {

    private final Map<Object, TModel> models;

    public ModelCache(final int size) {
        models = new LinkedHashMap<Object, TModel>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, TModel> eldest) {
                return size() > size;
            }
        };
    }

    public synchronized void addModel(Object id, TModel model) {
        if (id != null) {
            models.put(id, model);
        }
    }

    public synchronized TModel removeModel(Object id) {
        return models.remove(id);
    }

    public synchronized TModel get(Object id) {
        return models.get(id);
    }
}
