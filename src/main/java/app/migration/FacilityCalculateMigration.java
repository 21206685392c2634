/*
 * Adds the INTEGER column calculateFacility to the ProfileRecord table. The column is queued in
 * onPreMigrate, and DBFlow's base class issues the ALTER TABLE.
 */
package app.migration;

import app.db.adapter.ProfileRecord;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class FacilityCalculateMigration extends AlterTableMigration<ProfileRecord> {
    public FacilityCalculateMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "calculateFacility");
    }
}
