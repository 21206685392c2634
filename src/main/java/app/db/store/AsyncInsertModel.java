package app.db.store;

import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.AsyncModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

/**
 * Model which handles a database operation in the background.
 *
 * modified async model, allows exception handling when inserting
 *
 * @param <TModel> The model class to perform the interaction on.
 */
public class AsyncInsertModel<TModel> extends AsyncModel<TModel> {
    private ProcessModelTransaction<TModel> insertTransaction;

    private ModelAdapter<TModel> modelAdapter;

    /**
     * Constructs new instance of this class.
     *
     * @param model The model to perform interaction on
     */
    public AsyncInsertModel(TModel model) {
        super(model);
        // The adapter is resolved from the runtime class of the model, not from TModel.
        modelAdapter = FlowManager.getModelAdapter((Class<TModel>) model.getClass());

        // The transaction is built once around this model instance, so every insert() call replays
        // it for the same object.
        insertTransaction =
                new ProcessModelTransaction.Builder<>(
                        new ProcessModelTransaction.ProcessModel<TModel>() {
                            @Override
                            public void processModel(TModel tModel, DatabaseWrapper wrapper) {
                                try {
                                    modelAdapter.insert(tModel, wrapper);
                                } catch (SQLiteException ex) {
                                    // On a conflict the stored row is deleted and the insert is
                                    // tried again. A second failure is not caught and fails the
                                    // transaction.
                                    ex.printStackTrace();
                                    modelAdapter.delete(tModel, wrapper);
                                    modelAdapter.insert(tModel, wrapper);

                                }
                            }
                        }).add(model).build();
    }

    /**
     * Inserts model into database and returns -1. Does it in background thread and does not
     * return a value.
     *
     * @return always -1
     */
    @Override
    public long insert() {
        // Only queued here; the write happens later on a background thread, so no row id is
        // available to return.
        executeTransaction(insertTransaction);
        return -1L;
    }
}
