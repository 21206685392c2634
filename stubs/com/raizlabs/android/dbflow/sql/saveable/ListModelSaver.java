// Stand-in for DBFlow's ListModelSaver: writes a collection of models, one statement for all inserts.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Collection;

public class ListModelSaver<T> {

    private final ModelSaver<T> modelSaver;

    public ListModelSaver(ModelSaver<T> modelSaver) {
        this.modelSaver = modelSaver;
    }

    public ModelSaver<T> getModelSaver() {
        return modelSaver;
    }

    /**
     * Each model goes through modelSaver.save(model, wrapper) on its own. DBFlow's ListModelSaver
     * instead compiles the insert and update statements once for the whole collection.
     */
    public void saveAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            modelSaver.save(model, wrapper);
            stored(model);
        }
    }

    /**
     * An empty collection still gets an insert statement compiled and closed here, while DBFlow's
     * ListModelSaver returns at once when the collection is empty.
     */
    public void insertAll(Collection<T> models, DatabaseWrapper wrapper) {
        DatabaseStatement statement = modelSaver.getModelAdapter().getInsertStatement(wrapper);
        try {
            for (T model : models) {
                if (modelSaver.insert(model, statement, wrapper) > -1) {
                    stored(model);
                }
            }
        } finally {
            statement.close();
        }
    }

    public void updateAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            if (modelSaver.update(model, wrapper)) {
                stored(model);
            }
        }
    }

    public void deleteAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            if (modelSaver.delete(model, wrapper)) {
                deleted(model);
            }
        }
    }

    /** Called for each model written; the cacheable saver keeps its cache in step. */
    protected void stored(T model) {
    }

    protected void deleted(T model) {
    }
}
