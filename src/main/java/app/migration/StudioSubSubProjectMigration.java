/*
 * DBFlow migration that adds the TEXT column studioSubSubProject to the ProfileRecord table.
 * SQLite rejects the ALTER if that column name already exists.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class StudioSubSubProjectMigration extends AlterTableMigration<ProfileRecord> {

    public StudioSubSubProjectMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "studioSubSubProject");
    }
}
