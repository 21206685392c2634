/*
 * Stores VacationDestination models in the VacationDestinations table, whose only column, title,
 * is also the primary key. Every statement therefore binds and matches on title alone: insert
 * writes it, delete and exists look it up, and the primary clause compares it. Because the key is
 * the whole row, an update through this adapter binds the same title to both SET and WHERE, so it
 * cannot change a stored title.
 */
package app.db.adapter;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class VacationDestinationAdapter extends ModelAdapter<app.db.adapter.VacationDestination> {

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> titleProperty
            = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(app.db.adapter.VacationDestination.class, "title");

    /**
     * Single-element array, since the whole table is this one column.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allColumnProperties
            = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{titleProperty};

    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String columnName) {
        // After quoting, only "`title`" is accepted; any other column name throws.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`title`":
                return titleProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final java.lang.String getTableName() {
        return "`VacationDestinations`";
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, app.db.adapter.VacationDestination model, int start) {
        // Only placeholder 1 + start exists, for the single title value.
        statement.bindStringOrNull(1 + start, model.title);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, app.db.adapter.VacationDestination model) {
        // Both SET title=? and WHERE title=? receive the model's current title, so "Rome" gives
        // SET title='Rome' WHERE title='Rome', leaving the row as it was.
        statement.bindStringOrNull(1, model.title);
        statement.bindStringOrNull(2, model.title);
    }

    @Override
    public final void bindToInsertValues(android.content.ContentValues values, app.db.adapter.VacationDestination model) {
        values.put("`title`", model.title);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, app.db.adapter.VacationDestination model) {
        // Deletes the row whose title equals this model's title; a null title matches nothing.
        statement.bindStringOrNull(1, model.title);
    }

    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, app.db.adapter.VacationDestination model) {
        model.title = cursor.getStringOrDefault("title");
    }

    @Override
    public final boolean exists(app.db.adapter.VacationDestination model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper database) {
        return SQLite.selectCountOf()
                .from(app.db.adapter.VacationDestination.class)
                .where(getPrimaryConditionClause(model))
                .hasData(database);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(app.db.adapter.VacationDestination model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(titleProperty.eq(model.title));
        // Title equality is the only identity, so two models with equal titles address the same
        // row.
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY on title makes a second insert of an existing title fail the uniqueness
        // constraint.
        return "CREATE TABLE IF NOT EXISTS `VacationDestinations`(`title` TEXT, PRIMARY KEY(`title`))";
    }

    @Override
    public final java.lang.String getCompiledStatementQuery() {
        return "INSERT INTO `VacationDestinations`(`title`) VALUES (?)";
    }

    @Override
    public final java.lang.Class<app.db.adapter.VacationDestination> getModelClass() {
        return app.db.adapter.VacationDestination.class;
    }

    @Override
    public final java.lang.String getUpdateStatementQuery() {
        return "UPDATE `VacationDestinations` SET `title`=? WHERE `title`=?";
    }

    @Override
    public final java.lang.String getDeleteStatementQuery() {
        return "DELETE FROM `VacationDestinations` WHERE `title`=?";
    }

    @Override
    public final app.db.adapter.VacationDestination newInstance() {
        return new app.db.adapter.VacationDestination();
    }

    public VacationDestinationAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
