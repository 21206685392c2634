/*
 * DBFlow migration adding the INTEGER column mandatoryPicture to the AppSettings table. SQLite
 * rejects the ALTER if that column already exists.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class AppMandatoryPictureMigration extends AlterTableMigration<AppSettings> {

    public AppMandatoryPictureMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "mandatoryPicture");
    }
}
