/*
 * Adds the integer column enableCardioCockpit to the ProjectData table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectCardioCockpitMigration extends AlterTableMigration<ProjectData> {

    public ProjectCardioCockpitMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // With no default given, existing project rows read NULL here.
        addColumn(SQLiteType.INTEGER, "enableCardioCockpit");
    }
}
