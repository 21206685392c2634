/*
 * DBFlow migration on the ProfileRecord table that queues three INTEGER columns in onPreMigrate:
 * fitpointsLevel, fitpointsFnRank and fitpointsGymRank. Existing rows hold NULL in each until
 * written.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class StudioFitpointsMigration extends AlterTableMigration<ProfileRecord> {

    public StudioFitpointsMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "fitpointsLevel");
        addColumn(SQLiteType.INTEGER, "fitpointsFnRank");
        addColumn(SQLiteType.INTEGER, "fitpointsGymRank");

    }
}
