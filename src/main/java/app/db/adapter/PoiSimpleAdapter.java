/*
 * Maps PoiSimple objects for DBFlow's ModelAdapter onto the PoiSimple table, which has three TEXT
 * columns with id as the primary key. It supplies the insert, update and delete SQL together with
 * statement bindings whose parameter order must match those strings, and it fills models back from
 * cursor rows. It also keeps a model cache of 50 entries keyed by id. Each insert, update, save
 * and load adds the model to that cache after the database call, and each delete removes it before
 * the call, so the cacheable loaders created here can hand back instances already seen.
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

import de.lorletec.core.db.model.PoiSimple;

public final class PoiSimpleAdapter extends ModelAdapter<PoiSimple> {

    /**
     * The properties hold unquoted column names; getProperty quotes its argument before matching.
     */
    public static final Property<String> PROP_ID = new Property<>(PoiSimple.class, "id");

    public static final Property<String> PROP_TITLE = new Property<>(PoiSimple.class, "title");

    public static final Property<String> PROP_CITY = new Property<>(PoiSimple.class, "city");

    /**
     * This order matches the column order used by the insert query and the bindings.
     */
    public static final IProperty[] ALL_PROPERTIES = new IProperty[]{PROP_ID, PROP_TITLE, PROP_CITY};

    public PoiSimpleAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<PoiSimple> getModelClass() {
        return PoiSimple.class;
    }

    @Override
    public final String getTableName() {
        return "`PoiSimple`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets a caller pass either id or the quoted form. Any other name, including
        // another table's column, throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch(columnName) {
            case "`id`": {
                return PROP_ID;
            }
            case "`title`": {
                return PROP_TITLE;
            }
            case "`city`": {
                return PROP_CITY;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final int getCacheSize() {
        // This is the size handed to DBFlow for the model cache enabled above.
        return 50;
    }

    @Override
    protected CacheableListModelSaver<PoiSimple> createListModelSaver() {
        return new CacheableListModelSaver<>(getModelSaver());
    }

    /**
     * The loaders look models up in the cache by the single id column before building a new
     * instance from a row.
     */
    @Override
    public final ListModelLoader createListModelLoader() {
        return new SingleKeyCacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }

    /**
     * Reads the id column by its plain name. This value must equal what
     * getCachingColumnValueFromModel returns for the same row, otherwise cache lookups from
     * cursors miss.
     */
    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    @Override
    public final Object getCachingColumnValueFromModel(PoiSimple o) {
        return o.id;
    }

    @Override
    public final String getCreationQuery() {
        // The primary key on id makes id the row identity that update, delete and exists rely on.
        return   "CREATE TABLE IF NOT EXISTS `PoiSimple`("
		+ "`id` TEXT, "
		+ "`title` TEXT, "
		+ "`city` TEXT, "
		+ "PRIMARY KEY(`id`))";
    }

    /**
     * __startId shifts all three placeholders. With 0, id, title and city bind to 1, 2 and 3,
     * matching the VALUES list of getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement __statement, PoiSimple __model,
        int __startId) {
        __statement.bindStringOrNull(1 + __startId, __model.id);
        __statement.bindStringOrNull(2 + __startId, __model.title);
        __statement.bindStringOrNull(3 + __startId, __model.city);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PoiSimple __model) {
        values.put("`id`", __model.id);
        values.put("`title`", __model.title);
        values.put("`city`", __model.city);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement __statement, PoiSimple __model) {
        // Parameters 1 to 3 fill the SET list and parameter 4 fills the WHERE clause. Because 4 is
        // the same model id, a model whose id was changed updates only a row already holding the
        // new id.
        __statement.bindStringOrNull(1, __model.id);
        __statement.bindStringOrNull(2, __model.title);
        __statement.bindStringOrNull(3, __model.city);
        __statement.bindStringOrNull(4, __model.id);
    }

    @Override
    public final boolean exists(PoiSimple __model, DatabaseWrapper __wrapper) {
        // Counts the rows whose id equals the model's id and reports whether any exist.
        return SQLite.selectCountOf()
        .from(PoiSimple.class).where(getPrimaryConditionClause(__model)).hasData(__wrapper);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PoiSimple`(`id`,`title`,`city`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PoiSimple` SET `id`=?,`title`=?,`city`=? WHERE `id`=?";
    }

    @Override
    public final boolean update(PoiSimple model) {
        // The cache entry is replaced even when the update returns false, so the cache can hold a
        // model that no row matches. The same holds for the save and insert overrides below.
        boolean s = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return s;
    }

    @Override
    public final boolean update(PoiSimple model, DatabaseWrapper wrapper) {
        boolean s = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return s;
    }

    @Override
    public final boolean save(PoiSimple model) {
        boolean s = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return s;
    }

    @Override
    public final boolean save(PoiSimple model, DatabaseWrapper wrapper) {
        boolean s = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return s;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[] {"`id`"};
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PoiSimple` WHERE `id`=?";
    }

    @Override
    public final boolean delete(PoiSimple model) {
        // Removing the entry before the database delete means the model leaves the cache even when
        // the delete fails. Later reads then rebuild it from the table.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(PoiSimple model, DatabaseWrapper wrapper) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PoiSimple __model) {
        statement.bindStringOrNull(1, __model.id);
    }

    @Override
    public final long insert(PoiSimple model) {
        long __ret = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return __ret;
    }

    @Override
    public final long insert(PoiSimple model, DatabaseWrapper wrapper) {
        long __ret = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return __ret;
    }

    @Override
    public final void load(PoiSimple model, DatabaseWrapper wrapper) {
        // Once the model has been refilled from its row, it is cached under its id.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PoiSimple model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(PROP_ID.eq(model.id));
        return clause;
    }

    @Override
    public final PoiSimple newInstance() {
        return new PoiSimple();
    }

    @Override
    public final Object getCachingId(PoiSimple model) {
        // The cache id is the model's id field, the same value the cursor path reads.
        return this.getCachingColumnValueFromModel(model);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PoiSimple model) {
        // Each column is read by name, so column order in the cursor does not matter.
        model.id = cursor.getStringOrDefault("id");
        model.title = cursor.getStringOrDefault("title");
        model.city = cursor.getStringOrDefault("city");
    }
}
