// Stand-in for DBFlow's FlowManager: opens the configured databases and finds adapters, databases and type converters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class FlowManager {

    private static Context context;
    private static DatabaseHolder holder = new DatabaseHolder();
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    /**
     * Makes each configured database class, whose constructor takes the DatabaseHolder and
     * registers its converters, adapters and migrations. A new init closes the databases of the
     * one before.
     */
    public static synchronized void init(FlowConfig config) {
        for (DatabaseDefinition database : databases.values()) {
            database.close();
        }
        databases.clear();
        adapters.clear();
        context = config.context;
        holder = new DatabaseHolder();
        for (DatabaseConfig databaseConfig : config.databaseConfigs) {
            DatabaseDefinition database;
            try {
                database = (DatabaseDefinition) databaseConfig.databaseClass
                        .getConstructor(DatabaseHolder.class).newInstance(holder);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create database " + databaseConfig.databaseClass, e);
            }
            databases.put(databaseConfig.databaseClass, database);
            for (ModelAdapter<?> adapter : database.getModelAdapters()) {
                adapters.put(adapter.getModelClass(), adapter);
            }
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init has not run");
        }
        return context;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = databases.get(databaseClass);
        if (database == null) {
            // DBFlow throws InvalidDBConfiguration for an unknown database, not
            // IllegalStateException.
            throw new IllegalStateException("Database " + databaseClass + " is not initialized");
        }
        return database;
    }

    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            // DBFlow throws InvalidDBConfiguration for a class without a table adapter, not
            // IllegalArgumentException.
            throw new IllegalArgumentException("No table for " + modelClass + "; is FlowManager.init done?");
        }
        return adapter;
    }

    public static ModelAdapter getInstanceAdapter(Class<?> modelClass) {
        // Only table adapters are searched here; DBFlow also looks among its view and query-model
        // adapters before failing.
        return getModelAdapter(modelClass);
    }

    public static synchronized TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return holder.getTypeConverterForClass(clazz);
    }
}
