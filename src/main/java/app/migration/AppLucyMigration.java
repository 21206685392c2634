/*
 * DBFlow migration that adds one INTEGER column, enableLucy, to the AppSettings table by queuing
 * it in onPreMigrate.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class AppLucyMigration extends AlterTableMigration<AppSettings> {

    public AppLucyMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableLucy");
    }
}
