/*
 * Adds the text column studioProject to the ProfileRecord table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class StudioProjectMigration extends AlterTableMigration<ProfileRecord> {

    public StudioProjectMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // SQLite rejects this statement if the column already exists.
        addColumn(SQLiteType.TEXT, "studioProject");
    }
}
