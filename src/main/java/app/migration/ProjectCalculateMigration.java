/*
 * Adds one INTEGER column and two TEXT columns to the ProjectData table, each queued in
 * onPreMigrate and added by DBFlow with its own ALTER TABLE statement.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectCalculateMigration extends AlterTableMigration<ProjectData> {
    public ProjectCalculateMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableCalculate");
        addColumn(SQLiteType.TEXT, "trainingCatTitle");
        addColumn(SQLiteType.TEXT, "nutritionCatTitle");
    }
}
