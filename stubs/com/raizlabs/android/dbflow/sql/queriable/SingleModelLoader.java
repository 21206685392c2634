// Stand-in for DBFlow's SingleModelLoader: reads the first row of a query into a model, or gives null.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class SingleModelLoader<T> extends ModelLoader<T> {

    public SingleModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    public T load(DatabaseWrapper wrapper, String query, String[] args) {
        try (FlowCursor cursor = wrapper.rawQuery(query, args)) {
            return cursor.moveToFirst() ? convert(cursor) : null;
        }
    }

    /** Fills the given model from the first row; leaves it as it is when there is none. */
    public void load(DatabaseWrapper wrapper, String query, String[] args, T model) {
        try (FlowCursor cursor = wrapper.rawQuery(query, args)) {
            if (cursor.moveToFirst()) {
                getModelAdapter().loadFromCursor(cursor, model);
            }
        }
    }
}
