/*
 * Maps the CustomTag model to a six-column TEXT table keyed by id, for DBFlow. It supplies the SQL
 * strings, binds model fields to the statement placeholders in column order, and fills models back
 * from cursor rows. It also keeps a model cache keyed by id in step with the database. Each write
 * goes through the superclass first and then adds the model to the cache. Deletes remove the cache
 * entry before the row, and the cache-aware loaders consult that cache when rows are read.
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

import de.lorletec.core.db.model.CustomTag;

public final class CustomTagAdapter extends ModelAdapter<CustomTag> {

    /**
     * Each name must match the column names used in the SQL strings and in loadFromCursor, or
     * queries built from these properties will name columns that do not exist.
     */
    public static final Property<String> ID = new Property<String>(CustomTag.class, "id");

    public static final Property<String> REF_ID = new Property<String>(CustomTag.class, "refId");

    public static final Property<String> TAG = new Property<String>(CustomTag.class, "tag");

    public static final Property<String> TAG_LOWCASE = new Property<String>(CustomTag.class, "tag_lowcase");

    public static final Property<String> CATEGORY = new Property<String>(CustomTag.class, "category");

    public static final Property<String> SUB_CATEGORY = new Property<String>(CustomTag.class, "sub_category");

    /**
     * Same order as the columns in the creation and insert statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, REF_ID, TAG, TAG_LOWCASE, CATEGORY, SUB_CATEGORY};

    public CustomTagAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CustomTag> getModelClass() {
        return CustomTag.class;
    }

    @Override
    public final String getTableName() {
        return "`CustomTag`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting normalises the name, so "tag" becomes "`tag`" and both forms match a case below;
        // any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return ID;
            }
            case "`refId`": {
                return REF_ID;
            }
            case "`tag`": {
                return TAG;
            }
            case "`tag_lowcase`": {
                return TAG_LOWCASE;
            }
            case "`category`": {
                return CATEGORY;
            }
            case "`sub_category`": {
                return SUB_CATEGORY;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getCreationQuery() {
        // Only id is the key, and every column, id included, is declared TEXT with no NOT NULL; IF
        // NOT EXISTS makes a repeated creation a no-op.
        return "CREATE TABLE IF NOT EXISTS `CustomTag`(`id` TEXT, `refId` TEXT, `tag` TEXT, `tag_lowcase` TEXT, `category` TEXT, `sub_category` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Six placeholders in column order, filled by bindToInsertStatement.
        return "INSERT INTO `CustomTag`(`id`,`refId`,`tag`,`tag_lowcase`,`category`,`sub_category`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Seven placeholders: six SET values plus the WHERE id. Both the SET id and the WHERE id
        // take model.id, so the row is found by the id the model holds now. A tag whose id was
        // changed in memory therefore targets the row with the new id.
        return "UPDATE `CustomTag` SET `id`=?,`refId`=?,`tag`=?,`tag_lowcase`=?,`category`=?,`sub_category`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CustomTag` WHERE `id`=?";
    }

    @Override
    public final boolean cachingEnabled() {
        // Turning caching on makes DBFlow use the caching column and the cache-aware loaders and
        // saver defined below.
        return true;
    }

    @Override
    protected CacheableListModelSaver<CustomTag> createListModelSaver() {
        // Wraps the single-model saver so that saving a list goes through the same cache-aware
        // path.
        return new CacheableListModelSaver<>(getModelSaver());
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        // Looks rows up in the model cache by the single id column, so a row whose id is already
        // cached yields the cached instance.
        return new SingleKeyCacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // Must produce the same key as getCachingColumnValueFromModel, so a cursor row and its
        // model land on one cache entry.
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    @Override
    public final Object getCachingColumnValueFromModel(CustomTag customTag) {
        return customTag.id;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`id`"};
    }

    @Override
    public final Object getCachingId(CustomTag model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CustomTag model, int start) {
        // The start offset shifts every position, so with start 0 the fields fill placeholders 1
        // to 6, and with start 3 they fill 4 to 9.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.refId);
        statement.bindStringOrNull(3 + start, model.tag);
        statement.bindStringOrNull(4 + start, model.tag_lowcase);
        statement.bindStringOrNull(5 + start, model.category);
        statement.bindStringOrNull(6 + start, model.sub_category);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CustomTag model) {
        // Positions 1 to 6 fill SET, and position 7 fills the WHERE clause with the same id.
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.refId);
        statement.bindStringOrNull(3, model.tag);
        statement.bindStringOrNull(4, model.tag_lowcase);
        statement.bindStringOrNull(5, model.category);
        statement.bindStringOrNull(6, model.sub_category);
        statement.bindStringOrNull(7, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CustomTag model) {
        // A null id binds NULL, and in SQL `id`=NULL matches no row, so nothing is deleted.
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, CustomTag model) {
        // Keys are the quoted column names, matching the names used in the SQL strings.
        values.put("`id`", model.id);
        values.put("`refId`", model.refId);
        values.put("`tag`", model.tag);
        values.put("`tag_lowcase`", model.tag_lowcase);
        values.put("`category`", model.category);
        values.put("`sub_category`", model.sub_category);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CustomTag model) {
        // getStringOrDefault gives null for a missing or NULL column, so absent data leaves the
        // field null rather than failing.
        model.id = cursor.getStringOrDefault("id");
        model.refId = cursor.getStringOrDefault("refId");
        model.tag = cursor.getStringOrDefault("tag");
        model.tag_lowcase = cursor.getStringOrDefault("tag_lowcase");
        model.category = cursor.getStringOrDefault("category");
        model.sub_category = cursor.getStringOrDefault("sub_category");
    }

    @Override
    public final boolean exists(CustomTag model, DatabaseWrapper wrapper) {
        // Counts rows that match the id clause and returns true when there is at least one.
        return SQLite.selectCountOf()
                .from(CustomTag.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CustomTag model) {
        OperatorGroup clause = OperatorGroup.clause();
        // A single-key clause: the match is on id alone, never on tag or category.
        clause.and(ID.eq(model.id));
        return clause;
    }

    @Override
    public final CustomTag newInstance() {
        return new CustomTag();
    }

    @Override
    public final boolean delete(CustomTag model) {
        // The cache entry is removed before the row is deleted, and it stays removed even when the
        // delete then returns false.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(CustomTag model, DatabaseWrapper wrapper) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final boolean save(CustomTag model) {
        // The database write runs first. The model is then cached whatever oK is, so a failed save
        // still leaves it in the cache.
        boolean oK = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return oK;
    }

    @Override
    public final boolean save(CustomTag model, DatabaseWrapper wrapper) {
        boolean oK = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return oK;
    }

    @Override
    public final boolean update(CustomTag model) {
        boolean oK = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return oK;
    }

    @Override
    public final boolean update(CustomTag model, DatabaseWrapper wrapper) {
        boolean oK = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return oK;
    }

    @Override
    public final long insert(CustomTag model) {
        // The row id from the superclass is returned unchanged, and the model is cached whatever
        // value comes back.
        long value = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return value;
    }

    @Override
    public final long insert(CustomTag model, DatabaseWrapper wrapper) {
        long value = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return value;
    }

    @Override
    public final void load(CustomTag model, DatabaseWrapper wrapper) {
        // Refills the model from its row first, then caches that same instance under its id.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }
}
