// Stand-in for DBFlow's AsyncModel: queues an insert, update or save of one model as a transaction.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

@SuppressWarnings("unchecked")
public class AsyncModel<T> {

    private final T model;

    public AsyncModel(T model) {
        this.model = model;
    }

    /** Queues the insert; no row id is known yet, so -1. */
    public long insert() {
        executeTransaction(wrapper -> adapter().insert(model, wrapper));
        return -1L;
    }

    public void update() {
        executeTransaction(wrapper -> adapter().update(model, wrapper));
    }

    public void save() {
        executeTransaction(wrapper -> adapter().save(model, wrapper));
    }

    protected void executeTransaction(ITransaction transaction) {
        adapter().getDatabaseDefinition().beginTransactionAsync(transaction).execute();
    }

    private ModelAdapter<T> adapter() {
        return (ModelAdapter<T>) FlowManager.getModelAdapter(model.getClass());
    }
}
