/*
 * DBFlow adapter that turns NewsSimple objects into rows and back: it supplies the table's
 * creation SQL, binds model fields into the insert and update statements in column order, reads a
 * cursor row into a fresh instance, and builds the key clause DBFlow uses to find an existing row.
 * The key spans three columns, so all three must match for a row to count as the same one.
 */
package app.db.adapter;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import de.lorletec.core.db.model.NewsSimple;

/**
 * Maps NewsSimple to the `NewsSimple` table, keyed like NewsSimple.multiKeyCacheModel by id,
 * parentId and type. The app only clears it (DatabaseStore.clearPoiTables).
 */
public final class NewsSimpleAdapter extends ModelAdapter<NewsSimple> {

    /**
     * Typed column handles; getPrimaryConditionClause builds its key conditions from them.
     */
    public static final Property<String> id = new Property<>(NewsSimple.class, "id");
    public static final Property<String> parentId = new Property<>(NewsSimple.class, "parentId");
    public static final Property<Integer> type = new Property<>(NewsSimple.class, "type");
    public static final Property<String> title = new Property<>(NewsSimple.class, "title");

    /**
     * Same order as the INSERT columns and the bind indexes below; a column added here must be
     * added there too.
     */
    public static final IProperty[] allColumns = new IProperty[]{id, parentId, type, title};

    public NewsSimpleAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<NewsSimple> getModelClass() {
        return NewsSimple.class;
    }

    @Override
    public final String getTableName() {
        return "`NewsSimple`";
    }

    @Override
    public final NewsSimple newInstance() {
        return new NewsSimple();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `NewsSimple`(`id` TEXT, `parentId` TEXT, `type` INTEGER, `title` TEXT, PRIMARY KEY(`id`, `parentId`, `type`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `NewsSimple`(`id`,`parentId`,`type`,`title`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `NewsSimple` SET `id`=?,`parentId`=?,`type`=?,`title`=? WHERE `id`=? AND `parentId`=? AND `type`=?";
    }

    /**
     * Parameters are 1-based and offset by start, so with start 0 id goes to ?1 and title to ?4.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, NewsSimple model, int start) {
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.parentId);
        // type is bound with bindLong, so it is written as a number and never as NULL.
        statement.bindLong(3 + start, model.type);
        statement.bindStringOrNull(4 + start, model.title);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, NewsSimple model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.parentId);
        statement.bindLong(3, model.type);
        statement.bindStringOrNull(4, model.title);
        // Parameters 5 to 7 fill the WHERE clause with the model's own key, so an update rewrites
        // only the row whose id, parentId and type equal the model's.
        statement.bindStringOrNull(5, model.id);
        statement.bindStringOrNull(6, model.parentId);
        statement.bindLong(7, model.type);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, NewsSimple model) {
        // getStringOrDefault gives null and getIntOrDefault gives 0 when the column is absent or
        // NULL.
        model.id = cursor.getStringOrDefault("id");
        model.parentId = cursor.getStringOrDefault("parentId");
        model.type = cursor.getIntOrDefault("type");
        model.title = cursor.getStringOrDefault("title");
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(NewsSimple model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(parentId.eq(model.parentId));
        clause.and(type.eq(model.type));
        return clause;
    }
}
