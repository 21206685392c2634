/*
 * Extends the CategoryDB table with two TEXT columns and three INTEGER columns, queued in
 * onPreMigrate so DBFlow adds each one with its own ALTER TABLE statement.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CategoryDB;

public class CategoryChildMigration extends AlterTableMigration<CategoryDB> {
    public CategoryChildMigration(Class<CategoryDB> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "poi_department");
        addColumn(SQLiteType.TEXT, "child_ids");

        // For rows that already exist, these columns hold NULL, not zero, until the row is written
        // again.
        addColumn(SQLiteType.INTEGER, "countChilds");
        addColumn(SQLiteType.INTEGER, "countChildsCached");
        addColumn(SQLiteType.INTEGER, "is_child");
    }
}
