/*
 * DBFlow migration on ProfileRecord that queues three columns in onPreMigrate. The REAL column
 * healthPoints can hold fractional values, and studioCheckins and studioCheckinsMax are INTEGER.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class StudioHealthPointsMigration extends AlterTableMigration<ProfileRecord> {

    public StudioHealthPointsMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.REAL, "healthPoints");
        addColumn(SQLiteType.INTEGER, "studioCheckins");
        addColumn(SQLiteType.INTEGER, "studioCheckinsMax");
    }
}
