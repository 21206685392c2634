/*
 * Adds one integer column to the ProjectData table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class MemberGroupMigration extends AlterTableMigration<ProjectData> {

    public MemberGroupMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The name goes into ALTER TABLE exactly as written, so the model column must use this
        // spelling.
        addColumn(SQLiteType.INTEGER, "enableMemeberGroup");
    }
}
