/*
 * DBFlow migration on the AppSettings table that queues two added columns in onPreMigrate: INTEGER
 * showHealthPoints and TEXT shop_from. They are applied when the alter statements execute.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class AppHealthPointsMigration extends AlterTableMigration<AppSettings> {

    public AppHealthPointsMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "showHealthPoints");
        addColumn(SQLiteType.TEXT, "shop_from");
    }
}
