/*
 * DBFlow migration that widens the ProjectData table by twelve columns in one step. onPreMigrate
 * queues four TEXT content-type columns followed by eight INTEGER columns, and each addColumn
 * becomes a separate ALTER TABLE run in queue order.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectContentFeaturesMigration extends AlterTableMigration<ProjectData> {

    public ProjectContentFeaturesMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "classScheduleContentType");
        addColumn(SQLiteType.TEXT, "magazineContentType");
        addColumn(SQLiteType.TEXT, "exercisesContentType");
        addColumn(SQLiteType.TEXT, "videosTutorialsContentType");
        // The remaining eight columns are INTEGER. Like the TEXT ones above, they start as NULL in
        // existing rows, since no default is given.
        addColumn(SQLiteType.INTEGER, "enableVirtualCoach");
        addColumn(SQLiteType.INTEGER, "enableAppointment");
        addColumn(SQLiteType.INTEGER, "enableBodyScanIQ");
        addColumn(SQLiteType.INTEGER, "enableShowPoiCheckins");
        addColumn(SQLiteType.INTEGER, "enableLuci");
        addColumn(SQLiteType.INTEGER, "enablePhotoStream");
        addColumn(SQLiteType.INTEGER, "enableEsolutionBooking");
        addColumn(SQLiteType.INTEGER, "enableEsolutionAppt");
    }
}
