/*
 * DBFlow adapter for ServiceItem rows: it gives the creation SQL, binds the five fields in column
 * order for insert and update, reads a cursor row back into a model and keys rows on id alone. The
 * boolean selected flag is the one field that needs conversion, stored as an INTEGER 0 or 1.
 */
package app.db.adapter;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import de.lorletec.core.db.model.ServiceItem;

/**
 * Maps ServiceItem to the `ServiceItem` table, keyed by `id`; getServiceItems orders by it.
 */
public final class ServiceItemProperties extends ModelAdapter<ServiceItem> {

    public static final Property<String> id = new Property<>(ServiceItem.class, "id");
    public static final Property<String> title = new Property<>(ServiceItem.class, "title");
    public static final Property<String> description = new Property<>(ServiceItem.class, "description");
    public static final Property<String> imageUrl = new Property<>(ServiceItem.class, "imageUrl");
    public static final Property<Boolean> selected = new Property<>(ServiceItem.class, "selected");

    /**
     * Order matches the column lists in the SQL strings and the bind indexes.
     */
    public static final IProperty[] allColumns = new IProperty[]{id, title, description, imageUrl, selected};

    public ServiceItemProperties(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ServiceItem> getModelClass() {
        return ServiceItem.class;
    }

    @Override
    public final String getTableName() {
        return "`ServiceItem`";
    }

    @Override
    public final ServiceItem newInstance() {
        return new ServiceItem();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getCreationQuery() {
        // The key is id alone; two items that share an id cannot both be inserted.
        return "CREATE TABLE IF NOT EXISTS `ServiceItem`(`id` TEXT, `title` TEXT, `description` TEXT, `imageUrl` TEXT, `selected` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ServiceItem`(`id`,`title`,`description`,`imageUrl`,`selected`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ServiceItem` SET `id`=?,`title`=?,`description`=?,`imageUrl`=?,`selected`=? WHERE `id`=?";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ServiceItem model, int start) {
        // Indexes are 1-based plus start; with start 0 the five fields land on ?1 to ?5.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.title);
        statement.bindStringOrNull(3 + start, model.description);
        statement.bindStringOrNull(4 + start, model.imageUrl);
        // SQLite has no boolean type, so true is written as 1 and false as 0.
        statement.bindLong(5 + start, model.selected ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ServiceItem model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.title);
        statement.bindStringOrNull(3, model.description);
        statement.bindStringOrNull(4, model.imageUrl);
        statement.bindLong(5, model.selected ? 1L : 0L);
        // Parameter 6 is the WHERE id, taken from the same model, so the update targets the row
        // with the model's current id.
        statement.bindStringOrNull(6, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ServiceItem model) {
        // A missing or NULL text column reads as null.
        model.id = cursor.getStringOrDefault("id");
        model.title = cursor.getStringOrDefault("title");
        model.description = cursor.getStringOrDefault("description");
        model.imageUrl = cursor.getStringOrDefault("imageUrl");
        // selected is only assigned when the column exists and is not NULL; otherwise the field
        // keeps the value the new instance started with. getBoolean treats a stored 1 as true and
        // 0 as false.
        int indexSelected = cursor.getColumnIndex("selected");
        if (indexSelected != -1 && !cursor.isNull(indexSelected)) {
            model.selected = cursor.getBoolean(indexSelected);
        }
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ServiceItem model) {
        // Key clause id = model.id, which DBFlow uses to look up the row for update, delete or
        // exists checks.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
