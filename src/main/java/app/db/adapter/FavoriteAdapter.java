/*
 * Maps StringPair objects onto the UserProfileFavorite table for DBFlow, storing the pair's second
 * value as parentId and its first as id. Insert, update, delete and cursor loading all bind or
 * read the two columns in that crossed order, so the column order in the SQL strings below must
 * stay in step with the bind calls. Rows are identified by id alone: the primary condition, the
 * exists check, the update WHERE and the delete all key on first.
 */
package app.db.adapter;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FavoriteAdapter extends ModelAdapter<StringPair> {

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> parentIdProperty
            = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(StringPair.class, "parentId");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> idProperty
            = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(StringPair.class, "id");

    /**
     * Order matches the column order of the CREATE and INSERT statements: parentId, then id.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allColumnProperties
            = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{parentIdProperty, idProperty};

    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String columnName) {
        // Column names are backtick-quoted first, so both "id" and "`id`" reach the same case; any
        // other name throws.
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
        return "`UserProfileFavorite`";
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, StringPair model, int start) {
        // INSERT placeholders 1 and 2 are parentId then id, hence second before first; start
        // offsets both when the statement has earlier parameters.
        statement.bindStringOrNull(1 + start, model.second);
        statement.bindStringOrNull(2 + start, model.first);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, StringPair model) {
        // The third placeholder is the WHERE id=? of the update and gets the same first value, so
        // an update rewrites parentId but cannot move the row to another id.
        statement.bindStringOrNull(1, model.second);
        statement.bindStringOrNull(2, model.first);
        statement.bindStringOrNull(3, model.first);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, StringPair model) {
        // Delete matches only on id, so other rows sharing the same parentId are untouched.
        statement.bindStringOrNull(1, model.first);
    }

    @Override
    public final void bindToInsertValues(android.content.ContentValues values, StringPair model) {
        values.put("`parentId`", model.second);
        values.put("`id`", model.first);
    }

    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, StringPair model) {
        // Reverses the crossed mapping: parentId fills second and id fills first.
        model.second = cursor.getStringOrDefault("parentId");
        model.first = cursor.getStringOrDefault("id");
    }

    @Override
    public final boolean exists(StringPair model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
        // Runs a count query with the id-only key clause and reports whether a matching row is
        // stored.
        return SQLite.selectCountOf()
                .from(StringPair.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(StringPair model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        // Only id forms the key, matching PRIMARY KEY(`id`) in the creation query.
        clause.and(idProperty.eq(model.first));
        return clause;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final java.lang.String getCreationQuery() {
        // IF NOT EXISTS lets this run against a database that already has the table without
        // failing.
        return "CREATE TABLE IF NOT EXISTS `UserProfileFavorite`(`parentId` TEXT, `id` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final java.lang.String getCompiledStatementQuery() {
        return "INSERT INTO `UserProfileFavorite`(`parentId`,`id`) VALUES (?,?)";
    }

    @Override
    public final java.lang.Class<StringPair> getModelClass() {
        return StringPair.class;
    }

    @Override
    public final java.lang.String getUpdateStatementQuery() {
        return "UPDATE `UserProfileFavorite` SET `parentId`=?,`id`=? WHERE `id`=?";
    }

    @Override
    public final java.lang.String getDeleteStatementQuery() {
        return "DELETE FROM `UserProfileFavorite` WHERE `id`=?";
    }

    public FavoriteAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final StringPair newInstance() {
        return new StringPair();
    }
}
