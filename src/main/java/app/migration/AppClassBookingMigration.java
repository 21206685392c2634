/*
 * DBFlow migration for the AppSettings table. Before the migration runs, onPreMigrate queues two
 * ALTER TABLE statements adding the TEXT columns myClassScheduleTitle and classBookingTitle.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class AppClassBookingMigration extends AlterTableMigration<AppSettings> {

    public AppClassBookingMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "myClassScheduleTitle");
        addColumn(SQLiteType.TEXT, "classBookingTitle");
    }
}
