/*
 * Adds the integer column fnSubFacility to the ProfileRecord table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class FnSubFacilityMigration extends AlterTableMigration<ProfileRecord> {

    public FnSubFacilityMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Existing rows hold NULL in this column until a value is written.
        addColumn(SQLiteType.INTEGER, "fnSubFacility");
    }
}
