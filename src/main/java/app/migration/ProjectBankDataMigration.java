/*
 * Adds the INTEGER column bank_data_mandatory to the ProjectData table, and SQLite fills it with
 * NULL for rows saved before the migration.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectBankDataMigration extends AlterTableMigration<ProjectData> {
    public ProjectBankDataMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "bank_data_mandatory");
    }
}
