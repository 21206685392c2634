// Stand-in for DBFlow's Transaction: runs an ITransaction in a database transaction on the database's queue thread; success is told on the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Transaction {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public static final class Builder {

        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private Success success;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        public void execute() {
            build().execute();
        }
    }

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success success;

    private Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        success = builder.success;
    }

    /** Queues the transaction; the queue runs one transaction at a time, in order. */
    public void execute() {
        databaseDefinition.getTransactionQueue().execute(this::executeSync);
    }

    private void executeSync() {
        DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
        try {
            wrapper.beginTransaction();
            try {
                transaction.execute(wrapper);
                wrapper.setTransactionSuccessful();
            } finally {
                wrapper.endTransaction();
            }
        } catch (RuntimeException e) {
            // DBFlow hands a failure to the error callback or, with none set, rethrows it in a
            // RuntimeException; this stub only logs a RuntimeException and skips the success
            // callback.
            Log.e("DBFlow", "transaction failed", e);
            return;
        }
        if (success != null) {
            new Handler(Looper.getMainLooper()).post(() -> success.onSuccess(this));
        }
    }
}
