/*
 * DBFlow migration adding the INTEGER column scaleEnabled to the ProfileRecord table. Existing
 * rows get NULL there because no default is supplied.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class StudioScaleMigration extends AlterTableMigration<ProfileRecord> {

    public StudioScaleMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "scaleEnabled");
    }
}
