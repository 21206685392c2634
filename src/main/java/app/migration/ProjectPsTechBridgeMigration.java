/*
 * Adds the INTEGER column enablePsTechBridge to the ProjectData table, queued in onPreMigrate for
 * DBFlow's AlterTableMigration to apply.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectPsTechBridgeMigration extends AlterTableMigration<ProjectData> {
    public ProjectPsTechBridgeMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enablePsTechBridge");
    }
}
