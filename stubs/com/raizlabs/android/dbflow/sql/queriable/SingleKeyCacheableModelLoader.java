// Stand-in for DBFlow's SingleKeyCacheableModelLoader: the single-row loader that goes through the table's model cache.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class SingleKeyCacheableModelLoader<T> extends SingleModelLoader<T> {

    public SingleKeyCacheableModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    protected T convert(FlowCursor cursor) {
        ModelAdapter<T> adapter = getModelAdapter();
        Object key = adapter.getCachingColumnValueFromCursor(cursor);
        T model = adapter.getModelCache().get(key);
        // A model found in the cache is returned as it is; DBFlow also reloads its relationships
        // from the row.
        if (model == null) {
            model = super.convert(cursor);
            adapter.getModelCache().addModel(key, model);
        }
        return model;
    }
}
