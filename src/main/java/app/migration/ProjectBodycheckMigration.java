/*
 * DBFlow migration that adds the INTEGER column enableBodycheck to the ProjectData table by
 * queuing it in onPreMigrate, before the alter runs.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectBodycheckMigration extends AlterTableMigration<ProjectData> {

    public ProjectBodycheckMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableBodycheck");
    }
}
