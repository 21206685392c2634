// Stand-in for DBFlow's ModelSaver: writes one model with its adapter's statements (insert, update, delete, save).
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Unlike DBFlow's ModelSaver, which also saves a model's foreign-key models before writing it and
 * notifies model-change listeners after an insert, update or delete, this stub only runs the
 * adapter's statements.
 */
public class ModelSaver<T> {

    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    /** An existing row (by primary key) is updated, another model inserted. */
    public boolean save(T model, DatabaseWrapper wrapper) {
        if (modelAdapter.exists(model, wrapper) && update(model, wrapper)) {
            return true;
        }
        return insert(model, wrapper) > -1;
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = modelAdapter.getInsertStatement(wrapper);
        try {
            return insert(model, statement, wrapper);
        } finally {
            statement.close();
        }
    }

    /** Runs the insert statement for the model; gives the new row id. A constraint failure throws. */
    public long insert(T model, DatabaseStatement insertStatement, DatabaseWrapper wrapper) {
        insertStatement.clearBindings();
        modelAdapter.bindToInsertStatement(insertStatement, model, 0);
        long id = insertStatement.executeInsert();
        if (id > -1) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        String query = modelAdapter.getDeleteStatementQuery();
        if (query == null) {
            return SQLite.delete(modelAdapter.getModelClass())
                    .where(modelAdapter.getPrimaryConditionClause(model)).executeUpdateDelete(wrapper) != 0;
        }
        DatabaseStatement statement = wrapper.compileStatement(query);
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }
}
