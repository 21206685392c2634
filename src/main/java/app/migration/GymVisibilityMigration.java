/*
 * Adds the integer columns gym_visible_all and gym_chain_visible_all to the AppSettings table
 * during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class GymVisibilityMigration extends AlterTableMigration<AppSettings> {

    public GymVisibilityMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // SQLite rejects either statement if that column already exists.
        addColumn(SQLiteType.INTEGER, "gym_visible_all");
        addColumn(SQLiteType.INTEGER, "gym_chain_visible_all");
    }
}
