/*
 * Maps Country objects to the `Country` table for DBFlow, with `code` as the TEXT primary key and
 * the cache key, alongside `name` and `country_project`. Writes go through the base adapter first
 * and then refresh the model cache under the model's code. Deletes evict from the cache before the
 * row is removed. The binding methods follow the column order code, name, country_project that the
 * INSERT and UPDATE strings use.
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

import de.lorletec.core.db.model.Country;

public final class CountryAdapter extends ModelAdapter<Country> {

    public static final Property<String> columnCode = new Property<String>(Country.class, "code");
    public static final Property<String> columnName = new Property<String>(Country.class, "name");
    public static final Property<String> columnCountryProject = new Property<String>(Country.class, "country_project");
    /**
     * This order fixes the placeholder positions used by both insert bindings and the INSERT SQL.
     */
    public static final IProperty[] allColumns = new IProperty[]{columnCode, columnName, columnCountryProject};

    public CountryAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Country> getModelClass() {
        return Country.class;
    }

    @Override
    public final String getTableName() {
        return "`Country`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // A bare name such as "code" is wrapped in backticks so it matches the quoted cases.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`code`":
                return columnCode;

            case "`name`":
                // The field is qualified with the class name because the `columnName` parameter
                // shadows the static field of the same name.
                return CountryAdapter.columnName;

            case "`country_project`":
                return columnCountryProject;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Country model, int start) {
        // `start` shifts all three positions; with start 0, code goes to 1 and country_project
        // goes to 3.
        statement.bindStringOrNull(1 + start, model.code);
        statement.bindStringOrNull(2 + start, model.name);
        statement.bindStringOrNull(3 + start, model.country_project);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Country model) {
        contentValues.put("`code`", model.code);
        contentValues.put("`name`", model.name);
        contentValues.put("`country_project`", model.country_project);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Country model) {
        // Positions 1..3 fill the SET list. The fourth binds the current code for WHERE, so the
        // row is found by the code the model holds now.
        statement.bindStringOrNull(1, model.code);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.country_project);
        statement.bindStringOrNull(4, model.code);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Country model) {
        // This fills the sole placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.code);
    }

    @Override
    public final boolean exists(Country model, DatabaseWrapper wrapper) {
        // This counts rows with the model's code and reports whether any row matches.
        return SQLite.selectCountOf()
                .from(Country.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromModel(Country model) {
        return model.code;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // The key is read by column name so cacheable loaders can find an existing instance before
        // materialising a new one.
        return cursor.getString(cursor.getColumnIndex("code"));
    }

    @Override
    public final Country newInstance() {
        return new Country();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Country model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key is `code` alone, so one equality is enough.
        clause.and(columnCode.eq(model.code));
        return clause;
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    protected CacheableListModelSaver<Country> createListModelSaver() {
        return new CacheableListModelSaver<>(getModelSaver());
    }

    @Override
    public final String getCreationQuery() {
        // The table has no numeric columns; all three are TEXT, and `code` is the primary key.
        return "CREATE TABLE IF NOT EXISTS `Country`(`code` TEXT, `name` TEXT, `country_project` TEXT, PRIMARY KEY(`code`))";
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`code`"};
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        // Both loaders look models up in the cache by the single `code` key.
        return new SingleKeyCacheableListModelLoader(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader(getModelClass());
    }

    @Override
    public final Object getCachingId(Country model) {
        // The cache id is `code`, the same value getCachingColumnValueFromCursor returns for a
        // row.
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Country model) {
        // A missing or NULL column sets the field to null instead of keeping its earlier value.
        model.code = cursor.getStringOrDefault("code");
        model.name = cursor.getStringOrDefault("name");
        model.country_project = cursor.getStringOrDefault("country_project");
    }

    @Override
    public final boolean delete(Country model, DatabaseWrapper wrapper) {
        // Eviction happens before the database delete and is not undone if that delete fails.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final boolean delete(Country model) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(Country model, DatabaseWrapper wrapper) {
        // The model is added to the cache whatever row id the insert returns.
        long rowId = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return rowId;
    }

    @Override
    public final long insert(Country model) {
        long rowId = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return rowId;
    }

    @Override
    public final boolean save(Country model, DatabaseWrapper wrapper) {
        // After either outcome of save, the cache holds this instance under its code.
        boolean saved = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return saved;
    }

    @Override
    public final boolean save(Country model) {
        boolean saved = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return saved;
    }

    @Override
    public final boolean update(Country model, DatabaseWrapper wrapper) {
        boolean updated = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return updated;
    }

    @Override
    public final boolean update(Country model) {
        boolean updated = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return updated;
    }

    @Override
    public final void load(Country model, DatabaseWrapper wrapper) {
        // The model is refreshed from its row first, then cached under its code.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Country`(`code`,`name`,`country_project`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Four placeholders: three SET values, then the key, matching bindToUpdateStatement.
        return "UPDATE `Country` SET `code`=?,`name`=?,`country_project`=? WHERE `code`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Country` WHERE `code`=?";
    }
}
