/*
 * Adds the integer column enableQRCodeCheckIn to the ProjectData table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectQrCodeCheckInMigration extends AlterTableMigration<ProjectData> {

    public ProjectQrCodeCheckInMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Existing rows read NULL here until a value is written.
        addColumn(SQLiteType.INTEGER, "enableQRCodeCheckIn");
    }
}
