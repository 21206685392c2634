/*
 * DBFlow migration adding the INTEGER column enableEvent to the ProjectData table. Rows already
 * stored hold NULL in it afterwards, as no default is set.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectEventMigration extends AlterTableMigration<ProjectData> {

    public ProjectEventMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableEvent");
    }
}
