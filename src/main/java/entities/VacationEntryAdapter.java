/*
 * A DBFlow adapter that turns VacationEntry objects into rows of a two-column table and back. The
 * id and profileId properties serve both for queries and for the primary-key clause. The insert
 * and update statements bind the model's two fields in column order, and loadFromCursor fills a
 * model by column name.
 */
package entities;

import app.db.adapter.VacationEntry;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps VacationEntry to the `VacationEntry` table: the profiles (id) that a profile (profileId) blocks.
 */
public final class VacationEntryAdapter extends ModelAdapter<VacationEntry> {

    public static final Property<String> id = new Property<>(VacationEntry.class, "id");
    public static final Property<String> profileId = new Property<>(VacationEntry.class, "profileId");

    /**
     * The order matches the columns of the insert statement and of the binding methods.
     */
    public static final IProperty[] allColumns = new IProperty[]{id, profileId};

    public VacationEntryAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<VacationEntry> getModelClass() {
        return VacationEntry.class;
    }

    @Override
    public final String getTableName() {
        return "`VacationEntry`";
    }

    @Override
    public final VacationEntry newInstance() {
        return new VacationEntry();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getCreationQuery() {
        // Both columns together form the key, so inserting the same non-null pair twice fails.
        // Either column on its own may repeat.
        return "CREATE TABLE IF NOT EXISTS `VacationEntry`(`id` TEXT, `profileId` TEXT, PRIMARY KEY(`id`, `profileId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `VacationEntry`(`id`,`profileId`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The WHERE clause finds the row by both key columns. Both halves are bound from the same
        // model, so an update only matches a row whose id and profileId already equal the new
        // values.
        return "UPDATE `VacationEntry` SET `id`=?,`profileId`=? WHERE `id`=? AND `profileId`=?";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, VacationEntry model, int start) {
        // start shifts the indices when the statement binds other values ahead of these. With
        // start 0, id goes to index 1 and profileId to index 2.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.profileId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, VacationEntry model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.profileId);
        statement.bindStringOrNull(3, model.id);
        statement.bindStringOrNull(4, model.profileId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, VacationEntry model) {
        model.id = cursor.getStringOrDefault("id");
        model.profileId = cursor.getStringOrDefault("profileId");
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(VacationEntry model) {
        // The two conditions are joined with AND, giving the same key match as the update's WHERE
        // clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(profileId.eq(model.profileId));
        return clause;
    }
}
