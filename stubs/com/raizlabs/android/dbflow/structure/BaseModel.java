// Stand-in for DBFlow's BaseModel: a model that saves, updates, deletes and loads itself through its table's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Unlike DBFlow's BaseModel, this stub has no insert() or exists(), and no save or update form
 * that takes a DatabaseWrapper.
 */
@SuppressWarnings("unchecked")
public class BaseModel {

    public boolean save() {
        return adapter().save(this);
    }

    public boolean update() {
        return adapter().update(this);
    }

    public boolean delete() {
        return adapter().delete(this);
    }

    public boolean delete(DatabaseWrapper wrapper) {
        return adapter().delete(this, wrapper);
    }

    public void load() {
        load(adapter().getDatabaseDefinition().getWritableDatabase());
    }

    public void load(DatabaseWrapper wrapper) {
        adapter().load(this, wrapper);
    }

    public AsyncModel<BaseModel> async() {
        return new AsyncModel<>(this);
    }

    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}
