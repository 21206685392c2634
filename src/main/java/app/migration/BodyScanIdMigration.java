/*
 * Adds a nullable text column named bodyScanId to the ProfileRecord table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class BodyScanIdMigration extends AlterTableMigration<ProfileRecord> {

    public BodyScanIdMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // SQLite rejects the statement if the column already exists.
        addColumn(SQLiteType.TEXT, "bodyScanId");
    }
}
