// Stand-in for DBFlow's ProcessModelTransaction: applies one step to each of its models in a transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProcessModelTransaction<T> implements ITransaction {

    public interface ProcessModel<T> {
        void processModel(T model, DatabaseWrapper wrapper);
    }

    public static final class Builder<T> {

        private final ProcessModel<T> processModel;
        private final List<T> models = new ArrayList<>();

        public Builder(ProcessModel<T> processModel) {
            this.processModel = processModel;
        }

        public Builder<T> add(T model) {
            models.add(model);
            return this;
        }

        public Builder<T> addAll(Collection<? extends T> models) {
            this.models.addAll(models);
            return this;
        }

        public ProcessModelTransaction<T> build() {
            return new ProcessModelTransaction<>(processModel, models);
        }
    }

    private final ProcessModel<T> processModel;
    private final List<T> models;

    ProcessModelTransaction(ProcessModel<T> processModel, List<T> models) {
        this.processModel = processModel;
        this.models = models;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        // Each model goes to processModel in list order; unlike DBFlow, no progress listener is
        // told after each model.
        for (T model : models) {
            processModel.processModel(model, databaseWrapper);
        }
    }
}
