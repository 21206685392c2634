/*
 * Persists Follower models in the UserProfileFollower table through DBFlow, with parentId and id
 * as the two text columns and id as the only primary key. The binding methods fill the SQL
 * placeholders in the same column order the statement strings use: parentId first, then id.
 * Existence checks, updates and deletes all select a row by id through the same key clause, so two
 * followers with the same id map to one row rather than two.
 */
package app.db.adapter;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FollowerAdapter extends ModelAdapter<app.db.adapter.Follower> {

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> parentIdProperty
            = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(app.db.adapter.Follower.class, "parentId");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> idProperty
            = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(app.db.adapter.Follower.class, "id");

    /**
     * Column order here, parentId then id, is the order the insert binding and the CREATE
     * statement rely on.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allColumnProperties
            = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{parentIdProperty, idProperty};

    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String columnName) {
        // Quoting normalizes bare names, so "parentId" and "`parentId`" resolve alike; unknown
        // names throw IllegalArgumentException.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`parentId`":
                return parentIdProperty;
            case "`id`":
                return idProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final java.lang.String getTableName() {
        return "`UserProfileFollower`";
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, app.db.adapter.Follower model, int start) {
        // start shifts both placeholders when this insert is part of a larger statement; with
        // start 0 the indexes are 1 and 2.
        statement.bindStringOrNull(1 + start, model.parentId);
        statement.bindStringOrNull(2 + start, model.id);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, app.db.adapter.Follower model) {
        statement.bindStringOrNull(1, model.parentId);
        // Placeholders 1 and 2 fill SET parentId and id; placeholder 3 fills WHERE id with the
        // same id, so the key value stays fixed.
        statement.bindStringOrNull(2, model.id);
        statement.bindStringOrNull(3, model.id);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, app.db.adapter.Follower model) {
        // A null id binds NULL, and WHERE id=NULL matches no row in SQL.
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final void bindToInsertValues(android.content.ContentValues values, app.db.adapter.Follower model) {
        values.put("`parentId`", model.parentId);
        values.put("`id`", model.id);
    }

    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, app.db.adapter.Follower model) {
        // Fields are read by column name, so the cursor's column order does not matter.
        model.parentId = cursor.getStringOrDefault("parentId");
        model.id = cursor.getStringOrDefault("id");
    }

    @Override
    public final boolean exists(app.db.adapter.Follower model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
        // Counts rows matching getPrimaryConditionClause and reports whether any row with this id
        // is stored.
        return SQLite.selectCountOf()
                .from(app.db.adapter.Follower.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(app.db.adapter.Follower model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(idProperty.eq(model.id));
        return clause;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final java.lang.String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `UserProfileFollower`(`parentId` TEXT, `id` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final java.lang.String getCompiledStatementQuery() {
        return "INSERT INTO `UserProfileFollower`(`parentId`,`id`) VALUES (?,?)";
    }

    @Override
    public final java.lang.Class<app.db.adapter.Follower> getModelClass() {
        return app.db.adapter.Follower.class;
    }

    @Override
    public final java.lang.String getUpdateStatementQuery() {
        return "UPDATE `UserProfileFollower` SET `parentId`=?,`id`=? WHERE `id`=?";
    }

    @Override
    public final java.lang.String getDeleteStatementQuery() {
        return "DELETE FROM `UserProfileFollower` WHERE `id`=?";
    }

    public FollowerAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final app.db.adapter.Follower newInstance() {
        // Returns a Follower with null fields, ready for loadFromCursor to fill.
        return new app.db.adapter.Follower();
    }
}
