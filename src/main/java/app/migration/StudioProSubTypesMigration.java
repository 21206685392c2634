/*
 * DBFlow migration that adds the TEXT column proSubSubTypes to the ProfileRecord table. It is
 * queued in onPreMigrate and run as one ALTER TABLE.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class StudioProSubTypesMigration extends AlterTableMigration<ProfileRecord> {

    public StudioProSubTypesMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "proSubSubTypes");
    }
}
