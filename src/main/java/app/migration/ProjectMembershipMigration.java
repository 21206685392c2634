/*
 * Adds two INTEGER columns, enableMembershipManagement and enablePsTechIntegration, to the
 * ProjectData table. Rows saved earlier read NULL in both until they are updated.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectMembershipMigration extends AlterTableMigration<ProjectData> {
    public ProjectMembershipMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableMembershipManagement");
        addColumn(SQLiteType.INTEGER, "enablePsTechIntegration");
    }
}
