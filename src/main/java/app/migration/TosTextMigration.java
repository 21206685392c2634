/*
 * Adds the text column tosText to the AppSettings table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class TosTextMigration extends AlterTableMigration<AppSettings> {

    public TosTextMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Existing settings rows hold NULL here until a value is written.
        addColumn(SQLiteType.TEXT, "tosText");
    }
}
