/*
 * Adds the INTEGER column enableWod to the ProjectData table, and SQLite rejects the statement if
 * a column of that name already exists.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectWodMigration extends AlterTableMigration<ProjectData> {
    public ProjectWodMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableWod");
    }
}
