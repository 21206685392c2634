// Stand-in for DBFlow's SingleKeyCacheableListModelLoader: a row whose key is in the table's model cache gives the cached model.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class SingleKeyCacheableListModelLoader<T> extends ListModelLoader<T> {

    public SingleKeyCacheableListModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    protected T convert(FlowCursor cursor) {
        ModelAdapter<T> adapter = getModelAdapter();
        Object key = adapter.getCachingColumnValueFromCursor(cursor);
        T model = adapter.getModelCache().get(key);
        if (model == null) {
            model = super.convert(cursor);
            adapter.getModelCache().addModel(key, model);
        }
        return model;
    }
}
