/*
 * DBFlow migration adding the INTEGER column enable_trial_training to the ProjectData table.
 * SQLite rejects the ALTER if a column of that name already exists.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectTrialTrainingMigration extends AlterTableMigration<ProjectData> {

    public ProjectTrialTrainingMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enable_trial_training");
    }
}
