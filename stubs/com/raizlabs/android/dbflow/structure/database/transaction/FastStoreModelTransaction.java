// Stand-in for DBFlow's FastStoreModelTransaction: inserts a list of models with one statement in a transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FastStoreModelTransaction<T> implements ITransaction {

    public static <T> Builder<T> insertBuilder(ModelAdapter<T> modelAdapter) {
        return new Builder<>(modelAdapter);
    }

    public static final class Builder<T> {

        private final ModelAdapter<T> modelAdapter;
        private final List<T> models = new ArrayList<>();

        Builder(ModelAdapter<T> modelAdapter) {
            this.modelAdapter = modelAdapter;
        }

        public Builder<T> addAll(Collection<? extends T> models) {
            this.models.addAll(models);
            return this;
        }

        public FastStoreModelTransaction<T> build() {
            return new FastStoreModelTransaction<>(modelAdapter, models);
        }
    }

    private final ModelAdapter<T> modelAdapter;
    private final List<T> models;

    FastStoreModelTransaction(ModelAdapter<T> modelAdapter, List<T> models) {
        this.modelAdapter = modelAdapter;
        this.models = models;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        modelAdapter.insertAll(models, databaseWrapper);
    }
}
