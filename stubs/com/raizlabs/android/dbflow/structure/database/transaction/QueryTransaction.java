// Stand-in for DBFlow's QueryTransaction: runs a list query in a transaction and gives the rows to a callback on the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.BaseTransformable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class QueryTransaction<T> implements ITransaction {

    public interface QueryResultListCallback<T> {
        void onListQueryResult(QueryTransaction transaction, List<T> tResult);
    }

    private final BaseTransformable<T> query;
    private final QueryResultListCallback<T> callback;

    public QueryTransaction(BaseTransformable<T> query, QueryResultListCallback<T> callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        List<T> result = query.queryList(databaseWrapper);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onListQueryResult(this, result));
        }
    }
}
