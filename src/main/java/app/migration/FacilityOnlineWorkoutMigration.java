/*
 * Adds the INTEGER column onlineWorkoutEnabled to the ProfileRecord table, queued in onPreMigrate
 * and executed when DBFlow runs this migration.
 */
package app.migration;

import app.db.adapter.ProfileRecord;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class FacilityOnlineWorkoutMigration extends AlterTableMigration<ProfileRecord> {
    public FacilityOnlineWorkoutMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "onlineWorkoutEnabled");
    }
}
