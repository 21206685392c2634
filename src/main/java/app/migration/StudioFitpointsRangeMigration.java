/*
 * DBFlow migration adding two INTEGER columns, fitpointsLevelMin and fitpointsLevelMax, to the
 * ProfileRecord table. They sit alongside the fitpoints columns that StudioFitpointsMigration adds
 * to the same table.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class StudioFitpointsRangeMigration extends AlterTableMigration<ProfileRecord> {

    public StudioFitpointsRangeMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "fitpointsLevelMin");
        addColumn(SQLiteType.INTEGER, "fitpointsLevelMax");
    }
}
