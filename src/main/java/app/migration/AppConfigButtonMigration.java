/*
 * Adds two columns to the AppSettings table through DBFlow's AlterTableMigration by queuing them
 * in onPreMigrate, so the base class can issue the ALTER TABLE statements.
 */
package app.migration;

import app.db.adapter.AppSettings;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class AppConfigButtonMigration extends AlterTableMigration<AppSettings> {
    public AppConfigButtonMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Rows that already exist get NULL in both new columns, because no default value is given.
        addColumn(SQLiteType.TEXT, "customButtonServiceUrl");
        addColumn(SQLiteType.INTEGER, "globalMusicDisabled");
    }
}
