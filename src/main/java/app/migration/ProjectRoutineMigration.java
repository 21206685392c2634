/*
 * DBFlow migration on ProjectData that queues two INTEGER columns, enableRoutine and
 * autoTrackWorkouts, in onPreMigrate. Existing rows get NULL in both, since no default is given.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectRoutineMigration extends AlterTableMigration<ProjectData> {

    public ProjectRoutineMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableRoutine");
        addColumn(SQLiteType.INTEGER, "autoTrackWorkouts");
    }
}
