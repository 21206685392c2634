/*
 * Extends the ProjectData table with four TEXT columns and one INTEGER column, all queued in
 * onPreMigrate for DBFlow to add.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectCurrencyMigration extends AlterTableMigration<ProjectData> {
    public ProjectCurrencyMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "currency");
        addColumn(SQLiteType.TEXT, "currency_position");
        addColumn(SQLiteType.TEXT, "price_separator");
        addColumn(SQLiteType.TEXT, "separator_before_decimal");
        // This is the only INTEGER column here, and SQLite's ALTER TABLE cannot change a column's
        // type later.
        addColumn(SQLiteType.INTEGER, "passport_number_mandatory");
    }
}
