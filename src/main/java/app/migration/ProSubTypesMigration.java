/*
 * Adds the text column proSubTypes to the ProfileRecord table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class ProSubTypesMigration extends AlterTableMigration<ProfileRecord> {

    public ProSubTypesMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Existing rows hold NULL here until a value is written.
        addColumn(SQLiteType.TEXT, "proSubTypes");
    }
}
