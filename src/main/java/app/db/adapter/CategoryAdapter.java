/*
 * Maps CategoryDB objects to the `Categories` table for DBFlow by supplying column properties, the
 * SQL for create, insert, update and delete, statement binding and cursor reading. The SearchKey
 * `type` is stored as the enum constant's name in a TEXT column, and the three flags are stored as
 * 0/1 integers. A model cache keyed by `id` sits in front of the table. insert, save, update and
 * load run the database work first and then put the model into the cache. Both delete overloads
 * drop the cache entry before the row is deleted. Every binding method must follow the column
 * order of allColumns and of the SQL strings, or values land in the wrong columns.
 */
package app.db.adapter;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import app.model.SearchKey;
import de.lorletec.core.db.model.CategoryDB;

public final class CategoryAdapter extends ModelAdapter<CategoryDB> {

    /**
     * Column names here must match the identifiers in getCreationQuery and in the binding and
     * cursor code. `order` is an SQL keyword and only works because every SQL string below wraps
     * names in backticks.
     */
    public static final Property<String> columnId = new Property<>(CategoryDB.class, "id");
    public static final Property<String> columnTitle = new Property<>(CategoryDB.class, "title");
    public static final Property<String> columnDescription = new Property<>(CategoryDB.class, "description");
    public static final Property<String> columnImageUrl = new Property<>(CategoryDB.class, "imageUrl");
    /**
     * The column is declared as String while the model field is a SearchKey, because the enum is
     * persisted by its name.
     */
    public static final WrapperProperty<String, SearchKey> columnType = new WrapperProperty<>(CategoryDB.class, "type");
    public static final Property<String> columnSections = new Property<>(CategoryDB.class, "sections");
    public static final Property<String> columnChildIds = new Property<>(CategoryDB.class, "child_ids");
    public static final Property<String> columnPoiDepartment = new Property<>(CategoryDB.class, "poi_department");
    public static final Property<Integer> columnOrder = new Property<>(CategoryDB.class, "order");
    public static final Property<Integer> columnCountChilds = new Property<>(CategoryDB.class, "countChilds");
    public static final Property<Long> columnCountChildsCached = new Property<>(CategoryDB.class, "countChildsCached");
    public static final Property<Boolean> columnIsChild = new Property<>(CategoryDB.class, "is_child");
    public static final Property<Boolean> columnIsFavorite = new Property<>(CategoryDB.class, "isFavorite");
    public static final Property<Boolean> columnHide = new Property<>(CategoryDB.class, "hide");

    /**
     * This order equals the INSERT column list and the 1..14 placeholder positions used by both
     * bind methods, so reordering any one of them requires reordering all of them.
     */
    public static final IProperty[] allColumns = new IProperty[]{columnId, columnTitle, columnDescription, columnImageUrl, columnType, columnSections, columnChildIds, columnPoiDepartment, columnOrder, columnCountChilds, columnCountChildsCached, columnIsChild, columnIsFavorite, columnHide};

    public CategoryAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CategoryDB> getModelClass() {
        return CategoryDB.class;
    }

    @Override
    public final String getTableName() {
        return "`Categories`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks to a bare name, so "title" and "`title`" both end up in the
        // "`title`" case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return columnId;

            case "`title`":
                return columnTitle;

            case "`description`":
                return columnDescription;

            case "`imageUrl`":
                return columnImageUrl;

            case "`type`":
                return columnType;

            case "`sections`":
                return columnSections;

            case "`child_ids`":
                return columnChildIds;

            case "`poi_department`":
                return columnPoiDepartment;

            case "`order`":
                return columnOrder;

            case "`countChilds`":
                return columnCountChilds;

            case "`countChildsCached`":
                return columnCountChildsCached;

            case "`is_child`":
                return columnIsChild;

            case "`isFavorite`":
                return columnIsFavorite;

            case "`hide`":
                return columnHide;

            default:
                // A name that belongs to no column of this table, such as a column from another
                // table, ends here as an exception rather than a null result.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CategoryDB model, int start) {
        // `start` offsets every position so the same binding can begin later in a statement; with
        // start 0, id goes to placeholder 1 and hide goes to placeholder 14.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.title);
        statement.bindStringOrNull(3 + start, model.description);
        statement.bindStringOrNull(4 + start, model.imageUrl);
        SearchKey searchKey = model.type;
        // A null type binds SQL NULL; otherwise the constant's name is stored, so renaming an enum
        // constant orphans rows that hold the old name.
        statement.bindStringOrNull(5 + start, searchKey != null ? searchKey.name() : null);
        statement.bindStringOrNull(6 + start, model.sections);
        statement.bindStringOrNull(7 + start, model.child_ids);
        statement.bindStringOrNull(8 + start, model.poi_department);
        statement.bindLong(9 + start, model.order);
        statement.bindLong(10 + start, model.countChilds);
        statement.bindLong(11 + start, model.countChildsCached);
        // The primitive booleans become 1 or 0, which matches the INTEGER columns and the 0/1
        // decoding in loadFromCursor.
        statement.bindLong(12 + start, model.is_child ? 1L : 0L);
        statement.bindLong(13 + start, model.isFavorite ? 1L : 0L);
        statement.bindLong(14 + start, model.hide ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CategoryDB model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`title`", model.title);
        contentValues.put("`description`", model.description);
        contentValues.put("`imageUrl`", model.imageUrl);
        SearchKey searchKey = model.type;
        // This uses the same name-or-null encoding as the statement binding, so both write paths
        // store identical text.
        contentValues.put("`type`", searchKey != null ? searchKey.name() : null);
        contentValues.put("`sections`", model.sections);
        contentValues.put("`child_ids`", model.child_ids);
        contentValues.put("`poi_department`", model.poi_department);
        contentValues.put("`order`", model.order);
        contentValues.put("`countChilds`", model.countChilds);
        contentValues.put("`countChildsCached`", model.countChildsCached);
        // The flags are stored as Integer 1/0 rather than Boolean so the ContentValues path writes
        // the same values as bindToInsertStatement.
        contentValues.put("`is_child`", model.is_child ? 1: 0);
        contentValues.put("`isFavorite`", model.isFavorite ? 1: 0);
        contentValues.put("`hide`", model.hide ? 1: 0);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CategoryDB model) {
        // Positions 1..14 fill the SET list of getUpdateStatementQuery with no offset. Because
        // `id` is both set and matched, the row is located by the model's current id, and changing
        // the id in memory does not rename an existing row.
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.title);
        statement.bindStringOrNull(3, model.description);
        statement.bindStringOrNull(4, model.imageUrl);
        SearchKey searchKey = model.type;
        statement.bindStringOrNull(5, searchKey != null ? searchKey.name() : null);
        statement.bindStringOrNull(6, model.sections);
        statement.bindStringOrNull(7, model.child_ids);
        statement.bindStringOrNull(8, model.poi_department);
        statement.bindLong(9, model.order);
        statement.bindLong(10, model.countChilds);
        statement.bindLong(11, model.countChildsCached);
        statement.bindLong(12, model.is_child ? 1L : 0L);
        statement.bindLong(13, model.isFavorite ? 1L : 0L);
        statement.bindLong(14, model.hide ? 1L : 0L);
        // The 15th placeholder is the WHERE `id`=? of the UPDATE.
        statement.bindStringOrNull(15, model.id);
    }

    @Override
    public final boolean exists(CategoryDB model, DatabaseWrapper wrapper) {
        // This counts rows whose id equals the model's id and reports whether any row matches.
        return SQLite.selectCountOf()
                .from(CategoryDB.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromModel(CategoryDB model) {
        return model.id;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // Reads the key straight from the cursor so the loaders can look up a cached instance
        // before building a new one.
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    @Override
    public final CategoryDB newInstance() {
        return new CategoryDB();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CategoryDB model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The whole primary key is the single `id` column, so this one equality identifies a row.
        clause.and(columnId.eq(model.id));
        return clause;
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    protected CacheableListModelSaver<CategoryDB> createListModelSaver() {
        // The list saver wraps the single-model saver, so bulk saves go through the same
        // cache-aware path.
        return new CacheableListModelSaver<>(getModelSaver());
    }

    @Override
    public final String getCreationQuery() {
        // `id` is TEXT and the sole primary key. The flag columns are INTEGER because SQLite has
        // no boolean type.
        return "CREATE TABLE IF NOT EXISTS `Categories`(`id` TEXT, `title` TEXT, `description` TEXT, `imageUrl` TEXT, `type` TEXT, `sections` TEXT, `child_ids` TEXT, `poi_department` TEXT, `order` INTEGER, `countChilds` INTEGER, `countChildsCached` INTEGER, `is_child` INTEGER, `isFavorite` INTEGER, `hide` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String[] createCachingColumns() {
        // The cache key is the `id` column only, which is consistent with
        // getCachingColumnValueFromModel and getCachingColumnValueFromCursor.
        return new String[]{"`id`"};
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        // These loaders consult the model cache by the single key column before materialising rows
        // from the cursor.
        return new SingleKeyCacheableListModelLoader(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader(getModelClass());
    }

    @Override
    public final int getCacheSize() {
        // This is the capacity passed to this table's model cache, measured in models.
        return 1000;
    }

    @Override
    public final Object getCachingId(CategoryDB model) {
        // The cache id is the model's `id`, the same value the cursor loaders read, so cached and
        // loaded instances share keys.
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CategoryDB model) {
        // The OrDefault getters give null for a missing or NULL string column and 0 for a missing
        // or NULL numeric column.
        model.id = cursor.getStringOrDefault("id");
        model.title = cursor.getStringOrDefault("title");
        model.description = cursor.getStringOrDefault("description");
        model.imageUrl = cursor.getStringOrDefault("imageUrl");
        int indexType = cursor.getColumnIndex("type");
        // If the column is absent or NULL, the field keeps whatever value it already had instead
        // of being reset.
        if(indexType != -1 && !cursor.isNull(indexType)) {
            try {
                model.type = SearchKey.valueOf(cursor.getString(indexType));
            } catch (IllegalArgumentException e) {
            	// A stored name that matches no SearchKey constant, for example "FOO", makes
            	// valueOf throw, and the type becomes null instead of the load failing.
            	model.type = null;
            }
        }

        model.sections = cursor.getStringOrDefault("sections");
        model.child_ids = cursor.getStringOrDefault("child_ids");
        model.poi_department = cursor.getStringOrDefault("poi_department");
        model.order = cursor.getIntOrDefault("order");
        model.countChilds = cursor.getIntOrDefault("countChilds");
        model.countChildsCached = cursor.getLongOrDefault("countChildsCached");
        int indexis_child = cursor.getColumnIndex("is_child");
        // As with type, a missing or NULL flag column leaves the field unchanged; otherwise the
        // stored 0/1 integer is decoded to a boolean.
        if(indexis_child != -1 && !cursor.isNull(indexis_child)) {
            model.is_child = cursor.getBoolean(indexis_child);
        }

        int indexisFavorite = cursor.getColumnIndex("isFavorite");
        if(indexisFavorite != -1 && !cursor.isNull(indexisFavorite)) {
            model.isFavorite = cursor.getBoolean(indexisFavorite);
        }

        int indexhide = cursor.getColumnIndex("hide");
        if(indexhide != -1 && !cursor.isNull(indexhide)) {
            model.hide = cursor.getBoolean(indexhide);
        }
    }

    @Override
    public final boolean delete(CategoryDB model, DatabaseWrapper wrapper) {
        // The cache entry is removed before the database delete runs, so it is gone even if the
        // delete returns false.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final boolean delete(CategoryDB model) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(CategoryDB model, DatabaseWrapper wrapper) {
        // The model is cached regardless of the returned row id, so the cache reflects the
        // attempted insert.
        long rowId = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return rowId;
    }

    @Override
    public final long insert(CategoryDB model) {
        long rowId = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return rowId;
    }

    @Override
    public final boolean save(CategoryDB model, DatabaseWrapper wrapper) {
        // The cache is refreshed after save, whether save inserted or updated the row.
        boolean saved = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return saved;
    }

    @Override
    public final boolean save(CategoryDB model) {
        boolean saved = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return saved;
    }

    @Override
    public final boolean update(CategoryDB model, DatabaseWrapper wrapper) {
        // The updated model replaces any cached instance under the same id.
        boolean updated = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return updated;
    }

    @Override
    public final boolean update(CategoryDB model) {
        boolean updated = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return updated;
    }

    @Override
    public final void load(CategoryDB model, DatabaseWrapper wrapper) {
        // The model is filled from the database first, so the cache receives the freshly loaded
        // state.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself, so callers must not modify its elements.
        return allColumns;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The fourteen placeholders are filled in order by bindToInsertStatement.
        return "INSERT INTO `Categories`(`id`,`title`,`description`,`imageUrl`,`type`,`sections`,`child_ids`,`poi_department`,`order`,`countChilds`,`countChildsCached`,`is_child`,`isFavorite`,`hide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are fifteen placeholders: fourteen SET values, then the key in the WHERE clause,
        // matching bindToUpdateStatement.
        return "UPDATE `Categories` SET `id`=?,`title`=?,`description`=?,`imageUrl`=?,`type`=?,`sections`=?,`child_ids`=?,`poi_department`=?,`order`=?,`countChilds`=?,`countChildsCached`=?,`is_child`=?,`isFavorite`=?,`hide`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder takes the row's id.
        return "DELETE FROM `Categories` WHERE `id`=?";
    }
}
