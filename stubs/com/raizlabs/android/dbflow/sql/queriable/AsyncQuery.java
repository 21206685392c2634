// Stand-in for DBFlow's AsyncQuery: runs a list query in a transaction and hands the rows to a callback.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseTransformable;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

public class AsyncQuery<T> {

    private final BaseTransformable<T> query;
    private QueryTransaction.QueryResultListCallback<T> callback;

    public AsyncQuery(BaseTransformable<T> query) {
        this.query = query;
    }

    public AsyncQuery<T> queryListResultCallback(QueryTransaction.QueryResultListCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        FlowManager.getModelAdapter(query.getTable()).getDatabaseDefinition()
                .beginTransactionAsync(new QueryTransaction<>(query, callback)).execute();
    }
}
