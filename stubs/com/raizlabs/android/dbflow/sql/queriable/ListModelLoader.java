// Stand-in for DBFlow's ListModelLoader: reads each row of a query into a model.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class ListModelLoader<T> extends ModelLoader<T> {

    public ListModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    public List<T> load(DatabaseWrapper wrapper, String query, String[] args) {
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = wrapper.rawQuery(query, args)) {
            while (cursor.moveToNext()) {
                models.add(convert(cursor));
            }
        }
        return models;
    }
}
