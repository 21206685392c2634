/*
 * DBFlow migration that extends the AppSettings table with three INTEGER columns,
 * mandatoryMemberId, mandatoryName and mandatoryBirthDay. Each is queued by addColumn in
 * onPreMigrate and applied as a separate ALTER TABLE.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class AppMandatoryFieldsMigration extends AlterTableMigration<AppSettings> {

    public AppMandatoryFieldsMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "mandatoryMemberId");
        addColumn(SQLiteType.INTEGER, "mandatoryName");
        addColumn(SQLiteType.INTEGER, "mandatoryBirthDay");
    }
}
