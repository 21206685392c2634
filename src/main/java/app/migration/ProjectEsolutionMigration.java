/*
 * Adds the INTEGER column enableEsolution to the ProjectData table, and DBFlow runs the ALTER
 * TABLE queued here when this migration is applied.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectEsolutionMigration extends AlterTableMigration<ProjectData> {
    public ProjectEsolutionMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableEsolution");
    }
}
