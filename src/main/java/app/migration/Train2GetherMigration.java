/*
 * Adds three text columns, train2getherDescr, train2getherSports and train2getherPrefs, to the
 * ProfileRecord table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class Train2GetherMigration extends AlterTableMigration<ProfileRecord> {

    public Train2GetherMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Each call is a separate ALTER TABLE statement, and they run in this order.
        addColumn(SQLiteType.TEXT, "train2getherDescr");
        addColumn(SQLiteType.TEXT, "train2getherSports");
        addColumn(SQLiteType.TEXT, "train2getherPrefs");
    }


}
