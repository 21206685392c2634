/*
 * DBFlow migration that adds the INTEGER column enableEgymWellpass to the ProjectData table,
 * queued through addColumn in onPreMigrate. Existing rows hold NULL in it.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectEgymMigration extends AlterTableMigration<ProjectData> {

    public ProjectEgymMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableEgymWellpass");
    }
}
