/*
 * Adds the integer column virtualCoach to the ProfileRecord table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class VirtualCoachMigration extends AlterTableMigration<ProfileRecord> {

    public VirtualCoachMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Older rows hold NULL here until a value is written.
        addColumn(SQLiteType.INTEGER, "virtualCoach");
    }
}
