// Stand-in for DBFlow's ModelLoader: turns a cursor row into a model through the table's adapter.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelLoader<T> {

    private final Class<T> modelClass;

    protected ModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    protected T convert(FlowCursor cursor) {
        T model = getModelAdapter().newInstance();
        getModelAdapter().loadFromCursor(cursor, model);
        return model;
    }

    protected ModelAdapter<T> getModelAdapter() {
        return FlowManager.getModelAdapter(modelClass);
    }
}
