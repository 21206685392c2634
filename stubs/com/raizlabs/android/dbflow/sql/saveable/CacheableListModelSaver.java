// Stand-in for DBFlow's CacheableListModelSaver: the list saver that also puts written models in, and deleted ones out of, the table's cache.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class CacheableListModelSaver<T> extends ListModelSaver<T> {

    public CacheableListModelSaver(ModelSaver<T> modelSaver) {
        super(modelSaver);
    }

    @Override
    protected void stored(T model) {
        ModelAdapter<T> adapter = getModelSaver().getModelAdapter();
        adapter.getModelCache().addModel(adapter.getCachingId(model), model);
    }

    @Override
    protected void deleted(T model) {
        ModelAdapter<T> adapter = getModelSaver().getModelAdapter();
        adapter.getModelCache().removeModel(adapter.getCachingId(model));
    }
}
