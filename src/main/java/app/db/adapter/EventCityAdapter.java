/*
 * Maps EventCity to a one-column table whose only column, title, is also the primary key, for
 * DBFlow. It supplies the SQL strings, binds and reads the title, and keeps a model cache keyed by
 * title in step with the database. Writes go through the superclass and then add the model to the
 * cache, while deletes clear the cache entry first. Because the key is the data, two cities with
 * the same title are one row and one cache entry.
 */
package app.db.adapter;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class EventCityAdapter extends ModelAdapter<EventCity> {

    /**
     * The only column, serving as data, primary key and cache key at once.
     */
    public static final Property<String> TITLE = new Property<String>(EventCity.class, "title");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {TITLE};

    public EventCityAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<EventCity> getModelClass() {
        return EventCity.class;
    }

    @Override
    public final String getTableName() {
        return "`EventCity`";
    }

    @Override
    public final Property getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`title`": {
                return TITLE;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getCreationQuery() {
        // Title is both the only column and the key, so inserting a second "Rome" violates the
        // key; save and update reuse the existing row instead.
        return "CREATE TABLE IF NOT EXISTS `EventCity`(`title` TEXT, PRIMARY KEY(`title`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `EventCity`(`title`) VALUES (?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Both placeholders get model.title, so this rewrites a row with the value it already has;
        // a title cannot be renamed this way.
        return "UPDATE `EventCity` SET `title`=? WHERE `title`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `EventCity` WHERE `title`=?";
    }

    @Override
    public final boolean cachingEnabled() {
        // Turning caching on makes DBFlow use the title-keyed loaders and saver defined below.
        return true;
    }

    @Override
    protected CacheableListModelSaver<EventCity> createListModelSaver() {
        return new CacheableListModelSaver<>(getModelSaver());
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new SingleKeyCacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // Must give the same key as getCachingColumnValueFromModel, so a row and its model share
        // one cache entry.
        return cursor.getString(cursor.getColumnIndex("title"));
    }

    @Override
    public final Object getCachingColumnValueFromModel(EventCity eventCity) {
        // The title is returned as is, so two objects titled "Rome" map to the same cache slot,
        // and the later one added replaces the earlier.
        return eventCity.title;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`title`"};
    }

    @Override
    public final Object getCachingId(EventCity model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, EventCity model, int start) {
        // With start 0 the title fills placeholder 1; a larger start shifts it by that amount.
        statement.bindStringOrNull(1 + start, model.title);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, EventCity model) {
        statement.bindStringOrNull(1, model.title);
        // Binds the same title into SET and WHERE, matching the update statement.
        statement.bindStringOrNull(2, model.title);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, EventCity model) {
        // A null title binds NULL, which matches no row in SQL, so nothing is deleted.
        statement.bindStringOrNull(1, model.title);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, EventCity model) {
        values.put("`title`", model.title);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, EventCity model) {
        // A missing or NULL column leaves title null.
        model.title = cursor.getStringOrDefault("title");
    }

    @Override
    public final boolean exists(EventCity model, DatabaseWrapper wrapper) {
        // Counts rows with this title and returns true when at least one exists.
        return SQLite.selectCountOf()
                .from(EventCity.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(EventCity model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(TITLE.eq(model.title));
        return clause;
    }

    @Override
    public final EventCity newInstance() {
        return new EventCity();
    }

    @Override
    public final boolean delete(EventCity model) {
        // The cache entry goes first and stays gone even if the row delete returns false.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(EventCity model, DatabaseWrapper wrapper) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final boolean save(EventCity model) {
        // The model is cached after the write whatever oK is, so a failed save still leaves it in
        // the cache.
        boolean oK = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return oK;
    }

    @Override
    public final boolean save(EventCity model, DatabaseWrapper wrapper) {
        boolean oK = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return oK;
    }

    @Override
    public final boolean update(EventCity model) {
        boolean oK = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return oK;
    }

    @Override
    public final boolean update(EventCity model, DatabaseWrapper wrapper) {
        boolean oK = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return oK;
    }

    @Override
    public final long insert(EventCity model) {
        // The model is cached whatever the insert returns, including a failed insert of a title
        // that already exists.
        long value = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return value;
    }

    @Override
    public final long insert(EventCity model, DatabaseWrapper wrapper) {
        long value = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return value;
    }

    @Override
    public final void load(EventCity model, DatabaseWrapper wrapper) {
        // Refills the model from its row, then caches that instance under its title.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }
}
